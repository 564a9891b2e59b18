/*
 * Holds the subway screen's UI state as LiveData and fetches live weather for a city through the
 * AMap weather search service. queryWeather starts an asynchronous search, and its listener writes
 * temperature, description and a matching drawable into the LiveData fields, or toasts on any
 * other result code. The other fields are plain state that the screen and its bindings read and
 * write.
 */
package com.oblanor.daohang.module.subway

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.module.base.AhzyViewModel
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.oblanor.daohang.R
import prefs.PrefsUtil
import toast.ToastUtils

class SubwayViewModel(app: Application) : AhzyViewModel(app) {
    /**
     * Read from preferences once, when the view model is built, defaulting to false.
     */
    val isShown = MutableLiveData(PrefsUtil.getBoolean(app, "is_show", false))
    val cityName = MutableLiveData<String>()
    val searchText = MutableLiveData<String>()
    val loading = MutableLiveData(false)

    val permissionHintVisible = MutableLiveData(false)
    val weather = MutableLiveData("")
    val weatherIcon = MutableLiveData<Int>()
    val temperature = MutableLiveData<String>()

    fun queryWeather(cityName:String) {
        val query = WeatherSearchQuery(
            cityName,
            WeatherSearchQuery.WEATHER_TYPE_LIVE
        )
        // Each call gets its own client and listener, so overlapping queries each deliver a result
        // and the last to finish wins.
        val weatherSearch = WeatherSearch(appContext)
        weatherSearch.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {
            override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, code: Int) {
                when(code){
                    1000->{
                        // A success code with a null result returns without changing any field.
                        val liveResult = (weatherLiveResult ?: return).liveResult
                        temperature.value = liveResult.temperature.toString()
                        weather.value = liveResult.weather
                        // Order matters: the thunder-shower keyword contains the rain keyword, so
                        // it is tested before the rain branch; unmatched text gets the same icon
                        // as the 多云晴转 branch.
                        when{
                            liveResult.weather.contains("雷阵雨")->weatherIcon.value= R.drawable.dayuleizhenyu
                            liveResult.weather.contains("阴")->weatherIcon.value= R.drawable.qingnaoduoyun
                            liveResult.weather.contains("雪")->weatherIcon.value= R.drawable.xue
                            liveResult.weather.contains("多云晴转") ->weatherIcon.value= R.drawable.qingzhuanduoyun
                            liveResult.weather.contains("晴转多云") ||liveResult.weather.contains("多云")->   weatherIcon.value= R.drawable.duoyun
                            liveResult.weather.contains("雨") ->weatherIcon.value= R.drawable.zhongyu
                            else->   weatherIcon.value= R.drawable.qingzhuanduoyun
                        }
                    }
                    else->{
                        ToastUtils.showToast(appContext,"获取天气信息失败")
                    }

                }
            }
            // Left empty because the query asks only for live weather.
            override fun onWeatherForecastSearched(forecastResult: LocalWeatherForecastResult?, code: Int) {
            }
        })
        weatherSearch.query = query
        weatherSearch.searchWeatherAsyn()
    }

}
