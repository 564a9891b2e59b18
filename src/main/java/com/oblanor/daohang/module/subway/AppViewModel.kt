/*
 * Holds app-wide location and city state as LiveData; cityName starts empty and loading starts
 * false, while latitude and longitude start unset.
 */
package com.oblanor.daohang.module.subway

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.module.base.AhzyViewModel

class AppViewModel(app: Application): AhzyViewModel(app) {
    val latitude = MutableLiveData<String>()
    val longitude = MutableLiveData<String>()
    val cityName = MutableLiveData<String>("")
    val loading = MutableLiveData<Boolean>(false)
}
