package com.tallavan.nhpdss.wr.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Image helpers for the well and lithology photos: Base64 text for Room and the server, and a
 * smaller JPEG of a camera file.
 */
object PathUtil {

    private const val MAX_SIDE = 1280

    /** BitmapFactory's result as it comes (null when the bytes are not an image), for callers that show or stamp it. */
    fun base64ToBitmap(base64: String) =
        Base64.decode(base64, Base64.NO_WRAP).let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    fun getBase64StringFile(file: File): String =
        try {
            Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        } catch (e: IOException) {
            ""
        }

    /**
     * Rewrites the photo at path in place as a JPEG whose longer side is at most MAX_SIDE pixels
     * and returns that path; "" when the file holds no image, null for a null path.
     */
    fun compressImage(context: Context, path: String?): String? {
        if (path == null) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return ""
        val options = BitmapFactory.Options().apply { inSampleSize = 1 }
        while (maxOf(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return ""
        try {
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        } catch (e: IOException) {
            return ""
        }
        return path
    }
}
