/*
 * Renders the feedback entry "意见反馈" as a lazy-list item: a centred column on the card background
 * holding one semibold 15sp text row with an arrow icon, whose click goes through
 * HelpCenterFeedbackClick.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetItemText

import unnamed.HelmetTheme

@Suppress("unused")
internal object HelpCenterFeedbackItem {
    /**
     * The first 14dp top padding sits outside the background, leaving an unpainted gap above the
     * card; the second padding, 14dp horizontal and 7dp vertical, lies inside the painted area.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Column(
            Modifier
                .padding(top = 14.dp)
                .background(HelmetTheme.colors.bgCard)
                .padding(14.dp, 7.dp), Arrangement.Top, Alignment.CenterHorizontally, {
            HelmetItemText(
                "意见反馈", "", arrowIcon = true,
                fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
                onClick = HelpCenterFeedbackClick.onClick
            )
        })
    }
}
