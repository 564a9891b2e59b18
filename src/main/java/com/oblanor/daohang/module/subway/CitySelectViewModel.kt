/*
 * Holds the city-select screen's state: the full and hot city lists that CitySelectActivity fills
 * from city.json, the location hint shown to the user, a locating flag and an unset selected city.
 */
package com.oblanor.daohang.module.subway

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.module.base.AhzyViewModel
import com.oblanor.daohang.data.bean.CityEntity

class CitySelectViewModel(app: Application) : AhzyViewModel(app) {
    val selectedCity = MutableLiveData<String>()
    val cities = MutableLiveData<List<CityEntity>>()
    val hotCities = MutableLiveData<List<CityEntity>>()
    val locationHint = MutableLiveData<String>("开启定位权限即可自动选择城市")
    val locating = MutableLiveData<Boolean>(false)
}
