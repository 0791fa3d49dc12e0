/*
 * Static helpers over one named SharedPreferences file, whose name is fixed in init. The overloads
 * without a Context use the application context stored by init and throw NullPointerException if
 * init has not run. The Context overloads use the caller's context but still the stored name. The
 * SharedPreferences overloads read from the given instance directly. Int, boolean and string
 * writes use apply, while string-set and double writes use commit and return its result. A double
 * is stored as the long holding its raw bits, so it must be read back with getDouble.
 */
package com.example.common_tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class SPUtils {
    private static Context mContext;
    public static String mName;
    public static final int mode = Context.MODE_PRIVATE;

    public static void init(Context mContext, String mName) {
        // Only the application context is kept in this static field, so no activity is held by it.
        SPUtils.mContext = mContext.getApplicationContext();
        SPUtils.mName = mName;
    }

    public static SharedPreferences getSP(Context context) {
        // Every helper comes through here, so even a caller-supplied context uses the file name
        // set in init.
        return context.getSharedPreferences(mName, mode);
    }

    /**
     * Guard shared by all the Context-free overloads; its message tells the caller to run init
     * first.
     */
    private static Context getContext(){
        if (mContext == null) {
            throw new NullPointerException("Please initialize in SPUtils first");
        }
        return mContext;
    }

    public static void saveBoolean(Context context, String key, boolean value){
        SharedPreferences sharedPreferences = context.getSharedPreferences(mName, mode);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void saveBoolean(String key, boolean value){
        saveBoolean(getContext(), key, value);
    }

    public static void saveInt(String key, int value){
        saveInt(getContext(), key, value);
    }

    public static void saveInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getSP(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void saveString(String key, String value){
        saveString(getContext(), key, value);
    }

    private static void saveString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSP(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * All entries go into one editor and are written together by a single apply.
     */
    public static void saveString(Context context, Map<String, String> map) {
        SharedPreferences.Editor editor = getSP(context).edit();
        for (String string : map.keySet()) {
            editor.putString(string, map.get(string));
        }
        editor.apply();
    }

    public static boolean saveStringSet(String key, Set<String> set) {
        return saveStringSet(getContext(), key, set);
    }

    public static boolean saveStringSet(Context context, String key, Set<String> set) {
        SharedPreferences.Editor editor = getSP(context).edit();
        editor.putStringSet(key, set);
        // commit writes synchronously and returns whether the write succeeded, unlike the apply
        // used by the int, boolean and string writers.
        return editor.commit();
    }

    public static boolean saveDouble(Context context, String key, double value){
        SharedPreferences.Editor editor = getSP(context).edit();
        // SharedPreferences has no double type, so the 64 bits go into a long; for example 1.0 is
        // stored as 0x3FF0000000000000. Reading that key with getLong gives the bits, not the
        // number.
        editor.putLong(key, Double.doubleToRawLongBits(value));
        return editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return getSP(context).getBoolean(key, def);
    }

    public static int getInt(String key, int def){
        return getInt(getContext(), key, def);
    }

    public static int getInt(Context context, String key, int def) {
        return getSP(context).getInt(key, def);
    }

    public static int getInt(SharedPreferences sp, String key, int def) {
        return sp.getInt(key, def);
    }

    public static boolean getBoolean(String key, boolean def){
        return getBoolean(getContext(), key, def);
    }

    public static boolean getBoolean(SharedPreferences sp, String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public static double getDouble(Context context, String key, double def) {
        // The default is turned into bits too, so a missing key decodes back to def exactly.
        return Double.longBitsToDouble(getSP(context).getLong(key, Double.doubleToRawLongBits(def)));
    }

    public static String getString(String key){
        // With a null default, a missing key returns null.
        return getString(getContext(), key, null);
    }

    public static String getString(String key, String def) {
        return getString(getContext(), key, def);
    }

    public static String getString(Context context, String key, String def) {
        return getSP(context).getString(key, def);
    }

    public static String getString(SharedPreferences sp, String key, String def) {
        return sp.getString(key, def);
    }

    public static Set<String> getStringSet(String key, Set<String> def){
        return getStringSet(getContext(), key, def);
    }

    public static Set<String> getStringSet(Context context, String key, Set<String> def) {
        return getStringSet(getSP(context), key, def);
    }

    public static Set<String> getStringSet(SharedPreferences sp, String key, Set<String> def) {
        return sp.getStringSet(key, def);
    }
}
