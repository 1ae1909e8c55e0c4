// Stand-in for AMap's forecast result (com.amap.api.services.weather.LocalWeatherForecastResult); the
// replacement answers live weather only, so no forecast is ever delivered.
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
