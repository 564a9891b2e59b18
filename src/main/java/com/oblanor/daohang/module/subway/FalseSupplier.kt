/*
 * A shared no-argument callback whose invocation always returns false.
 */
package com.oblanor.daohang.module.subway

internal object FalseSupplier : () -> Boolean {
    override fun invoke() = false
}
