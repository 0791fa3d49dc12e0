package com.velrarix.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.velrarix.backend.Backend
import com.velrarix.core_common.base.BaseApp
import com.velrarix.core_common.cache.UserCache
import com.velrarix.start.StartDriver

/** Steps the home tabs' tests share: signing in, waiting for a text, tapping a text or an icon, the screen a tap opened. */
object HomeDriver {
    /** Signed in as the stand-in's member, past the guides, with the SDKs the splash starts once the consent is given. */
    fun signIn(backend: Backend) {
        com.blankj.utilcode.util.Utils.init(StartDriver.app)
        BaseApp.appInstance.initAfterProtocol()
        UserCache.saveToken("token-${backend.state.phone}")
        UserCache.saveGuidePageOpened(true)
        UserCache.saveGuideHomePageOpened(true)
    }

    fun shows(compose: ComposeTestRule, activity: Activity, text: String): Boolean = StartDriver.idleUntil {
        compose.waitForIdle()
        StartDriver.texts(compose, activity).any { it.contains(text) }
    }

    fun tap(compose: ComposeTestRule, text: String) {
        compose.onAllNodesWithText(text, useUnmergedTree = true)[0].performClick()
        compose.waitForIdle()
    }

    fun tapIcon(compose: ComposeTestRule, description: String) {
        compose.onAllNodesWithContentDescription(description, useUnmergedTree = true)[0].performClick()
        compose.waitForIdle()
    }

    /** The text of the last toast (utilcode's toasts carry it in their own view). */
    fun toast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: toast.view?.let { textIn(it) }
    }

    private fun textIn(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    /** The class of the screen the last tap opened (null when none). */
    fun opened(activity: Activity): String? = StartDriver.waitForStarted(activity, 5_000)?.component?.className
}
