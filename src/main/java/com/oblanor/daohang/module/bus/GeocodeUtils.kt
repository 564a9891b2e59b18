package com.oblanor.daohang.module.bus

import android.content.Context
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeSearch

/** A place or city name to its first point (synchronous geocode), null when nothing is found. */
object GeocodeUtils {
    fun getLonLat(context: Context, name: String): LatLonPoint? =
        runCatching { GeocodeSearch(context).getFromLocationName(GeocodeQuery(name, name)) }.getOrNull()?.firstOrNull()?.latLonPoint
}
