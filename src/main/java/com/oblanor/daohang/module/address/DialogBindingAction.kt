/*
 * Sets up the address edit dialog's views from its binding and the Dialog passed in. The delete
 * button is shown or hidden by item type, and click listeners are attached for modify, delete and
 * cancel. Each listener receives that same Dialog, so any of them can dismiss it.
 */
package com.oblanor.daohang.module.address

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.oblanor.daohang.databinding.DialogEditAddressBinding
import history.AddressItem

class DialogBindingAction (
    private val item: AddressItem,
    private val fragment: AddressFragment,
    private val bindDialog: CommonBindDialog<DialogEditAddressBinding>,
) : (DialogEditAddressBinding, Dialog?) -> Unit {
    override fun invoke(dialogBinding: DialogEditAddressBinding, dialog: Dialog?) {
        // Delete is hidden for types 1 and 2 and visible for every other type.
        if (item.type == 1 || item.type == 2) {
            dialogBinding.tvDelete.visibility = View.GONE
        } else {
            dialogBinding.tvDelete.visibility = View.VISIBLE
        }
        dialogBinding.tvModify.setOnClickListener(
            SearchChooseClickListener(
                fragment,
                item,
                dialog
            )
        )
        dialogBinding.tvDelete.setOnClickListener(
            AddressDeleteClickListener(
                item,
                fragment,
                dialog,
                bindDialog
            )
        )
        dialogBinding.tvCancel.setOnClickListener(DialogCancelClickListener(dialog))
    }
}
