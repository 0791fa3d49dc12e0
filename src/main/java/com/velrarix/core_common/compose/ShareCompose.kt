/*
 * Renders a share panel: a header with a close button, a gap, and a row of three tappable platform
 * tiles. Each tile checks the share payload, passes it with the optional listener to ShareManager
 * under its own platform key, and then reports the tile's index to the caller. The panel holds no
 * state of its own, so the caller decides when it shows and hides it through onClickClose.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.R
import com.velrarix.core_common.manager.ShareDto
import com.velrarix.core_common.manager.ShareListener
import com.velrarix.core_common.manager.ShareManager
import com.velrarix.core_common.manager.showFailToast
import com.velrarix.core_common.utils.ResourceUtils

/**
 * A null dto still draws every tile, but a tap then shows a failure toast and calls neither
 * ShareManager nor onclickItem. When dto is present, onclickItem receives 0, 1 or 2 in tile order,
 * and only after the share is started.
 */
@Composable
fun ShareDrawer(
    dto:ShareDto?,
    listener: ShareListener? = null,
    modifier: Modifier = Modifier,
    onclickItem: (Int) -> Unit = {},
    onClickClose: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HelmetItem(right = {
            HelmetImageClose( onClick = onClickClose)
        })
        GapVertical(Modifier.padding(top = 20.dp))
        // Adds a fixed 10dp below the GapVertical, which has its own 20dp top padding.
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ImageTextPieceCompose(
                text = "微信",
                painter = ResourceUtils.getPainter(R.drawable.ic_share_weixin),
                imageWidth = 44.dp,
                textStartPadding = 10.dp,
                clickItem = {
                    if(dto==null){
                        showFailToast("没有可分享的内容")
                        // Leaves only this click lambda, so the share call and the index callback
                        // below are skipped.
                        return@ImageTextPieceCompose
                    }
                    ShareManager.share(platform = "wechat", param = dto, listener = listener)
                    onclickItem.invoke(0)
                },

                )
            // Starts 28dp after the first tile, sends the "wechat_moments" key and reports index
            // 1.
            ImageTextPieceCompose(
                modifier = Modifier.padding(start = 28.dp),
                text = "朋友圈",
                painter = ResourceUtils.getPainter(R.drawable.ic_share_moments),
                imageWidth = 44.dp,
                textStartPadding = 10.dp,
                clickItem = {
                    if(dto==null){
                        showFailToast("没有可分享的内容")
                        return@ImageTextPieceCompose
                    }
                    ShareManager.share(platform = "wechat_moments", param = dto, listener = listener)
                    onclickItem.invoke(1)
                },
            )
            // Sends the "qq" key and reports index 2.
            ImageTextPieceCompose(
                modifier = Modifier.padding(start = 28.dp),
                text = "QQ好友",
                painter = ResourceUtils.getPainter(R.drawable.ic_share_qq),
                imageWidth = 44.dp,
                textStartPadding = 10.dp,
                clickItem = {
                    if(dto==null){
                        showFailToast("没有可分享的内容")
                        return@ImageTextPieceCompose
                    }
                    ShareManager.share(platform = "qq", param = dto, listener = listener)
                    onclickItem.invoke(2)
                }
            )

        }
        // Leaves 20dp of space below the tile row.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
