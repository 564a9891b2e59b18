// Stand-in for the maker's coroutine task result (com.ahzy.base.coroutine): the task runs on its
// dispatcher and its success value is handed on the main thread to the callback set with onSuccess.
package com.ahzy.base.coroutine

import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Coroutine<T>(private val scope: CoroutineScope, dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> T) {
    private val result = CompletableDeferred<T>()

    init {
        scope.launch(dispatcher) {
            runCatching { block() }.onSuccess { result.complete(it) }
                .onFailure { Log.w("Coroutine", "task failed", it); result.completeExceptionally(it) }
        }
    }

    fun onSuccess(callback: (T) -> Unit): Coroutine<T> = apply {
        scope.launch(Dispatchers.Main) { runCatching { result.await() }.onSuccess(callback) }
    }
}
