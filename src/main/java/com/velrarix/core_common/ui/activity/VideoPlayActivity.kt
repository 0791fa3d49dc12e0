/*
 * Shows one video full screen, using the address passed in the launching intent. onCreateBefore
 * reads that address into url, and InitScreen then shows the player, or a hint if url is null.
 * initStatusBar makes both system bars transparent and lets content draw behind them over a dark
 * background.
 */
package com.velrarix.core_common.ui.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat

import com.example.common_tools.utils.StatusBarUtils
import com.velrarix.core_common.R as RC
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetTextHint
import com.velrarix.core_common.compose.VideoPlayerCompose

import unnamed.HelmetTheme

class VideoPlayActivity : BaseComponentActivity() {
    var url: String? = null
    override fun onCreateBefore() {
        super.onCreateBefore()
        // This is null when the extra is missing, which InitScreen turns into the failure hint.
        url = intent.getStringExtra("param_string")
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtils.setTransparentStatusBar(this, true)
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        // With decor fitting turned off, content extends under the system bars, so the transparent
        // colours set above are what shows there.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    @Composable
    override fun initBackground(): Color {
        return HelmetTheme.colors.bgDark
    }

    @Composable
    override fun InitScreen() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Without a video address only a hint is shown
            if (url == null) {
                HelmetTextHint(stringResource(RC.string.video_play_hilt_fail))
                return
            }
            // The null case returned above, but url is a mutable property that Kotlin cannot
            // smart-cast, hence the !!.
            VideoPlayerCompose(url!!)
        }
    }
}
