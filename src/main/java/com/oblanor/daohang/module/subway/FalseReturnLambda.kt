/*
 * A shared no-argument function object that always returns false.
 */
package com.oblanor.daohang.module.subway

internal object FalseReturnLambda : () -> Boolean {

    override fun invoke(): Boolean {
        return false
    }
}
