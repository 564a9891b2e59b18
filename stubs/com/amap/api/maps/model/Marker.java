// Stand-in for the AMap SDK's Marker: a marker placed on an AMap, removable from it.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private final MarkerOptions options;

    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public LatLng getPosition() { return options.getPosition(); }

    public MarkerOptions getOptions() { return options; }

    public void remove() { owner.remove(this); }
}
