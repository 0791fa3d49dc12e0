// Stand-in for Baidu's location SDK (com.baidu.location): what a LocationClient reports a fix to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
