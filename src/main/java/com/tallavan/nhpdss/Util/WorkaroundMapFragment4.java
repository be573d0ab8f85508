package com.tallavan.nhpdss.Util;

/**
 * The same touch-reporting map fragment as WorkaroundMapFragment2, under the name this screen's
 * layout declares.
 */
public class WorkaroundMapFragment4 extends WorkaroundMapFragment2 {
}
