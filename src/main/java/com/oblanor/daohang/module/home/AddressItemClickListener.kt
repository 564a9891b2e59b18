/*
 * Handles a tap on a search-result address and picks one of two paths from the view model's type.
 */
package com.oblanor.daohang.module.home

import android.view.View
import com.oblanor.daohang.data.bean.AddressBean
import com.oblanor.daohang.module.guide.GuideFragment
import events.AddressSelectedEvent

class AddressItemClickListener(
    private val fragment: SearchResultFragment,
    private val address: AddressBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Type 0 opens guidance to the address in place. Any other type hands the address,
        // together with that type, to AddressSelectedEvent subscribers.
        if (fragment.viewModel.type == 0) {
            GuideFragment.launchWithAddress(fragment, address)
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(
                AddressSelectedEvent(
                    address, fragment.viewModel.type
                )
            )
            // The event is posted before the activity finishes, so the selection is sent out
            // before the screen closes.
            fragment.requireActivity().finish()
        }
    }
}
