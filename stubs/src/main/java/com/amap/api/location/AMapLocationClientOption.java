// Stand-in for AMap's location options (com.amap.api.location.AMapLocationClientOption).
// The stand-in client always gives one fix of the configured position, so the options are accepted only.
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * Only one mode exists here; AMap's enum also has Battery_Saving and Device_Sensors.
     */
    public enum AMapLocationMode { Hight_Accuracy }

    public enum GeoLanguage { ZH }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean need) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean enable) {
        return this;
    }

    public AMapLocationClientOption setGeoLanguage(GeoLanguage language) {
        return this;
    }
}
