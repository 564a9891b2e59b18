// Stand-in for the AMap SDK's Polyline: a line drawn on an AMap, removable from it.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final PolylineOptions options;

    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public PolylineOptions getOptions() { return options; }

    public void remove() { owner.remove(this); }
}
