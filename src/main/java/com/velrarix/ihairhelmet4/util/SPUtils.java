/*
 * Wraps one named private SharedPreferences file with typed getters and savers. Every save goes
 * through saveObj, which picks the matching put method by runtime type, falls back to Gson JSON
 * stored as a string for other objects, and commits synchronously. getObj reverses the JSON path
 * by parsing the stored string back into the requested type. One editor is created in the
 * constructor and shared by all saves and clear.
 */
package com.velrarix.ihairhelmet4.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Set;

/**
 * Description:SharedPreferences Util封装
 */

public class SPUtils {
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private Context mContext;
    private final String mName;


    public SPUtils(Context context, String name) {
        mContext = context;
        sharedPreferences = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        // The editor is kept for the object's lifetime, so every save and clear writes through
        // this same instance.
        editor = sharedPreferences.edit();
        mName = name;
    }
    public boolean getBoolean(String key, Boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void saveBoolean(String key, Boolean defaultValue) {
        saveObj(key, defaultValue);
    }

    /**
     * A missing key yields 0.
     */
    public Long getLong(String key) {
        return getLong(key, 0L);
    }

    public Long getLong(String key, Long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public String getString(String key) {
        // A missing key yields an empty string, which getObj treats as nothing stored.
        return sharedPreferences.getString(key, "");
    }

    public Set<String> getSet(String key) {
        return sharedPreferences.getStringSet(key,null);
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public Float getFloat(String key) {
        return sharedPreferences.getFloat(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void saveInt(String key, Integer defaultValue) {
        saveObj(key, defaultValue);
    }

    public void saveString(String key, String defaultValue) {
        saveObj(key, defaultValue);
    }

    public void saveFloat(String key, Float defaultValue) {
        saveObj(key, defaultValue);
    }

    public void saveLong(String key, Long defaultValue) {
        saveObj(key, defaultValue);
    }

    public void saveSet(String key, Set<String> defaultValue) {
        saveObj(key, defaultValue);
    }

    /**
     * commit writes synchronously and blocks the caller until done; its boolean result is
     * discarded here.
     */
    public void saveObj(String key, Object obj) {
        saveObj(editor, key, obj);
        editor.commit();
    }

    private void saveObj(SharedPreferences.Editor editor, String key, Object obj){
        // A Set is stored as a string set; any other type, including null, becomes JSON, and Gson
        // turns null into "null", which getObj parses back to null.
        if (obj instanceof String) {
            editor.putString(key, (String) obj);
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        } else if (obj instanceof Set) {
            editor.putStringSet(key, (Set<String>) obj);
        } else {
            // This path re-enters the public saveObj through saveString, so the JSON string is
            // committed there and then committed again by the outer caller.
            saveString(key, new Gson().toJson(obj));
        }
    }


    public <T> T getObj(String key, Class<T> valueType) {
        return getObj(key, (Type) valueType);
    }

    public <T> T getObj(String key, Type type) {
        String str = getString(key);
        // Both an absent key and an empty stored string return null without parsing.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(str, type);
    }

    public boolean clear() {
        editor.clear();
        // Removes every key in this preferences file, not only ones written through this class,
        // and returns whether the commit succeeded.
        return editor.commit();
    }
}
