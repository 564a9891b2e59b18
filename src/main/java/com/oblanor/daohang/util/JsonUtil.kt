package com.oblanor.daohang.util

import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent

object JsonUtil {
    /** The app's one Moshi (Kotlin adapters), from the network module. */
    val moshi: Moshi by lazy { KoinJavaComponent.get(Moshi::class.java) }
}
