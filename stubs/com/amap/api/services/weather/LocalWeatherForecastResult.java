// Stand-in for the AMap search SDK's LocalWeatherForecastResult: only named by the weather listener; the
// stand-in data holds no forecasts, so none is ever built.
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
    private LocalWeatherForecastResult() {}
}
