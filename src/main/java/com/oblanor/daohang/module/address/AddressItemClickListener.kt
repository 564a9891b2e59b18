/*
 * Handles a tap on a row's name. If latitude and longitude are both 0.0, no place is bound yet, so
 * the position is saved and the bind dialog opens. Any other record, even one at (0.0, 121.5),
 * opens GuideFragment with the record's coordinates followed by the current location's.
 */
package com.oblanor.daohang.module.address

import android.view.View
import com.oblanor.daohang.data.bean.AddressBean
import com.oblanor.daohang.module.guide.GuideFragment
import com.ahzy.base.util.ActivityRouter
import com.rainy.dialog.Dialogs
import history.AddressItem

class AddressItemClickListener(
    private val position: Int,
    private val item: AddressItem,
    private val fragment: AddressFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (item.lat == 0.0 && item.lng == 0.0) {

            fragment.selectedPosition = position
            Dialogs.create(BindDialogConfigurer(item, fragment)).show(fragment)
        } else {
                // The location must have been passed in by launchWithLocation, or the non-null
                // assertions throw.
                val addressBean = AddressBean(
                    "", item.address, 0, "0", item.lat, item.lng,
                    fragment.viewModel.location!!.lat, fragment.viewModel.location!!.lng
                )
                val router = ActivityRouter(fragment)
                router.putExtra("addressBean", addressBean)
                router.startFragment(GuideFragment::class.java)
        }
    }
}
