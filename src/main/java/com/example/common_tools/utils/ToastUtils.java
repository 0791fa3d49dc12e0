/*
 * Toast helpers. Plain short and long messages, and toasts built from a given view or layout, go
 * to the utilcode library's ToastUtils, using its default maker to set gravity and duration.
 * showShort(Context, ...) keeps one system Toast and only changes its text. The toast_est and
 * toast_icon layouts are inflated and shown centered through ThreadUtils.runOnUiThread.
 * showESTToast keeps its root view, text view and Toast in static fields, so repeated calls
 * rewrite the same toast. Helpers without a Context get the application context from
 * AppUtils.getAppContext.
 */
package com.example.common_tools.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.example.common_tools.R;

/**
 * <p>
 * 关于所有的toast都写在这里
 */
public class ToastUtils {
    /**
     * Made on the first showShort(Context, ...) call; later calls only change its text.
     */
    private static Toast mNormalToast;// 普通tost
    /**
     * This field, estToastRoot and mToast are caches for showESTToast, created lazily inside its
     * UI-thread block.
     */
    private static TextView estTvToast;
    private static View estToastRoot;
    private static Toast mToast; // 自定义
    private static Context getContext(){
        return AppUtils.getAppContext();
    }

    public static void showShort(String message) {
        com.blankj.utilcode.util.ToastUtils
                .showShort(message);
    }

    public static void showShort(int id) {
        com.blankj.utilcode.util.ToastUtils.showShort(id);
    }


    public static void showLong(int id) {
            com.blankj.utilcode.util.ToastUtils.showLong(id);
    }

    public static void showLong(String message){
        com.blankj.utilcode.util.ToastUtils
                .showLong(message);
    }


    private static void show(View view, int gravity, boolean isShowLong) {
        // Uses the library's shared default maker with zero x and y offsets; isShowLong picks long
        // or short duration.
        com.blankj.utilcode.util.ToastUtils.getDefaultMaker().
                setGravity(gravity, 0, 0).
                setDurationIsLong(isShowLong).
                show(view);

    }

    private static void show(int layoutId, int gravity, boolean isShowLong) {
        LayoutInflater inflate = (LayoutInflater)
                Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and then passed to the view overload.
        View view = inflate.inflate(layoutId, null);
        show(view, gravity, isShowLong);
    }

    /**
     * A short text toast across the top of the screen.
     */
    public static void showTopHorizontalToast(Context context, String text) {
        // Inflates toast_est again on each call, unlike showESTToast, which reuses a cached copy.
        // TOP with FILL_HORIZONTAL stretches the toast across the width of the screen.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_est, null);
        ((TextView) view.findViewById(R.id.tv_toast)).setText(text);
        show(view, Gravity.TOP | Gravity.FILL_HORIZONTAL, false);
    }

    public static void showShort(View view, int gravity) {
        show(view, gravity, false);
    }

    public static void showLong(View view, int gravity) {
        show(view, gravity, true);
    }


    public static void showShort(int layoutId, int gravity) {
        show(layoutId, gravity, false);
    }

    public static void showLong(int layoutId, int gravity) {
        show(layoutId, gravity, true);
    }

    /**
     * 使用系统的toast弹框
     * @param context
     * @param message
     */
    public static void showShort(Context context, CharSequence message) {
        if (mNormalToast == null) {
            // Built with the application context, so this static toast holds no activity.
            mNormalToast = Toast.makeText(context.getApplicationContext(), message,
                    Toast.LENGTH_SHORT);
        } else {
            mNormalToast.setText(message);
        }
        mNormalToast.show();
    }

    /**
     * 显示自定义toast, 默认短暂弹框
     * @param message
     */
    public static void showESTToastShort(CharSequence message) {
        showESTToast(getContext(), message, Toast.LENGTH_SHORT);
    }

    private static void showESTToast(final Context context, final CharSequence message, final int duration) {
        // Everything below runs on the UI thread, including the null checks and the lazy creation
        // of the cached views.
        ThreadUtils.runOnUiThread(() -> {
            if (estToastRoot == null) {
                // Inflated only once; later calls reuse this root and only replace its text.
                estToastRoot = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_est, null);
            }
            if (estTvToast == null) {
                estTvToast = (TextView) estToastRoot.findViewById(R.id.tv_toast);
            }
            estTvToast.setText(message);

            if (mToast == null) {
                mToast = new Toast(context.getApplicationContext());
            }

            // Centered, then moved up by 40 pixels through the negative y offset.
            mToast.setGravity(Gravity.CENTER, 0, -40);
            mToast.setDuration(duration);
            mToast.setView(estToastRoot);
            mToast.show();
        });
    }

    private static void showCenterToast(final Context context, View contentView, final int duration) {
        ThreadUtils.runOnUiThread(() -> {
            // A new Toast every time, unlike the cached one in showESTToast.
            Toast toast = new Toast(context.getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, -40);
            toast.setDuration(duration);
            toast.setView(contentView);
            toast.show();
        });
    }

    /**
     * 显示成功弹框
     * @param text 提示文字
     */
    public static void showSuccessToast(String text) {
        showSuccessToast(getContext(), text);
    }

    /**
     * 显示失败弹框
     *
     * @param text
     */
    public static void showFailToast(String text) {
        showFailToast(getContext(), text);
    }

    public static void showHttpFailToast(String text){
        showHttpFailToast(getContext(), text);
    }

    public static void showSuccessToast(Context context, String text) {
        // The success toast keeps the icon defined in the layout; the fail variants replace it
        // with toast_ic_fail.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_icon, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_toast);
        textView.setText(text);
        showCenterToast(context, view, Toast.LENGTH_SHORT);
    }

    public static void showFailToast(Context context, String text) {
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_icon, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
        imageView.setImageResource(R.drawable.toast_ic_fail);
        TextView textView = (TextView) view.findViewById(R.id.tv_toast);
        textView.setText(text);
        showCenterToast(context, view, Toast.LENGTH_SHORT);
    }

    public static void showHttpFailToast(Context context, String text) {
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_icon, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
        imageView.setImageResource(R.drawable.toast_ic_fail);
        TextView textView = (TextView) view.findViewById(R.id.tv_toast);
        textView.setText(text);
        // Same as showFailToast except for the long duration.
        showCenterToast(context, view, Toast.LENGTH_LONG);
    }
}
