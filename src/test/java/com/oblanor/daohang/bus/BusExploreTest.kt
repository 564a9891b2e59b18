package com.oblanor.daohang.bus

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblanor.daohang.R
import com.oblanor.daohang.TestDevice
import com.oblanor.daohang.module.bus.BusPageFragment
import com.oblanor.daohang.module.home_tab.HomeTabActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BusExploreTest {
    fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }
    @Test fun explore() {
        TestDevice.setUp()
        val a = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        TestDevice.idleUntil(1000)
        val host = a.findViewById<android.widget.TabHost>(R.id.tabhost)
        host.currentTab = 2
        TestDevice.idleUntil(8000)
        val f = a.supportFragmentManager.fragments.filterIsInstance<BusPageFragment>().first()
        println("TOAST " + ShadowToast.getTextOfLatestToast())
        println("CITY ${f.city} ${f.cityInfo} ${f.latLng}")
        println("TEXTS " + texts(f.requireView()))
        val rv = f.requireView().findViewById<RecyclerView>(R.id.recyclerView_bus_page_hot_bus_line)
        println("RV count ${rv.adapter?.itemCount}")
        println("STARTED " + shadowOf(a).nextStartedActivity)
    }
}
