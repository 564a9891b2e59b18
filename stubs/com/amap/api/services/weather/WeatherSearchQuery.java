// Stand-in for the AMap search SDK's WeatherSearchQuery: a city (name or city code) and live weather.
package com.amap.api.services.weather;

public class WeatherSearchQuery {
    public static final int WEATHER_TYPE_LIVE = 1;
    private final String city;
    private final int type;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
        this.type = type;
    }

    public String getCity() { return city; }

    public int getType() { return type; }
}
