package com.oblanor.daohang.module.subway

import com.oblanor.daohang.util.LocationUtil
import common.SpUtils
import common.ToastUtils

internal class InitLocationLambda(
    private val fragment: SubwayFragment,
) : () -> Unit {

    override fun invoke() {
        ToastUtils.show(fragment, "正在定位...")

        LocationUtil.locate(LocationCityLambda(fragment))
        fragment.context?.let { SpUtils.put(it, "is_show", true) }
        fragment.viewModel2.value.isShown.value = fragment.context?.let { SpUtils[it, "is_show", false] }
        fragment.viewModel2.value.queryWeather(fragment.getAppViewModel().city.value!!)
    }
}
