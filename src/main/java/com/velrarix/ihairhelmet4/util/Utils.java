package com.velrarix.ihairhelmet4.util;

import android.content.Context;
import android.location.LocationManager;

/** Whether the location service is on (GPS or network): a BLE scan finds nothing without it. */
public class Utils {
    public static boolean isLocalServiceEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
