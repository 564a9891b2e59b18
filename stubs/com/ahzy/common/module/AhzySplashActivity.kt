// Stand-in for the maker's splash activity: shows getLayoutId(), starts loading, and calls next() on
// the UI thread once the splash ad (none here) has given up after SPLASH_AD_WAIT_MS.
package com.ahzy.common.module

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.ahzy.topon.TopOnGlobalCallBack
import java.util.Timer
import java.util.TimerTask

abstract class AhzySplashActivity : AppCompatActivity() {
    class AdConfig(val placementIds: Array<String>, val adType: TopOnGlobalCallBack.AdType)

    /** Set when the splash should close without opening the next screen. */
    var skipNext = false
    private val adTimer = Timer()

    abstract fun getLayoutId(): Int

    open fun getSplashPlacementId(): String = ""

    open fun getAdIds(): List<AdConfig> = emptyList()

    open fun startLoad() {
        Log.i("AhzySplashActivity", "no splash ad for ${getSplashPlacementId()}, ${getAdIds().size} ad configs not preloaded")
        adTimer.schedule(object : TimerTask() {
            override fun run() = runOnUiThread { if (!isFinishing) next() }
        }, SPLASH_AD_WAIT_MS)
    }

    open fun next() {
        adTimer.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        startLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
        adTimer.cancel()
    }

    companion object {
        const val SPLASH_AD_WAIT_MS = 2000L
    }
}
