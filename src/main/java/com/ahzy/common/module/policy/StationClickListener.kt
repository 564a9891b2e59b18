// The route map page's station click: a tap on a ride segment's row shows or hides that segment's via
// stations in the row's list (type 1: the via list, otherwise the station-name list).
package com.ahzy.common.module.policy

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oblanor.daohang.databinding.ItemStation2Binding
import com.oblanor.daohang.module.planning.PlanningAmapFragment
import com.oblanor.daohang.module.planning.StationGroup

class StationClickListener(
    private val type: Int,
    private val binding: ItemStation2Binding,
    fragment: PlanningAmapFragment,
    private val group: StationGroup
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val list: RecyclerView = if (type == 1) binding.recyclerViewViaSta else binding.recyclerViewStaList
        if (list.visibility == View.VISIBLE) {
            list.visibility = View.GONE
            return
        }
        (list.adapter as? PlanningAmapFragment.StaListAdapter)?.apply {
            names.clear()
            names.addAll(group.viaStations.filterNotNull())
            notifyDataSetChanged()
        }
        list.visibility = View.VISIBLE
    }
}
