/*
 * Copies each animated value to the head view's X and Y scale; the animator must emit Float
 * values.
 */
package com.oblanor.daohang.module.subway

import android.animation.ValueAnimator

internal class HeadScaleAnimatorListener(private val activity: NoCityActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.binding.head.scaleX = (animation.animatedValue as Float)
        activity.binding.head.scaleY = (animation.animatedValue as Float)

    }

}
