// Stand-in for the AMap SDK's MapView: a plain renderer. It draws a plain background with the map's
// polylines and markers placed around the camera target at the camera zoom; its lifecycle forwards keep the camera
// across saved state and drop the markers on destroy.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public AMap getMap() { return map; }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_zoom")) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(savedInstanceState.getDouble("amap_lat"),
                    savedInstanceState.getDouble("amap_lng")), savedInstanceState.getFloat("amap_zoom")));
        }
    }

    /** A plain renderer has nothing to resume or pause. */
    public void onResume() {}

    /**
     * Empty here, whereas the SDK's MapView pauses its map rendering.
     */
    public void onPause() {}

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble("amap_lat", camera.target.latitude);
        outState.putDouble("amap_lng", camera.target.longitude);
        outState.putFloat("amap_zoom", camera.zoom);
    }

    public void onDestroy() { map.clear(); }

    /**
     * Paints a flat colour under the polylines and markers, where the SDK's MapView draws map
     * tiles, labels and controls.
     */
    @Override protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(234, 230, 223));
        for (Polyline line : map.getPolylines()) {
            paint.setColor(line.getOptions().getColor());
            paint.setStrokeWidth(line.getOptions().getWidth());
            float[] last = null;
            for (LatLng p : line.getOptions().getPoints()) {
                float[] xy = toScreen(p);
                if (last != null) canvas.drawLine(last[0], last[1], xy[0], xy[1], paint);
                last = xy;
            }
        }
        float radius = 6 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.rgb(230, 60, 50));
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getPosition() == null) continue;
            float[] xy = toScreen(marker.getPosition());
            Bitmap icon = marker.getOptions().getIcon() == null ? null : marker.getOptions().getIcon().getBitmap();
            if (icon != null) canvas.drawBitmap(icon, xy[0] - icon.getWidth() / 2f, xy[1] - icon.getHeight(), null);
            else canvas.drawCircle(xy[0], xy[1], radius, paint);
        }
    }

    /**
     * Scales latitude and longitude alike at 256·2^zoom px per 360°, where the SDK's map uses Web
     * Mercator, which stretches latitude.
     */
    private float[] toScreen(LatLng p) {
        CameraPosition camera = map.getCameraPosition();
        double pxPerDegree = 256 * Math.pow(2, camera.zoom) / 360;
        return new float[]{(float) (getWidth() / 2f + (p.longitude - camera.target.longitude) * pxPerDegree),
                (float) (getHeight() / 2f - (p.latitude - camera.target.latitude) * pxPerDegree)};
    }
}
