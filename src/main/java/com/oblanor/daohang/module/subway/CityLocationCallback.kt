package com.oblanor.daohang.module.subway

import com.oblanor.daohang.util.Location

internal class CityLocationCallback(private val activity: CitySelectActivity) : (Location) -> Unit {

    override fun invoke(result: Location) {
        if (result.isSucceed) {
            activity.viewModel.cityName.value = result.city
            activity.viewModel.locationText.value = "当前定位：${result.city}"
        } else {
            activity.viewModel.locationText.value = "定位失败..."
        }
    }
}
