// Stand-in for the AMap search SDK's GeocodeResult: the points found for a geocode query.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> geocodeAddressList;

    GeocodeResult(List<GeocodeAddress> list) { this.geocodeAddressList = list; }

    public List<GeocodeAddress> getGeocodeAddressList() { return geocodeAddressList; }
}
