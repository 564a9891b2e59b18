/*
 * Refresh action that re-requests location permission from the city picker.
 */
package com.oblanor.daohang.module.subway

internal class CitySelectRefreshAction(private val activity: CitySelectActivity) : () -> Unit {

    override fun invoke() {
        activity.requestLocationPermission()
    }
}
