package com.oblanor.daohang.module.planning

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.postBusApi
import com.ahzy.base.util.CodesUtils
import com.oblanor.daohang.data.net.rtbus.RtBus
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianBusRes
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class PlanningAmapViewModel (app : Application,bundle: Bundle): com.oblanor.daohang.module.base.MYBaseViewModel(app){
    var listener: Listener? = null
    val routeList = ArrayList<Any>()
    val busLiveData = MutableLiveData<RtBus>()
    val lineList = ArrayList<Any>()
    /** The last line's hand-over to the listener; the next line's waits for it. */
    private var answered: Job? = null

    /**
     * Looks the line up in the bus tab's city (luxian) with each direction's real-time buses (rtbus), and
     * hands the listener the direction in which the current route's ride on it boards before it alights.
     * The lines are looked up together and handed on in the order asked.
     */
    fun searchBusLine(lineName: String) {
        val lookup = viewModelScope.async(Dispatchers.IO) { runCatching {
            val params = mapOf("optype" to "luxian", "uname" to "user@mail.example", "cityid" to RouteInfoHolder.city?.cityid.orEmpty(),
                "keywords" to lineName, "keySecret" to CodesUtils.encode("user@mail.exampleYOUR_KEY_SECRETluxian"))
            val route = RouteInfoHolder.currentRoute()
            val ride = route.xytitle.split("→").indexOfFirst { it.replace("轨道交通", "") == lineName }
            val (on, off) = listOf("1", "4").map { type -> route.lineinfo.filter { it.stype == type }.getOrNull(ride)?.staname }
            val found = postBusApi(params, LuXianRes::class.java)!!.returl_list!!.map { it to RtBusQueryLambda(it)().getOrNull() }
            found.firstOrNull { (_, bus) ->
                bus?.returl_list?.stations.orEmpty().map { it.bus_staname }.let { it.indexOf(on) in 0 until it.indexOf(off) }
            } ?: found.first()
        } }
        val before = answered
        answered = launch {
            before?.join()
            lookup.await().onSuccess { (res, bus) ->
                listener?.onLuXianBus(res)
                listener?.onRtBus(bus)
            }.onFailure { Log.w("PlanningAmapViewModel", "line lookup failed", it) }
        }
    }

    /**
     * Callbacks for bus results: onRtBus may receive null, but onLuXianBus always gets a result.
     */
    interface Listener {
        fun onRtBus(rtBus: RtBus?)
        fun onLuXianBus(res: LuXianBusRes)
    }
}
