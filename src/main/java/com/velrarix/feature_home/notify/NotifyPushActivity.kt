package com.velrarix.feature_home.notify

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.feature_home.message.model.MessageRecord
import com.velrarix.feature_home.notify.compositions.NotifyItemNormal

/**
 * 推送消息界面
 */
class NotifyPushActivity : BaseNotifyActivity() {

    var title: String? = null

    override fun onCreateBefore() {
        super.onCreateBefore()
        // An absent "param_title" extra yields an empty string, not null.
        title = intent.getStringExtra("param_title").orEmpty()
    }

    override fun initTitle(): String {
        // The default is used only before onCreateBefore assigns title.
        return title ?: "推送消息"
    }

    @Composable
    override fun ItemCompose(item: MessageRecord) {
        // Every push message renders the same way, whatever its type.
        NotifyItemNormal(
            item = item,
            modifier = Modifier
                .padding(start = 14.dp, top = 4.dp, end = 14.dp, bottom = 0.dp),
            onAction = {

            }
        )
    }
}
