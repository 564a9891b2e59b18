/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package com.oblanor.daohang.module.subway

internal object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
