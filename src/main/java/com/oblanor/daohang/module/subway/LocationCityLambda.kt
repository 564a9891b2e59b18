/*
 * Takes a location result and writes its city into the app-wide city name, or a fixed default city
 * when the lookup failed.
 */
package com.oblanor.daohang.module.subway

import com.oblanor.daohang.util.Location

internal class LocationCityLambda(
    private val fragment: SubwayFragment,
) : (Location) -> Unit {

    override fun invoke(location: Location) {
        when (location.isSucceed) {
            true -> {
                fragment.appViewModel.cityName.value = location.city
            }
            false -> {
                fragment.appViewModel.cityName.value = "北京市"
            }
        }
    }
}
