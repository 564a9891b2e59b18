/*
 * Robolectric tests of the bus tab: the nearby station, its lines with stop and minute counts for
 * the next buses, the screens it opens, and city switching. busTab fixes the fake bus server's
 * clock and the device's city and fix, opens HomeTabActivity on tab 2, waits for a given condition
 * and then clears the recorded launches. As a result, opened() sees only launches caused by the
 * test's own clicks. texts walks shown views in layout order, and arrival relies on that order to
 * read the two texts that follow a direction heading. tearDown restores the real clock because it
 * is set on BusApiServer itself and would otherwise carry into later tests.
 */
package com.oblanor.daohang.bus

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import busapi.BusApiServer
import com.ahzy.base.util.FragmentHostActivity
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.oblanor.daohang.R
import com.oblanor.daohang.TestDevice
import com.oblanor.daohang.data.net.rtbus.BusesRes
import com.oblanor.daohang.module.bus.BusPageFragment
import com.oblanor.daohang.module.bus.DisStatComparator
import com.oblanor.daohang.module.home_tab.HomeTabActivity
import com.oblanor.daohang.module.subway.CitySelectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BusPageTest {
    /**
     * The tab activity from the latest busTab call; opened and pickCity read its launches.
     */
    private lateinit var home: FragmentActivity

    @After fun tearDown() { BusApiServer.clock = System::currentTimeMillis }

    /**
     * Returning nothing for an unshown view prunes its whole subtree, so collapsed sections and
     * hidden labels are absent.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search that returns the first view matching p, or null if none matches.
     */
    private fun find(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), p) } }

    /**
     * Matching the hint as well lets an empty field be clicked by its placeholder; `!!` throws
     * when no view matches.
     */
    private fun View.click(label: String) = find(this) { it is TextView && (it.text.toString() == label || it.hint?.toString() == label) }!!.performClick()

    /** Opens the bus tab as the program does, with the fix at [at] (Beijing's centre); the station list. */
    private fun busTab(city: String?, clock: Long = 0, at: Pair<Double, Double> = 39.9087 to 116.3975,
                       wait: (View) -> Boolean = { "开往 科技园" in texts(it) }): View {
        // A fixed clock fixes where the fake buses are: clock 0 and clock 30_000 give the
        // different arrivals that the tests below assert.
        BusApiServer.clock = { clock }
        TestDevice.setUp(city, at.first, at.second)
        home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        home.findViewById<TabHost>(R.id.tabhost).currentTab = 2
        TestDevice.idleUntil(1000)
        val root = home.supportFragmentManager.fragments.first { it is BusPageFragment }.requireView()
        // Waits up to 8000 for the caller's condition; by default this is the "开往 科技园" heading
        // appearing.
        TestDevice.idleUntil(8000) { wait(root) }
        // Discards launches made while the tab opened, so the first launch opened() reads comes
        // from the tested click.
        shadowOf(home).clearNextStartedActivities()
        return root
    }

    /** The stops and minutes shown under a line's direction: (stops, minutes, next stops, next minutes). */
    private fun arrival(root: View, towards: String): List<Int> {
        val t = texts(root)
        val i = t.indexOf("开往 $towards")
        // Collects every digit run from the two texts in order, and callers destructure four
        // values; fewer numbers throw IndexOutOfBoundsException at the destructuring.
        return Regex("\\d+").findAll(t[i + 1] + t[i + 2]).map { it.value.toInt() }.toList()
    }

    /**
     * The intent from the last launch opened() consumed, kept so tests can read its extras.
     */
    private var opening: Intent? = null
    /**
     * Returns the simple name of the fragment named in EXTRA_FRAGMENT, or the component's short
     * class name when that extra is absent; returns null if nothing starts within 2000.
     */
    private fun opened(from: FragmentActivity, click: () -> Unit): String? {
        click()
        TestDevice.idleUntil(2000) { shadowOf(from).peekNextStartedActivity() != null }
        val i = shadowOf(from).nextStartedActivity.also { opening = it }
        return i?.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT)?.substringAfterLast('.') ?: i?.component?.shortClassName
    }

    @Test fun busTabListsStationsWithArrivalsAndOpensItsScreens() {
        val root = busTab("北京市")
        val t = texts(root)
        assertTrue(t.containsAll(listOf("北京市", "26", "晴", "人民广场(公交站)", "共6个站台", "1路", "2路", "展开")))
        // Clock 0: 1路 has buses at stops 1, 3, 5 and 2路 at 1, 3, 5 of 人民广场 (stop 3): the bus at 5 has passed.
        for (towards in listOf("科技园", "南湖")) {
            val (stops, min, next, nextMin) = arrival(root, towards)
            // In both directions, the nearest bus is 0 stops and 0 minutes away and the next is 2
            // stops away; the next bus's minutes are checked only against a range.
            assertEquals(listOf(0, 0, 2), listOf(stops, min, next))
            assertTrue(nextMin in 2..6)
        }
        root.click("展开")
        TestDevice.idleUntil(3000) { "收起" in texts(root) }
        val rows = root.findViewById<RecyclerView>(R.id.recyclerView_bus_page_hot_bus_line)
        // The expanded list has six rows, matching the "共6个站台" count shown earlier.
        assertEquals(6, rows.adapter!!.itemCount)
        val bus = rows.getChildAt(0).findViewById<RecyclerView>(R.id.nearby_bus_collasp).getChildAt(0)
        assertEquals("BusAmapFragment", opened(home) { bus.performClick() })
        val fix = opening!!.getParcelableExtra<LatLng>("intent_lu_xian_bus_lng")!!
        // The map screen receives the fix as a LatLng along with the station's name.
        assertEquals("39.9087,116.3975 人民广场(公交站)", "${fix.latitude},${fix.longitude} ${opening!!.getStringExtra("intent_lu_xian_bus_station")}")
        for ((label, screen) in listOf("回家" to "AddressFragment", "去公司" to "AddressFragment", "地址管理" to "AddressFragment", "路线规划" to "NaviFragment"))
            assertEquals(label, screen, opened(home) { root.click(label) })
        // The city label is found by its hint, and its parent is clicked because the parent
        // carries the click.
        val city = find(root) { (it as? TextView)?.hint?.toString() == "选择城市" }!!.parent as View
        assertEquals(".module.subway.CitySelectActivity", opened(home) { city.performClick() })
        root.click("搜索公交线路")
        TestDevice.idleUntil(1000) { shadowOf(home).peekNextStartedActivity() != null }
        // The line-search screen is built from the launched intent so that its views can be used
        // directly.
        val line = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val lineRoot = line.window.decorView
        (find(lineRoot) { it is EditText } as EditText).setText("1")
        lineRoot.click("搜索")
        // Waits up to 4000 for the first direction of line "1" to be listed.
        TestDevice.idleUntil(4000) { "西客站 → 科技园" in texts(lineRoot) }
        assertTrue(texts(lineRoot).containsAll(listOf("1路", "西客站 → 科技园", "科技园 → 西客站")))
        assertEquals("BusAmapFragment", opened(line) { line.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick() })
    }

    /** Picks [name] in the city list that the city name at the top opens. */
    private fun pickCity(root: View, name: String) {
        (find(root) { (it as? TextView)?.hint?.toString() == "选择城市" }!!.parent as View).performClick()
        val c = Robolectric.buildActivity(CitySelectActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        TestDevice.idleUntil(1000)
        // The hot-city list is laid out at 999x3000 so that the view for the named city exists.
        val hot = c.findViewById<RecyclerView>(R.id.rv_hot_city).apply { measure(0, 0); layout(0, 0, 999, 3000) }
        (find(hot) { it is TextView && it.text.toString() == name }!!.parent as View).performClick()
    }

    @Test fun aPickedCityAsksForItsOwnLines() {
        // Starting in Shanghai, the page first shows the "豫园" direction before any switch is made.
        val root = busTab("上海市", at = 31.2304 to 121.4737, wait = { "开往 豫园" in texts(it) })
        pickCity(root, "北京市")
        // Picking Beijing brings in both Beijing directions and drops Shanghai's; picking Shanghai
        // again reverses this.
        assertTrue(TestDevice.idleUntil(8000) { texts(root).containsAll(listOf("开往 科技园", "开往 南湖")) })
        assertFalse("开往 豫园" in texts(root))
        pickCity(root, "上海市")
        assertTrue(TestDevice.idleUntil(8000) { "开往 豫园" in texts(root) && "开往 科技园" !in texts(root) })
    }

    @Test fun aCityWithoutStationsOpensWithItsWeather() {
        // Waits for the weather text itself, because this city has no station whose lines could be
        // waited for.
        val root = busTab("广州市", at = 23.1291 to 113.2644, wait = { "雷阵雨" in texts(it) })
        TestDevice.idleUntil(1000)
        assertTrue(texts(root).containsAll(listOf("广州市", "31")))
        assertTrue(texts(root).none { it.endsWith("(公交站)") })
        // Shows that no blocking dialog is left showing when the station search finds nothing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** A fix 3 km east of the centre lists the stations around the fix; a late answer after leaving is dropped. */
    @Test fun stationsAroundTheFixItself() {
        // Moving the fix from 116.3975 to 116.4326 swaps the nearby station from "人民广场" to "科技园",
        // which has two stops.
        val root = busTab("北京市", at = 39.9087 to 116.4326, wait = { "开往 科技园" in texts(it) })
        assertTrue(texts(root).containsAll(listOf("科技园(公交站)", "共2个站台")))
        assertFalse("人民广场(公交站)" in texts(root))
        val page = home.supportFragmentManager.fragments.first { it is BusPageFragment } as BusPageFragment
        // The search is started and the fragment removed in the same main-thread turn, so the
        // answer can only arrive after detach; idling lets it arrive, and any failure handling it
        // would fail the test.
        BusPageFragment.searchNearbyPoi(page, "北京市", LatLonPoint(39.9087, 116.4326))
        home.supportFragmentManager.beginTransaction().remove(page).commitNow()
        TestDevice.idleUntil(1000)
        assertTrue(page.context == null)
    }

    @Test fun oneBusBeforeTheStationLeavesTheNextEmpty() {
        // At clock 30_000 the nearest bus is one stop away and no next bus exists, so the next-bus
        // values are both 0.
        val (stops, min, next, nextMin) = arrival(busTab("北京市", clock = 30_000), "科技园")
        assertEquals(listOf(1, 0, 0), listOf(stops, next, nextMin))
        assertTrue(min in 1..3)
    }

    @Test fun withoutCityIdStationsShowNoArrivals() {
        // An empty city gives no city id; stations and lines are still listed, but no direction
        // headings appear.
        val root = busTab("", wait = { "共6个站台" in texts(it) })
        TestDevice.idleUntil(2000)
        assertTrue(texts(root).containsAll(listOf("人民广场(公交站)", "1路", "2路")))
        assertTrue(texts(root).none { it.startsWith("开往") })
    }

    @Test fun withoutFixTheTabAsksToLocate() {
        // A null city gives no fix, so the wait ends on the failure toast rather than on any
        // station.
        val root = busTab(null, wait = { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("定位失败，未获得定位点", ShadowToast.getTextOfLatestToast())
        root.click("回家")
        // Without a fix, "回家" only toasts and opens nothing.
        assertEquals("请先定位当前城市", ShadowToast.getTextOfLatestToast())
    }

    @Test fun busesSortNearestToTheStationFirst() {
        // DisStatComparator sorts by dis_stat from largest to smallest: 2, 5, 1 becomes 5, 2, 1.
        val buses = listOf(2, 5, 1).map { BusesRes("b$it", it, 0.0, 0.0) }.sortedWith(DisStatComparator())
        assertEquals(listOf(5, 2, 1), buses.map { it.dis_stat })
    }
}
