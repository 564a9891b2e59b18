// Stand-in for Huawei HMS's FusedLocationProviderClient, as a device: the last location is the fix in the
// system properties daohang.fix.lat / daohang.fix.lng (degrees), null when none is set or daohang.gps is
// off/false; without a location permission the task fails.
package com.huawei.hms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {
    private final Context context;

    public FusedLocationProviderClient(Context context) { this.context = context; }

    public Task<Location> getLastLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new Task<>(false, null);
        }
        String gps = System.getProperty("daohang.gps", "on");
        if ("off".equalsIgnoreCase(gps) || "false".equalsIgnoreCase(gps)) return new Task<>(true, null);
        try {
            Location location = new Location("fused");
            location.setLatitude(Double.parseDouble(System.getProperty("daohang.fix.lat")));
            location.setLongitude(Double.parseDouble(System.getProperty("daohang.fix.lng")));
            location.setTime(System.currentTimeMillis());
            return new Task<>(true, location);
        } catch (NullPointerException | NumberFormatException e) {
            return new Task<>(true, null);
        }
    }
}
