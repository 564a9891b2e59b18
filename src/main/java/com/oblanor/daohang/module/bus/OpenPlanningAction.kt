package com.oblanor.daohang.module.bus

import com.ahzy.base.util.ActivityRouter
import com.oblanor.daohang.module.planning.NaviFragment
import com.oblanor.daohang.module.planning.RouteInfoHolder

/**
 * A no-argument function object that opens PlanningFragment, the start of the planning graph in
 * NaviFragment, from the given BusPageFragment, in its city.
 */
class OpenPlanningAction(private val fragment: BusPageFragment) : () -> Unit {
    override fun invoke() {
        RouteInfoHolder.city = fragment.cityInfo
        ActivityRouter(fragment).startFragment(NaviFragment::class.java)
    }
}
