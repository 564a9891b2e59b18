package com.oblanor.daohang.module.home.viewModel

import android.app.Application
import android.os.Bundle
import androidx.room.Room
import com.oblanor.daohang.data.bean.LocationBean
import com.oblanor.daohang.data.dao.MyDatabase
import com.oblanor.daohang.module.base.MYBaseViewModel
import history.SearchHistoryRecord

/**
 * The place search and its results: where the user is ("locationInfo"), the keyword, the caller's
 * type (0 opens the guide, others return the address) and the keyword history, newest first.
 */
class SearchViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {
    val location: LocationBean? = bundle.getParcelable("locationInfo")
    val keyword: String = bundle.getString("keyword", "")
    val type = bundle.getInt("type", 0)

    private val historyDao = (MyDatabase.instance
        ?: Room.databaseBuilder(app.applicationContext, MyDatabase::class.java, "history.db").build()
            .also { MyDatabase.instance = it }).searchHistoryDao()

    fun loadRecords(success: (MutableList<SearchHistoryRecord>) -> Unit) {
        val list = ArrayList<SearchHistoryRecord>()
        execute { list.addAll(historyDao.queryAll()) }.onSuccess { success(list) }
    }

    fun addRecord(record: SearchHistoryRecord, success: () -> Unit) {
        execute { historyDao.insert(record) }.onSuccess { success() }
    }

    fun removeRecord(record: SearchHistoryRecord, success: () -> Unit) {
        execute { historyDao.delete(record) }.onSuccess { success() }
    }
}
