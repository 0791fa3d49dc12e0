/*
 * Gates WelcomeActivity.call() behind seven permissions: calendar read and write, camera, fine and
 * coarse location, and external storage read and write. callWithCheck runs call() at once when all
 * are held, and otherwise requests them under code 0. WelcomeActivity must pass its permission
 * results to onRequestPermissionsResult. That method runs call() only if every result is granted.
 * Otherwise it calls onCameraNeverAskAgain when no rationale would be shown, or onCameraDenied
 * when one would.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WelcomeActivityPermissionsDispatcher {
  private static final int REQUEST_CALL = 0;

  private static final String[] PERMISSION_CALL = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR", "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private WelcomeActivityPermissionsDispatcher() {
  }

  static void callWithCheck(WelcomeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
      target.call();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
    }
  }

  static void onRequestPermissionsResult(WelcomeActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.call();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
            target.onCameraNeverAskAgain();
          } else {
            target.onCameraDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
