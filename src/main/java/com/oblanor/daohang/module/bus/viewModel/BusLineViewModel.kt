/*
 * Searches a city's bus lines by keyword through the bus API and reports the outcome to listener.
 * The city and coordinates come from the Bundle at construction and are required: if either is
 * missing, building the view model throws NullPointerException.
 */
package com.oblanor.daohang.module.bus.viewModel

import android.app.Application
import android.os.Bundle
import com.amap.api.maps.model.LatLng
import com.oblanor.daohang.data.net.rtbus.CityList
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianRes
import com.oblanor.daohang.module.base.MYBaseViewModel
import api.postBusApi
import com.ahzy.base.util.CodesUtils

class BusLineViewModel(
    application: Application,
    bundle: Bundle
) : MYBaseViewModel(application) {

    // ── 回调接口 ──────────────────────────────────────────

    interface BusLineCallback {
        fun onLineLoaded(luXianRes: LuXianRes)
        fun onError(msg: String)
    }

    /**
     * With no listener set, both results and errors are dropped.
     */
    var listener: BusLineCallback? = null

    // ── Bundle 中取出不可变参数 ───────────────────────────

    val cityList: CityList = bundle.getParcelable("intent_lu_xian_bus_params")!!
    val latLng: LatLng = bundle.getParcelable("intent_lu_xian_bus_lng")!!

    val stationList: ArrayList<String>? = ArrayList()

    /** luxian: the city's lines matching [keywords], handed to the listener (or its error message). */
    fun searchLine(keywords: String) {
        execute {
            // cityid falls back to an empty string when the city has none.
            val params = mapOf("optype" to "luxian", "uname" to "user@mail.example", "cityid" to cityList.cityid.orEmpty(),
                "keywords" to keywords, "keySecret" to CodesUtils.encode("user@mail.exampleYOUR_API_KEYluxian"))
            // A thrown request becomes null, so it still reaches onSuccess; only error_code "0"
            // with a non-null returl_list counts as loaded, and anything else goes to onError with
            // error_msg or the fallback text.
            runCatching { postBusApi(params, LuXianRes::class.java) }.getOrNull()
        }.onSuccess { res ->
            if (res?.error_code == "0" && res.returl_list != null) listener?.onLineLoaded(res) else listener?.onError(res?.error_msg ?: "查询失败")
        }
    }
}
