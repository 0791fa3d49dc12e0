// Stand-in for Baidu's location SDK (com.baidu.location), whose servers can't be reached here: a start reports
// what the AMap location stand-in finds (the platform's last known fix, with its geocoded address when the
// option asks for it); with no fix it reports nothing.
package com.baidu.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import java.util.ArrayList;
import java.util.List;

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

    public void start() {
        AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption amapOption = new AMapLocationClientOption();
        amapOption.setNeedAddress(option.isNeedAddress());
        client.setLocationOption(amapOption);
        client.setLocationListener(fix -> {
            BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.getAddress());
            for (BDAbstractLocationListener listener : listeners) listener.onReceiveLocation(location);
        });
        client.startLocation();
    }
}
