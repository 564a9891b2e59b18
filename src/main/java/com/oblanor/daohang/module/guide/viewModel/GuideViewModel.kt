/*
 * Holds the state of a guide screen as LiveData for binding: four option flags that start false, a
 * location title, a zoom level, and an address text seeded from the AddressBean read from the
 * bundle.
 */
package com.oblanor.daohang.module.guide.viewModel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.oblanor.daohang.data.bean.AddressBean
import com.oblanor.daohang.module.base.MYBaseViewModel

class GuideViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {

    val addressBean = bundle.getParcelable<AddressBean>("addressBean")

    val firstOptionSelected = MutableLiveData(false)
    val secondOptionSelected = MutableLiveData(false)
    val thirdOptionSelected = MutableLiveData(false)
    val fourthOptionSelected = MutableLiveData(false)

    val myLocationTitle = MutableLiveData("我的位置")
    /**
     * The !! throws during construction if the bundle has no parcelable under "addressBean", so
     * every caller must supply one.
     */
    val address = MutableLiveData(addressBean!!.address)
    val zoomLevel = MutableLiveData(0)
}
