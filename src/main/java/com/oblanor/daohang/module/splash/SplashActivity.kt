/*
 * Runs a splash screen that fills a progress bar while the base splash class loads its ad, then
 * opens the home tab screen. startLoad schedules a timer task every 50 ms that raises the bar by 3
 * on the UI thread until it reaches 100, then cancels itself and the timer. next opens
 * HomeTabActivity unless skipNext is set, and always finishes the splash. onDestroy cancels the
 * timer in case the activity closes early.
 */
package com.oblanor.daohang.module.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import com.ahzy.base.util.ActivityRouter
import com.ahzy.common.module.AhzySplashActivity
import com.ahzy.topon.TopOnGlobalCallBack
import com.oblanor.daohang.R
import com.oblanor.daohang.module.home_tab.HomeTabActivity
import java.util.Timer
import java.util.TimerTask
import statusbar.StatusBarHelper

/**
 * 开屏
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : AhzySplashActivity() {

    /**
     * A TimerTask can be scheduled only once, so startLoad must not schedule it twice in one
     * activity.
     */
    private val timerTask = SplashTimerTask()
    private val timer = Timer()

    private var progressBar: ProgressBar? = null
    private var titleView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏
        StatusBarHelper.setTranslucentStatusBar(this)
        StatusBarHelper.setStatusBarLightMode(this)
        progressBar = findViewById(R.id.progress_bar)
        titleView = findViewById(R.id.title_view)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks that would otherwise keep touching views after the activity is gone.
        timer.cancel()
        timerTask.cancel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun getSplashPlacementId(): String {
        return "YOUR_TOPON_SPLASH_PLACEMENT_ID"
    }

    /**
     * 每 50ms 刷新一次进度条
     */
    override fun startLoad() {
        super.startLoad()
        // From 0, steps of 3 pass 100 on the 34th tick, about 1.7 s; with a maximum of 100 the bar
        // holds 100, and the next tick stops the timer.
        timer.schedule(
            timerTask,
            0,
            50
        )
    }

    /**
     * 跳转到首页
     */
    override fun next() {
        super.next()
        if (!skipNext) {
            // 跳转时要在第一个界面
            ActivityRouter(this).apply {
                // Together these bring an existing HomeTabActivity to the front and clear the
                // activities above it, instead of stacking a new copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(HomeTabActivity::class.java, null)
            }
        }
        // Runs even when skipNext is set, so the splash never stays on the back stack.
        finish()
    }

    override fun getAdIds(): List<AhzySplashActivity.AdConfig> {
        return listOf(
            AhzySplashActivity.AdConfig(
                arrayOf("YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID"),
                TopOnGlobalCallBack.AdType.INTERSTITIAL
            ),
            AhzySplashActivity.AdConfig(
                arrayOf("YOUR_TOPON_REWARD_PLACEMENT_ID"),
                TopOnGlobalCallBack.AdType.REWARD
            )
        )
    }

    private inner class SplashTimerTask : TimerTask() {

        override fun run() {
            // Timer ticks run on a background thread, and the progress bar may only be changed on
            // the UI thread.
            runOnUiThread {
                val progress = progressBar?.progress ?: 0

                if (progress < 100) {
                    progressBar?.progress = progress + 3
                } else {
                    // Cancelling both the timer and the task ends the schedule, so no further
                    // ticks are posted.
                    timer.cancel()
                    this.cancel()
                }
            }
        }
    }
}
