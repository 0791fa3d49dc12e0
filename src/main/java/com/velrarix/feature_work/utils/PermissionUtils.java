/*
 * Requests runtime permissions in stages. A non-cancelable rationale dialog comes first. The
 * XXPermissions request runs only if the user continues, and a settings dialog follows when a
 * denial is permanent. The caller's PermissionCallback hears the outcome on every path, including
 * when the user backs out at the rationale step.
 */
package com.velrarix.feature_work.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.Arrays;
import java.util.List;

public class PermissionUtils {
    /**
     * Carries the button choice from the rationale dialog back into requestWithRationale.
     */
    interface OnRationaleCallback {
        void onRationaleResult(boolean proceed);
    }

    public static void requestWithRationale(Activity activity, String[] permissions, PermissionCallback callback) {
        showRationaleDialog(activity, Arrays.asList(permissions), new OnRationaleCallback() {
            @Override
            public void onRationaleResult(boolean proceed) {
                // Declining the rationale skips the system request entirely and reports denial
                // with doNotAskAgain false, because no system prompt was shown.
                if (proceed) {
                    XXPermissions.with(activity)
                            .permission(permissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    callback.onGranted(permissions, allGranted);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    // When the system will no longer prompt, the settings dialog
                                    // is offered first. The callback is still invoked immediately
                                    // after, not once the user returns from settings.
                                    if (doNotAskAgain) {
                                        showGoToSettingDialog(activity, permissions);
                                    }
                                    callback.onDenied(permissions, doNotAskAgain);
                                }
                            });
                } else {
                    callback.onDenied(Arrays.asList(permissions), false);
                }
            }
        });
    }

    /**
     * Both methods receive the lists XXPermissions reports, except when the rationale is declined,
     * which passes the full requested array.
     */
    public interface PermissionCallback {
        void onGranted(List<String> permissions, boolean allGranted);
        void onDenied(List<String> permissions, boolean doNotAskAgain);
    }

    private static void showRationaleDialog(
            Activity activity,
            List<String> permissions,
            OnRationaleCallback callback
    ) {
        new AlertDialog.Builder(activity)
                .setTitle("权限说明")
                .setMessage("需要以下权限：\n"
                        + "定位权限和蓝牙权限\n\n"
                        + "我们将严格保护您的隐私")
                .setPositiveButton("继续", (dialog, which) -> callback.onRationaleResult(true))
                .setNegativeButton("取消", (dialog, which) -> callback.onRationaleResult(false))
                .setCancelable(false)
                .show();
    }

    private static void showGoToSettingDialog(Activity activity, List<String> permissions) {
        new AlertDialog.Builder(activity)
                .setTitle("权限被永久拒绝")
                .setMessage("请前往设置页面手动开启权限")
                .setPositiveButton("去设置", (dialog, which) -> {
                    // Opens the system settings page for the permanently denied permissions passed
                    // in from onDenied.
                    XXPermissions.startPermissionActivity(activity, permissions);
                })
                .setNegativeButton("取消", null)
                .show();
    }

}
