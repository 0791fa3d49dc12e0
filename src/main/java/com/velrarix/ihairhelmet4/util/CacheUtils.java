package com.velrarix.ihairhelmet4.util;

import com.google.gson.Gson;
import com.velrarix.ihairhelmet4.app.App;

/** Objects kept as JSON across runs, for when the network fails. */
public class CacheUtils {

    private static final Gson GSON = new Gson();

    public static void putObject(String key, Object value) {
        PrefUtils.putString(App.getmContext(), "cache_" + key, GSON.toJson(value));
    }

    public static <T> T getObject(String key, Class<T> type) {
        String json = PrefUtils.getString(App.getmContext(), "cache_" + key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }
}
