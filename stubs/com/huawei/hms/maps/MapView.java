// Stand-in for Huawei HMS Map Kit's MapView: a plain renderer. It hands out its HuaweiMap on the main
// looper and draws a plain background with the map's markers placed around the camera target (at the
// padded centre) at the camera zoom; saved state keeps the camera, destroy drops the markers.
package com.huawei.hms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;

public class MapView extends FrameLayout {
    private final HuaweiMap map = new HuaweiMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("hms_zoom")) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(savedInstanceState.getDouble("hms_lat"),
                    savedInstanceState.getDouble("hms_lng")), savedInstanceState.getFloat("hms_zoom")));
        }
    }

    /** A plain renderer has nothing to start, resume, pause, stop or free. */
    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onLowMemory() {}

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("hms_lat", map.target.latitude);
        outState.putDouble("hms_lng", map.target.longitude);
        outState.putFloat("hms_zoom", map.zoom);
    }

    public void onDestroy() {
        map.markers.clear();
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(234, 230, 223));
        double pxPerDegree = 256 * Math.pow(2, map.zoom) / 360;
        float cx = (map.padding[0] + getWidth() - map.padding[2]) / 2f;
        float cy = (map.padding[1] + getHeight() - map.padding[3]) / 2f;
        paint.setColor(Color.rgb(230, 60, 50));
        for (Marker marker : map.markers) {
            LatLng p = marker.getPosition();
            if (p == null) continue;
            float x = (float) (cx + (p.longitude - map.target.longitude) * pxPerDegree);
            float y = (float) (cy - (p.latitude - map.target.latitude) * pxPerDegree);
            Bitmap icon = marker.getIcon() == null ? null : BitmapFactory.decodeResource(getResources(), marker.getIcon().getResourceId());
            if (icon != null) canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            else canvas.drawCircle(x, y, 6 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
