package com.oblanor.daohang.util

import com.oblanor.daohang.MyApplication

object LocationUtil {
    /** Locates once on its own client and reports the city, or a failed Location. */
    fun locate(callback: (Location) -> Unit) {
        var client: com.amap.api.location.AMapLocationClient? = null
        client = LocationClientUtil.locateOnce(MyApplication.me,
            { client?.onDestroy(); callback(Location(true, it.city ?: "")) },
            { client?.onDestroy(); callback(Location(false)) })
    }
}
