/*
 * Backs the bus page: reads the bus API's city list from assets, fetches saved addresses by type
 * from the history database, and looks up live weather for a city. Cities go to the listener,
 * addresses to the caller's success callback, and weather into three LiveData fields the page
 * observes. Weather fields change only inside the search callback, after searchWeatherAsyn
 * returns.
 */
package com.oblanor.daohang.module.bus.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.ahzy.base.coroutine.CoroutineCallbacks
import com.amap.api.services.core.AMapException
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.oblanor.daohang.R
import com.oblanor.daohang.data.dao.MyDatabase
import com.oblanor.daohang.data.net.rtbus.CityList
import com.oblanor.daohang.module.base.MYBaseViewModel
import com.oblanor.daohang.util.JsonUtil
import com.squareup.moshi.Types
import history.AddressDao
import history.AddressItem
import toast.ToastUtils

class BusPageViewModel(application: Application) : MYBaseViewModel(application) {

    // ── 回调接口 ──────────────────────────────────────────

    interface BusPageCallback {
        fun onCitiesLoaded(cities: List<CityList>?)
    }

    var listener: BusPageCallback? = null

    /**
     * Reuses MyDatabase.instance when set; otherwise builds history.db and stores it there so
     * later view models get the same database.
     */
    val historyDao: AddressDao = (MyDatabase.instance
        ?: Room.databaseBuilder(application.applicationContext, MyDatabase::class.java, "history.db")
            .build()
            .also { MyDatabase.instance = it })
        .addressDao()

    // ── LiveData ──────────────────────────────────────────

    var selectedCity: CityList? = null
    var cityList: MutableList<CityList>? = ArrayList()
    val weatherText = MutableLiveData("")
    val weatherIcon = MutableLiveData<Int>()
    /**
     * weatherIcon and temperatureText hold no value until the first successful search, while
     * weatherText starts as an empty string.
     */
    val temperatureText = MutableLiveData<String>()

    /** The bus API's cities (assets/bus_city.json) handed to the listener. */
    fun loadCityJsonToList() {
        // Reads the whole asset on the calling thread; a missing file throws IOException out of
        // this method.
        val json = app.assets.open("bus_city.json").bufferedReader().use { it.readText() }
        val type = Types.newParameterizedType(List::class.java, CityList::class.java)
        // The listener gets null when the JSON is the literal null; malformed JSON throws from
        // fromJson instead.
        listener?.onCitiesLoaded(JsonUtil.moshi.adapter<List<CityList>>(type).fromJson(json))
    }

    // ── 按类型从历史数据库取第一条有效地址 ────────────────

    fun loadAddress(type: Int, success: (AddressItem?) -> Unit) {
        // The query runs through execute; FirstValidAddressCallback checks only the first row.
        CoroutineCallbacks.onSuccess<List<AddressItem>>(execute { historyDao.getByType(type) }) { list ->
            FirstValidAddressCallback(success).invoke(list)
        }
    }

    // ── 高德天气查询 ───────────────────────────────────────

    fun loadWeather(cityName: String) {
        // Live weather is asked for, so only onWeatherLiveSearched does any work.
        val query = WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_LIVE)
        // Each call makes its own WeatherSearch, so overlapping calls can finish in any order and
        // the last one to finish sets the fields.
        val weatherSearch = WeatherSearch(app)
        weatherSearch.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {
            override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, rCode: Int) {
                // Any code but success shows a toast and keeps the previous values.
                if (rCode != AMapException.CODE_AMAP_SUCCESS) {
                    ToastUtils.showToast(app, "获取天气信息失败")
                    return
                }
                if (result == null) return
                val liveResult = result.liveResult
                temperatureText.value = liveResult.temperature.toString()
                weatherText.value = liveResult.weather

                val weatherType = liveResult.weather
                // The first match wins. "雷阵雨" contains "雨" and "多云晴转" contains "多云", so each
                // is tested before the plainer branch.
                when {
                    // For example "阴转雨" contains "阴" and gets ic_weather_4, "小雨" passes the first
                    // five tests and gets ic_weather_5, and plain "晴" falls to else.
                    weatherType.contains("雷阵雨") -> weatherIcon.value = R.drawable.ic_weather_8
                    weatherType.contains("阴") -> weatherIcon.value = R.drawable.ic_weather_4
                    weatherType.contains("雪") -> weatherIcon.value = R.drawable.ic_weather_3
                    weatherType.contains("多云晴转") -> weatherIcon.value = R.drawable.ic_weather_6
                    weatherType.contains("晴转多云") || weatherType.contains("多云") -> weatherIcon.value = R.drawable.ic_weather_7
                    weatherType.contains("雨") -> weatherIcon.value = R.drawable.ic_weather_5
                    else -> weatherIcon.value = R.drawable.ic_weather_6
                }
            }

            // Only live weather is queried, so forecast results never arrive.
            override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, rCode: Int) {}
        })
        weatherSearch.setQuery(query)
        // Returns at once; the result arrives later in onWeatherLiveSearched.
        weatherSearch.searchWeatherAsyn()
    }
}
