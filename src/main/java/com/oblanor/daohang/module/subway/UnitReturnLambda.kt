/*
 * A shared no-argument function object whose call does nothing.
 */
package com.oblanor.daohang.module.subway

internal object UnitReturnLambda : () -> Unit {

    override fun invoke() {
    }
}
