// Stand-in for the AMap SDK's AMap: the map model behind a MapView. It keeps the markers, polylines, the
// camera (target and zoom, clamped to 3..20) and the my-location settings, and tells camera listeners of
// moves. Bounds are fitted with the renderer's scale: 256 * 2^zoom px per 360 degrees.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraListeners = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;

    AMap(MapView view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(polylines, options);
        polylines.add(line);
        view.invalidate();
        return line;
    }

    /**
     * Returns every added marker, also those the camera leaves off screen, whereas AMap's
     * getMapScreenMarkers gives only the markers shown on screen.
     */
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    List<Polyline> getPolylines() { return new ArrayList<>(polylines); }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            target = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2, (b.southwest.longitude + b.northeast.longitude) / 2);
            int w = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
            int h = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
            double fit = Math.min(Math.max(w - 2 * update.padding, 1) / Math.max(b.northeast.longitude - b.southwest.longitude, 1e-6),
                    Math.max(h - 2 * update.padding, 1) / Math.max(b.northeast.latitude - b.southwest.latitude, 1e-6));
            zoom = (float) (Math.log(fit * 360 / 256) / Math.log(2));
        }
        camera = new CameraPosition(target, Math.max(3f, Math.min(20f, zoom)));
        for (OnCameraChangeListener l : new ArrayList<>(cameraListeners)) {
            l.onCameraChange(camera);
            l.onCameraChangeFinish(camera);
        }
        view.invalidate();
    }

    /** Jumps to the end of the move: the stand-in renderer has no animation frames. */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) { cameraListeners.add(listener); }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /**
     * Only stores the flag: nothing is located and no position dot is drawn, whereas AMap then
     * shows the device's location.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    /**
     * Package-private here, whereas AMap's clear is public.
     */
    void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }
}
