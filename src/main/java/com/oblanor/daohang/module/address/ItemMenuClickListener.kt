/*
 * Opens the same bind dialog as a tap on an unbound row, after storing this row's position so the
 * dialog's change redraws the right row.
 */
package com.oblanor.daohang.module.address

import android.view.View
import com.rainy.dialog.Dialogs
import history.AddressItem

class ItemMenuClickListener(
    private val position: Int,
    private val item: AddressItem,
    private val fragment: AddressFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.selectedPosition = position
        Dialogs.create(BindDialogConfigurer(item, fragment)).show(fragment)
    }
}
