/*
 * Do-nothing callback that SearchResultsHandler passes to addRecord when no follow-up is needed.
 */
package com.oblanor.daohang.module.home

object AddRecordNoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
