package com.oblanor.daohang.module.home

import android.view.View
import com.oblanor.daohang.data.bean.AddressBean
import com.oblanor.daohang.module.guide.GuideFragment
import event.AddressSelectedEvent

class AddressItemClickListener(
    private val fragment: SearchResultFragment,
    private val address: AddressBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Type 0 opens GuideFragment; any other type returns the address through an event and
        // finishes the activity.
        if (fragment.viewModel.type == 0) {
            GuideFragment.start(fragment, address)
        } else {
            qa.c_2.b().e(
                AddressSelectedEvent(
                    address, fragment.viewModel.type
                )
            )
            fragment.requireActivity().finish()
        }
    }
}
