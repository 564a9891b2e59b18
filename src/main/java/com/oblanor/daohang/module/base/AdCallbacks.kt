package com.oblanor.daohang.module.base

// The interstitial callbacks handed to TopOnHelper.showInterstitialAd(activity, id, onLoaded, onShow, onClose).

/** onLoaded of the home interstitial: nothing to do. */
class HomeAdLoadedCallback private constructor() : () -> Unit {
    override fun invoke() = Unit
    companion object { val instance = HomeAdLoadedCallback() }
}

/** onShow of the home interstitial: nothing to do. */
class HomeAdShownCallback private constructor() : () -> Unit {
    override fun invoke() = Unit
    companion object { val instance = HomeAdShownCallback() }
}

/** onClose of the home interstitial: runs the action, if any. */
class HomeInterAdCallback(private val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() { action?.invoke() }
}

/** onLoaded of a fragment's interstitial: nothing to do. */
class FragmentAdLoadedCallback private constructor() : () -> Unit {
    override fun invoke() = Unit
    companion object { val instance = FragmentAdLoadedCallback() }
}

/** onShow of a fragment's interstitial: nothing to do. */
class FragmentAdShownCallback private constructor() : () -> Unit {
    override fun invoke() = Unit
    companion object { val instance = FragmentAdShownCallback() }
}

/** onClose of a fragment's interstitial: runs the fragment's action. */
class CompletionCallbackBlock(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}

/** onLoaded of the city screen's interstitial. */
object AdLoadAction : () -> Unit {
    override fun invoke() = Unit
}

/** onShow of the city screen's interstitial. */
object AdShowAction : () -> Unit {
    override fun invoke() = Unit
}

/** What the city screen does once its interstitial is over: nothing more. */
object AdSuccessAction : () -> Unit {
    override fun invoke() = Unit
}

/** onClose of the city screen's interstitial: runs the given action. */
class AdSuccessCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
