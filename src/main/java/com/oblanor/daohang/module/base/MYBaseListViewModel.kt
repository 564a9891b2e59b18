package com.oblanor.daohang.module.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.base.arch.LoadType

/** A list screen's view model: loadRecords gives every row at once, off the main thread, into items. */
abstract class MYBaseListViewModel<T>(app: Application) : MYBaseViewModel(app) {
    var page = 0
    var offset = 0
    var count = 0
    val items = MutableLiveData<List<T>>(emptyList())

    abstract fun loadRecords(): ArrayList<T>?

    /** Starts over from the first page: FETCH when the screen opens, REFRESH after a change. */
    fun load(@Suppress("UNUSED_PARAMETER") type: LoadType) {
        page = 0
        offset = 0
        count = 0
    }

    /** Reads the rows and shows them in place of the old ones. */
    fun loadData() {
        execute { loadRecords() ?: arrayListOf() }.onSuccess {
            page++
            offset = it.size
            count = it.size
            items.value = it
        }
    }

    fun refresh() {
        load(LoadType.REFRESH)
        loadData()
    }
}
