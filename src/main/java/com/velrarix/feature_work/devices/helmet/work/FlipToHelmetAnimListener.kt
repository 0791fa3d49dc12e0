/*
 * When a flip animation ends, this listener swaps the light frame for the helmet image. It then
 * starts the activity's fourth animator set to continue the sequence.
 */
package com.velrarix.feature_work.devices.helmet.work

import android.animation.Animator
import android.view.View

class FlipToHelmetAnimListener(private val activity: TreatHelmetActivity) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        activity.mDataBinding.ivDeviceHelmet.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the frame's layout space, so the views around it do not
        // shift during the flip.
        activity.mDataBinding.flDeviceLight.visibility = View.INVISIBLE
        // If animatorSet4 is null, the chain quietly stops here.
        activity.animatorSet4?.start()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
    }

}
