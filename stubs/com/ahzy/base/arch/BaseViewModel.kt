// Stand-in for the maker's BaseViewModel: an AndroidViewModel that runs tasks in its scope,
// off the main thread (execute, launchTask) or on it (launchOnUI, launch).
package com.ahzy.base.arch

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ahzy.base.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel(val app: Application) : AndroidViewModel(app) {
    val appContext: Context get() = app.applicationContext

    fun <T> execute(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(viewModelScope, Dispatchers.IO, block)

    fun <T> launchOnUI(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(viewModelScope, Dispatchers.Main, block)

    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.IO, block = block)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
}
