/*
 * Applies a searched keyword to history on the search screen. shouldSave decides whether to store
 * it, and once five records exist the last one is removed before the add. The chip layout is then
 * cleared and rebuilt from freshly loaded records.
 */
package com.oblanor.daohang.module.home

import history.SearchHistoryRecord

class SearchResultsHandler(
    private val fragment: SearchFragment,
    private val keyword: String
) : (MutableList<SearchHistoryRecord>) -> Unit {
    override fun invoke(records: MutableList<SearchHistoryRecord>) {
        // With 5 or more records the oldest one is dropped before adding the new one
        if (records.size >= 5) {
            if (fragment.shouldSave(keyword, records)) {
                // The add runs from inside the removeRecord callback, so it always follows the
                // removal. For example, with five records the fifth is removed first and then the
                // keyword is saved.
                fragment.viewModel.removeRecord(
                    records[records.size - 1],
                    AddSearchRecordAction(fragment, keyword)
                )
            }
        } else {
            if (fragment.shouldSave(keyword, records)) {
                fragment.viewModel.addRecord(
                    SearchHistoryRecord(keyword, System.currentTimeMillis()),
                    AddRecordNoOpCallback
                )
            }
        }
        val floatlayout = fragment.mViewBinding.floatlayout
        // Existing chips are cleared so the reload does not append duplicates. The reload runs
        // even when shouldSave refuses the keyword.
        floatlayout.removeAllViews()
        fragment.viewModel.loadRecords(BuildHistoryViewsAction(fragment, floatlayout))
    }
}
