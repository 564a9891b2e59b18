package com.oblanor.daohang.data.bean

/** One city of the assets' city.json. */
data class CityEntity(val cityname: String)
