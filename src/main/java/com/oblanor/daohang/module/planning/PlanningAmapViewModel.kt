package com.oblanor.daohang.module.planning

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import api.postBusApi
import com.ahzy.base.util.CodesUtils
import com.oblanor.daohang.data.net.rtbus.RtBus
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianBusRes
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianRes

class PlanningAmapViewModel (app : Application,bundle: Bundle): com.oblanor.daohang.module.base.MYBaseViewModel(app){
    var listener: Listener? = null
    val routeList = ArrayList<Any>()
    val busLiveData = MutableLiveData<RtBus>()
    val lineList = ArrayList<Any>()

    /** Looks the line up (luxian), then its real-time buses (rtbus), and hands both to the listener. */
    fun searchBusLine(lineName: String) {
        execute {
            val params = mapOf("optype" to "luxian", "uname" to "user@mail.example", "keywords" to lineName,
                "keySecret" to CodesUtils.encode("user@mail.exampleYOUR_KEY_SECRETluxian"))
            val res = postBusApi(params, LuXianRes::class.java)!!.returl_list!!.first()
            res to RtBusQueryLambda(res)().getOrNull()
        }.onSuccess { (res, bus) ->
            listener?.onLuXianBus(res)
            listener?.onRtBus(bus)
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
