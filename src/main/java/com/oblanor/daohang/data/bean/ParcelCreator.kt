package com.oblanor.daohang.data.bean

import android.os.Parcel
import android.os.Parcelable

/** The CREATOR of a hand-written Parcelable: [read] takes the fields back in writeToParcel's order. */
inline fun <reified T> parcelCreator(crossinline read: (Parcel) -> T) = object : Parcelable.Creator<T> {
    override fun createFromParcel(p: Parcel): T = read(p)
    override fun newArray(size: Int) = arrayOfNulls<T>(size)
}
