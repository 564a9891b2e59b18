// Stand-in for the AMap search SDK's LocalWeatherLive: a city's weather now (text, temperature in °C).
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private final String weather;
    private final String temperature;

    LocalWeatherLive(String weather, String temperature) {
        this.weather = weather;
        this.temperature = temperature;
    }

    public String getWeather() { return weather; }

    public String getTemperature() { return temperature; }
}
