/*
 * Reusable action that does nothing, for any parameter expecting a no-argument callback.
 */
package com.oblanor.daohang.module.home

object FallbackUnitAction : () -> Unit {
    override fun invoke() {
    }
}
