/*
 * A Robolectric test of the mine tab and the VIP purchase screen, run with the "daohang.secure"
 * property set. It checks the version text and that both the tab activity and the VIP host window
 * carry FLAG_SECURE. It then opens the VIP screen from the tab's second child, reads the three
 * price rows and buys one, which ends unpaid. A final check for membership reports that none was
 * found.
 */
package com.oblanor.daohang.mine

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.widget.TabHost
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.util.FragmentHostActivity
import com.ahzy.common.module.mine.vip.AhzyVipViewModel
import com.oblanor.daohang.R
import com.oblanor.daohang.TestDevice
import com.oblanor.daohang.module.home_tab.HomeTabActivity
import com.oblanor.daohang.module.mine.MineFragment
import com.oblanor.daohang.module.mine.vip.VipFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {
    @Test fun versionAndVipPurchaseUnpaid() {
        TestDevice.setUp()
        // Set before the activity is built and cleared in finally so that other tests run without
        // it.
        System.setProperty("daohang.secure", "true")
        try {
            val a = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
            a.findViewById<TabHost>(R.id.tabhost).currentTab = 3
            TestDevice.idleUntil(300)
            val mine = a.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView() as ViewGroup
            assertEquals("1.0.0", mine.findViewById<TextView>(R.id.tv_version).text)
            // Masks out the one flag, so other window flags do not affect the comparison.
            assertEquals(FLAG_SECURE, a.window.attributes.flags and FLAG_SECURE)
            // The second child of the mine layout is the entry that starts the VIP host activity.
            mine.getChildAt(1).performClick()
            val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
            TestDevice.idleUntil(300)
            val vip = host.supportFragmentManager.fragments.single() as VipFragment
            assertNull(vip.mTopBar)
            assertEquals(FLAG_SECURE, host.window.attributes.flags and FLAG_SECURE)
            val prices = vip.requireView().findViewById<RecyclerView>(R.id.price_recycler_view)
            // Each price row's first child holds the name and price, separated by two spaces.
            assertEquals(listOf("月度会员  ¥18.00", "季度会员  ¥45.00", "年度会员  ¥128.00"),
                (0 until prices.childCount).map { ((prices.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() })
            // Tapping the third, yearly price ends unpaid, so the toast reports it and isVip stays
            // false.
            prices.getChildAt(2).performClick()
            assertEquals("支付未完成，未开通会员", ShadowToast.getTextOfLatestToast())
            assertFalse(AhzyVipViewModel.isVip())
            vip.requireView().findViewById<View>(R.id.re_check_vip).performClick()
            assertEquals("未查询到会员", ShadowToast.getTextOfLatestToast())
        } finally {
            System.clearProperty("daohang.secure")
        }
    }
}
