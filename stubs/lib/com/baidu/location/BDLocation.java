// Stand-in for Baidu's location SDK (com.baidu.location), which no registry here serves: one location fix with its address.
package com.baidu.location;

public class BDLocation {
    /** A fix from the network provider. */
    public static final int TypeNetWorkLocation = 161;
    /** A fix from GPS. */
    public static final int TypeGpsLocation = 61;
    /** No fix could be had. */
    public static final int TypeServerError = 167;

    public int locType = TypeServerError;
    public double latitude;
    public double longitude;
    public String addrStr;
    public String country;
    public String province;
    public String city;
    public String cityCode;
    public String district;
    public String adCode;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }
}
