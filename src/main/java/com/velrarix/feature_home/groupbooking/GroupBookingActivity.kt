/*
 * Shows a pull-to-refresh, paged list of group-buy products over a full-width background image.
 * The activity starts the first query through the view model in onCreateBefore. InitScreen then
 * lays a transparent action bar and the list over the image. The list observes the view model's
 * uiState flow: its refreshState drives refresh and load-more, which call back into the view
 * model's query and load-more methods, and its list supplies one card per entry, or a single
 * placeholder when empty. Tapping a card routes to the product detail page, passing the item's
 * productId.
 */
package com.velrarix.feature_home.groupbooking

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StatusBarUtil
import com.velrarix.core_common.compose.HelmetActionBarWhite2
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.groupbooking.model.GroupBookingBean
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class GroupBookingActivity : Hilt_GroupBookingActivity() {

    /**
     * Turns off fits-system-windows and makes the status bar translucent, so the background image
     * at the top of InitScreen extends behind it; the dark-theme flag is passed as false to match
     * the white title drawn over the image.
     */
    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    /**
     * Created lazily on first access and scoped to this activity, so the same instance and its
     * uiState survive recreation such as rotation.
     */
    val viewModel: GroupBookingViewModel by viewModels()


    override fun onCreateBefore() {
        super.onCreateBefore()
        // Starts the first load when the activity is created; pull-to-refresh in the list calls
        // this same method again rather than a separate one.
        viewModel.queryGroupBookingList()
    }


    @Composable
    override fun InitScreen() {
        // Box stacks its children in order, so the Column with the action bar and list is drawn on
        // top of the background image.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            val bg = ResourceUtils.getPainter(R.drawable.ic_group_booking_bg)
            // Spans the full width at the top of the screen with FillBounds, so the drawable is
            // stretched to the width instead of being cropped.
            Image(
                bg,
                "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                // The action bar's background is transparent so the image shows through behind the
                // white title; back simply finishes this activity.
                HelmetActionBarWhite2(
                    title = ResourcesUtils.getString(R.string.text_group_booking_title),
                    titleColor = HelmetTheme.colors.bgWhite,
                    backgroundColor = HelmetTheme.colors.transparency,
                    onBackClick = { finish() })

                GroupBookingLIstanbul()
            }
        }

    }

    @Composable
    private fun GroupBookingLIstanbul() {
        // collectAsState recomposes this list each time the view model emits a new state, so
        // refresh and load-more results appear without further calls here.
        val groupBookingUiState by viewModel.uiState.collectAsState()
        // showMore is passed true only when the list has entries, so the load-more state is not
        // offered beneath the empty placeholder.
        SwipeLazyColumn(
            state = groupBookingUiState.groupBookingList.refreshState,
            onRefresh = { viewModel.queryGroupBookingList() },
            onLoadMore = { viewModel.loadMoreGroupBookingList() },
            modifier = Modifier.padding(start = 14.dp, end = 14.dp),
            showMore = groupBookingUiState.groupBookingList.list.isNotEmpty()
        ) {
            if (groupBookingUiState.groupBookingList.list.isNotEmpty()) {
                // No key is given, so rows are identified by their position in the list.
                items(groupBookingUiState.groupBookingList.list) { item ->
                    GroupBookingItemContent(
                        item,
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .clickable {
                                run {
                                    // Navigates by route path and hands the product id to the
                                    // detail screen under the "param_id" key in the bundle.
                                    ActivityManager.router(
                                        "/Home/ProductDetail",
                                        Bundle().apply { putString("param_id", item.productId) }
                                    )
                                }
                            })
                }
            } else {
                // The placeholder is emitted as one item inside the same swipe column, so it is
                // shown within the same scrolling area as the cards, with the text meaning no
                // data.
                item {
                    EmptyCompose(ResourceUtils.getPainter(R.drawable.product_img_empty), "暂无数据")
                }
            }
        }
    }


    @Composable
    fun GroupBookingItemContent(item: GroupBookingBean, modifier: Modifier) {
        // Builds one card: a 105dp square image on the left and a weighted column filling the
        // rest. height(IntrinsicSize.Min) gives the Row a definite height equal to its tallest
        // child, which lets the fillMaxHeight columns stretch to the card height rather than being
        // unbounded.
        Row(
            modifier = modifier
                .background(
                    color = HelmetTheme.colors.bgCard,
                    shape = HelmetTheme.shapes.bgCard
                )
                .padding(10.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HelmetImageSquare(
                ImageManager.loadImageDefaultPlaceholder(item.image),
                size = 105.dp
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp, end = 5.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null name is shown as an empty string; long names are cut to two lines ending
                // in an ellipsis.
                Text(
                    text = item.productName ?: "",
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 gives this price column all the width the gradient button on its
                    // right does not use, so the button keeps its natural size.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 5.dp)
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Box(modifier = Modifier
                            .padding(top = 12.dp)
                            .background(
                                color = HelmetTheme.colors.textPrimary,
                                shape = RoundedCornerShape(2.dp)
                            )
                            .padding(horizontal = 4.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The group size is interpolated straight into the tag, so people = 3
                            // renders as "3人拼".
                            Text(
                                text = "${item.people}人拼", color = HelmetTheme.colors.bgWhite,
                                fontSize = 12.sp
                            )
                        }
                        // When price is null the label still shows, followed by the currency sign
                        // and no number.
                        Text(
                            text = "单买价 ￥${item.price ?: ""}",
                            color = HelmetTheme.colors.bgTextHint,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(top = 8.dp)
                        )
                        // Two spans share the price color: the label at 14sp, and the group price
                        // at 18sp semibold. A null groupPrice leaves only the label, for example
                        // "成团价￥" with nothing after it.
                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = HelmetTheme.colors.textPrice,
                                        fontSize = 14.sp,
                                    )
                                ) {
                                    append("成团价￥")
                                }
                                withStyle(
                                    style = SpanStyle(
                                        color = HelmetTheme.colors.textPrice,
                                        fontSize = 18.sp,
                                        fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
                                    )
                                ) {
                                    append(item.groupPrice ?: "")
                                }
                            },
                            modifier = Modifier.padding(top = 1.dp,)
                        )
                    }
                    // This gradient block has no click handler of its own, so a tap on it is
                    // handled by the card's clickable and opens the product detail.
                    Column(
                        modifier = Modifier
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(Color(0xffff6600), Color(0xffff3e2e))
                                ),
                                shape = RoundedCornerShape(10.dp)
                            )
                            .padding(horizontal = 14.dp, vertical = 6.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The count from fakeSales is interpolated directly, so fakeSales = 120
                        // renders as "120已售".
                        Text(
                            text = "${item.fakeSales}已售", color = HelmetTheme.colors.bgWhite,
                            fontSize = 12.sp
                        )
                        Text(
                            text = "马上拼", color = HelmetTheme.colors.bgWhite,
                            fontSize = 14.sp,
                            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                            modifier = Modifier.padding(top = 2.dp)
                        )
                    }
                }
            }
        }
    }
}
