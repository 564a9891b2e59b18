// Stand-in for the maker's CoroutineCallbacks: the static form of Coroutine.onSuccess.
package com.ahzy.base.coroutine

object CoroutineCallbacks {
    @JvmStatic
    fun <T> onSuccess(coroutine: Coroutine<T>, callback: (T) -> Unit): Coroutine<T> = coroutine.onSuccess(callback)
}
