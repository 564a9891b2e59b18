/*
 * Posts a SearchRefreshEvent; SearchResultRecordAction passes it to addRecord as the callback.
 */
package com.oblanor.daohang.module.home

import events.SearchRefreshEvent

object PostSearchEventAction : () -> Unit {
    override fun invoke() {
        org.greenrobot.eventbus.EventBus.getDefault().post(SearchRefreshEvent())
    }
}
