/*
 * Renders the push-message screen: the activity takes an optional title from its launch intent and
 * gives its superclass a row composable for each MessageRecord, drawn with NotifyItemNormal.
 * onCreateBefore fills title before initTitle reads it. NotifyItemPush draws a time divider above
 * a full-width, clickable text card for NotifyPushItemData.
 */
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
import com.velrarix.feature_home.message.model.MessageRecord
import com.velrarix.feature_home.notify.compositions.NotifyItemNormal
import com.velrarix.feature_home.notify.compositions.TextDivisionTime
import com.velrarix.feature_home.notify.model.NotifyPushItemData
import unnamed.HelmetTheme

/**
 * 推送消息界面
 */
class NotifyPushActivity : BaseNotifyActivity() {

    var title: String? = null

    /**
     * The superclass hook runs first; a missing "param_title" extra is stored as an empty string.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
        title = intent.getStringExtra("param_title").orEmpty()
    }

    /**
     * Falls back to the fixed label only while title is still null.
     */
    override fun initTitle(): String {
        return title ?: "推送消息"
    }

    @Composable
    override fun ItemCompose(item: MessageRecord) {
        // Rows use the same 14dp side and 4dp top padding as the interactive screen.
        NotifyItemNormal(
            data = item,
            modifier = Modifier
                .padding(start = 14.dp, top = 4.dp, end = 14.dp, bottom = 0.dp),
            onClick = {

            }
        )
    }
}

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
                    // Invokes the callback with the row's own data only when one was passed.
                    // Because the background is applied before clickable and the padding after it,
                    // the whole padded card is the touch target.
                    onClick?.invoke(data)
                }
                .padding(horizontal = 10.dp, vertical = 14.dp),
        )
    }
}
