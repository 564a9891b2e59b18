/*
 * Turns loaded search history into one inflated chip per record inside the float layout. Each
 * chip's delete icon removes that chip and its record, and its label reruns the search.
 */
package com.oblanor.daohang.module.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.oblanor.daohang.R
import history.SearchHistoryRecord

class BuildHistoryViewsAction(
    private val fragment: SearchFragment,
    private val floatLayout: QMUIFloatLayout
) : (MutableList<SearchHistoryRecord>) -> Unit {
    override fun invoke(records: MutableList<SearchHistoryRecord>) {
        // An empty list adds nothing, so the layout stays as the caller left it.
        if (records.isNotEmpty()) {
            for (record in records) {
                val recordView = View.inflate(fragment.requireContext(), R.layout.item_search, null)
                val tv = recordView.findViewById<TextView>(R.id.tv_search)
                val iv = recordView.findViewById<ImageView>(R.id.iv_delete)
                tv.text = record.keyword
                // Chips are appended in list order, so the layout follows the order the view model
                // returned.
                floatLayout.addView(recordView)
                iv.setOnClickListener(
                    RemoveSearchRecordClickListener(
                        floatLayout,
                        recordView,
                        fragment,
                        record
                    )
                )
                // The listener reads the label's text when clicked rather than holding the record
                // itself.
                tv.setOnClickListener(SearchRecordClickListener(fragment, tv))
            }
        }
    }
}
