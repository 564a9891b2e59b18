/*
 * Hosts a web-based subway map: a WebView loads the map page, and each change of the app-wide city
 * makes the fragment call the page's JavaScript to draw that city and query live weather through
 * the view model. On setup it asks for location permission and fills the app city from a location
 * fix, falling back to a fixed default city on denial or failure. The page reports picked start
 * and end stations back through a JavaScript bridge. A pulsing scale animation runs on the head
 * view for as long as the view exists.
 */
package com.oblanor.daohang.module.subway

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ahzy.common.util.ConfigUtil
import com.oblanor.daohang.MyApplication
import com.oblanor.daohang.databinding.FragmentSubwayBinding
import com.oblanor.daohang.module.base.BaseFragment
import com.oblanor.daohang.util.LocationPermissionHelper
import com.oblanor.daohang.util.LocationUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubwayFragment : BaseFragment<FragmentSubwayBinding, SubwayViewModel>() {

    companion object{
        /**
         * Removes every 市 character and passes the rest to the page's initSubway, so 上海市 becomes
         * initSubway('上海'); the call only takes effect once the page defining initSubway has
         * loaded.
         */
        fun initSubwayMap(fragment: SubwayFragment,city:String){
            fragment.webView.evaluateJavascript(
                "javascript:initSubway('"+city.replace("市","")+"')",
                JsEvaluateCallback()
            )
        }

    }

    private val subwayViewModel: SubwayViewModel by viewModel()

    override fun createViewModel() = subwayViewModel

    val appViewModel by lazy {
        MyApplication.me.appViewModel
    }

    /**
     * Set up in a property initializer because result launchers must be registered before the
     * fragment is created; each returned result is handed, with the view model, to
     * StationInputActivity.onResult.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            StationInputActivity.onResult(viewModel, it)
        }

    override fun initView() {
        binding.viewModel = viewModel
        binding.appViewModel = appViewModel
        binding.onClickListener = this
    }

    override fun initObservers() {
        showHomeInterAd(this)
        LocationPermissionHelper.request(
            requireActivity(), listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ),
            onSuccess = {
                LocationUtil.locate{
                    // A failed fix and a refused permission both set the same default city, so
                    // either outcome leaves cityName set and the observer in initData fires.
                    if(it.isSucceed){
                        appViewModel.cityName.value = it.city
                    }else{
                        appViewModel.cityName.value = "北京市"
                    }
                }
            },
            onFail = {
                appViewModel.cityName.value = "北京市"
            })
        // Goes from 0.7 to 1.0 over 500 ms and then back, so one full pulse takes a second; the
        // anticipate-overshoot curve briefly pushes the scale outside that range.
        val animator = ValueAnimator.ofFloat(
            0.7f,
            1.0f
        )
        animator.duration = 500
        animator.interpolator = AnticipateOvershootInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.addUpdateListener {
            binding.head.scaleX =
                animator.animatedValue as Float
            binding.head.scaleY =
                animator.animatedValue as Float
        }
        animator.start()
        // The endless pulse stops with the view that it scales.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) animator.cancel()
        })
    }

    override fun initAdapter() {
    }

    override fun initData() {
        appViewModel.cityName.observe(this){
            // The map reset needs non-blank text, while the weather query below needs only
            // non-empty text, so a name like " " queries weather but leaves the map untouched.
            if(it.isNotBlank()){
                initSubwayMap(this,it)
                viewModel.loading.value = true
                viewModel.cityName.value = ""
                viewModel.searchText.value = ""
            }
            if (it.isNotEmpty()){
                viewModel.queryWeather(it)
            }
        }
    }

    val webView by lazy {
        binding.webView
    }
    override fun initListeners() {
        // Pages start with LOAD_CACHE_ELSE_NETWORK so a cached map can show without a network
        // round trip; the client below relaxes this after navigation.
        webView.settings.apply {
            javaScriptEnabled = true//启用js
            pluginState = WebSettings.PluginState.ON//启用插件
            useWideViewPort = true//设置自适应屏幕
            loadWithOverviewMode = true//设置自适应屏幕
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setNeedInitialFocus(true)
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
        }
        webView.requestFocusFromTouch() //支持获取手势焦点
        webView.overScrollMode = View.OVER_SCROLL_NEVER //取消WebView中滚动或拖动到顶部、底部时的阴影
        // Exposes the bridge to page scripts as window.subwayMap; only methods marked
        // @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(WebEventBridge(SubwayStateCallback(this)), "subwayMap")
        webView.webViewClient = object : SubwayWebViewClient(this) {
            override fun doUpdateVisitedHistory(view: WebView, url: String, isReLoad: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReLoad)
                // From the first history update on, later loads follow normal cache rules instead
                // of preferring cached copies.
                val webSettings = view.settings
                webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            }
        }

        webView.setWebChromeClient(WebChromeClientImpl())
        // A remote config value, when present, replaces the built-in map address.
        val url =
            ConfigUtil.getConfig("subway_map_uil")?:"http://subway-map.example:36667/share/rail/index.html"
        webView.loadUrl(url)
    }

    /**
     * Forwards station picks from the page to the listener; WebView calls these methods on its own
     * background thread, so a listener that touches views or sets LiveData values must switch to
     * the main thread.
     */
    class WebEventBridge(private val onWebEventListener: OnWebEventListener) {
        // do not obfuscate method name
        @JavascriptInterface
        fun androidSetStart(stationName: String) {
            onWebEventListener.onStart(stationName)
        }
        // do not obfuscate method name

        @JavascriptInterface
        fun androidSetEnd(stationName: String) {
            onWebEventListener.onEnd(stationName)
        }

    }

    /**
     * Receives station names the map page reports as start or end points.
     */
    interface OnWebEventListener {
        fun onStart(stationName: String)
        fun onEnd(stationName: String)
    }


}
