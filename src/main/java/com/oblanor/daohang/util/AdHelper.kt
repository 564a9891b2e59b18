package com.oblanor.daohang.util

import android.app.Activity
import com.ahzy.common.topon.TopOnHelper

/** The screens' ad calls, all through TopOnHelper (which shows no ad and then runs the close action). */
object AdHelper {
    fun showInterstitialAd(activity: Activity, placementId: String, onClose: () -> Unit) =
        TopOnHelper.showInterstitialAd(activity, placementId, null, null, onClose)

    /** A reward video that cannot be shown still grants the reward, so the feature behind it stays usable. */
    fun showRewardAd(activity: Activity, placementId: String, onReward: () -> Unit) =
        TopOnHelper.showInterstitialAd(activity, placementId, null, null, onReward)
}

/** The interstitial with reward tried when a screen opens; onClose runs after it. */
fun Activity.showInsertWithReward(placementId: String, onClose: () -> Unit) =
    AdHelper.showInterstitialAd(this, placementId, onClose)
