/*
 * Holds a loading LiveData starting at false and a plain ArrayList of Address entries, whose
 * changes notify no observer by themselves.
 */
package com.oblanor.daohang.module.planning

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.oblanor.daohang.data.bean.Address

class InputViewModel(app : Application) : com.oblanor.daohang.module.base.MYBaseViewModel(app) {
    val loading = MutableLiveData(false)
    val addresses = ArrayList<Address>()
}
