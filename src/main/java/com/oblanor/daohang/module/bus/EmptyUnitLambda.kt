/*
 * A shared callback for places that need one but have nothing to do.
 */
package com.oblanor.daohang.module.bus

object EmptyUnitLambda : () -> Unit {
            override fun invoke() {}
        }
