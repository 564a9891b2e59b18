/*
 * Calls startLocation on the held HomePageFragment each time it is invoked.
 */
package com.oblanor.daohang.module.home

class RefreshHomePageAction(private val fragment: HomePageFragment) : () -> Unit {
    override fun invoke() {
        fragment.startLocation()
    }
}
