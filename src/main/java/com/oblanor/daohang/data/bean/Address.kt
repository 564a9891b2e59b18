/*
 * A place from the bus API's tfrone list, made Parcelable so it can travel in an Intent or Bundle,
 * plus the wrapper of that answer.
 */
package com.oblanor.daohang.data.bean

import android.os.Parcel
import android.os.Parcelable

/** One place of the bus API's tfrone answer. */
data class Address(val xyname: String, val xyaddress: String? = null, val lng: Double = 0.0, val lat: Double = 0.0) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) {
        // Written in constructor order; CREATOR reads the same sequence, so changing the order on
        // one side shifts every field.
        p.writeString(xyname); p.writeString(xyaddress); p.writeDouble(lng); p.writeDouble(lat)
    }

    companion object {
        /**
         * xyname comes back with !!, matching its non-null type.
         */
        @JvmField val CREATOR = parcelCreator { Address(it.readString()!!, it.readString(), it.readDouble(), it.readDouble()) }
    }
}

/** The bus API's tfrone answer. */
data class AddressList(val error_code: String? = null, val error_msg: String? = null, val returl_list: List<Address>? = null)
