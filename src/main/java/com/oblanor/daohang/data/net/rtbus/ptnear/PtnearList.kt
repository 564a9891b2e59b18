package com.oblanor.daohang.data.net.rtbus.ptnear

/** A station near the user: the lines stopping there (buslist) and its name (title). */
data class PtnearList(
    val buslist: MutableList<String>?,
    val title: String?,
    val address: String?,
    val distance: String?,
    val lat: String?,
    val lng: String?,
    val id: String?
)
