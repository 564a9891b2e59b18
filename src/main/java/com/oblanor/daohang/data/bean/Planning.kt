package com.oblanor.daohang.data.bean

/**
 * One transfer plan of the bus API: title "1路→K3路", "35分钟", "2.5km", "4元" and its steps.
 */
data class Planning(
    val xytitle: String,
    val xydurtime: String,
    val xcdist: String,
    val xcprice: String,
    val lineinfo: List<LineInfo>
)

/** A plan step: stype "2" a walk (msg), "1" boarding, "3" a station passed, "4" getting off (staname). */
data class LineInfo(val stype: String, val staname: String? = null, val msg: String = "")

/** The bus API's transfer answer. */
data class PlanningList(val error_code: String? = null, val error_msg: String? = null, val returl_list: List<Planning>? = null)
