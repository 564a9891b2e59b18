/*
 * A shared callback that does nothing, for calls that require one.
 */
package com.oblanor.daohang.module.address

internal class NoOpCallback private constructor() : () -> Unit {
    override fun invoke() = Unit
    companion object { val EMPTY = NoOpCallback() }
}
