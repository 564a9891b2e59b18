package com.oblanor.daohang.module.planning

/**
 * One ride of a plan: the walk before it, the boarding and alighting stations, the stations passed
 * and the walk after it.
 */
class StationGroup(var startStep: String, val viaStations: MutableList<String?>) {
    var startStation: String? = null
    var endStation: String? = null
    var endStep = ""
}
