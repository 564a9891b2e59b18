/*
 * Applies a location result to the city picker: success selects the city and names it in the hint;
 * failure sets a failure hint.
 */
package com.oblanor.daohang.module.subway

import com.oblanor.daohang.util.Location

internal class CityLocationCallback(private val activity: CitySelectActivity) : (Location) -> Unit {

    override fun invoke(result: Location) {
        if (result.isSucceed) {
            activity.viewModel.selectedCity.value = result.city
            activity.viewModel.locationHint.value = "当前定位：${result.city}"
        } else {
            activity.viewModel.locationHint.value = "定位失败..."
        }
    }
}
