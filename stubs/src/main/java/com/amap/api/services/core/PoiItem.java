// Stand-in for AMap's place (com.amap.api.services.core.PoiItem), read by Gson from amap/places.json.
package com.amap.api.services.core;

public class PoiItem {
    private String title;
    private String snippet;
    private String cityName;
    private LatLonPoint latLonPoint;
    // Metres from the search centre; -1 when the search had no centre.
    private int distance = -1;

    private PoiItem() {
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
