/*
 * Shows a toast, starts locating, and stores the shown flag in preferences. It then mirrors that
 * flag into the view model and requests weather for the app-wide city.
 */
package com.oblanor.daohang.module.subway

import com.oblanor.daohang.util.LocationUtil
import prefs.PrefsUtil
import toast.ToastUtils

internal class InitLocationLambda(
    private val fragment: SubwayFragment,
) : () -> Unit {

    override fun invoke() {
        ToastUtils.showToast(fragment, "正在定位...")

        LocationUtil.locate(LocationCityLambda(fragment))
        fragment.context?.let { PrefsUtil.put(it, "is_show", true) }
        // Reads the flag back from preferences; without a context the view model gets null.
        fragment.viewModel.isShown.value = fragment.context?.let { PrefsUtil.getBoolean(it, "is_show", false) }
        fragment.viewModel.queryWeather(fragment.appViewModel.cityName.value!!)
    }
}
