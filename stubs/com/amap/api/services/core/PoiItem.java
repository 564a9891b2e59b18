// Stand-in for the AMap search SDK's PoiItem: one place found by a search. For a bus station the snippet
// lists its lines separated by ';', for other places it is the address.
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private final int distance;

    public PoiItem(LatLonPoint point, String title, String snippet, int distance) {
        this.latLonPoint = point;
        this.title = title;
        this.snippet = snippet;
        this.distance = distance;
    }

    public LatLonPoint getLatLonPoint() { return latLonPoint; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    /** Metres from the search centre, or -1 when the search had no bound. */
    public int getDistance() { return distance; }

    @Override public String toString() { return title; }
}
