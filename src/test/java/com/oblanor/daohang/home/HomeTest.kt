/*
 * Robolectric tests of the home tab: locating and the map, a keyword search that leads to the
 * guide screen, search-history rules, the locating failure paths, and a Huawei-map home selected
 * by system properties. Screens are chained by building each started intent into a
 * FragmentHostActivity with open(). The view helpers then read the first fragment of that
 * controller. In historyRules the test instance registers itself on the default EventBus so that
 * on() captures the AddressSelectedEvent. Each test calls setUp with its device state before
 * building any activity.
 */
package com.oblanor.daohang.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.util.FragmentHostActivity
import com.amap.api.maps.MapView
import com.huawei.hms.maps.HuaweiMap
import com.oblanor.daohang.R
import com.oblanor.daohang.TestDevice.idleUntil
import com.oblanor.daohang.TestDevice.setUp
import com.oblanor.daohang.data.bean.LocationBean
import com.oblanor.daohang.data.dao.MyDatabase
import com.oblanor.daohang.module.home.HomeFragment
import com.oblanor.daohang.module.home.HomePageFragment
import com.oblanor.daohang.module.home.SearchFragment
import com.oblanor.daohang.module.home_tab.HomeTabActivity
import events.AddressSelectedEvent
import events.SearchRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Tests keep the controller instead of the activity so that lifecycle calls such as pause and
 * resume stay available.
 */
private typealias Host = ActivityController<FragmentHostActivity>

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    // The location that a default setUp yields and that the view model is expected to hold.
    val here = LocationBean("北京市", 39.9087, 116.3975)
    val bus = EventBus.getDefault()
    // Filled by on() only while this instance is registered on the bus.
    var selected: AddressSelectedEvent? = null
    @Subscribe fun on(e: AddressSelectedEvent) { selected = e }
    // A fresh database for each test, so history from one test does not reach another.
    @Before fun clearDb() { MyDatabase.instance = null }

    // Unlike the other test files, this collects texts from hidden views too.
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
    fun View.byText(t: String): View? = if (this is TextView && text.toString() == t) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).byText(t) } }
    // Waits 1500 after setup so that locating has had time to finish.
    fun home() = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get().also { idleUntil(1500) }
    fun HomeTabActivity.page() = supportFragmentManager.fragments.filterIsInstance<HomePageFragment>().first()
    fun open(i: Intent?) = Robolectric.buildActivity(FragmentHostActivity::class.java, i).setup().also { idleUntil(1000) }
    fun Host.view() = get().supportFragmentManager.fragments.first().requireView()
    // Consumes the next launch that the hosted activity started.
    fun Host.next() = shadowOf(get()).nextStartedActivity
    // Types the keyword, submits it through the search button and waits 500 for the result.
    fun View.search(k: String) {
        findViewById<EditText>(R.id.et_search).setText(k); findViewById<View>(R.id.tv_search).performClick(); idleUntil(500)
    }
    fun View.rows() = findViewById<RecyclerView>(R.id.recycler_view)
    fun View.chips() = texts(findViewById(R.id.floatlayout))
    // Part 0 of a chip is its text, which searches that keyword again; part 1 deletes the chip.
    fun View.chip(i: Int, part: Int) = (findViewById<ViewGroup>(R.id.floatlayout).getChildAt(i) as ViewGroup).getChildAt(part).performClick()

    /** The job: located map, a keyword searched in the located city, a result opens the guide to its address. */
    @Test fun searchOpensGuide() {
        setUp()
        val a = home(); val f = a.page()
        assertEquals(here, f.viewModel.location.value)
        val map = f.requireView().findViewById<MapView>(R.id.mapView).map
        // One marker is placed at the located position, and the camera centres there at zoom 16.0.
        assertEquals(1, map.mapScreenMarkers.size)
        assertEquals("lat/lng: (39.9087,116.3975) 16.0", map.cameraPosition.run { "$target $zoom" })
        assertEquals(R.drawable.ic_location, shadowOf(f.mViewBinding.ivLocation.drawable).createdFromResId)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        f.requireView().byText("搜索地点、公交站")!!.performClick()
        val s = open(shadowOf(a).nextStartedActivity)
        s.view().search("人民")
        val r = open(s.next())
        // The first row is the bus station, showing its lines and distance "0m"; the second is a
        // place with its address and "706m".
        assertEquals(listOf("人民广场(公交站)", "1路;2路", "0m", "人民公园", "人民路1号", "706m"), texts(r.view().rows()))
        r.view().rows().getChildAt(1).performClick()
        val g = open(r.next())
        // The guide shows "我的位置" as the start and the clicked place's address as the end, followed
        // by four travel modes.
        assertEquals(listOf("我的位置", "人民路1号", "公交", "驾车", "步行", "骑行"), texts(g.view()))
        g.view().byText("驾车")!!.performClick()
        idleUntil(200)
        // Clicking a mode selects only that mode.
        assertEquals(listOf(false, true, false, false), listOf("公交", "驾车", "步行", "骑行").map { g.view().byText(it)!!.isSelected })
    }

    /** No blank or repeated keyword, five at most (oldest dropped); chips delete and search; type 1 returns the address. */
    @Test fun historyRules() {
        setUp(); bus.register(this)
        val s = open(Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity::class.java)
            .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, SearchFragment::class.java.name).putExtra("locationInfo", here))
        // Seven searches include one blank and one repeated "人民". The expected order shows that
        // the repeat keeps its old place instead of moving to the front.
        listOf("人民", "", "公园", "人民", "商场", "大厦", "中学").forEach { s.view().search(it) }
        // Pausing and resuming makes the screen show the history stored by those searches.
        s.pause().resume()
        val five = listOf("中学", "大厦", "商场", "公园", "人民")
        assertTrue(idleUntil(2000) { s.view().chips() == five })
        // The third chip is "商场"; clicking its text opens the results screen with that keyword.
        s.view().chip(2, 0)
        val again = s.next()
        assertEquals("商场", again.getStringExtra("keyword"))
        val r = open(again)
        // A blank search on the results screen yields no rows.
        r.view().search("")
        assertEquals(0, r.view().rows().adapter!!.itemCount)
        r.view().search("市政府")
        // A search from the results screen also joins the history; the newest entry goes first and
        // the oldest, "人民", is dropped to keep five.
        assertTrue(idleUntil(2000) { s.view().chips() == listOf("市政府") + five.take(4) })
        s.view().chip(0, 1); idleUntil(500)
        // After the first chip is deleted, the refresh event reloads the history without it.
        bus.post(SearchRefreshEvent())
        assertTrue(idleUntil(2000) { s.view().chips() == five.take(4) })
        // The same results intent with type 1 makes a row click post the selection and finish the
        // screen instead of opening the guide.
        val editor = open(Intent(again).putExtra("type", 1))
        editor.view().rows().getChildAt(0).performClick()
        bus.unregister(this)
        // The default EventBus thread mode delivers on the posting thread, so `selected` is
        // already set once the click returns.
        assertEquals("中心商场" to 1, selected!!.addressBean.name to selected!!.type)
        assertTrue(editor.get().isFinishing)
    }

    /** GPS off toasts before asking; a failed fix toasts; a missing permission is asked for, then locates. */
    @Test fun locatingPaths() {
        // With GPS off, the tab toasts and never asks for the permission, even though it is not
        // granted.
        setUp(gps = false, granted = false)
        var a = home()
        assertEquals("请先打开GPS定位服务", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).lastRequestedPermission)
        setUp(city = null)
        a = home()
        assertEquals("定位失败，未获得定位点", ShadowToast.getTextOfLatestToast())
        // A failed fix leaves the view model with an empty city and zero coordinates.
        assertEquals(LocationBean("", .0, .0), a.page().viewModel.location.value)
        setUp(granted = false)
        a = home()
        val req = shadowOf(a).lastRequestedPermission!!
        setUp()
        // The result code 0 is PackageManager.PERMISSION_GRANTED for both permissions; the device
        // is reset to granted first so locating can succeed.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(0, 0))
        assertTrue(idleUntil(2000) { a.page().viewModel.location.value == here })
    }

    /** Audit mode, huawei channel: the Huawei map, its settings, moved to the last location. */
    @Test fun huaweiHome() {
        setUp()
        // Both properties are read when the home tab builds and are cleared in finally, so later
        // tests see the defaults.
        System.setProperty("daohang.audit", "true"); System.setProperty("daohang.channel", "huawei")
        try {
            val f = home().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
            var map: HuaweiMap? = null
            f.requireView().findViewById<com.huawei.hms.maps.MapView>(R.id.mapView).getMapAsync { map = it }
            assertTrue(idleUntil(500) { map != null })
            // The location button is enabled in the UI settings while the map's own my-location
            // layer is left off.
            assertTrue(map!!.uiSettings.isMyLocationButtonEnabled && !map!!.isMyLocationEnabled)
            val out = Bundle().also { f.onSaveInstanceState(it) }.getBundle("MapViewBundleKey")!!
            // The saved map bundle stores the last position and zoom under hms_lat, hms_lng and
            // hms_zoom.
            assertEquals("39.9087 116.3975 16.0", out.run { "${getDouble("hms_lat")} ${getDouble("hms_lng")} ${getFloat("hms_zoom")}" })
        } finally { System.clearProperty("daohang.audit"); System.clearProperty("daohang.channel") }
    }
}
