/*
 * Renders the coupon row inside a ConstraintLayout scope passed in from outside, using a
 * GroupBookingSucState. The row has a fixed label at the start, an arrow image at the end, and a
 * tip text placed against the arrow's ref that says whether the order has usable coupons. The
 * instance is called as a composable, so it must be invoked inside the ConstraintLayout that owns
 * the scope it was built with.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velrarix.feature_home.R
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState
import unnamed.HelmetTheme

class GroupBookingSucCouponLayout(
    private val scope: ConstraintLayoutScope,
    private val uiState: GroupBookingSucState
) {

    @Composable
    operator fun invoke() = with(scope) {
        val (coupon, couponTip, arrow) = createRefs()
        Text(
            text = "优惠券", modifier = Modifier.constrainAs(coupon, StartFillConstraints),
            color = HelmetTheme.colors.textContent, fontWeight = FontWeight.SemiBold,
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow_gray),
            contentDescription = "优惠券",
            modifier = Modifier
                .constrainAs(arrow, EndFillConstraints)
                .padding(top = 14.dp, end = 14.dp, bottom = 14.dp)
        )
        // A null at any step of pOrderInfo, coupon or usableList, or an empty list, selects the
        // second tip. Only a list with at least one entry selects the first.
        val couponTipTmp =
            if (!uiState.pOrderInfo?.coupon?.usableList.isNullOrEmpty()) "有可用优惠券" else "无优惠券可用"
        Text(
            text = couponTipTmp,
            modifier = Modifier.constrainAs(couponTip, ArrowEndToStartConstraints(arrow)),
            fontSize = 12.sp, color = HelmetTheme.colors.textHint
        )
    }

}
