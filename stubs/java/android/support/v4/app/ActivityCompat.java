/*
 * Stand-in for the support library's android.support.v4.app.ActivityCompat, which ARouter 1.5.2 calls to start
 * Activities (a Gradle build jetifies those calls to androidx.core). The served com.android.support:support-compat
 * cannot join this build: its resources clash with androidx.core's under aapt. Only the members ARouter calls;
 * each hands on to androidx.core, the library that replaced it.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {
  public static void startActivity(Context context, Intent intent, Bundle options) {
    ContextCompat.startActivity(context, intent, options);
  }

  public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
    androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
  }
}
