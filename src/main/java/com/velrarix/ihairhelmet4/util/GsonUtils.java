package com.velrarix.ihairhelmet4.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** JSON to objects and back. */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T json2Bean(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String bean2Json(Object bean) {
        return GSON.toJson(bean);
    }
}
