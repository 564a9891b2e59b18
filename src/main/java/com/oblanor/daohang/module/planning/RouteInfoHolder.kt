package com.oblanor.daohang.module.planning

import com.oblanor.daohang.data.bean.Planning
import com.oblanor.daohang.data.net.rtbus.CityList

/**
 * What the planning screens share: the bus tab's city, the start and end addresses, whether the
 * input screen asks for the end (inputForEnd), and the plan shown on the map.
 */
object RouteInfoHolder {
    var city: CityList? = null
    var startAddress = ""
    var endAddress = ""
    /** The map header's names: the addresses themselves. */
    val startName get() = startAddress
    val endName get() = endAddress
    var endPoi = ""
    var inputForEnd = false
    var route: Planning? = null

    /** The plan opened on the map; set before PlanningAmapFragment starts. */
    fun currentRoute(): Planning = route!!
}
