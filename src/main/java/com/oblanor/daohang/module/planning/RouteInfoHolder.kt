package com.oblanor.daohang.module.planning

import com.oblanor.daohang.data.bean.Planning

/**
 * What the planning screens share: the start and end addresses, whether the input screen asks for
 * the end (confirmBt), and the plan shown on the map.
 */
object RouteInfoHolder {
    var startAddress = ""
    var endAddress = ""
    var startName = ""
    var endName = ""
    var endPoi = ""
    var confirmBt = false
    var route: Planning? = null

    /** The plan opened on the map; set before PlanningAmapFragment starts. */
    fun currentRoute(): Planning = route!!
}
