// Stand-in for the AMap location SDK's AMapLocationClient, as a device: the fix comes from the system
// properties daohang.fix.lat, daohang.fix.lng (degrees) and daohang.fix.city, and daohang.gps=off (or
// false) turns GPS off. Each fix or failure (no location permission, GPS off, no fix set) reaches the listener on
// the main looper: once, or every interval until stopped.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) { this.context = context; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        started = true;
        main.removeCallbacks(tick);
        main.post(tick);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (!started) return;
        if (option.isOnceLocation()) started = false;
        else main.postDelayed(tick, option.getInterval());
        if (listener != null) listener.onLocationChanged(fix(context));
    }

    static AMapLocation fix(Context context) {
        AMapLocation location = new AMapLocation("gps");
        String lat = System.getProperty("daohang.fix.lat"), lng = System.getProperty("daohang.fix.lng");
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(location, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        } else if (gpsOff()) {
            fail(location, AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "定位失败，GPS定位服务已关闭");
        } else {
            try {
                location.setLatitude(Double.parseDouble(lat));
                location.setLongitude(Double.parseDouble(lng));
                location.setCity(System.getProperty("daohang.fix.city", ""));
                location.setTime(System.currentTimeMillis());
            } catch (NullPointerException | NumberFormatException e) {
                fail(location, AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "定位失败，未获得定位点");
            }
        }
        return location;
    }

    private static boolean gpsOff() {
        String gps = System.getProperty("daohang.gps", "on");
        return "off".equalsIgnoreCase(gps) || "false".equalsIgnoreCase(gps);
    }

    private static void fail(AMapLocation location, int code, String info) {
        location.setErrorCode(code);
        location.setErrorInfo(info);
    }
}
