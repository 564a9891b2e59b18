/*
 * Applies each animation frame's value to both the horizontal and vertical scale of the binding's
 * head view, so it resizes uniformly.
 */
package com.oblanor.daohang.module.subway

import android.animation.ValueAnimator
import com.oblanor.daohang.databinding.FragmentSubwayBinding

internal class SubwayHeadScaleListener(
    private val fragment: SubwayFragment,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        with(fragment.binding.head) {
            // The animator must produce Float values for this cast.
            scaleX = animator.animatedValue as Float
            scaleY = animator.animatedValue as Float
        }
    }
}
