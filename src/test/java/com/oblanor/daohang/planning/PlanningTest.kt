/*
 * Robolectric tests of route planning: picking a start and an end with highlighted suggestions,
 * querying bus plans, and opening a plan's map with its stations and real-time buses. Start and
 * end are held in RouteInfoHolder, which is shared state, so setUp resets it before each test and
 * planning() writes it before hosting NaviFragment. page() reaches the current navigation
 * destination two fragment levels down, and pick() and the tests cast that destination to the
 * planning or input screen they expect. One test swaps the Koin ApiService for a delegating
 * wrapper to force the order in which two lines' lookups are answered.
 */
package com.oblanor.daohang.planning

import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TabHost
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import busapi.BusApiServer
import com.ahzy.base.util.FragmentHostActivity
import com.oblanor.daohang.R
import com.oblanor.daohang.TestDevice
import com.oblanor.daohang.module.bus.BusPageFragment
import com.oblanor.daohang.module.home_tab.HomeTabActivity
import com.oblanor.daohang.module.planning.InputFragment
import com.oblanor.daohang.module.planning.NaviFragment
import com.oblanor.daohang.module.planning.PlanningAmapFragment
import com.oblanor.daohang.module.planning.PlanningFragment
import com.oblanor.daohang.module.planning.RouteInfoHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred

@RunWith(RobolectricTestRunner::class)
class PlanningTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * RouteInfoHolder keeps values between tests, so start, end and city are cleared here.
     */
    @Before fun setUp() {
        TestDevice.setUp()
        RouteInfoHolder.startAddress = ""
        RouteInfoHolder.endAddress = ""
        RouteInfoHolder.city = null
    }

    private fun host(intent: Intent) = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
    /**
     * The holder must be set before hosting, because the planning screen reads its start and end
     * when it opens.
     */
    private fun planning(start: String, end: String): PlanningFragment {
        RouteInfoHolder.startAddress = start
        RouteInfoHolder.endAddress = end
        return page(host(Intent(app, FragmentHostActivity::class.java).putExtra(FragmentHostActivity.EXTRA_FRAGMENT, NaviFragment::class.java.name))) as PlanningFragment
    }
    /**
     * Goes from the host's fragment to its first child, then to that child manager's primary
     * navigation fragment, which is the destination currently shown.
     */
    private fun page(a: FragmentActivity) =
        a.supportFragmentManager.fragments[0].childFragmentManager.fragments[0].childFragmentManager.primaryNavigationFragment
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { all(it) }?.toList() ?: emptyList())
    private fun texts(v: View) = all(v).filterIsInstance<TextView>().map { it.text.toString() }
    /**
     * Measures and lays out until rows exist, because without layout the list has no child views.
     */
    private fun rows(rv: RecyclerView): List<View> {
        TestDevice.idleUntil { rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); rv.childCount > 0 }
        return rv.children.toList()
    }

    private fun pick(a: FragmentActivity, end: Boolean, typed: String, name: String) {
        (page(a) as PlanningFragment).mViewBinding.run { if (end) tvEnd else tvStart }.performClick()
        TestDevice.idleUntil(300)
        val input = page(a) as InputFragment
        assertEquals(if (end) "请输入终点" else "请输入起点", input.mViewBinding.inputContentEt.hint)
        input.mViewBinding.inputContentEt.setText(typed)
        val row = rows(input.mViewBinding.recyclerViewSearch).first { texts(it) == listOf(name) }
        val text = row.findViewById<TextView>(R.id.tv_address).text as Spanned
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        // The suggestion carries exactly one coloured span covering the typed text; for example,
        // "人民" in "人民公园" spans 0 to 2.
        assertEquals(name.indexOf(typed) to name.indexOf(typed) + typed.length, text.getSpanStart(span) to text.getSpanEnd(span))
        row.performClick()
        TestDevice.idleUntil(300)
    }

    /** Opens route planning from the bus tab, picks the start and end by typing and queries; the plans. */
    private fun plansFromBusTab(start: Pair<String, String>, end: Pair<String, String>): List<View> {
        val tabs = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        tabs.findViewById<TabHost>(R.id.tabhost).currentTab = 2
        TestDevice.idleUntil(1000)
        val bus = tabs.supportFragmentManager.fragments.filterIsInstance<BusPageFragment>().single()
        // Route planning is opened from the bus tab's "路线规划" entry, so the bus tab's city carries
        // over.
        all(bus.requireView()).first { (it as? TextView)?.text == "路线规划" }.performClick()
        TestDevice.idleUntil(500)
        val a = host(shadowOf(app).nextStartedActivity)
        pick(a, false, start.first, start.second)
        pick(a, true, end.first, end.second)
        val p = page(a) as PlanningFragment
        assertEquals(listOf(start.second, end.second), texts(p.mViewBinding.tvStart) + texts(p.mViewBinding.tvEnd))
        assertTrue(p.mViewBinding.map.map.isMyLocationEnabled) // the view made anew on return gets the map's settings
        p.mViewBinding.btnQuire.performClick()
        return rows(p.mViewBinding.recyclerViewPlanning)
    }

    /** Opens [plan]'s map and waits for its stations and buses. */
    private fun map(plan: View, stations: Int): PlanningAmapFragment {
        plan.performClick()
        val map = host(shadowOf(app).nextStartedActivity).supportFragmentManager.fragments[0] as PlanningAmapFragment
        // Each plan's map places one marker per station plus BusApiServer.BUSES_PER_LINE bus
        // markers; idleUntil waits for exactly that count.
        assertTrue(TestDevice.idleUntil { map.mViewBinding.map.map.mapScreenMarkers.size == stations + BusApiServer.BUSES_PER_LINE })
        return map
    }

    /**
     * findViewById returns the first row's direction label only.
     */
    private fun direction(map: PlanningAmapFragment) = map.mViewBinding.recyclerViewStation.findViewById<TextView>(R.id.tv_direction).text.toString()

    @Test fun busTabPlansBetweenTwoPickedAddressesAndShowsAPlanWithItsRealTimeBus() {
        val plans = plansFromBusTab("人民" to "人民公园", "科技" to "科技园")
        assertEquals(3, plans.size)
        // The first plan shows its time, its line, and then the stop count, fare and boarding
        // station joined by "•".
        assertEquals(listOf("18分钟", "1路", "2站•2元•人民广场上车"), texts(plans[0]))
        assertEquals(listOf("23分钟", "K3路", "1路", "1站•4元•火车站上车"), texts(plans[1]))

        // the ride's 4 stations on line 1路 and its buses, from the rtbus answer
        val map = map(plans[0], 4)
        assertTrue(texts(map.mViewBinding.recyclerViewStation).containsAll(listOf("1路", "科技园", "乘坐2站（3.7公里|18.0分钟）")))
    }

    @Test fun plansAndTheirMapStayInTheBusTabsCity() {
        // Replaces the default Beijing device from @Before with Shanghai before any screen opens.
        TestDevice.setUp("上海市", 31.2304, 121.4737)
        val plans = plansFromBusTab("人民" to "人民广场", "外滩" to "外滩")
        assertEquals("1路", texts(plans[0])[1])
        // 人民广场, 南京东路 and 外滩 on Shanghai's 1路, towards 豫园
        val map = map(plans[0], 3)
        assertEquals("豫园", direction(map))
        // The map's camera stays in Shanghai, within 0.1 of latitude 31.2.
        assertEquals(31.2, map.mViewBinding.map.map.cameraPosition.target.latitude, 0.1)
    }

    @Test fun eachRideShowsItsOwnLinesDirectionWhenTheLaterLineAnswersFirst() {
        val plan = plansFromBusTab("第一" to "第一中学", "火车" to "火车站").first { texts(it).subList(1, 3) == listOf("1路", "2路") }
        // 1路's lookup waits until both of 2路's directions have been answered
        val api = KoinJavaComponent.get<ApiService>(ApiService::class.java)
        val line2 = AtomicInteger()
        val held = CompletableDeferred<Unit>()
        loadKoinModules(module(override = true) { single<ApiService> { object : ApiService by api {
            override suspend fun post(url: String, params: Map<String, String>, headers: Map<String, String>) = run {
                if (params["keywords"] == "1路") held.await()
                api.post(url, params, headers).also { if (params["bus_staname"] == "2路" && line2.incrementAndGet() == 2) held.complete(Unit) }
            }
        } } })
        plan.performClick()
        val map = host(shadowOf(app).nextStartedActivity).supportFragmentManager.fragments[0] as PlanningAmapFragment
        val directions = { rows(map.mViewBinding.recyclerViewStation).map { it.findViewById<TextView>(R.id.tv_direction).text.toString() } }
        // Waits until every ride row has a direction, whichever lookup answered last.
        assertTrue(TestDevice.idleUntil { directions().none { it.isEmpty() } })
        assertEquals(listOf("科技园", "南湖"), directions())
    }

    @Test fun queryNeedsBothStartAndEnd() {
        // Each pair leaves one side empty.
        for ((start, end) in listOf("人民公园" to "", "" to "科技园")) {
            ShadowToast.reset()
            val p = planning(start, end)
            p.mViewBinding.btnQuire.performClick()
            TestDevice.idleUntil(500)
            assertEquals("起点和终点不能为空", ShadowToast.getTextOfLatestToast())
            // A refused query keeps the history visible and adds no plans.
            assertEquals(View.VISIBLE, p.mViewBinding.llHistory.visibility)
            assertEquals(0, p.mViewBinding.recyclerViewPlanning.adapter!!.itemCount)
        }
    }

    @Test fun swapExchangesStartAndEndForTheNextQuery() {
        val p = planning("人民公园", "科技园")
        // After the swap, the start and end texts are exchanged, and the following query uses the
        // swapped values.
        p.mViewBinding.btnChange.performClick()
        assertEquals(listOf("科技园", "人民公园"), texts(p.mViewBinding.tvStart) + texts(p.mViewBinding.tvEnd))
        p.mViewBinding.btnQuire.performClick()
        val plan = rows(p.mViewBinding.recyclerViewPlanning)[0]
        // The plan now boards at "科技园", the old end.
        assertTrue(texts(plan).last().endsWith("•科技园上车"))
        val map = map(plan, 4)
        assertEquals(listOf("科技园", "人民公园"), texts(map.mViewBinding.planningStartText) + texts(map.mViewBinding.planningEndText))
        // Travelling the other way on the same line, the direction is shown as "西客站".
        assertEquals("西客站", direction(map))
    }
}
