// Stand-in for the AMap SDK's MyLocationStyle: how the my-location dot is shown (type, interval).
package com.amap.api.maps.model;

/**
 * Starts at LOCATION_TYPE_SHOW, whereas the SDK's style starts at LOCATION_TYPE_LOCATION_ROTATE.
 */
public final class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    private boolean showMyLocation = true;
    private int myLocationType = LOCATION_TYPE_SHOW;
    private long interval = 1000;

    public MyLocationStyle showMyLocation(boolean show) { showMyLocation = show; return this; }

    public MyLocationStyle myLocationType(int type) { myLocationType = type; return this; }

    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }

    public boolean isMyLocationShowing() { return showMyLocation; }

    public int getMyLocationType() { return myLocationType; }

    public long getInterval() { return interval; }
}
