package com.oblanor.daohang.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.util.FragmentHostActivity
import com.oblanor.daohang.R
import com.oblanor.daohang.TestDevice
import com.oblanor.daohang.module.home.HomeFragment
import com.oblanor.daohang.module.home.HomePageFragment
import com.oblanor.daohang.module.home_tab.HomeTabActivity
import events.AddressSelectedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeExploreTest {
    fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }
    fun home(): Pair<HomeTabActivity, HomePageFragment> {
        val a = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        TestDevice.idleUntil(1500)
        return a to a.supportFragmentManager.fragments.filterIsInstance<HomePageFragment>().first()
    }
    fun map(f: Fragment) = f.requireView().findViewById<com.amap.api.maps.MapView>(R.id.mapView).map
    fun host(i: Intent?): FragmentHostActivity {
        println("INTENT " + i?.extras?.keySet()?.map { it + "=" + i.extras!!.get(it) })
        val a = Robolectric.buildActivity(FragmentHostActivity::class.java, i).setup().get()
        TestDevice.idleUntil(1500)
        return a
    }
    fun frag(a: FragmentHostActivity) = a.supportFragmentManager.fragments.first()

    @Test fun gpsOff() {
        TestDevice.setUp(gps = false)
        home(); println("GPSOFF granted TOAST " + ShadowToast.getTextOfLatestToast())
    }
    @Test fun gpsOffDenied() {
        TestDevice.setUp(gps = false, granted = false)
        home(); println("GPSOFF denied TOAST " + ShadowToast.getTextOfLatestToast())
    }
    @Test fun failedFix() {
        TestDevice.setUp(city = null)
        home(); println("NOFIX TOAST " + ShadowToast.getTextOfLatestToast())
    }
    @Test fun denied() {
        TestDevice.setUp(granted = false)
        val (a, f) = home()
        val req = shadowOf(a).lastRequestedPermission
        println("REQ " + req?.requestedPermissions?.toList() + " " + req?.requestCode)
        TestDevice.setUp()
        a.onRequestPermissionsResult(req!!.requestCode, req.requestedPermissions, intArrayOf(0, 0))
        TestDevice.idleUntil(1500)
        println("LOC " + f.viewModel.location.value + " markers " + map(f).mapScreenMarkers.size + " cam " + map(f).cameraPosition.target + " " + map(f).cameraPosition.zoom)
    }
    @Test fun huawei() {
        TestDevice.setUp()
        System.setProperty("daohang.audit", "true"); System.setProperty("daohang.channel", "huawei")
        try {
            val a = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
            TestDevice.idleUntil(1500)
            val f = a.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
            val mv = f.requireView().findViewById<com.huawei.hms.maps.MapView>(R.id.mapView)
            mv.getMapAsync { m -> println("HW btn ${m.uiSettings.isMyLocationButtonEnabled} myloc ${m.isMyLocationEnabled}") }
            TestDevice.idleUntil(300)
            val b = android.os.Bundle(); mv.onSaveInstanceState(b); println("HW cam " + b)
            println("TOAST " + ShadowToast.getTextOfLatestToast())
        } finally { System.clearProperty("daohang.audit"); System.clearProperty("daohang.channel") }
    }
    var got: AddressSelectedEvent? = null
    @Subscribe fun on(e: AddressSelectedEvent) { got = e }

    @Test fun search() {
        TestDevice.setUp()
        val (a, f) = home()
        println("LOC " + f.viewModel.location.value + " markers " + map(f).mapScreenMarkers.size + " cam " + map(f).cameraPosition.target + " " + map(f).cameraPosition.zoom)
        println("HOME TEXTS " + texts(f.requireView()))
        f.requireView().findViewWithTag<View>(null)
        // the search box: binding_2 TextView
        val box = (f.requireView() as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.first { it is TextView && it.hasOnClickListeners() } }
        box.performClick()
        val s = host(shadowOf(a).nextStartedActivity)
        val sf = frag(s)
        println("SEARCH " + sf.javaClass.simpleName + " " + texts(sf.requireView()))
        for (k in listOf("人民", "公园", "", "商场", "大厦", "中学", "人民", "市政府")) {
            sf.requireView().findViewById<EditText>(R.id.et_search).setText(k)
            sf.requireView().findViewById<View>(R.id.tv_search).performClick()
            TestDevice.idleUntil(800)
            val next = shadowOf(s).nextStartedActivity
            val fl = sf.requireView().findViewById<ViewGroup>(R.id.floatlayout)
            println("KW '$k' chips " + texts(fl) + " started " + next?.extras?.keySet()?.map { it + "=" + next.extras!!.get(it) })
            if (k == "人民" || k == "") {
                val r = host(next); val rf = frag(r)
                val rv = rf.requireView().findViewById<RecyclerView>(R.id.recyclerView)
                println("RESULTS '$k' " + rv.adapter?.itemCount + " " + texts(rv))
                if (k == "人民") {
                    rv.getChildAt(0).performClick()
                    val g = host(shadowOf(r).nextStartedActivity); val gf = frag(g)
                    println("GUIDE " + gf.javaClass.simpleName + " " + texts(gf.requireView()) + " cam " + map(gf).cameraPosition.target + " markers " + map(gf).mapScreenMarkers.size)
                    val opts = texts(gf.requireView())
                    (gf.requireView() as ViewGroup).let { } 
                }
            }
        }
        val fl = sf.requireView().findViewById<ViewGroup>(R.id.floatlayout)
        // delete chip
        (fl.getChildAt(0) as ViewGroup).getChildAt(1).performClick(); TestDevice.idleUntil(500)
        println("AFTER DELETE " + texts(fl))
        // chip click searches again
        (fl.getChildAt(0) as ViewGroup).getChildAt(0).performClick(); TestDevice.idleUntil(300)
        val n = shadowOf(s).nextStartedActivity
        println("CHIP CLICK " + n?.extras?.keySet()?.map { it + "=" + n.extras!!.get(it) })
        // type 1 from address editor
        EventBus.getDefault().register(this)
        val i = Intent(n).putExtra("type", 1)
        val r = host(i); val rv = frag(r).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        println("T1 results " + rv.adapter?.itemCount)
        rv.getChildAt(0).performClick(); TestDevice.idleUntil(300)
        println("T1 event " + got?.addressBean + " " + got?.type + " finishing " + r.isFinishing)
        // result page search with new keyword -> refresh event to SearchFragment
        val r2 = host(Intent(n)); val rf2 = frag(r2)
        rf2.requireView().findViewById<EditText>(R.id.et_search).setText("火车站")
        rf2.requireView().findViewById<View>(R.id.tv_search).performClick(); TestDevice.idleUntil(1000)
        println("RESULT PAGE search: chips on search screen " + texts(fl) + " results " + texts(rf2.requireView().findViewById(R.id.recyclerView)))
    }
}
