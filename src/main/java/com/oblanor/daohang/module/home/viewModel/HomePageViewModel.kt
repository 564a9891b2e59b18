package com.oblanor.daohang.module.home.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.oblanor.daohang.data.bean.LocationBean
import com.oblanor.daohang.module.base.MYBaseViewModel
import com.oblanor.daohang.util.LocationClientUtil

/**
 * The home map's state: the last fix (empty until located), handed to the place search.
 */
class HomePageViewModel(app: Application) : MYBaseViewModel(app) {
    val location = MutableLiveData(LocationBean("", .0, .0))

    /** One fix on the shared location client: success with the fix or fail with its message. */
    fun requestLocation(success: (AMapLocation) -> Unit, fail: (String) -> Unit) =
        LocationClientUtil.startLocation(app, success, fail)
}
