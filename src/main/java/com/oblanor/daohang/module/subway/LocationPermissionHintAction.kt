/*
 * Shows the permission hint in the city picker and clears its locating flag.
 */
package com.oblanor.daohang.module.subway

internal class LocationPermissionHintAction(private val activity: CitySelectActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.locationHint.value = "开启定位权限即可自动选择城市"
        activity.viewModel.locating.value = false
    }

}
