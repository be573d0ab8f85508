package com.tallavan.nhpdss.wr.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Image helpers for the well and lithology photos: Base64 text for Room and the server, and a
 * smaller JPEG of a camera file.
 */
public final class PathUtil {

    private static final int MAX_SIDE = 1280;

    private PathUtil() {
    }

    /** Null when the text is not Base64 or not an image. */
    public static Bitmap base64ToBitmap(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.NO_WRAP);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String getBase64StringFile(File file) {
        try {
            return Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Rewrites the photo at path in place as a JPEG whose longer side is at most MAX_SIDE pixels
     * and returns that path; "" when the file holds no image, null for a null path.
     */
    public static String compressImage(Context context, String path) {
        if (path == null) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return "";
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return "";
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return "";
        }
        return path;
    }
}
