/*
 * Holds the data binding id constant _all, whose value is zero.
 */
package com.tallavan.nhpdss;

public class BR {
  public static final int _all = 0;
}
