/*
 * Mirror of the helmet flip listener: on animation end it hides the helmet image, shows the light
 * frame, and starts animatorSet2 to continue the chained animations.
 */
package com.velrarix.feature_work.devices.helmet.work

import android.animation.Animator
import android.view.View

class FlipToLightAnimListener(private val activity: TreatHelmetActivity) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        activity.mDataBinding.ivDeviceHelmet.visibility = View.INVISIBLE
        activity.mDataBinding.flDeviceLight.visibility = View.VISIBLE
        // The visibility swap happens before animatorSet2 starts. If animatorSet2 is still null,
        // nothing further runs.
        activity.animatorSet2?.start()
    }

    override fun onAnimationCancel(animation: Animator) {

    }
    override fun onAnimationStart(animation: Animator) {

    }

}
