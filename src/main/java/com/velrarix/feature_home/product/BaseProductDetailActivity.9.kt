package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.velrarix.core_common.compose.HelmetTextLabel
import com.velrarix.core_common.compose.TextLabelRoundedCorner
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.product.model.BannerBean
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class BaseProductDetailActivity : Hilt_BaseProductDetailActivity() {

    @Composable
    internal fun PromotionsCompose(
        coupon: String,
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        // Clickable comes before padding, so the padded area also takes taps. The card background
        // is drawn before both.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .clickable(onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Weight 1f gives this row all width the arrow does not use, which keeps the arrow
            // pinned to the right edge however long the texts are.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.promotions),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )

                HelmetTextLabel("领券", Modifier.padding(start = 10.dp), fontSize = 10.sp)
                // The coupon chip appears only when the coupon string is non-empty.
                if (coupon.isNotEmpty()) {
                    TextLabelRoundedCorner(
                        text = coupon,
                        modifier = Modifier.padding(start = 8.dp),
                    )
                }
            }


            ImgArrowRight()
        }
    }

    @Composable
    fun ImgArrowRight() {
        Image(
            painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more),
            contentDescription = "",
        )
    }

    @Composable
    internal fun BannerCompose(items: List<BannerBean>, pagerState: PagerState) {
        // One page per banner item, so an empty list gives a pager with no pages. The caller owns
        // pagerState, so it can read or drive the current page.
        HorizontalPager(
            count = items.size,
            state = pagerState,
            content = BannerComposeContent(items)
        )
    }

}
