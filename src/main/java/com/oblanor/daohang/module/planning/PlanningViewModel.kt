/*
 * PlanningQueryAction refills this plain plan list and posts loading, whose every emission makes
 * PlanningFragment redraw.
 */
package com.oblanor.daohang.module.planning

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.oblanor.daohang.data.bean.Planning

class PlanningViewModel(app : Application): com.oblanor.daohang.module.base.MYBaseViewModel(app) {
    val planningList = ArrayList<Planning>()
    val loading = MutableLiveData(false)
}
