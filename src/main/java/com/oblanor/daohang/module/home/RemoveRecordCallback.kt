/*
 * Do-nothing callback passed to removeRecord when a history chip is deleted.
 */
package com.oblanor.daohang.module.home

object RemoveRecordCallback : () -> Unit {
    override fun invoke() {
    }
}
