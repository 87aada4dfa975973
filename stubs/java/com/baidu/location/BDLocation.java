// Stand-in for the Baidu location SDK's BDLocation: one location result. Without a fix, latitude and
// longitude are Double.MIN_VALUE (4.9E-324), as the SDK reports them.
package com.baidu.location;

public class BDLocation {

    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    String addrStr;
    String time;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The address of the position, or null when none is known. */
    public String getAddrStr() {
        return addrStr;
    }

    /** The time of the fix, "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return time;
    }
}
