/*
 * On a successful location, stores the city in the app-wide view model and closes the no-city
 * screen; otherwise toasts a failure.
 */
package com.oblanor.daohang.module.subway

import com.oblanor.daohang.util.Location
import toast.ToastUtils

internal class NoCityLocationCallback(private val activity: NoCityActivity) : (Location) -> Unit {

    override fun invoke(result: Location) {
        if (result.isSucceed) {
            activity.appViewModel.cityName.value = result.city
            activity.finish()
        } else {
            ToastUtils.showToast(activity, "定位失败")
        }
    }
}
