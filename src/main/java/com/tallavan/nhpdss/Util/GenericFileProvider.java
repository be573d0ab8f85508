/*
 * Subclasses FileProvider and adds nothing, so it behaves exactly like FileProvider.
 */
package com.tallavan.nhpdss.Util;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
