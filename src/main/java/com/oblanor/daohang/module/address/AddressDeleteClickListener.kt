/*
 * Handles the delete tap in the address edit dialog by handing the item to the view model's update
 * or delete, each with a callback object that reports the result, and then closes the dialog.
 */
package com.oblanor.daohang.module.address

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.oblanor.daohang.databinding.DialogEditAddressBinding
import history.AddressItem

class AddressDeleteClickListener(
    private val item: AddressItem,
    private val fragment: AddressFragment,
    private val dialog: Dialog?,
    private val bindDialog: CommonBindDialog<DialogEditAddressBinding>
) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        // Items of type 1 or 2 are kept and only emptied (blank label, zero coordinates), while
        // any other type is removed.
        if (item.type == 1 || item.type == 2) {
            item.label = ""
            item.lat = 0.0
            item.lng = 0.0
            fragment.viewModel.update(
                item,
                UpdateTypeAction(
                    bindDialog,
                    item,
                    fragment
                )
            )

        } else {
            fragment.viewModel.delete(
                item, DeleteSuccessAction(
                    bindDialog,
                    fragment
                )
            )
        }
        dialog!!.dismiss()
    }
}
