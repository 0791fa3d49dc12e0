/*
 * Renders the promotions drawer in two overloads. The small overload shows one centered button
 * that calls the close callback. The full overload lays out a title bar with a close action, a
 * fixed heading and a lazy list of the product's coupons. The full version only reads the UI
 * state: claiming a coupon is handed to the view model, and drawing each coupon row is handed to
 * the activity.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.compose.HelmetPrimaryButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.DrawerTitleCompose
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState
import com.velrarix.feature_home.product.viewModel.ProductDetailViewModel
import unnamed.HelmetTheme

/**
 * Shows a fixed 260 by 44 dp button centered in a full-width box with 10 dp of vertical padding,
 * and each click calls onClickClose once.
 */
@Composable
internal fun DrawerPromotionsContent(onClickClose: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
        content = {
            HelmetPrimaryButton(
                text = "确定",
                modifier = Modifier.align(Alignment.Center)
                    .padding(vertical = 10.dp)
                    .size(width = 260.dp, height = 44.dp)
            ) {
                onClickClose()
            }
        })
}




/**
 * Body of the promotions drawer: title bar with close action, a heading and
 * the list of coupons that can be claimed for the product.
 */
@Composable
fun DrawerPromotionsContent(
    values: PaddingValues,
    onClickClose: () -> Unit,
    uiState: ProductDetailUiState,
    activity: BaseProductDetailActivity,
    viewModel: ProductDetailViewModel
) {
            // Applies the caller's padding values to the whole column, so the title, heading and
            // list all sit inside them.
            Column(
                modifier = Modifier.padding(values),
            ) {
                // remember keyed on onClickClose keeps the same wrapper lambda across
                // recompositions while the callback is unchanged. A different callback instance
                // creates a new wrapper.
                DrawerTitleCompose(stringResource(R.string.promotions),
                    onClickClose = remember(onClickClose) { { onClickClose() } })
                Text(
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 14.sp,
                    color = HelmetTheme.colors.textTitle,
                    modifier = Modifier.padding(
                        start = 14.dp,
                        top = 14.dp,
                        bottom = 14.dp
                        ),
                    text = "可领取优惠券"
                )
                // When productDetailData is null, no list is shown, but the title and heading
                // still render.
                uiState.productDetailData?.let { data ->
                    LazyColumn {
                        // Items are given without keys, so coupon rows are tracked by position in
                        // the list.
                        items(
                            items = data.coupons
                        ) { element ->
                            activity.CouponItemCompose(element, {
                                // Each row's claim action passes that row's own coupon element to
                                // the view model.
                                viewModel.onClickReceiveCoupon(element)
                            })
                        }
                    }
                }

            }
}
