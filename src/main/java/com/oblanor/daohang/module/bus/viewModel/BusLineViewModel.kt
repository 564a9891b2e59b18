package com.oblanor.daohang.module.bus.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.oblanor.daohang.data.net.rtbus.CityList
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianBusRes
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianRes
import com.oblanor.daohang.module.base.MYBaseViewModel

class BusLineViewModel(
    application: Application,
    bundle: Bundle
) : MYBaseViewModel(application) {

    // ── 回调接口 ──────────────────────────────────────────

    interface BusLineCallback {
        fun onLineLoaded(luXianRes: LuXianRes)
        fun onError(msg: String)
    }

    var listener: BusLineCallback? = null

    // ── Bundle 中取出不可变参数 ───────────────────────────

    val cityList: CityList = bundle.getParcelable("intent_lu_xian_bus_params")!!
    /**
     * This key must hold a LatLng here, not a String.
     */
    val latLng: LatLng = bundle.getParcelable("intent_lu_xian_bus_lng")!!

    init {
        // 以下结果创建后未被使用
        bundle.getParcelable<LuXianBusRes>("intent_out_rt_bus")
        MutableLiveData<Int>()
        MutableLiveData<LuXianRes?>()
        ArrayList<String>()
    }

    /**
     * It is declared nullable but always starts as an empty list.
     */
    val stationList: ArrayList<String>? = ArrayList()
}
