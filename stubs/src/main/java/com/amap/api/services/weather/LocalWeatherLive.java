// Stand-in for AMap's live weather (com.amap.api.services.weather.LocalWeatherLive), read by Gson from amap/weather.json.
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private String weather;
    private String temperature;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
