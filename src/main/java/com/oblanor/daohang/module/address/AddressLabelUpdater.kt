/*
 * Runs after a home or company record is saved: it puts back the label the stored address lacks,
 * home for type 1 and company otherwise, then redraws the row at selectedPosition.
 */
package com.oblanor.daohang.module.address

import history.AddressItem
import events.AddressSelectedEvent

class AddressLabelUpdater(
    private val record: AddressItem,
    private val event: AddressSelectedEvent,
    private val fragment: AddressFragment
) : () -> Unit {
    override fun invoke() {
        if (record.type == 1) {
            record.address = "家  ${event.addressBean.address}"
        } else {
            record.address = "公司 ${event.addressBean.address}"
        }
        fragment.pageAdapter.notifyItemChanged(fragment.selectedPosition)
    }
}
