/*
 * An instance wrapper around one named SharedPreferences file, with a single editor made in the
 * constructor and reused for every write. Every save goes through the private saveObj. It uses the
 * typed put for String, Boolean, Integer, Float, Long or Set, and for any other type it turns the
 * value into JSON with Gson and stores it as a string. The public saveObj then commits. getObj
 * reverses the JSON path and returns null when the stored string is missing or empty.
 */
package com.example.common_tools.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Set;

public class SharedPreferenceUtils{
    private Context mContext;
    private SharedPreferences sharedPreferences;
    /**
     * One shared editor: changes from every call collect on this instance, and each commit writes
     * whatever is pending.
     */
    private SharedPreferences.Editor editor;
    private final String mName;

    public SharedPreferenceUtils(Context context, String name) {
        this.mContext = context;
        this.sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
        this.mName = name;
    }

    public boolean getBoolean(String key, Boolean defValue) {
        // defValue is unboxed here, so passing null throws NullPointerException.
        boolean backBoolean = sharedPreferences.getBoolean(key, defValue);
        return backBoolean;
    }

    public void saveBoolean(String key, Boolean value) {
        saveObj(key, value);
    }

    public Long getLong(String key) {
        // A missing key gives 0.
        Long backBoolean = getLong(key, (long) 0);
        return backBoolean;
    }

    public Long getLong(String key, Long defValue){
        Long backBoolean = sharedPreferences.getLong(key, defValue);
        return backBoolean;
    }

    public String getString(String key) {
        // A missing key gives an empty string, which getObj treats as no value.
        String str = sharedPreferences.getString(key, "");
        return str;
    }

    public Set<String> getSet(String key){
        return sharedPreferences.getStringSet(key, null);
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public Float getFloat(String key) {
        return sharedPreferences.getFloat(key, 0);
    }

    public Float getFloat(String key, float def) {
        return sharedPreferences.getFloat(key, def);
    }

    public int getInt(String key, int defValue) {
        int backInt = sharedPreferences.getInt(key, defValue);
        return backInt;
    }

    public void saveInt(String key, Integer value) {
        saveObj(key, value);
    }

    public void saveString(String key, String value) {
        saveObj(key, value);
    }

    public void saveFloat(String key, Float value) {
        saveObj(key, value);
    }

    public void saveLong(String key, Long value) {
        saveObj(key, value);
    }

    public void saveSet(String key, Set<String> value){
        saveObj(key, value);
    }

    public void saveObj(String key, Object value) {
        saveObj(editor, key, value);
        editor.commit();
    }

    private void saveObj(SharedPreferences.Editor editor, String key, Object value) {
        if(value instanceof String) {
            editor.putString(key, (String) value);
        }else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if(value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if(value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if(value instanceof Set) {
            // Any Set is cast to Set<String> without checking its elements.
            editor.putStringSet(key, (Set<String>) value);
        }else {
            String json = new Gson().toJson(value);
            // saveString calls the public saveObj, so this JSON path commits here and then again
            // in the outer saveObj.
            saveString(key, json);
        }
    }

    public <T>T getObj(String key, Class<T> cl) {
        return getObj(key, (Type) cl);
    }

    public <T>T getObj(String key, Type type) {
        String json = getString(key);
        if(TextUtils.isEmpty(json)) {
            return null;
        }
        // The Type overload accepts generic types as well, such as a parameterized list type,
        // which a Class cannot express.
        return new Gson().fromJson(json, type);
    }

    public boolean clear() {
        // clear followed by commit removes every key in this file, and any other pending edits are
        // written at the same time.
        editor.clear();
        return editor.commit();
    }
}
