package com.oblanor.daohang.module.home

import event.SearchRefreshEvent

/**
 * Posts a new SearchRefreshEvent each time it is invoked.
 */
object PostSearchEventAction : () -> Unit {
    override fun invoke() {
        qa.c_2.b().e(SearchRefreshEvent())
    }
}
