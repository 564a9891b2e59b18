package com.oblanor.daohang.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A line at a nearby station with its next two buses: stops away and minutes. The last three
 * fields are the line's luxian keys (they ask rtbus again).
 */
data class NearbyBusBean(
    val stationName: String,
    val lineName: String?,
    val startStation: String?,
    val endStation: String?,
    val stopsAway: Int,
    val minutes: Int,
    val nextStopsAway: Int,
    val nextMinutes: Int,
    val bus_linestrid: String,
    val bus_linenum: String,
    val bus_staname: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(stationName); p.writeString(lineName); p.writeString(startStation); p.writeString(endStation)
        p.writeInt(stopsAway); p.writeInt(minutes); p.writeInt(nextStopsAway); p.writeInt(nextMinutes)
        p.writeString(bus_linestrid); p.writeString(bus_linenum); p.writeString(bus_staname)
    }

    companion object {
        @JvmField val CREATOR = parcelCreator {
            NearbyBusBean(it.readString()!!, it.readString(), it.readString(), it.readString(),
                it.readInt(), it.readInt(), it.readInt(), it.readInt(), it.readString()!!, it.readString()!!, it.readString()!!)
        }
    }
}
