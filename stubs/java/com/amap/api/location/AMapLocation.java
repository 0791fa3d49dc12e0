// Stand-in for AMap location (com.amap.api.location): a fix with the address the platform's geocoder gives.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String address;
    private final String province;
    private final String city;
    private final String district;

    public AMapLocation(Location fix, String address, String province, String city, String district) {
        super(fix);
        this.address = address;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    // the stand-in reports only fixes, each a success
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }
}
