package com.oblanor.daohang.data.net.rtbus

/** The bus API's rtbus answer: a line, its stations in order and the buses on it. */
data class RtBus(val error_code: String? = null, val error_msg: String? = null, val returl_list: RtBusList? = null)

data class RtBusList(
    val lineinfo: RtLineInfo? = null,
    val stations: MutableList<RtStation>? = null,
    val buses: MutableList<BusesRes>? = null
)

/** bus_staname is the line's name ("1路"), sta_sta and end_sta its first and last station. */
data class RtLineInfo(
    val bus_linestrid: String? = null,
    val bus_linenum: String? = null,
    val bus_staname: String? = null,
    val sta_sta: String? = null,
    val end_sta: String? = null
)

data class RtStation(val bus_staname: String? = null, val bus_stanum: Int? = null, val lat: Double? = null, val lng: Double? = null)

/** A bus; dis_stat is the 1-based number of the station it has reached. */
data class BusesRes(val busid: String? = null, val dis_stat: Int? = null, val lat: Double? = null, val lng: Double? = null)
