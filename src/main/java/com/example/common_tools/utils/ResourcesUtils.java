/*
 * Looks up strings, colours, drawables, colour state lists, string arrays and raw streams. Colours
 * and drawables go through ContextCompat. One static context, set by init, backs every overload
 * without a Context parameter; getContext throws NullPointerException with a message until init
 * has run.
 */
package com.example.common_tools.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.io.InputStream;

/**
 * Resource lookups. The overloads without a Context read the application context that init
 * stored, so init must have run first.
 */
public class ResourcesUtils {
    private static Context mContext;

    public static void init(Context context) {
        // Storing the application context keeps no activity alive in the static field.
        ResourcesUtils.mContext = context.getApplicationContext();
    }

    private static Context getContext() {
        if (mContext == null) {
            throw new NullPointerException("Please initialize in ResourcesUtils first");
        }
        return mContext;
    }

    public static String getString(int id, Object... formatArgs) {
        return getString(getContext(), id, formatArgs);
    }

    public static String getString(Context context, int id, Object... formatArgs) {
        // With no args the text is returned unformatted, so a resource such as "50%" passes
        // through without its % sign being read as a format code.
        return formatArgs.length == 0 ? context.getString(id) : context.getString(id, formatArgs);
    }

    public static int getColor(int id) {
        return getColor(getContext(), id);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    public static ColorStateList getColorStateList(int id) {
        return ContextCompat.getColorStateList(getContext(), id);
    }

    public static String[] getStringArray(Context context, int id) {
        return context.getResources().getStringArray(id);
    }

    /**
     * The caller owns the returned stream and must close it.
     */
    public static InputStream getRawResource(int id) {
        return getContext().getResources().openRawResource(id);
    }
}
