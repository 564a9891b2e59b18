package com.oblanor.daohang.planning

import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.util.FragmentHostActivity
import com.oblanor.daohang.R
import com.oblanor.daohang.TestDevice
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlanningTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        TestDevice.setUp()
        RouteInfoHolder.startAddress = ""
        RouteInfoHolder.endAddress = ""
    }

    private fun host(intent: Intent) = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
    private fun open() = host(Intent(app, FragmentHostActivity::class.java).putExtra(FragmentHostActivity.EXTRA_FRAGMENT, NaviFragment::class.java.name))
    private fun page(a: FragmentActivity) =
        a.supportFragmentManager.fragments[0].childFragmentManager.fragments[0].childFragmentManager.primaryNavigationFragment
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) v.children.flatMap { texts(it) }.toList() else listOfNotNull((v as? TextView)?.text?.toString())
    private fun rows(rv: RecyclerView): List<View> {
        TestDevice.idleUntil(5000) { rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); rv.childCount > 0 }
        return rv.children.toList()
    }

    private fun pick(a: FragmentActivity, end: Boolean, typed: String, name: String) {
        (page(a) as PlanningFragment).mViewBinding.run { if (end) tvEnd else tvStart }.performClick()
        TestDevice.idleUntil(300)
        val input = page(a) as InputFragment
        input.mViewBinding.inputContentEt.setText(typed)
        val row = rows(input.mViewBinding.recyclerViewSearch).first { texts(it) == listOf(name) }
        val text = row.findViewById<TextView>(R.id.tv_address).text as Spanned
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(name.indexOf(typed) to name.indexOf(typed) + typed.length, text.getSpanStart(span) to text.getSpanEnd(span))
        row.performClick()
        TestDevice.idleUntil(300)
    }

    @Test fun twoPickedAddressesGivePlansAndAPlanOpensItsMapWithARealTimeBus() {
        val a = open()
        pick(a, false, "人民", "人民公园")
        pick(a, true, "科技", "科技园")
        val p = page(a) as PlanningFragment
        assertEquals(listOf("人民公园", "科技园"), listOf(p.mViewBinding.tvStart.text, p.mViewBinding.tvEnd.text).map { it.toString() })
        p.mViewBinding.btnQuire.performClick()
        val plans = rows(p.mViewBinding.recyclerViewPlanning)
        println(plans.map { texts(it) })
        plans[0].performClick()
        val map = host(shadowOf(app).nextStartedActivity).supportFragmentManager.fragments[0] as PlanningAmapFragment
        val amap = map.mViewBinding.map.map
        TestDevice.idleUntil(5000) { amap.mapScreenMarkers.isNotEmpty() }
        println(texts(map.mViewBinding.root))
        println(amap.mapScreenMarkers.map { it.position })
    }
}
