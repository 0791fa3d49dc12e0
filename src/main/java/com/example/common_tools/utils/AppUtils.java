package com.example.common_tools.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Process;

import androidx.core.location.LocationManagerCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The app's own context, version and exit.
 */
public class AppUtils {

    public static Context getAppContext() {
        return Utils.getApp();
    }

    /**
     * versionName of the installed package, "" when it is not installed.
     */
    public static String getAppVersionName(String packageName) {
        try {
            String name = getAppContext().getPackageManager().getPackageInfo(packageName, 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether newVersion is later than this app's version.
     */
    public static boolean isNeedUpdate(String newVersion) {
        return isNeedUpdate(newVersion, getAppVersionName(getAppContext().getPackageName()));
    }

    /**
     * Whether newVersion is later than localVersion, compared part by part as numbers ("1.10.0" is
     * later than "1.9.9", "2.1" later than "2.0.5"); a missing part counts as 0 and a part that is
     * no number compares as text.
     */
    public static boolean isNeedUpdate(String newVersion, String localVersion) {
        if (newVersion == null || newVersion.isEmpty()) {
            return false;
        }
        String[] newParts = newVersion.trim().split("\\.");
        String[] localParts = localVersion == null ? new String[0] : localVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(newParts.length, localParts.length); i++) {
            String n = i < newParts.length ? newParts[i] : "0";
            String l = i < localParts.length ? localParts[i] : "0";
            int diff;
            try {
                diff = Long.compare(Long.parseLong(n), Long.parseLong(l));
            } catch (NumberFormatException e) {
                diff = n.compareTo(l);
            }
            if (diff != 0) {
                return diff > 0;
            }
        }
        return false;
    }

    /**
     * Whether the device's location service is on.
     */
    public static boolean isLocalServiceEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    /**
     * Finishes every activity and ends the process.
     */
    public static void exit() {
        ActivityUtils.finishAllActivities();
        Process.killProcess(Process.myPid());
    }
}
