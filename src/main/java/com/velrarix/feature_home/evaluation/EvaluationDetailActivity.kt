/*
 * Shows one review in detail: the review card with its media and purchased product, a
 * pull-to-refresh list of replies, and an overlay input for posting a reply. The activity reads
 * the review id from the intent, and InitScreen collects state from EvaluationDetailViewModel,
 * loading the detail and the first reply page once. The bottom bar sets replyType to 0 and opens
 * the overlay, while other reply types and targets reach the view model through changeReplyType
 * and replyLiveData. On commit, the typed text goes to evaluationAddReply with a "REVIEW" or
 * "REPLY" target, and the draft is cleared.
 */
package com.velrarix.feature_home.evaluation

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetNormalEditCompose
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.feature_home.evaluation.viewModel.EvaluationDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates
import unnamed.HelmetTheme
import androidx.compose.ui.text.TextStyle
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetImagePortrait
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ImageUtils
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.compositions.CommentListCompose
import com.velrarix.feature_home.compositions.HelmetTextName
import com.velrarix.feature_home.evaluation.model.EvaluationDetailBean
import com.velrarix.feature_home.evaluation.viewModel.EvaluationDetailViewModelUiState

/**
 * Hilt injects into this activity, so viewModels() below can obtain the view model through Hilt.
 */
@AndroidEntryPoint
class EvaluationDetailActivity : Hilt_EvaluationDetailActivity() {

    /**
     * The notNull delegate throws IllegalStateException if this is read before it is assigned, so
     * onCreateBefore must run before InitScreen.
     */
    var reviewId: Int by Delegates.notNull()

    /**
     * This mirrors the edit text in a plain field rather than Compose state, so onClickCommit can
     * read the latest text without causing recomposition; every path that clears the view model's
     * text also resets this field.
     */
    var commentContent: String = ""

    override fun onCreateBefore() {
        super.onCreateBefore()
        // -1 is the value used when the "param_id" extra is missing, and InitScreen treats it as
        // "no review".
        reviewId = intent.getIntExtra("param_id", -1)
    }

    @Composable
    override fun InitScreen() {
        // With no id, nothing is drawn and no request is made.
        if (reviewId == -1) return
        // viewModels() is lazy and scoped to the activity, so every recomposition gets the same
        // instance, which also survives configuration changes.
        val mViewModel: EvaluationDetailViewModel by viewModels()
        val detailUiState by mViewModel.uiState.collectAsState()
        // observeAsState yields null until the LiveData has a value, which is why the uses below
        // fall back with ?: or null checks.
        val editValue by mViewModel.mEditValue.observeAsState()
        val replyLiveData by mViewModel.replyLiveData.observeAsState()
        val showInput by mViewModel.showInput.observeAsState()

        val type by mViewModel.replyType.observeAsState()

        // Keyed on Unit, this runs once per composition of this screen rather than on each
        // recomposition; it loads the review card and the first page of replies.
        LaunchedEffect(Unit) {
            mViewModel.getEvaluateDetail(reviewId)
            mViewModel.getEvaluationReplyList(reviewId)
        }

        // In a Box, so the overlay below lies over the Scaffold (in the base screen's Column it would get no height).
        Box {
        Scaffold(
            modifier = Modifier
                .background(HelmetTheme.colors.bgScreen),
            topBar = {
                HelmetActionBar(
                    activity = this@EvaluationDetailActivity, title = "评价详情"
                )
            }, content = {
                EvaluationDetailScreen(mViewModel, detailUiState, reviewId, Modifier.padding(it))
            },
            bottomBar = {
                BottomBar(model = mViewModel)
            }
        )
        // Only an explicit true shows the overlay; a null value means no overlay.
        if (showInput == true) {
            val focusManager = LocalFocusManager.current
            // remember keeps one FocusRequester across recompositions, so the modifier and the
            // effect below refer to the same object.
            val focusRequester = remember { FocusRequester() }

            // This effect lives inside the if, so it leaves composition when the overlay hides;
            // each time the overlay reappears, focus is requested again.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }

            // When type is 1, the hint names the reply being answered: a nickname "Lee" gives
            // "回复Lee", or just "回复" if no target is set. For 0, null or any other type, the
            // generic hint is used.
            val hint = if (type == 1) {
                if (replyLiveData != null) "回复" + replyLiveData!!.nickname else "回复"
            } else "说点什么呗~"
            // The full-size tinted Column covers the Scaffold; Arrangement.Bottom with the
            // weighted Box pushes the input row to the bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        HelmetTheme.colors.textHint.copy(alpha = 0.2f)
                    ),
                verticalArrangement = Arrangement.Bottom,   // 垂直居底部
                horizontalAlignment = Alignment.Start
            ) {
                // Tapping the dimmed area above the input discards the draft: it clears both the
                // view model text and commentContent, hides the overlay and drops focus.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clickable {
                            mViewModel.onEditChange("")
                            commentContent = ""
                            mViewModel.showInput(false)
                            focusManager.clearFocus()
                        }
                )
                // The shown text comes from the view model, so a draft survives recomposition;
                // null falls back to an empty field.
                InputCompose(
                    modifier = Modifier.focusRequester(focusRequester),
                    value = editValue ?: "",
                    hint = hint, onValueChange = {
                        if (it.length <= 255) {
                            mViewModel.onEditChange(it)
                            commentContent = it
                        }
                    },
                    onClickCommit = {
                        if (commentContent.isEmpty()) {
                            ToastUtils.showShort("请输入回复内容")
                            return@InputCompose
                        }
                        when (type) {
                            // With no reply type set, commit does nothing and the overlay stays
                            // open.
                            null -> {}

                            0 -> {
                                // Type 0 replies to the review itself, so reviewId is passed both
                                // as the target id and as the review id, with target kind
                                // "REVIEW".
                                mViewModel.evaluationAddReply(
                                    reviewId, reviewId, "REVIEW", commentContent
                                )
                                commentContent = ""
                                mViewModel.onEditChange("")
                                focusManager.clearFocus()
                                mViewModel.showInput(false)
                            }

                            else -> {
                                // Without a target reply, the commit is ignored silently and the
                                // draft is kept.
                                if (replyLiveData == null) return@InputCompose
                                // Any other type replies to a reply: the target is that reply's
                                // reviewReplyId, the review stays reviewId, and the kind is
                                // "REPLY".
                                mViewModel.evaluationAddReply(
                                    replyLiveData!!.reviewReplyId,
                                    reviewId,
                                    "REPLY", commentContent
                                )
                                // The text has already been passed to evaluationAddReply, so
                                // clearing it here does not affect the request just sent.
                                commentContent = ""
                                mViewModel.onEditChange("")
                                focusManager.clearFocus()
                                mViewModel.showInput(false)
                            }
                        }

                    })
            }

        }
        }
    }

    /**
     * InputCompose keeps no state of its own; the caller supplies value and reacts to
     * onValueChange, which is what lets the 255-character check above reject an edit.
     */
    @Composable
    private fun InputCompose(
        modifier: Modifier = Modifier,
        value: String = "",
        hint: String = "说点什么呗~",
        onValueChange: (String) -> Unit,
        onClickCommit: () -> Unit
    ) {
        Row(modifier = modifier
            .fillMaxWidth()
            .background(
                HelmetTheme.colors.bgCard, shape = HelmetTheme.shapes.bgDrawerBottom
            )
            .padding(horizontal = 0.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {

            // weight(1f) gives the edit field all the width left after the fixed-size submit
            // button.
            HelmetNormalEditCompose(value = value, onValueChange = onValueChange, modifier = Modifier
                .padding(start = 14.dp)
                .height(34.dp)
                .weight(1f), hint = hint, textStyle = TextStyle.Default.copy(
                fontSize = 12.sp
            ), contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp))

            HelmetPrimaryButton(text = "提交", modifier = Modifier.padding(
                start = 18.dp, end = 14.dp
            ), onClick = onClickCommit)

        }
    }

    /**
     * BottomBar is not a real text field. Both the placeholder capsule and the submit button only
     * open the overlay in review-reply mode (type 0).
     */
    @Composable
    private fun BottomBar(
        modifier: Modifier = Modifier,
        model: EvaluationDetailViewModel
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, shape = HelmetTheme.shapes.bgDrawerBottom)
                .padding(horizontal = 0.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // This capsule shows only a hint; tapping it opens the overlay, where the real input
            // and its focus live.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 14.dp)
                    .background(
                        HelmetTheme.colors.bgEditNormal,
                        shape = HelmetTheme.shapes.bgEditCapsule
                    )
                    .height(32.dp)
                    .clickable {
                        model.showInput(true)
                        model.changeReplyType(0)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    modifier = Modifier.padding(start = 10.dp), text = "说点什么呗~",
                    color = HelmetTheme.colors.textHint, fontSize = 12.sp
                )

            }
            HelmetPrimaryButton(
                text = "提交",
                modifier = Modifier.padding(
                    start = 18.dp, end = 14.dp
                ),
                onClick = {
                    model.showInput(true)
                    model.changeReplyType(0)
                })
        }
    }
}

/**
 * Lays out the whole page as one lazy item: the review card followed by the reply section, with
 * pull-to-refresh and load-more driven by the view model's swipeRefreshState.
 */
@Composable
internal fun EvaluationDetailScreen(
    model: EvaluationDetailViewModel,
    state: EvaluationDetailViewModelUiState,
    reviewId: Int,
    modifier: Modifier = Modifier
) {

    // Refresh reloads only the reply list from its first page; the review card from
    // getEvaluateDetail is not fetched again.
    SwipeLazyColumn(state.swipeRefreshState.refreshState, {
        model.getEvaluationReplyList(reviewId)
    }, {
        model.loadMoreEvaluationReplyList(reviewId)
    }, modifier, showMore = state.swipeRefreshState.list.isNotEmpty()) {
        // The card and the whole reply list sit in a single item, so all loaded replies are
        // composed together rather than one item each.
        item {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The card stays absent until the detail has loaded and evaluationDetail is
                // non-null.
                state.evaluationDetail?.let {
                    DetailCompose(model, it, Modifier)
                }
                Column(
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .background(
                            HelmetTheme.colors.bgCard,
                            shape = HelmetTheme.shapes.bgCard
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The count is the size of the list loaded so far, not a server total; e.g.
                    // after 20 replies have been paged in, it reads "全部评价(20)".
                    ImageTextCompose(
                        ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.ic_evaluation),
                        "全部评价(${state.swipeRefreshState.list.size})",
                        modifier = Modifier.padding(10.dp),
                        fontSize = 12.sp
                    )

                    GapVertical(Modifier)

                    // With no loaded replies, a placeholder image and text take the list's place.
                    if (state.swipeRefreshState.list.isNotEmpty()) {
                        //评价列表
                        CommentListCompose(state.swipeRefreshState.list, Modifier)
                    } else {
                        EmptyCompose(
                            ResourceUtils.getPainter(com.velrarix.feature_home.R.drawable.reply_img_empty),
                            "暂无回复"
                        )
                    }
                }
            }
        }
    }

}

/**
 * 评论内容布局
 *
 * @param viewModel 视图模型
 * @param evaluationData 评论数据
 */
@Composable
fun DetailCompose(
    viewModel: EvaluationDetailViewModel,
    evaluationData: EvaluationDetailBean,
    modifier: Modifier = Modifier
) {
    //顶部间隔
    val topPadding = 14
    //内容间隔
    val interPadding = 10


    // Padding before the background leaves a 14dp gap outside the card; the padding after it
    // insets the content by 15dp inside the card.
    Column(
        modifier = modifier
            .padding(top = topPadding.dp)
            .background(
                HelmetTheme.colors.bgCard,
                shape = HelmetTheme.shapes.bgCard
            )
            .padding(15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //头像
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HelmetImagePortrait(
                url = evaluationData.avatarUrl,
                size = 34.dp
            )

            HelmetTextName(
                name = evaluationData.nickName, modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f)
            )
        }

        //时间、浏览次数
        Row(
            modifier = Modifier.padding(top = interPadding.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // commentTime is formatted by TimeUtils.getDateToStringMMddHHmm.
            Text(
                text = TimeUtils.getDateToStringMMddHHmm(evaluationData.commentTime),
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 12.sp
            )
            // The view count is printed as-is, followed by "人浏览".
            Text(
                text = "${evaluationData.viewNumber}人浏览",
                modifier = Modifier.padding(start = interPadding.dp),
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 12.sp,
            )

        }

        //内容
        Text(
            text = evaluationData.content ?: "",
            modifier = Modifier.padding(top = interPadding.dp),
            color = HelmetTheme.colors.textContent,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )

        //图片，视频
        if (evaluationData.imageList.isNotEmpty()) {
            // Each media entry becomes a full-width image, and its index is passed to the image
            // pager as the starting page.
            evaluationData.imageList.forEachIndexed { index, image ->
                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    // The URL drawn for every entry, picture or video, comes from
                    // ImageUtils.getCoverImgUrl given the entry's type and videoUrl.
                    Image(
                        painter = ImageManager.loadImageOriginalSize(
                            url = ImageUtils.getCoverImgUrl(
                                type = image.type,
                                url = image.videoUrl
                            )
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = interPadding.dp)
                            .fillMaxWidth()
                            .clickable {
                                // A "video" entry opens the player with its videoUrl; any other
                                // type opens the pager over imgUrlList at this entry's index.
                                if (image.type == "video") {//视频
                                    ActivityManager.router(
                                        "/Common/ActivityVideoPlay",
                                        Bundle().apply {
                                            putString(
                                                "param_string",
                                                image.videoUrl
                                            )
                                        })
                                } else {
                                    ActivityManager.router(
                                        "/Common/ActivityImagePager",
                                        Bundle().apply {
                                            putInt("param_index", index)
                                            putStringArrayList(
                                                "param_image_urls",
                                                evaluationData.imgUrlList
                                            )
                                        })
                                }
                            }, contentScale = ContentScale.FillWidth
                    )
                    // Videos get a 30dp play icon centered over the cover so they can be told
                    // apart from pictures.
                    if (image.type == "video") {
                        HelmetImageSquare(
                            ResourceUtils.getPainter(
                                com.velrarix.core_common.R.drawable.ic_video_pause
                            ),
                            30.dp,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }
            }
        }

        // This divider sits between the media block and the purchase line.
        GapVertical(modifier = Modifier.padding(top = interPadding.dp))

        //购买了
        if (evaluationData.specificationList.isNotEmpty()) {
            // Spec values are joined with "-", e.g. ["Red", "L"] gives "购买了Red-L"; the line is
            // skipped when there are no specs.
            Text(
                text = "购买了${
                    evaluationData.specificationList.joinToString("-")
                }",
                modifier = Modifier.padding(top = topPadding.dp),
                color = HelmetTheme.colors.textAffiliated,
                fontWeight = FontWeight.SemiBold
            )
        }

        // The product row sits at the end of the card, after the specs.
        ProductInfoCompose(viewModel, evaluationData)

    }

}


/**
 * 商品信息cell
 *
 * @param bean 信息数据参数
 */
@Composable
private fun ProductInfoCompose(model: EvaluationDetailViewModel, bean: EvaluationDetailBean?) {

    // A null bean draws nothing, so the card simply ends after the specs.
    if (bean == null) return

    // IntrinsicSize.Max makes the row as tall as its tallest child, the 80dp image, so the
    // column's fillMaxHeight and SpaceBetween pin the name to the top and the price row to the
    // bottom.
    Row(
        modifier = Modifier
            .padding(top = 14.dp)
            .height(IntrinsicSize.Max)
            .clickable {
                // Tapping anywhere on the row opens product detail with productId passed as
                // "param_id".
                ActivityManager.router(
                    "/Home/ProductDetail",
                    Bundle().apply {
                        putString("param_id", bean.productId)
                    })
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        HelmetImageSquare(
            ImageManager.loadImageDefaultPlaceholder(
                url = bean.productImage
            ), 80.dp
        )

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 10.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            //商品名
            Text(
                text = bean.productName,
                color = HelmetTheme.colors.textContent,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                //价格
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Price and market price are shown as stored, prefixed with "￥"; the market
                    // price is struck through.
                    Text(
                        text = "￥${bean.price}",
                        color = HelmetTheme.colors.bgBtRed,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )

                    Text(
                        text = "市场价: ￥${bean.marketPrice}",
                        color = HelmetTheme.colors.textAffiliated,
                        fontSize = 12.sp,
                        textDecoration = TextDecoration.LineThrough
                    )
                }

                //加入购物车按钮
                Image(
                    painter = ResourceUtils.getPainter(com.velrarix.feature_home.R.drawable.ic_cart_bt),
                    contentDescription = ResourceUtils.getString(com.velrarix.feature_home.R.string.shop_cart),
                    modifier = Modifier
                        .size(22.dp)
                        .clickable {
                            // The icon's own clickable takes the tap, so adding skuId to the cart
                            // does not also open product detail through the row's click.
                            model.addCart(bean.skuId)
                        }
                )
            }
        }

    }
}
