package com.oblanor.daohang.util

/** The outcome of one locate: whether it succeeded and the city found. */
data class Location(val isSucceed: Boolean, val city: String = "")
