// Stand-in for the maker's TopOn ad helper: no ad is loaded or shown; the close callback is posted
// to the main looper as for an ad that failed to load, so the action after the ad still runs.
package com.ahzy.common.topon

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log

object TopOnHelper {
    @JvmStatic
    fun showInterstitialAd(
        activity: Activity,
        placementId: String,
        onLoaded: (() -> Unit)?,
        onShow: (() -> Unit)?,
        onClose: (() -> Unit)?
    ) {
        Log.i("TopOnHelper", "no ad for $placementId")
        Handler(Looper.getMainLooper()).post { if (!activity.isFinishing) onClose?.invoke() }
    }
}
