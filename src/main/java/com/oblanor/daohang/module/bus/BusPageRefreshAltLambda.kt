package com.oblanor.daohang.module.bus

/**
 * Zero-argument callback that makes the fragment request its location again.
 */
class BusPageRefreshAltLambda(private val targetInstance: BusPageFragment) : () -> Unit {
            override fun invoke() {
                targetInstance.requestLocation()
            }
        }
