package com.oblanor.daohang.start

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.ahzy.base.util.FragmentHostActivity
import com.oblanor.daohang.R
import com.oblanor.daohang.TestDevice
import com.oblanor.daohang.data.dao.MyDatabase
import com.oblanor.daohang.module.home_tab.HomeTabActivity
import com.oblanor.daohang.module.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartExploreTest {
    fun dump(v: View, d: String = "") {
        println("$d${v.javaClass.simpleName} id=${v.id} ${v.width}x${v.height} vis=${v.visibility} shown=${v.isShown} " + ((v as? TextView)?.let { "text='${it.text}' color=${Integer.toHexString(it.currentTextColor)}" } ?: "") + ((v as? ImageView)?.let { "img=${shadowOf(it.drawable).createdFromResId} cf=${it.colorFilter}" } ?: ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$d  ")
    }

    fun rows(): Any? { var r: Any? = null; Thread { r = MyDatabase.instance!!.addressDao().queryAll().map { "${it.type}:'${it.address}'" } }.apply { start(); join() }; return r }
    @Test fun splashAndTabs() {
        TestDevice.setUp()
        val s = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val bar = s.findViewById<ProgressBar>(R.id.progress_bar)
        println("SPLASH title=" + s.findViewById<TextView>(R.id.title_view).text + " p=" + bar.progress)
        TestDevice.idleUntil(300); println("SPLASH p after 300ms=" + bar.progress)
        TestDevice.idleUntil(5000) { shadowOf(s).peekNextStartedActivity() != null }
        val i = shadowOf(s).nextStartedActivity
        println("NEXT " + i + " flags=" + Integer.toHexString(i?.flags ?: 0) + " finishing=" + s.isFinishing + " p=" + bar.progress)
        val a = Robolectric.buildActivity(HomeTabActivity::class.java, i).setup().get()
        TestDevice.idleUntil(1500)
        println("FRAGS " + a.supportFragmentManager.fragments)
        println("ROWS " + rows())
        println("SECURE " + (a.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE))
        dump(a.findViewById(android.R.id.tabs))
        val th = a.findViewById<android.widget.TabHost>(R.id.tabhost)
        for (t in 1..3) { th.currentTab = t; TestDevice.idleUntil(800); println("TAB $t frags=" + a.supportFragmentManager.fragments.map { it.javaClass.simpleName + ":" + it.isVisible }) }
        dump(a.findViewById(android.R.id.tabs))
        dump(a.window.decorView)
        val a2 = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        TestDevice.idleUntil(800)
        println("ROWS2 " + rows())
        val mine = a.supportFragmentManager.fragments.first { it.javaClass.simpleName == "MineFragment" }
        val mv = mine.requireView()
        println("VERSION " + mv.findViewById<TextView>(R.id.tv_version).text)
        val click = (mv as ViewGroup).getChildAt(1); click.performClick()
        val vi = shadowOf(a).nextStartedActivity
        println("VIP intent $vi ${vi?.extras?.keySet()}")
        val h = Robolectric.buildActivity(FragmentHostActivity::class.java, vi).setup().get()
        TestDevice.idleUntil(800)
        val vf = h.supportFragmentManager.fragments.first()
        dump(vf.requireView())
        val rv = vf.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.price_recycler_view)
        rv.getChildAt(0).performClick(); TestDevice.idleUntil(200)
        println("BUY TOAST " + ShadowToast.getTextOfLatestToast() + " vip=" + com.ahzy.common.module.mine.vip.AhzyVipViewModel.isVip())
        vf.requireView().findViewById<View>(R.id.re_check_vip).performClick()
        println("RECHECK TOAST " + ShadowToast.getTextOfLatestToast())
        vf.requireView().findViewById<View>(R.id.protocol).performClick()
        println("PROTO TOAST " + ShadowToast.getTextOfLatestToast())
    }

    @Test fun secureHuawei() {
        TestDevice.setUp()
        System.setProperty("daohang.secure", "true"); System.setProperty("daohang.audit", "true"); System.setProperty("daohang.channel", "huawei")
        try {
            val a = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
            TestDevice.idleUntil(1000)
            println("HW SECURE " + (a.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) + " frags=" + a.supportFragmentManager.fragments)
        } finally { listOf("daohang.secure", "daohang.audit", "daohang.channel").forEach { System.clearProperty(it) } }
    }
}
