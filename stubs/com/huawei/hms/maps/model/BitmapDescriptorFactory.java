// Stand-in for Huawei HMS Map Kit's BitmapDescriptorFactory: a marker image from a drawable resource,
// decoded only when drawn (so it may be made before any context exists).
package com.huawei.hms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(resourceId); }
}
