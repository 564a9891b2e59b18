package com.oblanor.daohang.module.address

import android.view.Gravity
import com.rainy.dialog.CommonBindDialog
import com.oblanor.daohang.R
import com.oblanor.daohang.databinding.DialogEditAddressBinding
import data.AddressItem

/**
 * Configures the edit dialog before it is shown.
 */
class BindDialogConfigurer( private val item: AddressItem,
                                     private val fragment: AddressFragment
) : (CommonBindDialog<DialogEditAddressBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogEditAddressBinding>) {
        dialog.r(1.0f)
        dialog.q(Gravity.BOTTOM)
        dialog.E = R.layout.dialog_edit_address
        dialog.o(false)
        // D receives a new DialogBindingAction holding this same dialog, which the delete
        // callbacks later use to show their toast.
        dialog.D = DialogBindingAction(
            item,
            fragment,
            dialog
        )
    }
}
