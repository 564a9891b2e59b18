package com.oblanor.daohang.module.planning

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.oblanor.daohang.data.net.rtbus.RtBus
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianBusRes

class PlanningAmapViewModel (app : Application,bundle: Bundle): com.oblanor.daohang.module.base.MYBaseViewModel(app){
    var listener: Listener? = null
    val routeList = ArrayList<Any>()
    val busLiveData = MutableLiveData<RtBus>()
    val lineList = ArrayList<Any>()

    /**
     * Callbacks for bus results: onRtBus may receive null, but onLuXianBus always gets a result.
     */
    interface Listener {
        fun onRtBus(rtBus: RtBus?)
        fun onLuXianBus(res: LuXianBusRes)
    }
}
