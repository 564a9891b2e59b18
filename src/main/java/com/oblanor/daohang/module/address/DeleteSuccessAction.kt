/*
 * Callback run after a delete. It shows a deleted-successfully toast through the edit dialog, then
 * asks the address fragment's view model to refresh.
 */
package com.oblanor.daohang.module.address

import com.rainy.dialog.CommonBindDialog
import com.oblanor.daohang.databinding.DialogEditAddressBinding
import toast.ToastUtils

class DeleteSuccessAction(
    private val bindDialog: CommonBindDialog<DialogEditAddressBinding>,
    private val fragment: AddressFragment
) : () -> Unit {
    override fun invoke() {
        ToastUtils.showToast(bindDialog, "删除成功")
        fragment.viewModel.refresh()
    }
}
