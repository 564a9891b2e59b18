// The success listener that HomeFragment's last-location request is given: it marks the fix on the
// fragment's Huawei map and centres the camera there at zoom 16; a null fix or a fragment without a map
// view changes nothing.
package com.oblanor.daohang.module.home;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.MarkerOptions;

public final class LastLocationSuccessListener implements OnSuccessListener<Location> {
    private final Fragment fragment;

    public LastLocationSuccessListener(Fragment fragment) { this.fragment = fragment; }

    @Override public void onSuccess(Location location) {
        MapView mapView = location == null ? null : find(fragment.getView());
        if (mapView == null) return;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        mapView.getMapAsync(map -> {
            map.addMarker(new MarkerOptions().position(latLng));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
        });
    }

    private static MapView find(View view) {
        if (view instanceof MapView) return (MapView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            MapView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
