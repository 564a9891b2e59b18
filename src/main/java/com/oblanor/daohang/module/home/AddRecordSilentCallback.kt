/*
 * Do-nothing callback that AddSearchRecordAction passes to addRecord after the last record has
 * been evicted.
 */
package com.oblanor.daohang.module.home

object AddRecordSilentCallback : () -> Unit {
    override fun invoke() {
    }
}
