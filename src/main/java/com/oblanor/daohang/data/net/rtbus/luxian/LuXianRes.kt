package com.oblanor.daohang.data.net.rtbus.luxian

import android.os.Parcel
import android.os.Parcelable
import com.oblanor.daohang.data.bean.parcelCreator

/** The bus API's luxian answer: the lines matching the keywords. */
data class LuXianRes(val error_code: String? = null, val error_msg: String? = null, val returl_list: List<LuXianBusRes>? = null)

/** One line direction: id, number ("K3"), name ("K3路"), first and last station. */
data class LuXianBusRes(
    val bus_linestrid: String?,
    val bus_linenum: String?,
    val bus_staname: String?,
    val bus_stastan: String?,
    val bus_endstan: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(bus_linestrid); p.writeString(bus_linenum); p.writeString(bus_staname)
        p.writeString(bus_stastan); p.writeString(bus_endstan)
    }

    companion object {
        @JvmField val CREATOR = parcelCreator {
            LuXianBusRes(it.readString(), it.readString(), it.readString(), it.readString(), it.readString())
        }
    }
}
