/*
 * Shows a locating toast on the given screen, then starts one city locate whose outcome goes to a
 * NoCityLocationCallback built for that screen.
 */
package com.oblanor.daohang.module.subway

import com.oblanor.daohang.util.LocationUtil
import toast.ToastUtils

internal class NoCityLocateAction(private val activity: NoCityActivity) : () -> Unit {

    override fun invoke() {
        ToastUtils.showToast(activity, "正在定位...")
        LocationUtil.locate(NoCityLocationCallback(activity))
    }

}
