// Stand-in for the AMap search SDK's GeocodeQuery: a place name (or city code) and the city to look in.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName == null ? "" : locationName.trim();
        this.city = city == null ? "" : city.trim();
    }

    public String getLocationName() { return locationName; }

    public String getCity() { return city; }
}
