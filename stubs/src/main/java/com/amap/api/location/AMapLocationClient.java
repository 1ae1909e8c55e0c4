// Device stand-in for AMap's location client (com.amap.api.location.AMapLocationClient): startLocation reports
// one fix, later on the main thread, of the position set in amap/location.properties, or without the location
// permissions a failure (error code 12, no position).
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    /**
     * The option is ignored here, unlike AMap's client, which applies the mode, once-only and
     * address settings to the fixes it reports.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Each call posts exactly one fix; AMap's client keeps reporting fixes at an interval until
     * stopped, unless once-only location is set.
     */
    public void startLocation() {
        Properties p = new Properties();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("amap/location.properties")) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("amap/location.properties not readable", e);
        }
        boolean allowed = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        AMapLocation fix = allowed ? new AMapLocation(Double.parseDouble(p.getProperty("latitude")),
                Double.parseDouble(p.getProperty("longitude")), Double.parseDouble(p.getProperty("altitude")),
                p.getProperty("city"), p.getProperty("poiName")) : new AMapLocation(0, 0, 0, "", "");
        fix.errorCode = allowed ? 0 : 12;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
        });
    }
}
