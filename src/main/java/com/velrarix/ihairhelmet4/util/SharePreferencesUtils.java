/*
 * Reads and writes ints, strings, Gson-serialized objects and string lists in one private
 * SharedPreferences file. Every call reopens the file through prefs. Every write uses apply, which
 * queues the disk write and returns before it finishes. Objects are keyed by their Type's
 * toString, so putObject, getObject and removeObject only meet when given the same Type.
 */
package com.velrarix.ihairhelmet4.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** Values and objects (as JSON) kept in one SharedPreferences file. */
public class SharePreferencesUtils {

    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ihairhelmet4_share", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** stored under the type's name */
    public static void putObject(Context context, Object object, Type type) {
        // Two objects saved with the same Type share one key, so the second overwrites the first.
        prefs(context).edit().putString(type.toString(), GSON.toJson(object, type)).apply();
    }

    public static <T> T getObject(Context context, Type type) {
        String json = prefs(context).getString(type.toString(), null);
        // A missing key gives null rather than a default object.
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void removeObject(Context context, Type type) {
        prefs(context).edit().remove(type.toString()).apply();
    }

    public static void putStrListValue(Context context, String key, List<String> list) {
        prefs(context).edit().putString(key, GSON.toJson(list)).apply();
    }

    public static List<String> getStrListValue(Context context, String key) {
        String json = prefs(context).getString(key, null);
        // An absent key and stored JSON null both end as a new empty list at the next line, so
        // callers never get null here.
        List<String> list = json == null ? null : GSON.fromJson(json, new TypeToken<List<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void removeStrList(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
