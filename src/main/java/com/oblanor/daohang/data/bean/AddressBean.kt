/*
 * A destination with the user's own position beside it, written to a Parcel and read back field by
 * field.
 */
package com.oblanor.daohang.data.bean

import android.os.Parcel
import android.os.Parcelable

/** A place to go to (lat/lng) seen from where the user is (myLat/myLng). */
data class AddressBean(
    val name: String,
    val address: String,
    val distance: Int,
    val cityCode: String,
    val lat: Double,
    val lng: Double,
    val myLat: Double,
    val myLng: Double
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) {
        // Eight values go out in constructor order. CREATOR reads the same sequence, so the two
        // sides must change together.
        p.writeString(name); p.writeString(address); p.writeInt(distance); p.writeString(cityCode)
        p.writeDouble(lat); p.writeDouble(lng); p.writeDouble(myLat); p.writeDouble(myLng)
    }

    companion object {
        @JvmField val CREATOR = parcelCreator {
            // The three strings come back with !!, matching their non-null types.
            AddressBean(it.readString()!!, it.readString()!!, it.readInt(), it.readString()!!,
                it.readDouble(), it.readDouble(), it.readDouble(), it.readDouble())
        }
    }
}
