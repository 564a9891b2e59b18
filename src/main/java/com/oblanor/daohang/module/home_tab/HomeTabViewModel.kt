/*
 * Exposes the address DAO from the shared MyDatabase. It builds the Room database "history.db" and
 * stores it in MyDatabase.instance only when no instance exists yet.
 */
package com.oblanor.daohang.module.home_tab

import android.app.Application
import androidx.room.Room
import com.oblanor.daohang.data.dao.MyDatabase
import com.oblanor.daohang.module.base.MYBaseViewModel
import history.AddressDao

class HomeTabViewModel(app: Application) : MYBaseViewModel(app) {

    val historyDao: AddressDao = run {
        MyDatabase.instance ?: run {
            Room.databaseBuilder(app.applicationContext, MyDatabase::class.java, "history.db").build().also {
                MyDatabase.instance = it
            }
        }
    }.addressDao()
}
