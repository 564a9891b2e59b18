/*
 * Supplies BaseTabHostHelper with four tab fragments and their icons, labels and highlight color,
 * which HomeTabActivity reads to build the tab bar. All four arrays are indexed by tab position,
 * so they must keep the same length and order.
 */
package com.oblanor.daohang.module.home_tab

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.FragmentManager
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.ahzy.common.AhzyLib
import com.ahzy.common.util.SwitchUtil
import com.oblanor.daohang.R
import com.oblanor.daohang.module.bus.BusPageFragment
import com.oblanor.daohang.module.home.HomeFragment
import com.oblanor.daohang.module.home.HomePageFragment
import com.oblanor.daohang.module.mine.MineFragment
import com.oblanor.daohang.module.subway.SubwayFragment
import tab.BaseTabHostHelper

/**
 * Both nullable arguments are asserted with !!, so passing null throws during construction.
 */
class TabHostHelper(
    host: StableFragmentTabHost?,
    supportFragmentManager: FragmentManager?,
    context: Context
) : BaseTabHostHelper(host!!, supportFragmentManager!!, context) {

    /**
     * The first tab is HomeFragment only when audit mode is on and the channel equals the string
     * checked here. In every other case it is HomePageFragment, and the other three tabs are the
     * same in both branches.
     */
    override val tabClasses: Array<Class<*>> = if (SwitchUtil.isAuditMode() && AhzyLib.getChannel(context) == "huawei") {
        arrayOf(
            HomeFragment::class.java,
            SubwayFragment::class.java,
            BusPageFragment::class.java,
            MineFragment::class.java
        )
    } else {
        arrayOf(
            HomePageFragment::class.java,
            SubwayFragment::class.java,
            BusPageFragment::class.java,
            MineFragment::class.java
        )
    }

    override val highlightColor = Color.parseColor("#FFDCFB8A")

    /**
     * Because this array is non-empty, HomeTabActivity swaps the initial tab's icon instead of
     * tinting it.
     */
    override val selectedIconIds = arrayOf(
        R.drawable.ic_tab_home_press,
        R.drawable.ic_tab_subway_press,
        R.drawable.ic_tab_bus_press,
        R.drawable.ic_tab_mine_press
    )
    override val unselectedIconIds = arrayOf(
        R.drawable.ic_tab_home_unpress,
        R.drawable.ic_tab_subway_unpress,
        R.drawable.ic_tab_bus_unpress,
        R.drawable.ic_tab_mine_unpress
    )

    override val tabLabelIds = arrayOf(
        R.string.home_tab_home,
        R.string.home_tab_subway,
        R.string.home_tab_bus,
        R.string.home_tab_mine,
    )
}
