/*
 * Deferred step that saves the keyword as a new history record once SearchResultsHandler has
 * removed the last stored record.
 */
package com.oblanor.daohang.module.home

import history.SearchHistoryRecord

class AddSearchRecordAction(
    private val fragment: SearchFragment,
    private val keyword: String
) : () -> Unit {
    override fun invoke() {
        // The timestamp is taken when this action runs, not when it was built.
        fragment.viewModel.addRecord(
            SearchHistoryRecord(
                keyword,
                System.currentTimeMillis()
            ),
            AddRecordSilentCallback
        )
    }
}
