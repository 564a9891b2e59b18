package com.oblanor.daohang.module.subway

import android.animation.ValueAnimator
import com.oblanor.daohang.databinding.ActivityNoCityBinding

internal class HeadScaleAnimatorListener(private val activity: NoCityActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (activity.binding as ActivityNoCityBinding).head.scaleX = (animation.animatedValue as Float)
        (activity.binding as ActivityNoCityBinding).head.scaleY = (animation.animatedValue as Float)

    }

}
