package com.oblanor.daohang

import android.Manifest
import android.location.LocationManager
import android.os.Looper
import busapi.BusApiServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The phone's settings for a test: the bus API stand-in, the location fix, GPS and permissions. */
object TestDevice {
    private val busApi by lazy { BusApiServer.start(0) }

    fun setUp(city: String? = "北京市", lat: Double = 39.9087, lng: Double = 116.3975, gps: Boolean = true, granted: Boolean = true) {
        System.setProperty("daohang.busapi.url", busApi)
        if (city == null) listOf("city", "lat", "lng").forEach { System.clearProperty("daohang.fix.$it") } else {
            System.setProperty("daohang.fix.city", city)
            System.setProperty("daohang.fix.lat", lat.toString())
            System.setProperty("daohang.fix.lng", lng.toString())
        }
        System.setProperty("daohang.gps", if (gps) "on" else "off")
        val app = RuntimeEnvironment.getApplication()
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (granted) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
    }

    /** Runs the main looper, with real time passing for the server and the timers, until [done] or the time is up. */
    fun idleUntil(millis: Long = 5000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}
