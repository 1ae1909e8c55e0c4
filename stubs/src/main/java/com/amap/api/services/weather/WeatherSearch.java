// Replacement for AMap's weather search (com.amap.api.services.weather.WeatherSearch): live weather by city
// name from amap/weather.json, delivered later on the main thread; an unknown city answers an error code.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class WeatherSearch {
    private final Map<String, LocalWeatherLive> lives;
    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) throws AMapException {
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("amap/weather.json")) {
            lives = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, LocalWeatherLive>>() { }.getType());
        } catch (Exception e) {
            throw new AMapException("amap/weather.json not readable", e);
        }
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        // The query type is ignored and the city must equal a key of the file, so a forecast query
        // also gets live weather; AMap's service also takes an adcode.
        LocalWeatherLive live = query == null ? null : lives.get(query.city);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (live == null) {
                listener.onWeatherLiveSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
            } else {
                listener.onWeatherLiveSearched(new LocalWeatherLiveResult(live), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }
}
