/*
 * Shows a paged, refreshable list of reviews for one product and lets the user open a review, its
 * media or like it. The product id arrives as an intent extra and is stored in onCreateBefore,
 * which must run before InitScreen reads it. InitScreen collects
 * ProductEvaluationViewModel.uiState and asks the view model for the first page, for a refresh or
 * for more items. Each review is drawn by EvaluationItemCompose. Taps there go out through
 * ActivityManager.router string paths, and like taps go back to the same view model.
 */
package com.velrarix.feature_home.product

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.feature_home.product.viewModel.ProductEvaluationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import com.velrarix.core_common.R
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.HelmetImagePortrait
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.compose.MultiColumnIndexCompose
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ImageUtils
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.product.model.EvaluationListItemData
import unnamed.HelmetTheme

/**
 * Hilt entry point, so the view models obtained through viewModels can be injected.
 */
@AndroidEntryPoint
class ProductEvaluationActivity : Hilt_ProductEvaluationActivity() {
    companion object {
        /**
         * Intent extra key that carries the product id as a Long.
         */
        private const val PRODUCT_ID = "param_id"
    }

    /**
     * Delegates.notNull throws if this is read before onCreateBefore assigns it.
     */
    var productId: Long by Delegates.notNull()

    override fun onCreateBefore() {
        super.onCreateBefore()
        // A missing extra yields 0, which InitScreen treats as having no product to show.
        productId = intent.getLongExtra(PRODUCT_ID, 0)
    }

    override fun initTitle(): String {
        return "商品评价"
    }

    @Composable
    override fun InitScreen() {
        // With no valid id, nothing is composed and no query is sent.
        if (productId == 0L) return
        // The viewModels delegate is scoped to this activity, so every recomposition gets the same
        // instance and keeps its loaded pages.
        val viewModel by viewModels<ProductEvaluationViewModel>()
        val state = viewModel.uiState.collectAsState()
        // The Unit key runs this once when the screen first enters composition, which loads the
        // first page. Recompositions do not start the query again.
        LaunchedEffect(Unit, block = {
            viewModel.queryProductEvaluateList(productId)
        })
        Column(
            modifier = Modifier.padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Refresh asks again for the first page through queryProductEvaluateList, while
            // load-more goes through loadMoreProductEvaluateList. The load-more footer is offered
            // only once some items are present.
            SwipeLazyColumn(
                state = state.value.evaluationListPage.refreshState,
                onRefresh = {
                    viewModel.queryProductEvaluateList(productId)
                },
                onLoadMore = {
                    viewModel.loadMoreProductEvaluateList(productId)
                },
                showMore = state.value.evaluationListPage.list.isNotEmpty()
            ) {

                // The header count comes from pageDto.total, not from the number of items loaded.
                // For example, 10 loaded items with a total of 37 show 37.
                if (state.value.evaluationListPage.list.isNotEmpty()) {
                    item {
                        Text(
                            text = "商品评价(${state.value.evaluationListPage.pageDto.total})",
                            modifier = Modifier.padding(vertical = 10.dp),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }


                    items(state.value.evaluationListPage.list) {
                        EvaluationItemCompose(evaluationItem = it, viewModel = viewModel, modifier = Modifier.padding(bottom = 10.dp))
                    }
                } else {
                    // An empty list renders one placeholder item in place of the header and rows.
                    item(content = ProductEvaluationComposables.emptyEvaluationItem)
                }
            }
        }
    }

}


/**
 * Card for one review: author row, optional specification line, text, media grid, and counters
 * with a like toggle. Tapping the card outside the inner clickables opens the review detail
 * screen.
 */
@Composable
fun EvaluationItemCompose(
    evaluationItem: EvaluationListItemData,
    viewModel: ProductEvaluationViewModel,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(
                HelmetTheme.colors.bgCard,
                HelmetTheme.shapes.bgCard
            )
            .clickable {
                val bundle = Bundle()
                // The detail route receives the review id as an Int under the same "param_id" key.
                bundle.putInt("param_id", evaluationItem.id)
                ActivityManager.router("/Home/EvaluationDetail", bundle)
            }
            .padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //头像
            HelmetImagePortrait(
                url = evaluationItem.avatarUrl,
                size = 22.dp
            )
            //昵称/时间
            Column(
                modifier = Modifier
                    .padding(start = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //昵称
                Text(
                    text = evaluationItem.nickName ?: "",
                    color = HelmetTheme.colors.textTitle,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
                //评论时间
                val date = TimeUtils.getDateToString(evaluationItem.commentTime)
                // The comment time is formatted by TimeUtils.getDateToString and shown under the
                // nickname.
                Text(
                    text = date,
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 10.sp
                )
            }
        }

        //规格
        if (evaluationItem.getSpecificationList().isNotEmpty()) {
            // Specification values are joined with "-", so ["Red","L"] becomes "已购商品：Red-L". The
            // line is cut with an ellipsis after one line.
            val str = "已购商品：" + evaluationItem.getSpecificationList().joinToString("-")
            Text(
                text = str,
                modifier = Modifier
                    .padding(top = 10.dp),
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        //评价内容
        Text(
            text = evaluationItem.content,
            modifier = Modifier.padding(top = 10.dp),
            color = HelmetTheme.colors.textContent,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        //商品图片/视频
        if (evaluationItem.getImageList().isNotEmpty()) {
            // Media tiles come from getImageList. The lambda receives each tile's index and item,
            // and the index is later passed to the image pager.
            MultiColumnIndexCompose(list = evaluationItem.getImageList(), modifier = Modifier.padding(top = 10.dp), 3, 0.dp) { index, item ->
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // The tile picture comes from ImageUtils.getCoverImgUrl, built from the item's
                    // type and videoUrl. It is cropped to a 100dp clipped square.
                    Image(
                        painter = ImageManager.loadImage(ImageUtils.getCoverImgUrl(item.type, item.videoUrl)),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .size(100.dp)
                            .clip(HelmetTheme.shapes.clipImg)
                            .clickable {
                                // A "video" item opens the player with its videoUrl. Any other
                                // type opens the image pager at the tapped index, with the full
                                // list from getImgUrlList.
                                if (item.type == "video") {
                                    val bundle = Bundle()
                                    bundle.putString("param_string", item.videoUrl)
                                    ActivityManager.router("/Common/ActivityVideoPlay", bundle)
                                } else {
                                    val bundle = Bundle()
                                    bundle.putInt("param_index", index)
                                    bundle.putStringArrayList("param_image_urls", evaluationItem.getImgUrlList())
                                    ActivityManager.router("/Common/ActivityImagePager", bundle)
                                }
                            },
                        contentScale = ContentScale.Crop
                    )
                    // Video tiles get a centred 30dp play icon drawn over the cover, so they can
                    // be told apart from images.
                    if (item.type == "video") {
                        HelmetImageSquare(
                            painter = ResourceUtils.getPainter(R.drawable.ic_video_pause),
                            30.dp, modifier = Modifier
                                .align(Alignment.Center)
                        )
                    }
                }
            }
        }

        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //浏览量
            Text(
                text = evaluationItem.viewNumber.toString() + "次浏览",
                color = HelmetTheme.colors.textContent,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Reply count and like count sit side by side. The like icon is the selected one only
            // when isLike is exactly true, so a null isLike shows as not liked.
            Row(
                verticalAlignment = Alignment.Top
            ) {
                //回复数
                ImageTextCompose(
                    painter = ResourceUtils.getPainter(R.drawable.ic_evaluation),
                    text = evaluationItem.replyQuantity.toString()
                )
                //点赞
                ImageTextCompose(
                    painter = ResourceUtils.getPainter(if (evaluationItem.isLike == true) R.drawable.ic_like_selected else R.drawable.ic_like_unselected),
                    text = evaluationItem.likeNumber.toString(),
                    modifier = Modifier.padding(start = 8.dp)
                ) {
                    // Liking needs a stored session. A null or empty UserCache.token sends the
                    // user to the login screen, and otherwise the item goes to
                    // viewModel.evaluationLike.
                    val token = UserCache.token
                    if (token.isNullOrEmpty()) {
                        ActivityManager.router("/User/LoginCode")
                    } else {
                        viewModel.evaluationLike(evaluationItem)
                    }
                }
            }
        }


    }
}
