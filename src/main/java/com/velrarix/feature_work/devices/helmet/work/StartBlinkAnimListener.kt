/*
 * Links one animation to the next blink step. When the observed animation ends, it starts the
 * activity's alphaAni3, and every other callback does nothing.
 */
package com.velrarix.feature_work.devices.helmet.work

import android.animation.Animator

class StartBlinkAnimListener(private val activity: TreatHelmetActivity) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // If alphaAni3 is null, no animation starts.
        activity.alphaAni3?.start()
    }

    override fun onAnimationCancel(animation: Animator) {

    }
    override fun onAnimationStart(animation: Animator) {

    }

}
