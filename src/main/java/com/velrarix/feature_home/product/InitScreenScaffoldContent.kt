/*
 * Builds the product detail screen on a Scaffold: a bottom bar of actions, a fixed top bar, a
 * LazyColumn of detail items and a poster share dialog. One LazyListState is created inside the
 * content and shared by the top bar and the list. Two derived states read from it set the top
 * bar's opacity. The share dialog takes its fields from the view-model state and shows empty
 * strings when there is no product data.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.zIndex

import com.google.accompanist.pager.PagerState
import com.velrarix.core_common.compose.PosterShareDialog
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState

/**
 * countTime goes to both the bottom bar and the list items, and vmDt drives both the bottom bar
 * and the share dialog.
 */
@Composable
fun InitScreenScaffoldContent(
    productDetail: ProductDetailData,
    activity: ProductDetailActivity,
    pagerState: PagerState,
    countTime:State<Long?>,
    vmDt: State<ProductDetailUiState>
) {
    // The content lambda's padding value (it) is passed to TopBarUI; the list itself does not
    // receive it.
    Scaffold(
        bottomBar = {
            // 底部按钮区域
            InitScreenBottomBar(
                productDetail
                , activity
                 ,vmDt
                 ,countTime
            )
        },
        content = {
            val listState = rememberLazyListState()
            //头部滑动偏移量
            val topBarScrollOffset = remember {
                // Inside remember, the derived state lasts across recompositions, and its readers
                // recompose only when the computed value changes, not on every scroll frame.
                derivedStateOf { scrollOffset(listState) }
            }
            val topBarVisibleIndex = remember {
                //情况和返回顶部显示控制
                derivedStateOf { firstVisibleIndex(listState) }
            }
            val configuration = LocalConfiguration.current
            val screenWidthDp = configuration.screenWidthDp
            val alpha = if (topBarVisibleIndex.value == 0){
                // While the first item is visible, opacity grows with the scroll offset relative
                // to the screen width; for example, an offset of 180 with a 360 dp width gives
                // 0.5.
                topBarScrollOffset.value / screenWidthDp.toFloat()
            }else{
                // Once the first item has scrolled out of view, the top bar is fully opaque.
                1f
            }

            // 顶部固定的标题栏
            activity.TopBarUI(
                it,
                topBarVisibleIndex,
                alpha,
                listState
            )

            Box(
                contentAlignment = Alignment.TopStart
            ) {

                // 可滚动内容
                LazyColumn(
                    state = listState
                ) {
                    // The items are added to the same listState that the top bar holds, so actions
                    // from the top bar move this list.
                    InitScreenItems(
                        productDetail,
                        activity,
                        pagerState,
                        countTime
                    )
                }
            }

            // 分享弹窗
            val isShowShareDialog = vmDt.value.isShowShareDialog
            val productDetailData = vmDt.value.productDetailData
            val productName = productDetailData?.product?.name ?: ""
            val productPrice = productDetailData?.product?.productPrice() ?: ""
            val productImage = productDetailData?.productPlacard ?: ""
            val shareQrCode = productDetailData?.product?.shareQrCode ?: ""
            PosterShareDialog(
                showDialog = isShowShareDialog,
                modifier = Modifier.zIndex(0.2f),
                productName,
                productPrice,
                productImage,
                shareQrCode
            ){
                // The dialog's callback value is handed on with the productDetail parameter, not
                // the view-model's copy of the product data.
                InitScreenShareHandler(activity,productDetail, it)
            }
        }
    )
}
