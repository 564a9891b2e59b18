package com.oblanor.daohang.module.planning

import androidx.fragment.app.Fragment
import com.oblanor.daohang.R

/** The planning screen: fragment_navi's nav host runs nav_planning (PlanningFragment, then InputFragment). */
class NaviFragment : Fragment(R.layout.fragment_navi)
