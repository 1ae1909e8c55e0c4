// Stand-in for AMap's location fix (com.amap.api.location.AMapLocation): a Location with city, POI name and
// an error code (0 for a fix).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String city;
    private final String poiName;
    int errorCode;

    AMapLocation(double latitude, double longitude, double altitude, String city, String poiName) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        setAltitude(altitude);
        this.city = city;
        this.poiName = poiName;
    }

    public String getCity() {
        return city;
    }

    public String getPoiName() {
        return poiName;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
