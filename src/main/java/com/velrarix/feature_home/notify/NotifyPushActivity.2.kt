package com.velrarix.feature_home.notify

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.feature_home.notify.compositions.TextDivisionTime
import com.velrarix.feature_home.notify.model.NotifyPushItemData

import unnamed.HelmetTheme

@Composable
fun NotifyItemPush(
    data: NotifyPushItemData,
    modifier: Modifier = Modifier,
    onClick: ((NotifyPushItemData) -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        TextDivisionTime(data.time, modifier = Modifier.padding(top = 10.dp))
        // Modifier order matters: background and clickable come before the last padding, so the
        // card colour and tap area include the inner 10/14 dp padding, while the top padding stays
        // outside both.
        HelmetTextContent(
            data.content,
            Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                .background(
                    HelmetTheme.colors.bgCard,
                    HelmetTheme.shapes.bgCard,
                )
                .clickable {
                    // The card stays clickable when onClick is null; a tap then does nothing.
                    onClick?.invoke(data)
                }
                .padding(horizontal = 10.dp, vertical = 14.dp),
        )
    }
}
