/*
 * Shows a points-store screen as one scrolling list: a header with the user's avatar, nickname,
 * member level and points balance, then a products header, then either the products or an empty
 * state. All data comes from IntegralCenterViewModel. onCreateBefore starts the user-info load and
 * the first product load, and InitScreen recomposes whenever uiState emits a new value.
 * Pull-to-refresh, load-more and the empty-state retry all call getIntegralProductList: refresh
 * and retry pass 1, and load-more passes 2. A transparent action bar is drawn over the top of the
 * list.
 */
package com.velrarix.feature_home.integral

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.example.common_tools.utils.StatusBarUtil
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.HelmetActionBarWhite2
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.integral.viewModel.IntegralCenterViewModel
import com.velrarix.feature_home.product.compositions.nestRowInLazyColumnComposeT

import dagger.hilt.android.AndroidEntryPoint

import unnamed.HelmetTheme

/**
 * Hilt's generated Hilt_IntegralCenterActivity sits between this class and the superclass that
 * declares the overridden hooks below.
 */
@AndroidEntryPoint
class IntegralCenterActivity : Hilt_IntegralCenterActivity() {

    /**
     * viewModels() creates this lazily and keeps one instance per activity across configuration
     * changes. It is first touched in onCreateBefore.
     */
    val viewModel: IntegralCenterViewModel by viewModels()

    /**
     * These calls only configure the window. The header image and the action bar both start at the
     * top of the same Box in InitScreen, so this setup decides how they meet the status bar.
     */
    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    /**
     * super runs before the loads. Starting the requests here rather than in InitScreen keeps them
     * from firing on every recomposition. Argument 1 is the same value that refresh and the
     * empty-state retry send.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
        viewModel.queryUserInfoData()
        viewModel.getIntegralProductList(1)
    }

    @Composable
    override fun InitScreen() {
        // collectAsState subscribes to uiState, so every place below that reads state.value
        // recomposes when a new state is emitted.
        val state = viewModel.uiState.collectAsState()
        // Box stacks its children in declaration order, so the action bar declared after the list
        // is drawn over the header instead of pushing the list down.
        Box(
            Modifier.fillMaxSize().background(HelmetTheme.colors.bgWhite)
        ) {
            // The load-more footer shows only when there are more than 4 products. With 5 it is
            // true; with 4 or fewer it is false.
            SwipeLazyColumn(
                state.value.mProductList.refreshState,
                onRefresh = {
                    viewModel.getIntegralProductList(1)
                },
                onLoadMore = {
                    viewModel.getIntegralProductList(2)
                },
                showMore = state.value.mProductList.list.size > 4
            ) {
                // Header: top background, logo and the user's points card
                item {
                    // The background is pinned to the top and the info card to the bottom. The
                    // logo's bottom is linked to the card's top, so the logo's position follows
                    // the card rather than the background.
                    ConstraintLayout(Modifier.fillMaxWidth()) {
                        val (topBg, topLogo, infoCL) = createRefs()
                        Image(
                            painter = painterResource(R.drawable.integral_center_top_bg),
                            contentDescription = "背景",
                            modifier = Modifier
                                .fillMaxWidth()
                                .constrainAs(topBg) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                },
                            contentScale = ContentScale.FillBounds
                        )
                        Image(
                            painter = painterResource(R.drawable.integral_center_top_logo),
                            contentDescription = "图片",
                            modifier = Modifier
                                .padding(start = 14.dp, end = 14.dp)
                                .fillMaxWidth()
                                .constrainAs(topLogo) {
                                    bottom.linkTo(infoCL.top)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                },
                            contentScale = ContentScale.FillBounds
                        )
                        // Modifier order matters here. The first padding acts as a 14dp outer
                        // margin, the gradient with 10dp corners is drawn inside it, and the
                        // second padding insets the content by 16dp at the start and 12dp top and
                        // bottom.
                        ConstraintLayout(
                            Modifier
                                .padding(start = 14.dp, end = 14.dp, bottom = 14.dp)
                                .fillMaxWidth()
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(HelmetTheme.colors.bgWhite, Color(0xFFFFEFD3))
                                    ),
                                    RoundedCornerShape(10.dp)
                                )
                                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
                                .constrainAs(infoCL) {
                                    bottom.linkTo(parent.bottom)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                }
                        ) {
                            val (userImg, userName, userIntegralName, userIntegral, userLevel) = createRefs()
                            // avatarUrl is null until mMeInfoData is set. The 56dp image is
                            // clipped to a circle with Crop, so a non-square avatar still fills
                            // the circle.
                            Image(
                                painter = ImageManager.loadImageDefaultPlaceholder(state.value.mMeInfoData?.avatarUrl),
                                contentDescription = "图片",
                                modifier = Modifier
                                    .size(56.dp)
                                    .clip(CircleShape)
                                    .constrainAs(userImg) {
                                        bottom.linkTo(parent.top)
                                        start.linkTo(parent.start)
                                        bottom.linkTo(parent.bottom)
                                    },
                                contentScale = ContentScale.Crop
                            )
                            Text(
                                text = "黑豆",
                                modifier = Modifier.constrainAs(userIntegralName) {
                                    // This label and the points value form one column on the
                                    // right. The label's end sits 52dp from the card's end, and
                                    // its bottom lines up with the avatar's bottom.
                                    end.linkTo(parent.end, 52.dp)
                                    bottom.linkTo(userImg.bottom)
                                },
                                color = HelmetTheme.colors.textContent,
                                fontSize = 13.sp
                            )
                            Text(
                                text = state.value.mMeInfoData?.point ?: "",
                                modifier = Modifier.constrainAs(userIntegral) {
                                    // The value's top matches the avatar's top, and it is centred
                                    // on the label, so a longer number grows equally to both
                                    // sides. It shows an empty string until user info arrives.
                                    top.linkTo(userImg.top)
                                    centerHorizontallyTo(userIntegralName)
                                },
                                color = Color(0xFF461602),
                                fontSize = 20.sp
                            )
                            // The nickname and the level badge both start at the avatar's end with
                            // 12dp padding. The nickname is top-aligned to the avatar and the
                            // badge is bottom-aligned to it.
                            Text(
                                text = state.value.mMeInfoData?.nickName ?: "",
                                modifier = Modifier
                                    .padding(start = 12.dp)
                                    .constrainAs(userName) {
                                        start.linkTo(userImg.end)
                                        top.linkTo(userImg.top)
                                    },
                                color = Color(0xFF461602),
                                fontSize = 16.sp
                            )
                            Row(
                                Modifier
                                    .padding(start = 12.dp)
                                    .background(HelmetTheme.colors.bgLabelIntegral, RoundedCornerShape(13.dp))
                                    .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp)
                                    .constrainAs(userLevel) {
                                        start.linkTo(userImg.end)
                                        bottom.linkTo(userImg.bottom)
                                    }
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_me_level),
                                    contentDescription = "等级",
                                    modifier = Modifier.size(15.dp)
                                )
                                // With mMeInfoData or its level null, this reads just "LV". A
                                // level of 3 gives "LV3".
                                Text(
                                    text = "LV${state.value.mMeInfoData?.memberRankLevel ?: ""}",
                                    modifier = Modifier.padding(horizontal = 3.dp),
                                    color = HelmetTheme.colors.textPrimary,
                                    fontSize = 11.sp,
                                    fontStyle = FontStyle.Italic,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        }
                    }
                }

                // productsHeader is a prebuilt item content lambda from IntegralCenterComposables,
                // passed straight to item().
                item(content = IntegralCenterComposables.productsHeader)

                // For an empty list this branch is skipped, and because 0 is not above 4 the
                // load-more footer is hidden as well. The empty state's lambda then repeats the
                // request with argument 1.
                if (state.value.mProductList.list.isNotEmpty()) {
                    nestRowInLazyColumnComposeT(state.value.mProductList.list, IntegralCenterComposables.productItem)
                } else {
                    item {
                        EmptyCompose(ResourceUtils.getPainter(R.drawable.product_img_empty), "暂无商品") {
                            viewModel.getIntegralProductList(1)
                        }
                    }
                }
            }

            // Back finishes the activity directly. The transparent background lets the header
            // image show behind the title.
            HelmetActionBarWhite2(
                title = "积分商城",
                titleColor = HelmetTheme.colors.bgWhite,
                backgroundColor = HelmetTheme.colors.transparency,
                onBackClick = {
                    finish()
                }
            )
        }
    }

}
