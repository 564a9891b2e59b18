// Stand-in for Huawei HMS Map Kit's UiSettings: the map's control switches.
package com.huawei.hms.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled;

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
}
