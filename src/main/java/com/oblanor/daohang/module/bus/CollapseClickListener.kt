/*
 * Toggles the bus list of one nearby-station row between expanded and collapsed. The current state
 * is read from collaspTv's label, not from a stored flag. Each branch swaps the label and
 * selection state and asks the fragment to redraw the list with true or false.
 */
package com.oblanor.daohang.module.bus

import android.text.TextUtils
import android.view.View
import com.ahzy.base.arch.list.adapter.BaseViewHolder
import com.oblanor.daohang.R
import com.oblanor.daohang.data.net.rtbus.ptnear.PtnearList
import com.oblanor.daohang.databinding.ItemNearbyBusBinding

class CollapseClickListener(
    private val holder: BaseViewHolder<ItemNearbyBusBinding>,
    private val adapter: BusPageFragment.NearbyStationAdapter,
    private val ptnear: PtnearList
) : View.OnClickListener {
    override fun onClick(v: View?) {

        // The next click takes the else branch unless the label now reads 展开, so toggling back
        // only works if the string set in the else branch reads 展开.
        if (TextUtils.equals(holder.binding.collaspTv.text.toString(), "展开")) {
            holder.binding.collaspTv.isSelected = true
            holder.binding.collaspTv.text =
                adapter.context.getResources().getString(R.string.collasp)
            //设置收起列表
            val buslist = ptnear.buslist
            // A station with no bus list gets only its label and selection changed.
            if (buslist != null) {

                // A null title reaches setupBusList as the text "null", because toString on a
                // nullable value returns it.
                adapter.fragment.setupBusList(
                    holder.binding.nearbyBusCollasp,
                    holder.binding.collaspBusNum,
                    buslist,
                    ptnear.title.toString(),
                    true
                )

            }

        } else {
            // Clearing the selection here undoes the selected state set in the expand branch.
            holder.binding.collaspTv.isSelected = false
            holder.binding.collaspTv.text =
                adapter.context.getResources().getString(R.string.collasp8)

            val buslist = ptnear.buslist
            if (buslist != null) {
                adapter.fragment.setupBusList(
                    holder.binding.nearbyBusCollasp,
                    holder.binding.collaspBusNum,
                    buslist,
                    ptnear.title.toString(),
                    false
                )

            }

        }
    }
}
