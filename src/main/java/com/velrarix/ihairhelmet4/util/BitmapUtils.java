package com.velrarix.ihairhelmet4.util;

import android.graphics.BitmapFactory;

import java.io.File;

/** A file's size and an image's pixel size (for the compression log). */
public class BitmapUtils {

    public static Long getFileSize(File file) {
        return file.exists() ? file.length() : 0L;
    }

    public static int[] computeSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
