// Stand-in for AMap location (com.amap.api.location): what a client is asked for.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean needAddress;

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /**
     * Nothing reads this here, since a start gives at most one fix; AMap repeats fixes unless it
     * is true.
     */
    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    public void setOnceLocationLatest(boolean latest) {
        onceLocationLatest = latest;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean need) {
        needAddress = need;
    }
}
