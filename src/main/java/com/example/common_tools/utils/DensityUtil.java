package com.example.common_tools.utils;

import android.content.Context;

/**
 * dp and sp to px by the display metrics of the context given to init, rounded to the nearest px.
 */
public class DensityUtil {
    private static Context mContext;

    public static void init(Context context) {
        DensityUtil.mContext = context.getApplicationContext();
    }

    private static Context getContext() {
        if (mContext == null) {
            throw new NullPointerException("Please initialize in DensityUtil first");
        }
        return mContext;
    }

    public static int dp2px(float dp) {
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    public static int sp2px(float sp) {
        return Math.round(sp * getContext().getResources().getDisplayMetrics().scaledDensity);
    }
}
