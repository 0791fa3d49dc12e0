/*
 * Renders a card of evaluation replies, each with an optional nested list of follow-up replies.
 * CommentListCompose gets the EvaluationDetailViewModel once and passes that same instance down,
 * so every row and follow-up reports its actions to one view model. Tapping a top-level reply's
 * nickname block or its text calls replyInput with that reply and then changeReplyType(1). Each
 * row keeps its own remembered popup flag and like count. The "more" icon opens a small popup for
 * reporting or copying the text, and the like toggle sends the id to the view model and adjusts
 * the shown count locally.
 */
package com.velrarix.feature_home.compositions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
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
import com.velrarix.core_common.compose.HelmetImagePortrait
import com.velrarix.core_common.compose.HelmetTextHint
import com.velrarix.core_common.compose.ImageTextPieceCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.evaluation.model.EvaluationReplyData
import com.velrarix.feature_home.evaluation.model.ReplyChildren
import com.velrarix.feature_home.evaluation.viewModel.EvaluationDetailViewModel
import com.velrarix.feature_home.hairEncyclopedia.compositions.likeCheckbox
import unnamed.HelmetTheme

/**
 * The caller's modifier styles only the outer card; each item gets its own Modifier with 10dp
 * vertical padding.
 */
@Composable
fun CommentListCompose(data: List<EvaluationReplyData>, modifier: Modifier = Modifier){
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so the list
    // and everything under it share one view model.
    val viewModel: EvaluationDetailViewModel = hiltViewModel()
    Column(
        modifier = modifier
            .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
            .padding(horizontal = 14.dp)
    ) {
        // Each item is keyed by its comment id and like count, so its remembered popup and like
        // state stay with the comment and are read afresh when the count changes.
        data.forEach{
            key(it.reviewReplyId, it.likeNumber) {
                CommentItemCompose(it,viewModel,modifier = Modifier.padding(vertical = 10.dp))
            }
        }
    }
}

/**
 * Lays out a header row, the reply text under it, and then any follow-ups, all inside one Column.
 */
@Composable
fun CommentItemCompose(commentItem:EvaluationReplyData, viewModel: EvaluationDetailViewModel, modifier: Modifier = Modifier){
    Column(
        modifier= modifier//评论组件整体
    ) {
        Row(
            //评论头像昵称以及时间
            modifier= Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {//头像昵称评论时间

                HelmetImagePortrait(url =commentItem.avatarUrl, size = 35.dp )
                Column(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .clickable {
                            // The nickname block and the reply text make the same two calls in the
                            // same order, so both taps start a reply to the same comment.
                            viewModel.replyInput(commentItem)
                            viewModel.changeReplyType(1)
                        }

                ) {
                    Text(text = commentItem.nickname, color = HelmetTheme.colors.textContent, fontSize = 12.sp)
                    HelmetTextHint(text = TimeUtils.getDateToStringMMddHHmm(commentItem.responseTime),fontSize = 12.sp)
                }
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier= Modifier.padding(end = 10.dp)
            ) {
                //点赞更多按钮点击更多按钮出现
                val popupShow = remember { mutableStateOf(false) }
                // The count is seeded once from commentItem.likeNumber when this row first
                // composes; the list keys the row by comment id and count.
                var likeNumber = remember{ mutableStateOf(commentItem.likeNumber) }
                // The popup is placed with a y offset of -70dp converted to pixels, which moves it
                // upward from its anchor. Dismiss, report and copy all clear popupShow, so it
                // closes after any of them.
                EvaluationItemPopup(popupShow.value,commentItem.content,
                    offset = IntOffset(0, ResourceUtils.dp2px(-70).toInt()),
                    modifier = Modifier.padding(end = 10.dp),
                    onShowStateChange = {
                        popupShow.value = false
                    },
                    onClickReport = {
                        viewModel.evaluationReplyReport(commentItem.reviewReplyId)
                        popupShow.value = false
                    },
                    onClickCopy = {
                        popupShow.value = false
                    })
                // clickable comes before padding, so the 8dp end padding is part of the tap area.
                Image(painter = ResourceUtils.getPainter(R.drawable.evaluation_ic_more),
                    contentDescription = "", modifier = Modifier
                        .clickable {
                            popupShow.value = true
                        }
                        .padding(end = 8.dp)
                )
                // The view model is called with the same id whether the box is checked or
                // unchecked; only the local count differs. For example, checking at 3 shows 4.
                // Unchecking at 0 leaves 0, because a decrement happens only while the count is
                // above zero.
                likeCheckbox(commentItem.isLike,likeNumber.value){
                    viewModel.evaluationReplyLike(commentItem.reviewReplyId)
                    if (it)
                        likeNumber.value = likeNumber.value+1
                    else
                        if (likeNumber.value>0){
                            likeNumber.value = likeNumber.value-1
                        }

                }
            }
        }


        // As with the icon, clickable wraps the padding, so the 36dp start inset and 8dp top gap
        // also respond to taps.
        Text(text = commentItem.content, color = HelmetTheme.colors.textContent, fontSize = 12.sp,
            modifier = Modifier
                .clickable {
                    viewModel.replyInput(commentItem)
                    viewModel.changeReplyType(1)
                }
                .padding(start = 36.dp, top = 8.dp),
        )

    // Follow-ups render only when childrenList is non-null and non-empty. The parent's nickname is
    // passed as the name every follow-up is shown replying to.
    commentItem.children.childrenList?.let{
        if (it.isNotEmpty()){
            FollowCommentCompose(commentItem.nickname,it,viewModel,modifier = Modifier.padding(start = 30.dp))
        }
    }
    }
}

/**
 * Shared by top-level replies and follow-ups. It composes nothing while isShow is false. When
 * shown, it holds a 100dp-wide row drawn over a bubble background sized to the painter's
 * intrinsics, and a dismiss request calls onShowStateChange(false). Either action callback may be
 * null, in which case its tap does only its built-in work.
 */
@Composable
private fun EvaluationItemPopup(
                                isShow:Boolean,item: String, modifier: Modifier = Modifier,
                                offset:IntOffset = IntOffset(0,0),
                                onShowStateChange: (show:Boolean) -> Unit,
                                onClickReport: (() -> Unit)? = null,
                                onClickCopy: (() -> Unit)? = null)
{
        if (isShow){
            Popup(
                offset = offset,
                onDismissRequest = {onShowStateChange.invoke(false)},
            ) {
                Row(
                    modifier = modifier
                        .width(100.dp)
                        .paint(
                            painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.popup_bg_above_gray),
                            sizeToIntrinsics = true
                        )
                        .padding(bottom = 10.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val context = LocalContext.current
                    ImageTextPieceCompose(
                        "举报",
                        ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.ic_report),
                        fontSize = 14.sp,
                        fontColor = HelmetTheme.colors.textWhite,
                        imageWidth = 20.dp,
                        clickItem = {
                            onClickReport?.invoke()
                        })
                    // The clipboard manager is read during composition so that the click lambda
                    // below can use it later.
                    val clipboardManager = LocalClipboardManager.current
                    ImageTextPieceCompose(
                        "复制",
                        ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.ic_copy),
                        fontSize = 14.sp,
                        fontColor = HelmetTheme.colors.textWhite,
                        imageWidth = 20.dp,
                        clickItem = { clipboardManager.setText(AnnotatedString(item))
                            onClickCopy?.invoke()})
                }
            }
        }

}

/**
 * 评论点赞跟进式评论
 * */
@Composable
fun FollowCommentCompose(followName:String,replyList:List<ReplyChildren>,viewModel:EvaluationDetailViewModel,modifier: Modifier = Modifier){
    // Renders follow-ups with a smaller 22dp avatar. Unlike top-level rows, they have no
    // tap-to-reply handler and no end padding on the action row.
    Column(
        modifier = modifier
            .fillMaxWidth()//跟进式评论
    ) {
        // Follow-ups are keyed the same way, by child id and like count.
        replyList.forEach{
          key(it.childrenId, it.childrenLikeNumber) {
            Row(
            //评论头像昵称以及时间
            modifier= Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left column stacks the avatar, nickname and time above an indented "reply to"
            // line.
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {//头像昵称评论时间

                    HelmetImagePortrait(url =it.childrenAvatarUrl, size = 22.dp )
                    Column(
                        modifier = Modifier.padding(
                            start = 8.dp,
                        )
                    ) {
                        // childrenNickname may be null; it is then shown as an empty string.
                        Text(text = it.childrenNickname?:"", color = HelmetTheme.colors.textContent, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                        HelmetTextHint(text = TimeUtils.getDateToStringMMddHHmm(it.childrenResponseTime),
                            fontSize = 12.sp)
                    }
                }

                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(start = 30.dp, top = 4.dp)
                ) {
                    // Every follow-up in this list gets the same prefix, built from followName,
                    // which is the nickname of the top-level reply.
                    Text(text = "回复$followName：", color = HelmetTheme.colors.textAffiliated, fontSize = 12.sp,)
                    Text(text = it.childrenContent, color = HelmetTheme.colors.textContent, fontSize = 12.sp)
                }

            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                //点赞更多按钮点击更多按钮出现
                val popupShow = remember { mutableStateOf(false) }
                // This is seeded once per key, as with the top-level count.
                val likeNumber = remember{ mutableStateOf(it.childrenLikeNumber) }
                // This wiring matches the top-level popup. Inside onClickReport, it still refers
                // to the current ReplyChildren from forEach, because that lambda takes no
                // parameter.
                EvaluationItemPopup(popupShow.value,it.childrenContent,
                    offset = IntOffset(0, ResourceUtils.dp2px(-70).toInt()),
                    modifier = Modifier.padding(end = 10.dp),
                    onShowStateChange = {
                        popupShow.value = false
                    },
                    onClickReport = {
                        viewModel.evaluationReplyReport( it.childrenId)
                        popupShow.value = false
                    },
                    onClickCopy = {
                        popupShow.value = false
                    })
                Image(painter = ResourceUtils.getPainter(R.drawable.evaluation_ic_more),
                    contentDescription = "", modifier = Modifier
                        .clickable {
                            popupShow.value = true
                        }
                        .padding(end = 8.dp)
                )
                // The Boolean parameter is named checked so that it keeps referring to the
                // ReplyChildren. The count rule is the same as at top level: it rises by 1 on
                // check and falls by 1 on uncheck, but never below 0.
                likeCheckbox(it.childrenIsLike,likeNumber.value){ checked ->

                    viewModel.evaluationReplyLike(it.childrenId)
                    if (checked)
                        likeNumber.value = likeNumber.value+1
                    else
                        if (likeNumber.value>0){
                            likeNumber.value = likeNumber.value-1
                        }

                }
            }
        }
          }

        }
        }
}
