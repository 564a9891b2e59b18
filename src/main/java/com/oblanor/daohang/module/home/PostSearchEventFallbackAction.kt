package com.oblanor.daohang.module.home

import event.SearchRefreshEvent

/**
 * Same as PostSearchEventAction: posts a new SearchRefreshEvent on every call.
 */
object PostSearchEventFallbackAction : () -> Unit {
    override fun invoke() {
        qa.c_2.b().e(SearchRefreshEvent())
    }
}
