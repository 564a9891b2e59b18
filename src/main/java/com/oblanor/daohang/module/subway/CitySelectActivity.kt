/*
 * Lets the user pick a city from a list bundled in the assets and returns it to the caller as an
 * activity result. initObservers parses city.json with Moshi into the view model and derives the
 * hot cities by name. The observers in initData copy both lists into adapters, which initListeners
 * attaches to two RecyclerViews. A click in either list writes the name to the shared
 * AppViewModel, sets RESULT_OK with the name as an extra and closes the screen. Location
 * permission is also requested, and once it is granted, locating starts with a
 * CityLocationCallback.
 */
package com.oblanor.daohang.module.subway

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.util.ActivityRouter
import com.ahzy.common.topon.TopOnHelper
import com.ahzy.permission.PermissionRequester
import com.oblanor.daohang.MyApplication
import com.oblanor.daohang.data.bean.CityEntity
import com.oblanor.daohang.databinding.ActivityCitySelectBinding
import com.oblanor.daohang.module.base.AdLoadAction
import com.oblanor.daohang.module.base.AdShowAction
import com.oblanor.daohang.module.base.AdSuccessAction
import com.oblanor.daohang.module.base.AdSuccessCallback
import com.oblanor.daohang.module.base.BaseActivity
import com.oblanor.daohang.module.subway.adapter.CityAdapter
import com.oblanor.daohang.module.subway.adapter.HotCityAdapter
import com.oblanor.daohang.util.ItemClickBinder
import com.oblanor.daohang.util.JsonUtil
import com.oblanor.daohang.util.LocationPermissionHelper
import com.oblanor.daohang.util.LocationUtil
import com.squareup.moshi.Types
import log.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastUtils

/**
 * 城市选择
 */
class CitySelectActivity : BaseActivity<ActivityCitySelectBinding, CitySelectViewModel>() {

    private val cityViewModel: CitySelectViewModel by viewModel()
    /**
     * Taken from the application instance, so the chosen city is visible to other screens after
     * this one closes.
     */
    private val appViewModel: AppViewModel by lazy { MyApplication.getInstance().appViewModel }

    companion object CitySelectLauncher {

        fun start(context: FragmentActivity) {
            ActivityRouter(context).apply {
                requestCode = 1102
                startActivity(CitySelectActivity::class.java, null)
            }
        }

    }

    /**
     * Kept as Lazy objects, so each adapter is created on first .value access and the same
     * instance is reused afterwards.
     */
    private val cityAdapter = lazy { CityAdapter() }
    private val hotCityAdapter = lazy { HotCityAdapter() }

    override fun initView() {
        binding.setOnClickListener(this)
        binding.setViewModel(mViewModel)
    }

    override fun createViewModel(): CitySelectViewModel {
        return cityViewModel
    }

    override fun initData() {
        // Whenever a list is replaced, its adapter receives the new items.
        mViewModel.cities.observe(this) { cities -> cityAdapter.value.setItems(cities) }
        mViewModel.hotCities.observe(this) { cities -> hotCityAdapter.value.setItems(cities) }
    }

    override fun initListeners() {
        binding.rvCity.adapter = cityAdapter.value
        binding.rvHotCity.adapter = hotCityAdapter.value
    }

    override fun initObservers() {
        val stream = mViewModel.app.assets.open("city.json")
        // The buffer is sized from available() and filled by a single read before the bytes are
        // decoded as UTF-8.
        val bytes = ByteArray(stream.available())
        stream.read(bytes)
        stream.close()
        val jsonString = String(bytes, charset("UTF-8"))
        val type = Types.newParameterizedType(List::class.java, CityEntity::class.java)
        val adapter = JsonUtil.moshi.adapter<List<CityEntity>>(type)
        // A null parse result becomes an empty list, so the hot-city filter below still runs and
        // yields an empty list.
        val cityList = adapter.fromJson(jsonString) ?: emptyList()
        mViewModel.cities.value = cityList

        // 热门城市：城市库中名称匹配热门城市的条目
        val hotCityNames = listOf("北京市","上海市","广州市","深圳市","天津市","成都市","重庆市","佛山市","青岛市","沈阳市","南京市","西安市")
        mViewModel.cities.value?.let { list ->
            mViewModel.hotCities.value = list.filter { it.cityname in hotCityNames }
        }

        // requestLocationPermission is passed as one callback, and the other callback replaces the
        // hint with a prompt to pick a city manually.
        LocationPermissionHelper.request(
            this,
            listOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
            ::requestLocationPermission,
            { mViewModel.locationHint.value = "无法获取定位权限，请手动选择城市" }
        )

        // The interstitial is requested each time this screen sets itself up.
        TopOnHelper.showInterstitialAd(this, "home_inter_ad", AdLoadAction, AdShowAction, AdSuccessCallback(
            AdSuccessAction))

    }

    override fun initAdapters() {
        ItemClickBinder.bind(cityAdapter.value) { pos: Int ->
            val city = mViewModel.cities.value?.get(pos)
            if (city != null) {
                appViewModel.cityName.value = city.cityname
                ToastUtils.showToast(this@CitySelectActivity, city.cityname)
                val params = Bundle()
                // The caller reads the chosen name from the result under the key
                // "intent_city_name".
                params.putString("intent_city_name", city.cityname)
                var activity: Activity? = this@CitySelectActivity
                if ((activity as Any) is Fragment) {
                    activity = (activity as Fragment).activity
                }
                if (activity != null && !activity.isFinishing) {
                    val intent = Intent()
                    intent.putExtras(params)
                    // RESULT_OK with this intent is what the launching screen receives when this
                    // activity finishes.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else {
                    Logger.log("IntentUtils activity is null or is finishing")
                }
                finish()
            }
        }
        ItemClickBinder.bind(hotCityAdapter.value) { pos: Int ->
            val city = mViewModel.hotCities.value?.get(pos)
            if (city != null) {
                appViewModel.cityName.value = city.cityname
                ToastUtils.showToast(this@CitySelectActivity, city.cityname)
                val params = Bundle()
                params.putString("intent_city_name", city.cityname)
                var activity: Activity? = this@CitySelectActivity
                if ((activity as Any) is Fragment) {
                    activity = (activity as Fragment).activity
                }
                if (activity != null && !activity.isFinishing) {
                    val intent = Intent()
                    intent.putExtras(params)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else {
                    Logger.log("IntentUtils activity is null or is finishing")
                }
                finish()
            }
        }
    }

    /**
     * The trailing lambda holds the grant path, which updates the hint, raises the locating flag
     * and starts LocationUtil with a callback that holds this activity.
     */
    fun requestLocationPermission() {
        PermissionRequester.request(
            this,
            listOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
            { },
            { false }
        ) {
            // The hint is replaced first, so the user sees the locating message while the location
            // lookup is running.
            mViewModel.locationHint.value = "正在定位..."
            mViewModel.locating.value = true
            LocationUtil.locate(CityLocationCallback(this@CitySelectActivity))
        }
    }
}
