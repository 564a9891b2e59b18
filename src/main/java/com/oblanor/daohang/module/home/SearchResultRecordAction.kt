/*
 * Deferred step run after SearchResultsListHandler drops the last record. It saves the keyword
 * with the current time, then lets PostSearchEventAction post a refresh event.
 */
package com.oblanor.daohang.module.home

import history.SearchHistoryRecord

class SearchResultRecordAction(
    private val fragment: SearchResultFragment,
    private val keyword: String
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.addRecord(
            SearchHistoryRecord(
                keyword,
                System.currentTimeMillis()
            ),
            PostSearchEventAction
        )
    }
}
