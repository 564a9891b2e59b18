// Stand-in for Huawei HMS Map Kit's OnMapReadyCallback: receives the map once the view has it ready.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
