// Stand-in for Huawei HMS Map Kit's BitmapDescriptor: a marker image, kept as its drawable resource id.
package com.huawei.hms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) { this.resourceId = resourceId; }

    public int getResourceId() { return resourceId; }
}
