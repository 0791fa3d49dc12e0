/*
 * Renders the comment section of a hair encyclopedia detail screen: a count header, then each
 * top-level review with its replies nested under it. CommentListCompose fetches the detail view
 * model once and passes that same instance down through every item and reply row. Tapping a name,
 * avatar or text sets a reply target: it calls replyInput with a ReplyDataModel holding the
 * nickname, the id and the type string "REVIEW" or "REPLY", then calls changeReplyType(1). Report
 * and like actions send the same type string and id to the view model. Each row keeps its own
 * remembered flag that controls its report/copy popup.
 */
package com.velrarix.feature_home.hairEncyclopedia.compositions

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.hilt.navigation.compose.hiltViewModel

import com.example.common_tools.utils.DateTimeUtils
import com.velrarix.core_common.R as CoreCommonR
import com.velrarix.core_common.compose.GapWhiteVertical
import com.velrarix.core_common.compose.HelmetImagePortrait
import com.velrarix.core_common.compose.HelmetImageSelectWithTextNum
import com.velrarix.core_common.compose.HelmetTextHint
import com.velrarix.core_common.compose.ImageTextPieceCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.hairEncyclopedia.model.ReViewData
import com.velrarix.feature_home.hairEncyclopedia.model.ReplyData
import com.velrarix.feature_home.hairEncyclopedia.model.ReplyDataModel
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaDetailViewModel

import unnamed.HelmetTheme

/**
 * 评论列表
 * @param data 数据集
 * @param modifier
 */
@Composable
fun CommentListCompose(
    data: List<ReViewData>,
    modifier: Modifier = Modifier,
) {
    // hiltViewModel() is resolved once here, and the same reference is handed to every
    // CommentItemCompose, so all rows call into one view model instance.
    val mViewModel: HairEncyclopediaDetailViewModel = hiltViewModel()
    Column(
        modifier = modifier
            .background(HelmetTheme.colors.bgCard, shape = HelmetTheme.shapes.bgCard),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // The count comes from concatenating the list size: three reviews give "共3条评论". An empty
        // list gives "共0条评论", and no items are drawn below it.
        HelmetTextHint(text = "共"+data.size+"条评论", fontSize = 12.sp)
        GapWhiteVertical(modifier = Modifier.padding(top = 10.dp))
        // 评论
        data.forEach { item ->
            CommentItemCompose(commentItem = item, modifier = Modifier.padding(top = 10.dp) , viewModel = mViewModel)
        }
    }
}

/**
 * 评论
 * @param commentItem 评论数据
 * @param modifier
 */
@Composable
fun CommentItemCompose(
    commentItem: ReViewData,
    modifier: Modifier = Modifier,
    viewModel: HairEncyclopediaDetailViewModel
) {
    // The layout stacks four parts: a header row (avatar, nickname, author badge), a row with the
    // content and the actions, the date, and then the nested replies.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // 顶部
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Tapping the header makes this review the reply target, using its nickname,
                    // its reviewId and "REVIEW". The content text at the same level repeats this
                    // exact pair of calls, so either area starts a reply to the review.
                    viewModel.replyInput(
                        ReplyDataModel(
                            commentItem.nickName,
                            commentItem.reviewId,
                            "REVIEW"
                        )
                    )
                    viewModel.changeReplyType(1)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ){
            // 头像
            HelmetImagePortrait(url = commentItem.avatarUrl, size = 32.dp)
            // 昵称
            Text(
                text = commentItem.nickName,
                modifier = Modifier.padding(5.dp),
                color = HelmetTheme.colors.borderCancel,
                fontSize = 12.sp
            )
            // 作者标识
            showAuthorLabel(isAuthor = commentItem.isAuthor)
        }
        // 内容 & 点赞
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){
            // weight(1f) lets the text take all the width the action row leaves over, which keeps
            // the actions pinned to the right. The 36dp start padding indents the content past the
            // 32dp avatar.
            Text(
                text = commentItem.content,
                modifier = Modifier
                    .padding(start = 36.dp, end = 5.dp)
                    .weight(1f)
                    .clickable {
                        viewModel.replyInput(
                            ReplyDataModel(
                                commentItem.nickName,
                                commentItem.reviewId,
                                "REVIEW"
                            )
                        )
                        viewModel.changeReplyType(1)
                    },
                color = HelmetTheme.colors.textContent,
                fontSize = 12.sp
            )
            // 点赞
            Row(
                modifier = Modifier.padding(end = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ){
                // 是否显示更多弹窗
                var popupShow by remember {
                    // The popup flag is remembered inside a forEach that uses no key(), so it is
                    // tied to the item's position in the list. The popup is drawn with a y offset
                    // of dp2px(-70), which lifts it about 70dp above its anchor.
                    mutableStateOf(false)
                }
                // 弹窗
                EvaluationItemPopup(
                    isShow = popupShow,
                    item = commentItem.content,
                    modifier = Modifier.padding(end = 10.dp),
                    offset = IntOffset(0, ResourceUtils.dp2px(-70).toInt()),
                    onShowStateChange = {popupShow = false},
                    onClickReport = {
                        viewModel.hairSchoolReviewReport(
                            "REVIEW",
                            commentItem.reviewId
                        )
                        popupShow = false
                    },
                    onClickCopy = {popupShow = false}
                )
                // 三个点
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.evaluation_ic_more),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable {
                            // Only this tap sets the flag to true. Dismissing the popup, tapping
                            // report or tapping copy each set it back to false.
                            popupShow = true
                        }
                        .padding(end = 10.dp)
                )
                // The selected state and the count come straight from commentItem, and this
                // composable holds no like state of its own. The Boolean that onClick receives is
                // ignored, and the view model is always called with "REVIEW" and the reviewId.
                likeCheckbox(
                    isSelect = commentItem.isLike,
                    content = commentItem.likeNumber,
                    onClick = {
                        viewModel.hairSchoolReviewLike(
                            "REVIEW",
                            commentItem.reviewId
                        )
                    }
                )
            }
        }
        // The timestamp is formatted with the pattern yyyy-MM-dd, so only year, month and day are
        // shown. It uses the same 36dp indent as the content.
        Text(
            text = DateTimeUtils.format(commentItem.commentTime, "yyyy-MM-dd"),
            modifier = Modifier.padding(start = 36.dp, top = 5.dp),
            color = HelmetTheme.colors.textContent,
            fontSize = 10.sp
        )
        // follow评论布局
        FollowCommentCompose(
            commentItem,
            commentItem.replys.list,
            modifier = Modifier.padding(start = 36.dp, top = 5.dp),
            viewModel = viewModel
        )
    }
}

/**
 * 评论弹窗
 * @param isShow 是否展示
 * @param item 评论内容
 * @param modifier
 * @param offset 偏移量
 * @param onShowStateChange 显示状态切换
 * @param onClickReport 点击举报
 * @param onClickCopy 点击复制
 */
@Composable
private fun EvaluationItemPopup(
    isShow: Boolean,
    item: String,
    modifier: Modifier = Modifier,
    offset: IntOffset = IntOffset(0, 0),
    onShowStateChange: (Boolean) -> Unit,
    onClickReport: (() -> Unit)? = null,
    onClickCopy: (() -> Unit)? = null
) {
    // When isShow is false nothing is composed, so the Popup window is removed. onDismissRequest
    // fires on an outside tap or back press and forwards false; the callers here ignore that
    // argument and clear their flag.
    if (isShow) {
        Popup(
            offset = offset,
            onDismissRequest = { onShowStateChange(false) }
        ) {
            // The row is fixed at 100dp wide and painted with a background drawable at its
            // intrinsic size. Because padding comes after paint, the 10dp bottom padding sits
            // inside the painted area.
            Row(
                modifier = modifier
                    .width(100.dp)
                    .paint(
                        painter = ResourceUtils.getPainter(CoreCommonR.drawable.popup_bg_above_gray),
                        sizeToIntrinsics = true
                    )
                    .padding(bottom = 10.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The context is read inside the popup content because the copy handler needs it
                // to show a Toast.
                val context = LocalContext.current
                // 举报
                ImageTextPieceCompose(
                    text = "举报",
                    fontSize = 14.sp,
                    painter = ResourceUtils.getPainter(CoreCommonR.drawable.ic_report),
                    imageWidth = 20.dp,
                    fontColor = HelmetTheme.colors.textWhite,
                    clickItem = { onClickReport?.invoke() },
                )
                // 复制
                val clipboardManager = LocalClipboardManager.current
                // Copy puts the plain text on the clipboard as an unstyled AnnotatedString, shows
                // a short toast, and then calls onClickCopy so the caller can close the popup.
                // Report does nothing itself; it only invokes onClickReport, and if that callback
                // is null the tap has no effect.
                ImageTextPieceCompose(
                    text = "复制",
                    fontSize = 14.sp,
                    painter = ResourceUtils.getPainter(CoreCommonR.drawable.ic_copy),
                    imageWidth = 20.dp,
                    fontColor = HelmetTheme.colors.textWhite,
                    clickItem = {
                        clipboardManager.setText(AnnotatedString(item))
                        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
                        onClickCopy?.invoke()
                    }
                )
            }
        }
    }
}

/**
 * 回复列表
 * @param reViewData 评论数据
 * @param dataList 回复数据
 * @param modifier
 */
@Composable
fun FollowCommentCompose(
    reViewData: ReViewData,
    dataList: List<ReplyData>,
    modifier: Modifier = Modifier,
    viewModel: HairEncyclopediaDetailViewModel
) {
    // Replies are drawn in list order. An empty list leaves an empty column. The parent review is
    // passed to every reply row.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // follow
        dataList.forEach { data ->
            replyLayout(reViewData,data, viewModel)
        }
    }
}

/**
 * 回复布局
 * @param reViewData 评论数据
 * @param data 回复数据
 * @param viewModel 详情ViewModel
 */
@Composable
fun replyLayout(
    reViewData: ReViewData,
    data: ReplyData,
    viewModel: HairEncyclopediaDetailViewModel
) {
    // The row is split in two: a weighted column on the left for the header and text, and a
    // fixed-size action row on the right.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 顶部
            Row(
                modifier = Modifier
                    .clickable {
                        // Tapping a reply's header makes that reply the target, using its replyId
                        // and "REPLY" rather than the parent review's id.
                        viewModel.replyInput(
                            ReplyDataModel(
                                data.nickName,
                                data.replyId,
                                "REPLY"
                            )
                        )
                        viewModel.changeReplyType(1)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ){
                // 头像
                HelmetImagePortrait(
                    url = data.avatarUrl,
                    size = 22.dp
                )
                // 昵称
                Text(
                    text = data.nickName,
                    modifier = Modifier.padding(6.dp),
                    color = HelmetTheme.colors.borderCancel,
                    fontSize = 12.sp
                )
                // 作者标识
                showAuthorLabel(isAuthor = data.isAuthor)
            }
            // The 28dp start padding indents the reply text past the 22dp avatar.
            Row(
                modifier = Modifier.padding(start = 28.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // 评论内容、回复标识（作者、回复）、回复时间
                showReplyLabel(reViewData, data, viewModel)
            }
        }
        // The 11dp top padding moves the actions down from the top edge of the reply row.
        Row(
            modifier = Modifier.padding(top = 11.dp, end = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // 是否显示更多弹窗
            var popupShow by remember {
                // This uses the same popup pattern as the review row, but a report here sends
                // "REPLY" with the replyId. The flag is again tied to the reply's position in the
                // list.
                mutableStateOf(false)
            }
            // 弹窗
            EvaluationItemPopup(
                isShow = popupShow,
                item = data.content,
                modifier = Modifier.padding(end = 10.dp),
                offset = IntOffset(0, ResourceUtils.dp2px(-70).toInt()),
                onShowStateChange = { popupShow = false },
                onClickReport = {
                    viewModel.hairSchoolReviewReport(
                        "REPLY",
                        data.replyId
                    )
                    popupShow = false
                },
                onClickCopy = { popupShow = false }
            )
            // clickable comes before padding, so it wraps the padding: the touch area includes the
            // 10dp end gap as well as the icon.
            Image(
                painter = ResourceUtils.getPainter(R.drawable.evaluation_ic_more),
                contentDescription = "",
                modifier = Modifier
                    .clickable { popupShow = true }
                    .padding(end = 10.dp)
            )
            // A like on a reply calls the same view model method as a like on a review, with
            // "REPLY" and the replyId. Its display values come from the ReplyData.
            likeCheckbox(
                isSelect = data.isLike,
                content = data.likeNumber,
                onClick = {
                    viewModel.hairSchoolReviewLike(
                        "REPLY",
                        data.replyId
                    )
                }
            )
        }
    }
}

/**
 * 点赞按钮
 * @param isSelect 是否已点赞
 * @param content 点赞数
 * @param size 尺寸
 * @param modifier
 * @param onClick 点击回调
 */
@Composable
fun likeCheckbox(
    isSelect: Boolean,
    content: Int,
    size: DpSize = DpSize(16.dp, 16.dp),
    modifier: Modifier = Modifier,
    onClick: ((isSelect: Boolean) -> Unit)? = null,
) {
    // 按钮图片
    val selectImage = ResourceUtils.getPainter(CoreCommonR.drawable.ic_like_selected)
    // Both painters are loaded on every composition, and isSelect chooses which one is shown. The
    // arguments below are passed by position, so their order must match the parameter order of
    // HelmetImageSelectWithTextNum.
    val unselectedImage = ResourceUtils.getPainter(CoreCommonR.drawable.ic_like_unselected)
    // 点赞
    HelmetImageSelectWithTextNum(
        isSelect,
        selectImage,
        unselectedImage,
        modifier,
        size,
        content,
        onClick
    )
}

/**
 * 显示作者标签
 * @param isAuthor 是否为作者
 */
@Composable
fun showAuthorLabel(isAuthor: Boolean) {
    // When isAuthor is false nothing is emitted, so the nickname row takes up no space for a
    // badge.
    if (isAuthor) {
        Text(
            text = "作者",
            color = HelmetTheme.colors.textContent,
            fontSize = 8.sp,
            modifier = Modifier
                .background(
                    HelmetTheme.colors.bgAuthorLabel,
                    shape = HelmetTheme.shapes.bgTextDot
                )
                .padding(start = 5.dp, top = 1.dp, end = 5.dp, bottom = 1.dp)
        )
    }
}

/**
 * 展示回复标签
 * @param reViewData 评论数据
 * @param data 回复数据
 * @param viewModel 详情ViewModel
 */
@Composable
fun showReplyLabel(
    reViewData: ReViewData,
    data: ReplyData,
    viewModel: HairEncyclopediaDetailViewModel
) {
    // 评论内容、回复标识（作者、回复）、回复时间
    Text(
        text = buildAnnotatedString {
            // type REPLY 展示 回复对象
            if (data.reviewReplyType == "REPLY") {
                // Only replies whose reviewReplyType is "REPLY" get a prefix. For example, a reply
                // to X with content "ok" reads "回复  X:  ok", followed by the date. Any other type
                // shows only the content and the date.
                withStyle(style = SpanStyle(color = HelmetTheme.colors.textContent, fontSize = 12.sp)) {
                    append("回复  ")
                }
                Spacer(modifier = Modifier.width(5.dp))
                // The target's nickname uses the textAffiliated color, which sets it apart from
                // the surrounding textContent spans.
                withStyle(style = SpanStyle(color = HelmetTheme.colors.textAffiliated, fontSize = 12.sp)) {
                    append(data.parentNickName)
                }
                withStyle(style = SpanStyle(color = HelmetTheme.colors.textContent, fontSize = 12.sp)) {
                    append(":  ")
                }
            }
            // The content is always appended, whatever the type, at the same 12sp used for the
            // prefix.
            withStyle(style = SpanStyle(color = HelmetTheme.colors.textContent, fontSize = 12.sp)) {
                append(data.content)
            }
            // The date is appended in the same string at 10sp, after two spaces, so it flows
            // inline after the content instead of sitting on its own line.
            withStyle(style = SpanStyle(color = HelmetTheme.colors.textAffiliated, fontSize = 10.sp)) {
                append("  " + DateTimeUtils.format(data.responseTime, "yyyy-MM-dd"))
            }
        },
        modifier = Modifier.clickable {
            // Tapping anywhere on the combined text targets this reply, with the same arguments as
            // tapping its header row.
            viewModel.replyInput(
                ReplyDataModel(
                    data.nickName,
                    data.replyId,
                    "REPLY"
                )
            )
            viewModel.changeReplyType(1)
        },
    )
}
