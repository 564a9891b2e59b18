/*
 * Click handler for a chip's delete icon that takes the chip off the screen and asks the view
 * model to delete its record.
 */
package com.oblanor.daohang.module.home

import android.view.View
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import history.SearchHistoryRecord

class RemoveSearchRecordClickListener(
    private val floatLayout: QMUIFloatLayout,
    private val view: View,
    private val fragment: SearchFragment,
    private val record: SearchHistoryRecord
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The chip leaves the layout first, whatever the outcome of the removeRecord call.
        floatLayout.removeView(view)
        fragment.viewModel.removeRecord(record, RemoveRecordCallback)
    }
}
