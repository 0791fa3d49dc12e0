package com.velrarix.feature_home.notify

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.message.model.MessageRecord
import com.velrarix.feature_home.notify.compositions.NotifyItemNormal
import dagger.hilt.android.AndroidEntryPoint

/**
 * 互动消息界面
 */
@AndroidEntryPoint
class NotifyInteractiveActivity : BaseNotifyActivity() {

    /**
     * Holds the title passed in the intent; it is read by initTitle.
     */
    var title: String? = null

    override fun onCreateBefore() {
        super.onCreateBefore()
        // A missing "param_title" extra gives an empty string rather than null.
        title = intent.getStringExtra("param_title").orEmpty()
    }

    override fun initTitle(): String {
        // The default title is used only while title is still null, that is, before onCreateBefore
        // has set it.
        return title ?: "互动消息"
    }

    @Composable
    override fun ItemCompose(item: MessageRecord) {
        // Only "invite" messages get the footer and follow their own route. All other types open
        // the evaluation detail page.
        if (item.messageType == "invite") {
            NotifyItemNormal(
                item = item,
                modifier = Modifier
                    .padding(start = 14.dp, top = 4.dp, end = 14.dp, bottom = 0.dp),
                onAction = {
                    if (item.route.isNotEmpty()) {
                        // Navigation happens only when the item carries a non-empty route. The
                        // whole record goes along as "param_item".
                        ActivityManager.router(
                            item.route, Bundle().apply {
                                putParcelable("param_item", item)
                            }
                        )
                    }

                },
                footer =
                {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        HelmetTextContent(
                            text = "${item.params}浏览·${item.params}人回答·${item.params}关注",
                            fontSize = 12.sp,
                        )
                        HelmetPrimaryButton(
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 0.dp),
                            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                            onClick = {}
                        ) {
                            Text(
                                text = "去回答",
                                fontSize = 12.sp,
                            )
                        }
                    }
                }
            )
        } else {
            NotifyItemNormal(
                item = item,
                modifier = Modifier
                    .padding(start = 14.dp, top = 4.dp, end = 14.dp, bottom = 0.dp),
                onAction = {
                    ActivityManager.router("/Home/EvaluationDetail", Bundle().apply {
                        // A null targetValue sends id 0 to the detail page.
                        putInt("param_id", item.targetValue?.toInt() ?: 0)
                    })
                },
            )
        }
    }
}
