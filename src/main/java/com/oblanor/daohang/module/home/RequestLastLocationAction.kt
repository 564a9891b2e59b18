/*
 * Fetches the device's last known location through the HMS fused location client and hands the
 * result to LastLocationSuccessListener for the given HomeFragment.
 */
package com.oblanor.daohang.module.home

import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices

class RequestLastLocationAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(fragment.requireActivity())
        val mLocationRequest = LocationRequest.create().apply {
            //设置定位数据的更新频率
            interval = 10000
            //设置可接受位置数据的最快频率
            fastestInterval = 5000
            //设置位置数据优先级
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        // Only a success listener is attached, so a failed lookup triggers no callback from this
        // action.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener(
            LastLocationSuccessListener(fragment)
        )
    }
}
