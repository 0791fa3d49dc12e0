/*
 * Builds the product page's bottom bar by creating the first, quantity and second action handlers
 * and a seckill button slot, then handing them all to ProductBottomNaviBar. The seckill slot lays
 * out a countdown column beside a buy-now button. It reads countTime, so the bar recomposes as the
 * countdown state changes. The product's activityType chooses which promotional layout shows, and
 * the prices come straight from the product data. uiState is passed only to the second action.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetNormalButton
import com.velrarix.feature_home.compositions.DHMSCountDownCompose
import com.velrarix.feature_home.product.compositions.ProductBottomNaviBar
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState

import unnamed.HelmetTheme

internal class ProductBottomBarContent(
    private val productDetail: ProductDetailData,
    private val activity: ProductDetailActivity,
    private val uiState: State<ProductDetailUiState>,
    private val countTime: State<Long?>,
) {
    @Composable
    operator fun invoke() {
        // The action objects are created again on every recomposition of invoke, and each is built
        // from the activity it acts on.
        val firstAction = BottomBarFirstAction(activity)
        val quantityPicker = BottomBarQuantityAction(activity, productDetail)
        val secondAction = BottomBarSecondAction(activity, productDetail, uiState)

        // 秒杀按钮内容
        val seckillContent: @Composable (Modifier) -> Unit = {
            Row(
                it
                    .height(40.dp)
                    .background(
                        // 背景色
                        color = Color(0xFFFFCA4A),
                        // 圆角
                        shape = RoundedCornerShape(20.dp)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the countdown column all the width left after the unweighted
                // button, which keeps its natural size.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {

                        Image(
                            painter = painterResource(id = R.drawable.product_ic_countdown),
                            contentDescription = ""
                        )

                        Text(
                            text = "倒计时",
                            color = Color(0xFF490606),
                            fontSize = 10.sp
                        )

                    }
                    // A null countdown is shown as 0L rather than hiding the timer.
                    DHMSCountDownCompose(
                        timeRemaining = countTime.value ?: 0L,
                        textColor = Color(0xFF490606),
                        modifier = Modifier.padding(top = 3.dp)
                    )
                }

                HelmetNormalButton(
                    text = "立即秒杀",
                    modifier = Modifier,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    backgroundColor = HelmetTheme.colors.bgDot,
                    onClick = SeckillClickAction(activity)
                )
            }
        }


        // The two flags compare activityType exactly, so "skill" shows seckill, "group" shows
        // collage, and any other value shows neither; both can never be true at once.
        ProductBottomNaviBar(
            firstAction,
            quantityPicker,
            secondAction,
            seckillContent,
            isShowSeckill = productDetail.product.activityType == "skill",
            isShowCollage = productDetail.product.activityType == "group",
            productDetail.product.price,
            productDetail.product.activityPrice ?: ""
        )
        
    }

}
