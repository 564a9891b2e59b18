package com.oblanor.daohang.util

object BusTimeUtil {
    /** Minutes for a bus that is [stops] stops away, each stop taking [minutesPerStop] minutes. */
    fun calculateTime(stops: Int, minutesPerStop: Double): Double = stops * minutesPerStop
}
