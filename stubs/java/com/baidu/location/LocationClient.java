// Stand-in for Baidu's location SDK (com.baidu.location), whose servers can't be reached here: a start reports
// the platform's last known fix (GPS, then network), with the address its geocoder gives when the option asks
// for it; with no fix it reports nothing.
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            // no location permission: no fix
        }
        if (fix == null) return;
        String address = "";
        if (option.isNeedAddress()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) address = found.get(0).getAddressLine(0);
            } catch (Exception e) {
                // no geocoder here: the fix without its address
            }
        }
        BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), address);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BDAbstractLocationListener listener : listeners) listener.onReceiveLocation(location);
        });
    }
}
