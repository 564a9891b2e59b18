/*
 * Builds one AMap client on first start, on the application context with a 2000 ms interval. Later
 * starts and stops reuse that same client.
 */
package com.oblanor.daohang.util

import android.content.Context
import android.os.Looper
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

/** Keeps the device locating every 2 s while a map page shows the my-location dot. */
class LocationHelper(@Suppress("UNUSED_PARAMETER") looper: Looper, private val context: Context?) {
    private var client: AMapLocationClient? = null

    fun startLocation() {
        // Without a context, starting does nothing and no client is made.
        val ctx = context ?: return
        val c = client ?: AMapLocationClient(ctx.applicationContext).also {
            it.setLocationOption(AMapLocationClientOption().setInterval(2000))
            client = it
        }
        c.startLocation()
    }

    fun stopLocation() {
        client?.stopLocation()
    }
}
