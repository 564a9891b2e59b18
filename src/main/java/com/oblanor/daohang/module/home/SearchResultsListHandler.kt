/*
 * Keeps the same history bookkeeping as SearchResultsHandler, but for the results screen. When
 * shouldSave allows the keyword and five or more records exist, the last record is removed before
 * the add. A SearchRefreshEvent is posted after the add instead of rebuilding any views here.
 */
package com.oblanor.daohang.module.home

import history.SearchHistoryRecord

class SearchResultsListHandler(
    private val fragment: SearchResultFragment,
    private val keyword: String
) : (MutableList<SearchHistoryRecord>) -> Unit {
    override fun invoke(records: MutableList<SearchHistoryRecord>) {
        // With 5 or more records the oldest one is dropped before adding the new one
        if (records.size >= 5) {
            if (fragment.shouldSave(keyword, records)) {
                // SearchResultRecordAction runs the add and its event, so both follow the removal.
                fragment.viewModel.removeRecord(
                    records[records.size - 1],
                    SearchResultRecordAction(fragment, keyword)
                )
            }
        } else {
            if (fragment.shouldSave(keyword, records)) {
                // Under five records the keyword is added directly. Nothing is posted when
                // shouldSave refuses it.
                fragment.viewModel.addRecord(
                    SearchHistoryRecord(keyword, System.currentTimeMillis()),
                    PostSearchEventFallbackAction
                )
            }
        }
    }
}
