// Stand-in for Huawei HMS Map Kit's HuaweiMap: the map model behind a MapView. It keeps the markers, the
// camera (target and zoom, never below the minimum zoom preference), the padding and my-location switch.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class HuaweiMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final int[] padding = new int[4];
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10f;
    private float minZoom = 3f;
    private boolean myLocationEnabled;

    HuaweiMap(MapView view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        zoom = Math.max(minZoom, Math.min(20f, update.zoom));
        view.invalidate();
    }

    /** Pixels kept clear at each edge; the visual centre moves inward with them. */
    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        view.invalidate();
    }

    public void setMinZoomPreference(float minZoom) {
        this.minZoom = minZoom;
        zoom = Math.max(zoom, minZoom);
    }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
}
