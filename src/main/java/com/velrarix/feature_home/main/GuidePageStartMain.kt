/*
 * Callback that opens MainActivity from GuideActivity and then finishes the guide screen.
 */
package com.velrarix.feature_home.main

import android.content.Intent

class GuidePageStartMain(private val activity: GuideActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Runs after startActivity, so pressing back from MainActivity does not return to the
        // guide.
        activity.finish()
    }

}
