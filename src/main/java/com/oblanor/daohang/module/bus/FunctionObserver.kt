/*
 * Adapts a lambda to a LiveData Observer and passes each value through unchanged.
 */
package com.oblanor.daohang.module.bus

import androidx.lifecycle.Observer

class FunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }
}
