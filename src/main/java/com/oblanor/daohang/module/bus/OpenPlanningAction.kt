package com.oblanor.daohang.module.bus

import com.ahzy.base.util.ActivityRouter
import com.oblanor.daohang.module.planning.NaviFragment

/**
 * A no-argument function object that opens PlanningFragment, the start of the planning graph in
 * NaviFragment, from the given BusPageFragment.
 */
class OpenPlanningAction(private val fragment: BusPageFragment) : () -> Unit {
    override fun invoke() {
        ActivityRouter(fragment).startFragment(NaviFragment::class.java)
    }
}
