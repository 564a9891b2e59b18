/*
 * The located city and point as a Parcelable. cityName may be null and comes back as null.
 */
package com.oblanor.daohang.data.bean

import android.os.Parcel
import android.os.Parcelable

/** The located city and point, handed to the address screens. */
data class LocationBean(var cityName: String?, var lat: Double, var lng: Double) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) {
        // CREATOR reads in this order: name, then lat, then lng.
        p.writeString(cityName); p.writeDouble(lat); p.writeDouble(lng)
    }

    companion object {
        @JvmField val CREATOR = parcelCreator { LocationBean(it.readString(), it.readDouble(), it.readDouble()) }
    }
}
