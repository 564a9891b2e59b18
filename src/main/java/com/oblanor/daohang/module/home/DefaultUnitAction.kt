/*
 * Reusable action that does nothing, for any parameter expecting a no-argument callback.
 */
package com.oblanor.daohang.module.home

object DefaultUnitAction : () -> Unit {
    override fun invoke() {
    }
}
