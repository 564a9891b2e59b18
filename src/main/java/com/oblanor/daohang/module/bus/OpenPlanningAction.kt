package com.oblanor.daohang.module.bus

import com.ahzy.base.util.ActivityRouter
import com.oblanor.daohang.module.planning.PlanningFragment

/**
 * A no-argument function object that opens PlanningFragment from the given BusPageFragment.
 */
class OpenPlanningAction(private val fragment: BusPageFragment) : () -> Unit {
    override fun invoke() {
        ActivityRouter(fragment).startFragment(PlanningFragment::class.java)
    }
}
