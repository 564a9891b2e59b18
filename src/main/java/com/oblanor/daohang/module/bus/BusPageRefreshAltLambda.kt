/*
 * Each call asks the fragment to request the location again.
 */
package com.oblanor.daohang.module.bus

class BusPageRefreshAltLambda(private val fragment: BusPageFragment) : () -> Unit {
            override fun invoke() {
                fragment.requestLocation()
            }
        }
