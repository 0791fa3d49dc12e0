package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetCouponButton
import com.velrarix.core_common.compose.HelmetUnitText
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.coupon.CouponItemData
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class BaseProductDetailActivity : BaseActivity() {
    @Composable
    fun CouponItemCompose(
        item: CouponItemData,
        onClickReceive: () -> Unit
    ) {
        // Min intrinsic height gives the row a definite height, so the mask image's fillMaxHeight
        // matches the taller column instead of being unbounded.
        Row(
            modifier = Modifier
                .padding(start = 14.dp, top = 10.dp, end = 14.dp)
                .background(color = HelmetTheme.colors.bgCoupon, shape = HelmetTheme.shapes.bgCard)
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Width left after the mask image is split 2:1 between this column and the price
            // column.
            Column(
                modifier = Modifier
                    .weight(2f)
                    .padding(start = 14.dp, top = 22.dp, bottom = 22.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.couponName,
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                if (item.isShowType()) {
                    // A null suitTypeName still renders an empty Text, so its 10.dp top padding
                    // stays.
                    Text(
                        text = item.suitTypeName ?: "",
                        fontSize = 12.sp,
                        color = HelmetTheme.colors.textContent,
                        modifier = Modifier.padding(top = 10.dp)
                    )
                }

                Text(
                    text = item.validity(),
                    fontSize = 12.sp,
                    color = HelmetTheme.colors.textContent,
                    modifier = Modifier.padding(top = 6.dp)
                )
            }

            Image(
                painter = ResourceUtils.getPainter(R.drawable.product_ic_coupon_mask),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxHeight(),
                contentScale = ContentScale.FillHeight
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val styleDefault = TextStyle(
                    fontSize = 12.sp,
                    color = HelmetTheme.colors.textContent,
                    fontWeight = FontWeight.Medium,
                )
                // Not reset by layout, so every overflowing pass shrinks further from the last
                // size.
                var couponStyle by remember { mutableStateOf(styleDefault) }
                // Stays false until a layout fits; drawWithContent reads it to hide the
                // intermediate sizes.
                var couponFullTextIsOneLine by remember { mutableStateOf(false) }
                HelmetUnitText(
                    couponPriceText = item.couponSubtractPrice,
                    unitText = "￥",
                    couponPriceTextSize = 18.sp,
                    couponPriceTextWeight = FontWeight.SemiBold,
                    maxLines = 1
                )

                // Both checks must pass; the label reads "满<price>可用".
                if (item.isShowFullPrice() && item.couponFullPrice != null) {
                    Text(
                        text = "满${item.couponFullPrice}可用",
                        color = HelmetTheme.colors.textContent,
                        maxLines = 1,
                        textAlign = TextAlign.Center,
                        style = couponStyle,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth()
                            // Only draw once the text fits on a single line
                            .drawWithContent {
                                if (couponFullTextIsOneLine) drawContent()
                            },
                        onTextLayout = { result ->
                            // Shrink the font until the text no longer overflows its width
                            if (result.didOverflowWidth) {
                                // Each pass multiplies the size by 0.9, e.g. 12sp becomes 10.8sp,
                                // then 9.72sp, and each new style triggers another layout.
                                couponStyle = couponStyle.copy(fontSize = couponStyle.fontSize * 0.9)
                            } else {
                                // Never set back to false, so the text stays visible once it has
                                // fitted.
                                couponFullTextIsOneLine = true
                            }
                        },
                    )
                }
                // Enabled only when receiveStatus equals false; any other value shows the button
                // disabled.
                HelmetCouponButton(
                    enable = item.receiveStatus == false,
                    text = "领取",
                    textFinish = "已领取",
                    onClick = { onClickReceive() }
                )
            }
        }
    }
}
