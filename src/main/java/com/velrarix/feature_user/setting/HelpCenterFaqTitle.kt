/*
 * Renders the FAQ heading "常见问题" (common questions) as a lazy-list item: a full-width 15sp title
 * on the card background.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetTextTitleContent

import unnamed.HelmetTheme

@Suppress("unused")
internal object HelpCenterFaqTitle {
    /**
     * Background precedes padding in the chain, so the card color also fills the 14dp by 10dp
     * inset around the text; reversing them would leave that inset unpainted.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        HelmetTextTitleContent(
            "常见问题",
            Modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard)
                .padding(horizontal = 14.dp, vertical = 10.dp),
            fontSize = 15.sp
        )
    }
}
