/*
 * Renders a card of question-and-answer replies, with one row per reply. AskCommentListCompose
 * gets one AskEveryoneViewModel from Hilt and passes it to every AskCommentItemCompose, so like
 * and report actions from all rows go through that instance. Each row keeps its own remembered
 * flag that opens EvaluationItemPopup from the more icon. The popup reports only when a login
 * token exists and otherwise routes to the login screen. It copies the reply text to the clipboard
 * and hands control back through callbacks that close it.
 */
package com.velrarix.feature_home.compositions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetImagePortrait
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.ImageTextPieceCompose
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.hairEncyclopedia.compositions.likeCheckbox
import com.velrarix.feature_home.product.model.AskReplyItemData
import com.velrarix.feature_home.product.viewModel.AskEveryoneViewModel
import unnamed.HelmetTheme

@Composable
fun AskCommentListCompose(
    data: List<AskReplyItemData>,
    modifier: Modifier = Modifier
) {
    // This instance is passed down explicitly, so items never resolve a view model themselves and
    // every askLike and askReport call reaches this one.
    val viewModel = hiltViewModel<AskEveryoneViewModel>()
    Column(
        modifier = modifier
            .background(
                color = HelmetTheme.colors.bgCard,
                shape = HelmetTheme.shapes.bgCard
            )
            .padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The count comes from the list size, so an empty list still shows the header (for example
        // "共0条问答") and then no rows.
        HelmetTextAffiliated(text = "共" + data.size + "条问答", fontSize = 14.sp)
        GapVertical(modifier = Modifier.padding(top = 14.dp))
        // Rows are emitted by position without keys, so each row's remembered popup flag belongs
        // to its slot in the list, not to a particular reply.
        data.forEach {
            AskCommentItemCompose(
                modifier = Modifier.padding(top = 10.dp),
                commentItem = it,
                viewModel = viewModel,

                )
        }
    }
}

@Composable
fun AskCommentItemCompose(
    commentItem: AskReplyItemData,
    viewModel: AskEveryoneViewModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {
            HelmetImagePortrait(
                url = commentItem.avatarUrl,
                size = 35.dp,
            )
            Text(
                modifier = Modifier
                    .padding(start = 8.dp),
                text = commentItem.nickName,
                color = HelmetTheme.colors.textContent,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )

        }
        // A start inset of 36dp puts the reply text just past the 35dp avatar rather than under
        // the nickname, which sits 8dp further in.
        Text(
            modifier = Modifier.padding(start = 36.dp, top = 10.dp, end = 10.dp),
            text = commentItem.content,
            color = HelmetTheme.colors.textContent,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Row(
            modifier = Modifier.padding(start = 36.dp, top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // Weight 1f makes the date take all leftover width, which pushes the more icon and
            // like control to the row's end.
            HelmetTextAffiliated(
                modifier = Modifier.weight(1f),
                text = TimeUtils.formatDefault(commentItem.createDate),
                fontSize = 12.sp
            )
            Row(
                modifier = Modifier.padding(end = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The flag starts false and becomes true only when the more icon is tapped. Every
                // popup callback sets it back to false.
                val isShow = remember {
                    mutableStateOf(false)
                }
                // The offset's y value is negative, so the popup is drawn above its anchor in this
                // row instead of over the icon.
                EvaluationItemPopup(
                    isShow = isShow.value,
                    modifier = Modifier.padding(end = 10.dp),
                    item = commentItem.content,
                    offset = IntOffset(0, ResourceUtils.dp2px(-70).toInt()),
                    onShowStateChange = { isShow.value = false },
                    onClickReport = {
                        viewModel.askReport(commentItem.id)
                        isShow.value = false
                    },
                    onClickCopy = {
                        isShow.value = false
                    }

                )
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.evaluation_ic_more),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable {
                            isShow.value = true
                        }
                        .padding(end = 8.dp)
                )
                // The checked state and count are read from commentItem, not local state, so they
                // change only when the row is recomposed with new data. The new checked value goes
                // to askLike with the whole reply.
                likeCheckbox(
                    isSelect = commentItem.isLike,
                    content = commentItem.likeNumber,

                    onClick = {
                        viewModel.askLike(
                            isLike = it,
                            replyData = commentItem
                        )
                    })
            }
        }

    }
}

@Composable
private fun EvaluationItemPopup(
    isShow: Boolean,
    item: String,
    modifier: Modifier = Modifier,
    offset: IntOffset = IntOffset(0, 0),
    onShowStateChange: (Boolean) -> Unit,
    onClickReport: (() -> Unit)? = null,
    onClickCopy: (() -> Unit)? = null,
) {
    // When the flag is false, no Popup is composed at all, so it holds no state between openings.
    if (isShow) {
        Popup(
            offset = offset,
            onDismissRequest = { onShowStateChange(false) },
        ) {
            // The caller's modifier styles this row inside the popup and is not applied to the
            // anchor. Because padding comes after paint, the 10dp bottom inset shrinks the content
            // area inside the painted background.
            Row(
                modifier = modifier
                    .width(100.dp)
                    .paint(
                        ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.popup_bg_above_gray),
                        sizeToIntrinsics = true
                    )
                    .padding(bottom = 10.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The context is read during composition because the click lambdas below run
                // outside it and cannot read composition locals.
                val context = LocalContext.current
                ImageTextPieceCompose(
                    text = "举报",
                    painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.ic_report),
                    fontSize = 14.sp,
                    imageWidth = 20.dp,
                    fontColor = HelmetTheme.colors.textWhite,
                    clickItem = {
                        if (UserCache.token.isNullOrEmpty()) {
                            ActivityManager.router("/User/LoginCode")
                        } else {
                            // The success toast is shown before askReport runs, so it does not
                            // depend on how that call turns out.
                            ToastUtils.showShort(context, "举报成功")
                            onClickReport?.invoke()
                        }
                    }
                )
                // Copy needs no login. It places the full reply text on the clipboard as an
                // AnnotatedString, then shows a toast and closes the popup through onClickCopy.
                val clipboardManager = LocalClipboardManager.current
                ImageTextPieceCompose(
                    text = "复制",
                    painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.ic_copy),
                    fontSize = 14.sp,
                    imageWidth = 20.dp,
                    fontColor = HelmetTheme.colors.textWhite,
                    clickItem = {
                        clipboardManager.setText(AnnotatedString(item))
                        ToastUtils.showShort(context, "复制成功")
                        onClickCopy?.invoke()
                    }
                )
            }
        }
    }
}
