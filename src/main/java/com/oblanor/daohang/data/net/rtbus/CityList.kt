/*
 * A city of the bus API and its cityid as a Parcelable; either field may be null.
 */
package com.oblanor.daohang.data.net.rtbus

import android.os.Parcel
import android.os.Parcelable
import com.oblanor.daohang.data.bean.parcelCreator

/** A city of the bus API with its cityid. */
data class CityList(var city: String?, var cityid: String?) : Parcelable {
    override fun describeContents() = 0
    /**
     * The write order, city then cityid, must match CREATOR's reads.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(city); p.writeString(cityid)
    }

    companion object {
        @JvmField val CREATOR = parcelCreator { CityList(it.readString(), it.readString()) }
    }
}
