/*
 * Marks this record as the one to edit, opens SearchResultFragment with the current location and
 * the record's address, then closes the dialog it came from.
 */
package com.oblanor.daohang.module.address

import android.app.Dialog
import android.view.View
import com.oblanor.daohang.module.home.SearchResultFragment
import history.AddressItem

class SearchChooseClickListener(
    private val fragment: AddressFragment,
    private val item: AddressItem,
    private val dialog: Dialog?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.selectedRecord = item
        SearchResultFragment.start(fragment, fragment.viewModel.location!!, item.address, 1)
        dialog!!.dismiss()
    }
}
