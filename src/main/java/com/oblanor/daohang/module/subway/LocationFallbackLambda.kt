/*
 * On success this matches the plain location callback; on failure it also opens the city picker,
 * then sets the fixed default city.
 */
package com.oblanor.daohang.module.subway

import com.oblanor.daohang.util.Location

internal class LocationFallbackLambda(
    private val fragment: SubwayFragment,
) : (Location) -> Unit {

    override fun invoke(location: Location) {
        when (location.isSucceed) {
            true -> {
                fragment.appViewModel.cityName.value = location.city
            }
            false -> {
                // requireActivity throws if the fragment is not attached.
                CitySelectActivity.start(fragment.requireActivity())
                fragment.appViewModel.cityName.value = "北京市"
            }
        }
    }
}
