package com.oblanor.daohang.module.address

import android.view.Gravity
import com.rainy.dialog.CommonBindDialog
import com.oblanor.daohang.R
import com.oblanor.daohang.databinding.DialogEditAddressBinding
import history.AddressItem

/**
 * Configures the edit dialog before it is shown.
 */
class BindDialogConfigurer( private val item: AddressItem,
                                     private val fragment: AddressFragment
) : (CommonBindDialog<DialogEditAddressBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogEditAddressBinding>) {
        dialog.setWidthScale(1.0f)
        dialog.setGravity(Gravity.BOTTOM)
        dialog.layoutId = R.layout.dialog_edit_address
        dialog.isCancelable = false
        // bindAction receives a new DialogBindingAction holding this same dialog, which the delete
        // callbacks later use to show their toast.
        dialog.bindAction = DialogBindingAction(
            item,
            fragment,
            dialog
        )
    }
}
