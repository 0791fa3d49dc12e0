package com.velrarix.ihairhelmet4.Listener;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.velrarix.ihairhelmet4.util.HeLog;

/**
 * The home screen's location callback: the fix and its address are logged.
 */
public class MyLocationListener extends BDAbstractLocationListener {
    @Override
    public void onReceiveLocation(BDLocation location) {
        HeLog.i("location: " + location.getLatitude() + "," + location.getLongitude() + " " + location.getAddrStr());
    }
}
