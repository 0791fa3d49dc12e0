// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn:unicorn), which no registry here serves.
// Only the members the app calls: it keeps the options and the user, and opening a chat only logs it.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public final class Unicorn {
    private static final String TAG = "Unicorn";
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static YSFUserInfo userInfo;

    private Unicorn() {
    }

    public static boolean init(Context context, String appKey, YSFOptions ysfOptions, UnicornImageLoader loader) {
        options = ysfOptions;
        imageLoader = loader;
        return true;
    }

    public static boolean isInit() {
        return options != null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        ProductDetail card = source == null ? null : source.productDetail;
        Log.i(TAG, "openServiceActivity " + title + " from " + (source == null ? null : source.uri)
                + (card == null ? "" : " with card " + card.title + " " + card.note));
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    public static void logout() {
        userInfo = null;
    }
}
