/*
 * Handles a tap on a bus line by showing a rewarded ad, whose callback opens BusAmapFragment with
 * request code 1101 and passes the tapped line, the view model's city list and its location;
 * BusLineFragment.onActivityResult receives the result.
 */
package com.oblanor.daohang.module.bus

import android.view.View
import com.ahzy.base.util.ActivityRouter
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianBusRes
import com.oblanor.daohang.util.AdHelper
import listener.ItemClickListener

class BusLineItemClickListener(
    private val fragment: BusLineFragment,
    private val adapter: BusLineFragment.BusLineAdapter
) : ItemClickListener<LuXianBusRes> {
    override fun onItemClick(
        itemView: View,
        view: View,
        item: LuXianBusRes,
        position: Int
    ) {

        // Navigation sits inside the lambda given to showRewardAd, so it runs only when AdHelper
        // invokes that lambda.
        AdHelper.showRewardAd(fragment.requireActivity(), "bus_reward_ad", {
            val router = ActivityRouter(adapter.fragment)
            router.requestCode = 1101
            router.putExtra("intent_out_rt_bus", item)
            router.putExtra("intent_city_list_params", adapter.viewModel.cityList)
            router.putExtra(
                "intent_lu_xian_bus_lng",
                adapter.viewModel.latLng
            )
            router.startFragment(BusAmapFragment::class.java)
        })
    }

}
