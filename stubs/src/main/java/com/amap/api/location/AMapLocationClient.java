// Device stand-in for AMap's location client (com.amap.api.location.AMapLocationClient): startLocation reports
// one fix, later on the main thread, of the position set in amap/location.properties.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        Properties p = new Properties();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("amap/location.properties")) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("amap/location.properties not readable", e);
        }
        AMapLocation fix = new AMapLocation(Double.parseDouble(p.getProperty("latitude")),
                Double.parseDouble(p.getProperty("longitude")), Double.parseDouble(p.getProperty("altitude")),
                p.getProperty("city"), p.getProperty("poiName"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
        });
    }
}
