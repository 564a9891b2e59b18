/*
 * Passes each observed value to the block unchanged; both branches run the same call, so type
 * never changes what happens.
 */
package com.oblanor.daohang.module.bus

import androidx.lifecycle.Observer

class TypedFunctionObserver(private val type: Int, private val block: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                block(value)
            }
            else -> {
                block(value)
            }
        }
    }
}
