/*
 * Shows a points-mall product detail page. The activity reads a ProductData parcel from its launch
 * intent and, when a login token exists, asks the view model for order info. ContentCompose draws
 * a scrolling column holding a banner or single image, a price and stock overlay, and the
 * introduction in WebViewCompose. Over that column sit a title bar that fades in and a back icon
 * that fades out as the page scrolls, plus a bottom exchange button. A one-time effect nudges the
 * scroll and steps the banner pager. The button sends guests to login, and otherwise checks points
 * before routing to the confirm-order page with the same parcel.
 */
package com.velrarix.feature_home.integral

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.example.common_tools.utils.StatusBarUtil
import com.example.common_tools.utils.ToastUtils
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.compose.HelmetTopTitleView
import com.velrarix.core_common.compose.WebViewCompose
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.manager.TimeManager
import com.velrarix.feature_home.R
import com.velrarix.feature_home.integral.model.ProductData
import com.velrarix.feature_home.order.viewModel.IntegralOrderViewModel
import com.velrarix.feature_home.product.model.BannerBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.HelmetTheme

/**
 * 黑豆商城--->商品详情
 */
@AndroidEntryPoint
class IntegralProductDetailActivity : Hilt_IntegralProductDetailActivity() {

    /**
     * Filled from the intent in onCreateBefore; ContentCompose copies it into a local val before
     * reading it.
     */
    var productData: ProductData? = null
    /**
     * A plain field rather than Compose state, so changing it never triggers recomposition; it
     * limits the scroll nudge in the countdown callback to the first run in this activity
     * instance.
     */
    var isFirstTime: Boolean = true
    /**
     * Supplies uiState, whose orderModel holds the point balance and the cost that the exchange
     * button compares.
     */
    val viewModel: IntegralOrderViewModel by viewModels()

    override fun onCreateBefore() {
        super.onCreateBefore()
        // Uses the same key as the bundle built for the confirm-order route, so the object read
        // here is the one forwarded there.
        productData = intent.getParcelableExtra("param_parcelable")
        // The order info is requested only when both a skuId and a non-empty token exist; guests
        // make no request, and the button sends them to login instead.
        productData?.skuId?.let {
            val token = UserCache.getToken()
            if (!token.isNullOrEmpty()) {
                viewModel.getIntegralOrderMsg(it)
            }
        }
    }

    /**
     * Both utility calls run before the base class's status bar setup, so super.initStatusBar() is
     * applied last.
     */
    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        super.initStatusBar()
    }

    @Composable
    override fun InitScreen() {
        ContentCompose(Modifier)
    }

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    private fun BannerCompose(
        list: List<BannerBean>, state: PagerState, indicator: @Composable () -> Unit
    ) {
        // The page count follows the list size, so an empty list gives a pager with no pages; the
        // image click handler is empty.
        HorizontalPager(count = list.size, state = state) { page ->
            val image = ImageManager.loadImage(list[page].images)
            Image(
                painter = image,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clickable {

                    },
                contentScale = ContentScale.Crop,
            )
        }
        // Invoked after the pager inside the caller's Box, so the indicator can align itself to
        // the bottom centre of the banner.
        indicator()
    }

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun ContentCompose(modifier: Modifier = Modifier) {
        val scrollState = rememberScrollState()

        val threshold = 300f
        // Alpha grows linearly with the scroll offset: 150 px gives 0.5 and 300 px gives 1. Past
        // 300 px the value exceeds 1 and is clamped where it is used, so at 600 px the title is
        // fully opaque and the back icon, drawn at 1 - alpha, is invisible.
        val alpha = scrollState.value / threshold

        // Shared by the banner, its indicator and the auto-advance callback, so all three see the
        // same current page.
        val pagerState = rememberPagerState()

        // Needed because scrollTo and the pager calls are suspend functions, and they are started
        // from the countdown callback rather than from a coroutine.
        val scope = rememberCoroutineScope()

        val uiState by viewModel.uiState.collectAsState()
        // Keyed on Unit, so the countdown is registered once when this composable enters
        // composition; the effect's own coroutine scope is handed to TimeManager.
        LaunchedEffect(key1 = Unit, block = {
            TimeManager.addCountDown(this, 3, invoke = {
                scope.launch {
                    if (isFirstTime) {
                        isFirstTime = false
                        // On the first run this waits 500 ms, scrolls the column to 2 px (alpha
                        // 2/300, about 0.007) and waits another 500 ms before touching the pager.
                        delay(500)
                        scrollState.scrollTo(2)
                        delay(500)
                    }
                    // Wraps the pager around: with 4 pages, page 3 equals pageCount - 1, so it
                    // jumps to page 0 without animation, while pages 0 to 2 animate to the next
                    // page.
                    if (pagerState.currentPage == pagerState.pageCount - 1) {
                        pagerState.scrollToPage(0)
                    } else {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }
            })
        })
        // A local copy of the mutable property, so the null checks below smart-cast inside the
        // lambdas.
        val bean = productData
        // Children are stacked in declaration order: the scrolling column, the title, the back
        // icon, then the button. The button is disabled only when bean?.stock == 0 is true, so a
        // null bean leaves it enabled.
        Box(
            modifier = Modifier.fillMaxSize(), content = {
                Column(
                    modifier = modifier
                        .verticalScroll(scrollState)
                        .background(HelmetTheme.colors.bgScreen)
                ) {
                    Box(content = {
                        if (bean != null) {
                            // The banner shows square images, with the indicator placed 14 dp
                            // above the bottom centre.
                            BannerCompose(bean.getIntegraBannerImgsUrl(), pagerState, indicator = {
                                HorizontalPagerIndicator(
                                    pagerState = pagerState,
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .padding(bottom = 14.dp)
                                )
                            })
                        } else {
                            //图片
                            val image = ImageManager.loadImageDefaultPlaceholder(
                                productData?.image
                            )
                            // With no product data, this branch shows one placeholder-backed image
                            // at a 1.4 aspect ratio instead of the pager.
                            Image(
                                painter = image,
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1.4f)
                                    .clickable {

                                    },
                                contentScale = ContentScale.Crop,
                            )
                        }
                        Row(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .background(HelmetTheme.colors.bgTextCover)
                                .padding(10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                            content = {
                                if (bean != null) {
                                    // This row is laid over the bottom of the banner box and shows
                                    // the market price and remaining stock.
                                    Text(
                                        text = "原价：￥${bean.marketPrice}    剩余：${bean.stock}",
                                        color = HelmetTheme.colors.textWhite
                                    )

                                    // The point cost is placed at the far end of the row by
                                    // SpaceBetween.
                                    Text(
                                        text = "黑豆：${bean.exchangePoint}",
                                        color = HelmetTheme.colors.textWhite
                                    )
                                }
                            })
                    })
                    //详情
                    Box(modifier = Modifier
                        .background(HelmetTheme.colors.bgScreen)
                        .fillMaxWidth()
                        .padding(15.dp),
                        content = {
                            Column(
                                modifier = Modifier
                                    .padding(bottom = 66.dp)
                                    .background(
                                        HelmetTheme.colors.bgCard,
                                        shape = HelmetTheme.shapes.bgCard
                                    )
                                    .fillMaxWidth()
                                    .padding(14.dp),
                                content = {
                                    Text(
                                        text = "商品详情",
                                        color = HelmetTheme.colors.textContent,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                    if (bean != null) {
                                        // A null introduction is passed as an empty string. The
                                        // card's 66 dp bottom padding plus the outer 15 dp gives
                                        // 81 dp of space, more than the button's 6 + 45 + 20 = 71
                                        // dp, so the last content stays clear of the button.
                                        WebViewCompose(
                                            bean.introduction ?: ""
                                        )
                                    }
                                },
                            )
                        }
                    )
                }
                //标题
                HelmetTopTitleView(
                    this@IntegralProductDetailActivity,
                    modifier = Modifier
                        .zIndex(0.1F)
                        .alpha(if (alpha < 1) alpha else 1F),
                    text = "商品详情"
                )
                //返回icon
                Box(
                    modifier = modifier
                        .width(108.dp)
                        .height(88.dp)
                        .padding(bottom = 10.dp)
                        .background(HelmetTheme.colors.transparency)
                        .alpha((if (alpha < 1) alpha else 1F).let { 1 - it }),
                    content = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_back_detail),
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .clickable {
                                    // The icon fades out as the title fades in, but alpha does not
                                    // affect clicks, so it stays tappable even when invisible.
                                    onBackClick()
                                }
                                .padding(10.dp),
                            contentDescription = "返回白色背景"
                        )
                    })
                val isButtonEnable = bean?.stock == 0
                HelmetPrimaryButton(
                    text = "马上兑换",
                    modifier = Modifier
                        .padding(top = 6.dp, bottom = 20.dp)
                        .width(260.dp)
                        .height(45.dp)
                        .align(Alignment.BottomCenter),
                    onClick = {
                        val token = UserCache.getToken()
                        if (token.isNullOrEmpty()) {
                            // Taken whenever the token is null or empty, before any stock or point
                            // check.
                            ActivityManager.router("/User/LoginCode")
                        } else {
                            productData?.let {
                                //确保商品对象不为null
                                val remainExchangePoint =
                                    uiState.orderModel?.currentPoint ?: 0.0

                                // The current points are compared with the cost, both read from
                                // uiState.orderModel. For example, a currentPoint of 120.0 against
                                // an exchangePoint of 150 shows the shortage toast, while 200.0
                                // routes on.
                                if (remainExchangePoint >= (uiState.orderModel?.exchangePoint
                                        ?: 0)
                                ) {
                                    ActivityManager.router("/Home/IntegralConfirmOrder",
                                        Bundle().apply {
                                            // Forwards the same ProductData under the key this
                                            // activity itself reads in onCreateBefore.
                                            putParcelable("param_parcelable", productData)
                                        })
                                } else {
                                    ToastUtils.showShort("可用黑豆不足")
                                }
                            }
                        }
                    },
                    enabled = isButtonEnable.not()
                )
            },
        )
    }
}
