package com.oblanor.daohang.util

import android.content.Context
import android.location.LocationManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

/** The screens' shared AMap location client (pages stop it on pause) and the GPS switch check. */
object LocationClientUtil {
    var locationClient: AMapLocationClient? = null

    fun isLocationServiceEnabled(context: Context) =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

    /** One fix on the shared client: onSuccess with the fix, or onFail with the SDK's message. */
    fun startLocation(context: Context, onSuccess: (AMapLocation) -> Unit, onFail: (String) -> Unit) {
        locationClient?.onDestroy()
        locationClient = locateOnce(context, onSuccess, onFail)
    }

    fun locateOnce(context: Context, onSuccess: (AMapLocation) -> Unit, onFail: (String) -> Unit): AMapLocationClient {
        val client = AMapLocationClient(context.applicationContext)
        client.setLocationOption(AMapLocationClientOption().setOnceLocation(true))
        client.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(location: AMapLocation?) {
                client.stopLocation()
                if (location != null && location.errorCode == 0) onSuccess(location)
                else onFail(location?.errorInfo ?: "定位失败")
            }
        })
        client.startLocation()
        return client
    }
}
