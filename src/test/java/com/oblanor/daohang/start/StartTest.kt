/*
 * Robolectric tests follow the app from launch: the splash screen fills its progress bar, then
 * hands over to HomeTabActivity and finishes. The tab host shows four labelled tabs, each with its
 * own fragment and a pressed icon only while selected. A second test opens the tab activity twice
 * and checks that the address table gets its two seed rows only once. A third builds TabHostHelper
 * directly to see how the audit and channel system properties choose the first tab's fragment.
 * Waiting goes through TestDevice.idleUntil with a time budget, a condition or both.
 */
package com.oblanor.daohang.start

import android.content.Intent
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TabHost
import android.widget.TextView
import com.ahzy.base.util.FragmentHostActivity
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.oblanor.daohang.R
import com.oblanor.daohang.TestDevice
import com.oblanor.daohang.data.dao.MyDatabase
import com.oblanor.daohang.module.bus.BusPageFragment
import com.oblanor.daohang.module.home.HomeFragment
import com.oblanor.daohang.module.home.HomePageFragment
import com.oblanor.daohang.module.home_tab.HomeTabActivity
import com.oblanor.daohang.module.home_tab.TabHostHelper
import com.oblanor.daohang.module.mine.MineFragment
import com.oblanor.daohang.module.splash.SplashActivity
import com.oblanor.daohang.module.subway.SubwayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Pressed and unpressed icons are listed in tab order (home, subway, bus, mine), so index i
     * belongs to tab i.
     */
    private val on = listOf(R.drawable.ic_tab_home_press, R.drawable.ic_tab_subway_press, R.drawable.ic_tab_bus_press, R.drawable.ic_tab_mine_press)
    private val off = listOf(R.drawable.ic_tab_home_unpress, R.drawable.ic_tab_subway_unpress, R.drawable.ic_tab_bus_unpress, R.drawable.ic_tab_mine_unpress)
    private fun host(a: HomeTabActivity) = a.findViewById<TabHost>(R.id.tabhost)
    /**
     * Each tab indicator is a ViewGroup with the icon at child 0 and the label at child 1.
     */
    private fun tab(a: HomeTabActivity, i: Int) = host(a).tabWidget.getChildTabViewAt(i) as ViewGroup
    /**
     * Reads, through the drawable's Robolectric shadow, the resource id the icon was created from.
     */
    private fun icon(a: HomeTabActivity, i: Int) = shadowOf((tab(a, i).getChildAt(0) as ImageView).drawable).createdFromResId
    /**
     * Runs the query on a separate thread and blocks on get(), so the test thread never queries
     * the database itself. Only the type column is compared.
     */
    private fun rows() = Executors.newSingleThreadExecutor().submit<List<Int>> { MyDatabase.instance!!.addressDao().queryAll().map { it.type } }.get()

    @Test fun splashFillsBarThenOpensTabs() {
        TestDevice.setUp()
        // The launcher entry must resolve to SplashActivity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        // The activity is only created, not started, so the first check sees the bar before the
        // rest of the lifecycle.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).create()
        val s = splash.get()
        val bar = s.findViewById<ProgressBar>(R.id.progress_bar)
        TestDevice.idleUntil { bar.progress > 0 }
        // The bar moves in steps of 3, so a value from 3 to 99 that divides by 3 means it has
        // started but not finished.
        assertTrue("${bar.progress}", bar.progress in 3..99 && bar.progress % 3 == 0)
        splash.start().postCreate(null).resume().visible()
        // After the full lifecycle, the bar must reach 100 and a next activity must be queued
        // within 5000 ms.
        assertTrue(TestDevice.idleUntil(5000) { bar.progress == 100 && shadowOf(s).peekNextStartedActivity() != null })
        val next = shadowOf(s).nextStartedActivity
        assertEquals(HomeTabActivity::class.java.name, next.component!!.className)
        // The flags must be exactly these two; any extra flag fails the comparison.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, next.flags)
        assertTrue(s.isFinishing)
        val a = Robolectric.buildActivity(HomeTabActivity::class.java, next).setup().get()
        // FLAG_SECURE is not set, so the tab window does not block screenshots.
        assertEquals(0, a.window.attributes.flags and FLAG_SECURE)
        assertEquals(listOf("首页", "地铁", "公交", "我的"), (0..3).map { (tab(a, it).getChildAt(1) as TextView).text })
        val classes = listOf(HomePageFragment::class.java, SubwayFragment::class.java, BusPageFragment::class.java, MineFragment::class.java)
        for (i in 0..3) {
            host(a).currentTab = i
            TestDevice.idleUntil(300)
            // single throws unless exactly one fragment is visible, so switching tabs must also
            // hide the previous fragment.
            assertEquals(classes[i], a.supportFragmentManager.fragments.single { it.isVisible }.javaClass)
            // For tab 2 this expects home, subway and mine unpressed and bus pressed.
            assertEquals((0..3).map { if (it == i) on[it] else off[it] }, (0..3).map { icon(a, it) })
        }
    }

    @Test fun firstOpenSeedsOnce() {
        TestDevice.setUp()
        // Cleared so this test does not start from an instance another test left behind.
        MyDatabase.instance = null
        Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        // Two rows must appear within 3000 ms of the first open.
        assertTrue(TestDevice.idleUntil(3000) { rows().size == 2 })
        Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        // A second open, followed by 800 ms, must still leave types 1 and 2 in that order, with no
        // duplicates.
        TestDevice.idleUntil(800)
        assertEquals(listOf(1, 2), rows())
    }

    @Test fun tabOrderByChannelAndMode() {
        // The activity is only built, for its fragment manager; TabHostHelper needs the manager
        // but no lifecycle.
        val fm = Robolectric.buildActivity(FragmentHostActivity::class.java).get().supportFragmentManager
        fun tabs(audit: Boolean, channel: String): List<Class<*>> {
            // The properties are set just before each TabHostHelper is built, since the assertions
            // show that the build reads them.
            System.setProperty("daohang.audit", "$audit")
            System.setProperty("daohang.channel", channel)
            return TabHostHelper(StableFragmentTabHost(app), fm, app).tabClasses.toList()
        }
        val rest = listOf(SubwayFragment::class.java, BusPageFragment::class.java, MineFragment::class.java)
        // The finally block clears the properties so a failing assertion cannot leak them into
        // other tests.
        try {
            // Only audit mode on the huawei channel puts HomeFragment first. xiaomi in audit mode,
            // or huawei outside it, gets HomePageFragment.
            assertEquals(listOf(HomeFragment::class.java) + rest, tabs(true, "huawei"))
            assertEquals(listOf(HomePageFragment::class.java) + rest, tabs(true, "xiaomi"))
            assertEquals(listOf(HomePageFragment::class.java) + rest, tabs(false, "huawei"))
        } finally {
            System.clearProperty("daohang.audit"); System.clearProperty("daohang.channel")
        }
    }
}
