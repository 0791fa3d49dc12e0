/*
 * Renders the interactive-message screen: the activity reads an optional title from its launch
 * intent and supplies the per-row composable that its superclass uses for each MessageRecord. Rows
 * whose messageType is "invite" get a routing click, a stats line and a button. All other rows
 * open the evaluation detail screen with a numeric id. onCreateBefore must run before initTitle so
 * the intent title is in place when the title is requested. NotifyItemInvite is a separate card
 * layout for NotifyInteractiveItemData, with a time divider, a title, an optional image beside
 * text, and a stats row.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetTextHint
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.notify.compositions.TextDivisionTime
import com.velrarix.feature_home.notify.model.NotifyInteractiveItemData
import unnamed.HelmetTheme

/**
 * 互动消息界面
 */
@AndroidEntryPoint
class NotifyInteractiveActivity : Hilt_NotifyInteractiveActivity() {

    /**
     * Holds the intent's "param_title" once onCreateBefore has run; it is null only before that
     * hook.
     */
    var title: String? = null

    /**
     * The superclass hook runs first, then the title extra is read; a missing extra becomes an
     * empty string through orEmpty.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
        title = intent.getStringExtra("param_title").orEmpty()
    }

    /**
     * Returns the stored title, falling back to the fixed label while title is still null.
     */
    override fun initTitle(): String {
        return title ?: "互动消息"
    }

    /**
     * Chooses the row layout by messageType; both branches use the same outer padding of 14dp at
     * the sides and 4dp on top.
     */
    @Composable
    override fun ItemCompose(item: MessageRecord) {
        if (item.messageType == "invite") {
            NotifyItemNormal(
                data = item,
                modifier = Modifier
                    .padding(start = 14.dp, top = 4.dp, end = 14.dp, bottom = 0.dp),
                onClick = {
                    if (item.targetValue.isNotEmpty()) {
                        // Routing happens only when targetValue is non-empty. targetValue itself
                        // is the route, and the whole record goes under "param_item", so
                        // MessageRecord has to be Parcelable for putParcelable to accept it.
                        ActivityManager.router(
                            item.targetValue, Bundle().apply {
                                putParcelable("param_item", item)
                            }
                        )
                    }

                },
                bottomContent =
                {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The stats text puts item.params into each of its three slots.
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
            // Non-invite rows always navigate to the evaluation detail route, whatever route-like
            // value targetValue holds.
            NotifyItemNormal(
                data = item,
                modifier = Modifier
                    .padding(start = 14.dp, top = 4.dp, end = 14.dp, bottom = 0.dp),
                onClick = {
                    ActivityManager.router("/Home/EvaluationDetail", Bundle().apply {
                        // The id is parsed from targetValue: "42" gives 42, while null or a
                        // non-numeric value such as "abc" gives 0.
                        putInt("param_id", item.targetValue?.toIntOrNull() ?: 0)
                    })
                },
            )
        }
    }
}

/**
 * Draws a centered column with a time divider above a clickable card. The card's background is
 * applied before clickable and the inner 14dp padding after it, so the shaped background and the
 * click area both cover the padded content. The callback, when given, receives the same data
 * object that was passed in.
 */
@Composable
fun NotifyItemInvite(
    data: NotifyInteractiveItemData,
    modifier: Modifier = Modifier,
    onClick: ((NotifyInteractiveItemData) -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 时间分割
        TextDivisionTime(
            text = data.time,
            modifier = Modifier.padding(top = 10.dp)
        )

        // 主体
        ConstraintLayout(
            modifier = Modifier
                .padding(top = 10.dp)
                .background(
                    color = HelmetTheme.colors.bgCard,
                    shape = HelmetTheme.shapes.bgCard
                )
                .clickable(onClick = {
                    onClick?.invoke(data)
                })
                .padding(top = 14.dp, bottom = 14.dp)
        ) {
            // Four references are created; the three children laid out below form a top-to-bottom
            // chain inside the card.
            val (tvTitle, tvContent, tvBottom, btnJoin) = createRefs()
            // 标题
            HelmetTextContent(
                text = data.title ?: "",
                modifier = Modifier.constrainAs(tvTitle) {
                    // The title is pinned to the card's top, indented 10dp from its start.
                    start.linkTo(parent.start, margin = 10.dp)
                    top.linkTo(parent.top)
                },
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )

            // 内容
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(tvContent) {
                        // The content row starts 10dp below the title and spans the card width
                        // through fillMaxWidth.
                        top.linkTo(tvTitle.bottom, margin = 10.dp)
                        start.linkTo(parent.start)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // 图片
                if (data.imgUrl != null) {
                    // The 64dp square image is drawn only when imgUrl is non-null; without it, the
                    // hint text starts at the row's edge plus its own 10dp padding.
                    HelmetImageSquare(
                        painter = ImageManager.loadImageDefaultPlaceholder(data.imgUrl),
                        size = 64.dp,
                        modifier = Modifier.padding(start = 10.dp),
                    )
                }
                HelmetTextHint(
                    text = data.content,
                    modifier = Modifier.padding(horizontal = 10.dp),
                    fontSize = 13.sp,
                )
            }

            // 底部
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp)
                    .constrainAs(tvBottom) {
                        // The stats row follows directly under the content row with no margin.
                        top.linkTo(tvContent.bottom)
                        start.linkTo(parent.start)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The counts appear in the order numberView, numberReply, numberFollow, joined by
                // middle dots.
                HelmetTextContent(
                    text = "${data.numberView}浏览·${data.numberReply}人回答·${data.numberFollow}关注",
                    fontSize = 12.sp
                )

                // 加入按钮
                HelmetPrimaryButton(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                    onClick = {}
                ) {
                    HelmetTextContent(text = "加入", modifier = Modifier.padding(start = 2.dp))
                }
            }
        }
    }
}
