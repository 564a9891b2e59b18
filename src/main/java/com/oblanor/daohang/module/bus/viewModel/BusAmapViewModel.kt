/*
 * Holds the map screen's inputs and state: the Parcelables and station name are read once from the
 * Bundle at construction, and the LiveData fields carry the screen's changing values. The keys are
 * the ones NearbyBusClickListener puts as extras, and any Parcelable missing from the Bundle
 * leaves its property null instead of throwing.
 */
package com.oblanor.daohang.module.bus.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.oblanor.daohang.data.bean.NearbyBusBean
import com.oblanor.daohang.data.net.rtbus.CityList
import com.oblanor.daohang.data.net.rtbus.RtBus
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianBusRes
import com.oblanor.daohang.module.base.MYBaseViewModel

class BusAmapViewModel(
    application: Application,
    bundle: Bundle
) : MYBaseViewModel(application) {

    // ── 回调接口 ──────────────────────────────────────────

    interface BusAmapCallback {
        fun onRtBusLoaded(rtBus: RtBus?)
        fun onStationNameLoaded(stationName: String?)
    }

    /**
     * Nothing in this class calls the listener, so results reach it only through code elsewhere.
     */
    var listener: BusAmapCallback? = null

    // ── Bundle 中取出不可变参数 ────────────────────────────

    val luXianBusRes: LuXianBusRes? = bundle.getParcelable("intent_out_rt_bus")
    val nearbyBus: NearbyBusBean? = bundle.getParcelable("intent_near_by_bus_bean")
    val cityList: CityList? = bundle.getParcelable("intent_city_list_params")
    val latLng: LatLng? = bundle.getParcelable("intent_lu_xian_bus_lng")

    /**
     * The station name that a nearby bus row sends; without it the default text.
     */
    val sentStationName: String =
        bundle.getString("intent_lu_xian_bus_station", "未定位到")

    // ── LiveData ──────────────────────────────────────────

    val rtBusLiveData = MutableLiveData<RtBus?>()
    /**
     * These start at 0 and at the text "0" rather than empty, so an observer receives that value
     * as soon as it starts observing.
     */
    val indexLiveData = MutableLiveData(0)
    val countLiveData = MutableLiveData(0)
    val lineNameLiveData = MutableLiveData("0")
    val stationNameLiveData = MutableLiveData("0")
}
