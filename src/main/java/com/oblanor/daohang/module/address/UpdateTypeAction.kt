/*
 * Callback after a type 1 or 2 address is emptied. It shows a success toast and restores the
 * item's default label: 家 (home) for type 1, 公司 (company) otherwise. It then redraws the
 * fragment's page adapter so the list shows the new label.
 */
package com.oblanor.daohang.module.address

import com.rainy.dialog.CommonBindDialog
import com.oblanor.daohang.databinding.DialogEditAddressBinding
import history.AddressItem
import toast.ToastUtils

class UpdateTypeAction (
    private val bindDialog: CommonBindDialog<DialogEditAddressBinding>,
    private val item: AddressItem,
    private val fragment: AddressFragment
) : () -> Unit {
    override fun invoke() {
        ToastUtils.showToast(bindDialog, "删除成功")
        if (item.type == 1) {
            item.label = "家"
        } else {
            item.label = "公司"
        }
        fragment.pageAdapter.notifyDataSetChanged()
    }
}
