// Stand-in for the AMap location SDK's AMapLocationClientOption: one fix or a fix every interval ms.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private long interval = 2000;

    public boolean isOnceLocation() { return onceLocation; }

    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }

    public long getInterval() { return interval; }

    public AMapLocationClientOption setInterval(long interval) { this.interval = Math.max(interval, 1000); return this; }
}
