package com.velrarix.ihairhelmet4.util;

import android.content.Context;

/** An asset's text (core_common reads it). */
public class AssetUtils {
    public static String getJson(Context context, String fileName) {
        return com.velrarix.core_common.utils.AssetUtils.INSTANCE.getJson(context, fileName);
    }
}
