/*
 * Robolectric tests drive the subway tab end to end. They open HomeTabActivity, switch to tab 1,
 * and read the SubwayFragment's WebView through its shadow to check the loaded page and the
 * scripts run for a city or a route. Station and city choices go through StationInputActivity and
 * CitySelectActivity, and the test passes a result back by hand where one is needed. Permission
 * requests are answered as refused through deny. WeatherShadow replaces the weather search in one
 * test, so chosen weather texts and result codes reach SubwayViewModel directly.
 */
package com.oblanor.daohang.subway

import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.weather.*
import com.oblanor.daohang.R
import com.oblanor.daohang.TestDevice
import com.oblanor.daohang.module.home_tab.HomeTabActivity
import com.oblanor.daohang.module.subway.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.shadows.ShadowToast

/** Answers a weather search with [text] and [code], to feed the icon rules. */
@Implements(WeatherSearch::class)
class WeatherShadow {
    /**
     * Static so a test can set the next answer before each search. The default code 1000 lets the
     * icon be set, while 1802 leads to the failure toast.
     */
    companion object { var text = ""; var code = 1000 }
    /**
     * Set by setOnWeatherSearchListener; a search before that throws, as any read of an unset
     * lateinit does.
     */
    private lateinit var listener: WeatherSearch.OnWeatherSearchListener
    @Implementation fun setOnWeatherSearchListener(l: WeatherSearch.OnWeatherSearchListener) { listener = l }
    /**
     * Answers inside the call rather than later, so the caller already has the result when
     * searchWeatherAsyn returns.
     */
    @Implementation fun searchWeatherAsyn() {
        // The declared constructors are made accessible and called with the chosen text and "20",
        // then wrapped in a result.
        val live = LocalWeatherLive::class.java.getDeclaredConstructor(String::class.java, String::class.java)
            .apply { isAccessible = true }.newInstance(text, "20")
        listener.onWeatherLiveSearched(LocalWeatherLiveResult::class.java.getDeclaredConstructor(LocalWeatherLive::class.java)
            .apply { isAccessible = true }.newInstance(live), code)
    }
}

@RunWith(RobolectricTestRunner::class)
class SubwayTest {
    /**
     * A depth-first search that returns the first TextView whose text or hint equals text. Leaf
     * views that are not TextViews give null.
     */
    private fun view(v: View, text: String): View? = when {
        v is TextView && (v.text.toString() == text || v.hint?.toString() == text) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { view(v.getChildAt(it), text) }
        else -> null
    }
    /**
     * The !! fails fast when no view shows the text. The 300 ms idle lets the click's effects land
     * before the next step.
     */
    private fun click(v: View, text: String) { view(v, text)!!.performClick(); TestDevice.idleUntil(300) }
    /**
     * A RecyclerView creates item views only when it is laid out, so the list is measured and laid
     * out at 999 by 3000 before its children are read.
     */
    private fun list(a: FragmentActivity, id: Int) = a.findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 999, 3000) }
    private fun subway(refuse: Boolean = false): Pair<HomeTabActivity, SubwayFragment> {
        val a = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        if (refuse) { TestDevice.idleUntil(500); deny(a) } // the home tab asks first
        // Tab 1 is the subway tab.
        a.findViewById<TabHost>(R.id.tabhost).currentTab = 1
        TestDevice.idleUntil(1000)
        // first() throws if the subway fragment has not been added.
        return a to a.supportFragmentManager.fragments.filterIsInstance<SubwayFragment>().first()
    }
    /** Answers the pending permission request the way the system does, all refused. */
    private fun deny(a: FragmentActivity) = shadowOf(a).nextStartedActivityForResult.intent.let {
        // These are the extra keys Android's permission request intent uses for the requested
        // names and their results.
        val key = "android.content.pm.extra.REQUEST_PERMISSIONS_"; val names = it.getStringArrayExtra(key + "NAMES")!!
        // -1 is RESULT_OK; the refusal is carried by PERMISSION_DENIED for every requested name.
        shadowOf(a).receiveResult(it, -1, Intent().putExtra(key + "NAMES", names)
            .putExtra(key + "RESULTS", IntArray(names.size) { PERMISSION_DENIED }))
        TestDevice.idleUntil(1000)
    }

    @Test fun mapWeatherStationsDirectionAndCityPick() {
        // Shanghai, with its coordinates, is the located city for this test.
        TestDevice.setUp("上海市", 31.2304, 121.4737)
        val (a, f) = subway()
        val root = f.requireView(); val web = shadowOf(f.webView)
        // The weather arrives later, so the test waits up to 3000 ms for the "多云" text before
        // checking the page.
        TestDevice.idleUntil(3000) { view(root, "多云") != null }
        assertEquals("http://subway-map.example:36667/share/rail/index.html", web.lastLoadedUrl)
        // The city name loses its trailing 市: "上海市" is passed as '上海'.
        assertEquals("javascript:initSubway('上海')", web.lastEvaluatedJavascript)
        assertTrue(f.webView.settings.javaScriptEnabled && f.webView.visibility == View.VISIBLE)
        assertNotNull(view(root, "28")); assertEquals(R.drawable.duoyun, f.viewModel.weatherIcon.value)
        assertEquals(0.7f, f.binding.head.scaleX)

        // The bridge is registered under the name subwayMap; calling it directly stands in for the
        // page's own calls.
        val bridge = web.getJavascriptInterface("subwayMap") as SubwayFragment.WebEventBridge
        bridge.androidSetStart("南京东路"); bridge.androidSetEnd("外滩"); TestDevice.idleUntil(300)
        click(root, "搜索")
        // setDrct takes the end station first: 外滩, then the start 南京东路, each in backquotes.
        assertEquals("javascript:setDrct(`外滩`,`南京东路`)", web.lastEvaluatedJavascript)
        // A finished page load runs initSubway again for the current city and replaces the route
        // script.
        web.webViewClient.onPageFinished(f.webView, web.lastLoadedUrl)
        assertEquals("javascript:initSubway('上海')", web.lastEvaluatedJavascript)

        click(root, "请选择起点站")
        // Tapping the start field opens StationInputActivity for a result.
        val started = shadowOf(a).nextStartedActivityForResult
        val input = Robolectric.buildActivity(StationInputActivity::class.java, started.intent).setup().get()
        input.findViewById<EditText>(R.id.et_station).setText("人民")
        TestDevice.idleUntil(2000) { list(input, R.id.rv_station).adapter!!.itemCount > 0 }
        list(input, R.id.rv_station).getChildAt(0).performClick()
        // The input activity's result is handed back to the tab activity by hand, because
        // activities built separately in Robolectric are not linked.
        shadowOf(a).receiveResult(started.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        TestDevice.idleUntil(300)
        // The picked station replaces the start, while the end stays 外滩.
        assertNotNull(view(root, "人民广场(公交站)")); assertNotNull(view(root, "外滩"))
        click(root, "清除"); click(root, "搜索")
        // After clearing, a search leaves initSubway as the last script instead of setDrct.
        assertEquals("javascript:initSubway('上海')", web.lastEvaluatedJavascript)

        // Cleared so that the next started activity read below is the city picker, not an older
        // start. The click on the next line goes to the label's parent, the clickable row.
        shadowOf(a).clearNextStartedActivities()
        (view(root, "选择城市")!!.parent as View).performClick()
        val pick = shadowOf(a).nextStartedActivity
        assertEquals(CitySelectActivity::class.java.name, pick.component!!.className)
        val c = Robolectric.buildActivity(CitySelectActivity::class.java, pick).setup().get()
        TestDevice.idleUntil(2000) { view(c.window.decorView, "当前定位：上海市") != null }
        // The city list holds 16 items.
        assertEquals(16, list(c, R.id.rv_city).adapter!!.itemCount)
        (view(list(c, R.id.rv_hot_city), "北京市")!!.parent as View).performClick()
        // Picking 北京市 from the hot list finishes the picker. No result is passed back, yet the
        // fragment switches to Beijing's weather and map.
        assertTrue(c.isFinishing)
        TestDevice.idleUntil(2000) { view(root, "晴") != null }
        assertEquals("javascript:initSubway('北京')", web.lastEvaluatedJavascript)
        assertNotNull(view(root, "26"))
        (view(root, "选择城市")!!.parent as View).performClick()
        val c2 = Robolectric.buildActivity(CitySelectActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        TestDevice.idleUntil(1000)
        (view(list(c2, R.id.rv_hot_city), "广州市")!!.parent as View).performClick()
        // A second pick, 广州市 from the hot list, must bring its own weather text and "31".
        assertTrue(TestDevice.idleUntil(2000) { view(root, "雷阵雨") != null && view(root, "31") != null })
    }

    @Test fun refusedPermissionGivesBeijingOnTheConfiguredPage() {
        TestDevice.setUp("上海市", 31.2304, 121.4737, granted = false)
        // The property replaces the map page address; its name is used as spelled.
        System.setProperty("daohang.config.subway_map_uil", "http://localhost/subway.html")
        try {
            val (a, f) = subway(refuse = true)
            // With location refused, picking an end station shows a toast and runs no script yet.
            click(f.requireView(), "请选择终点站")
            assertEquals("未获取到定位，无法搜索", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(f.webView).lastEvaluatedJavascript)
            // The subway fragment's own permission request is refused next; only then does the
            // configured page load with Beijing.
            deny(a)
            assertEquals("http://localhost/subway.html", shadowOf(f.webView).lastLoadedUrl)
            assertEquals("javascript:initSubway('北京')", shadowOf(f.webView).lastEvaluatedJavascript)
            // Built without an intent, the city picker asks for location itself, and refusing
            // shows the manual-pick prompt.
            val c = Robolectric.buildActivity(CitySelectActivity::class.java).setup().get()
            deny(c)
            assertNotNull(view(c.window.decorView, "无法获取定位权限，请手动选择城市"))
        } finally { System.clearProperty("daohang.config.subway_map_uil") }
    }

    @Test fun failedFixGivesBeijing() {
        // A null city makes the location fix fail, which also falls back to Beijing.
        TestDevice.setUp(city = null)
        assertEquals("javascript:initSubway('北京')", shadowOf(subway().second.webView).lastEvaluatedJavascript)
    }

    @Test @Config(shadows = [WeatherShadow::class]) fun weatherIconRules() {
        // The view model is built directly on the application, outside any activity.
        val vm = SubwayViewModel(RuntimeEnvironment.getApplication())
        // The message argument is the weather text, so a failure names its case. Each icon is read
        // right after queryWeather because the shadow answers inside that call.
        mapOf("雷阵雨" to R.drawable.dayuleizhenyu, "阴" to R.drawable.qingnaoduoyun, "雨夹雪" to R.drawable.xue,
            "晴转多云" to R.drawable.duoyun, "小雨" to R.drawable.zhongyu, "晴" to R.drawable.qingzhuanduoyun).forEach { (text, icon) ->
            WeatherShadow.text = text; vm.queryWeather("北京市"); assertEquals(text, icon, vm.weatherIcon.value)
        }
        // A code other than the default produces the toast "获取天气信息失败".
        WeatherShadow.code = 1802; vm.queryWeather("北京市")
        assertEquals("获取天气信息失败", ShadowToast.getTextOfLatestToast())
    }
}
