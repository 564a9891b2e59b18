/*
 * Backs the address list: it holds the shared database's AddressDao and the caller's location from
 * "locationInfo", and it turns stored rows into display rows. update and delete run their DAO call
 * through execute and call the given callback only on success, which is how the fragment redraws
 * rows.
 */
package com.oblanor.daohang.module.address

import android.app.Application
import android.os.Bundle
import androidx.room.Room
import com.oblanor.daohang.R
import com.oblanor.daohang.data.bean.LocationBean
import com.oblanor.daohang.data.dao.MyDatabase
import com.oblanor.daohang.module.base.MYBaseListViewModel
import history.AddressDao
import history.AddressItem

class AddressViewmodel(
    app: Application,
    bundle: Bundle
) : MYBaseListViewModel<AddressItem>(app) {

    val recordDao: AddressDao

    val location: LocationBean? = bundle.getParcelable("locationInfo")

    init {
        // Reuses MyDatabase.instance, and only when that is null builds "history.db" and stores it
        // there for later view models.
        var instance = MyDatabase.instance
        if (instance == null) {
            instance = Room.databaseBuilder(
                app.applicationContext,
                MyDatabase::class.java, "history.db"
            )
                .build()
            MyDatabase.instance = instance
        }

        recordDao = instance.addressDao()
    }

    override fun loadRecords(): ArrayList<AddressItem>? {
        val localItems = ArrayList<AddressItem>()
        val list: List<AddressItem>? = recordDao.queryAll()
        // A null or empty query result yields an empty list, never null.
        if (list != null && list.isNotEmpty()) {
            list.forEach { it ->
                if (it.type == 1) {
                    // The prefix changes the entity itself, so a type 2 row "X" becomes "公司  X"
                    // with the company icon; callers overwrite address before saving.
                    it.address = "家  ${it.address}"
                    it.icon = R.drawable.ic_address_home
                } else if (it.type == 2) {
                    it.address = "公司  ${it.address}"
                    it.icon = R.drawable.ic_address_company
                } else {
                    it.icon = R.drawable.ic_address2
                }

                localItems.add(it)
            }
        }

        return localItems
    }

    fun delete(record: AddressItem, success: () -> Unit) {
        execute { recordDao.delete(record) }.onSuccess { success.invoke() }
    }

    fun update(record: AddressItem, success: () -> Unit) {
        execute { recordDao.update(record) }.onSuccess { success.invoke() }
    }


}
