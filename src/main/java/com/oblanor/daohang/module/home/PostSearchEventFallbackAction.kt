/*
 * Posts a SearchRefreshEvent; it is the addRecord callback when SearchResultsListHandler stores
 * without evicting.
 */
package com.oblanor.daohang.module.home

import events.SearchRefreshEvent

object PostSearchEventFallbackAction : () -> Unit {
    override fun invoke() {
        org.greenrobot.eventbus.EventBus.getDefault().post(SearchRefreshEvent())
    }
}
