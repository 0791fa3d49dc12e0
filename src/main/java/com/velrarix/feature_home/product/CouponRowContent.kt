/*
 * Lays out a coupon row inside a ConstraintLayout: a title pinned to the start, an arrow image at
 * the end, and a hint text placed just left of the arrow. The hint's wording is chosen from the UI
 * state's usable coupon list each time the row recomposes.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velrarix.feature_home.R
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState
import unnamed.HelmetTheme

@Composable
internal fun ConstraintLayoutScope.CouponRowContent(
  uiState: State<ProductDetailUiState>
) {

  val (couponTitle, couponHint, arrow) = createRefs()

  Text(
    text = "优惠券",
    color = HelmetTheme.colors.textContent,
    fontWeight = FontWeight.SemiBold,
    modifier = Modifier.constrainAs(couponTitle) {
      start.linkTo(parent.start)
      centerVerticallyTo(parent)
    }
  )

  Image(
    painter = painterResource(R.drawable.ic_arrow_gray),
    contentDescription = "优惠券",
    modifier = Modifier
      .constrainAs(arrow) {
        end.linkTo(parent.end)
        centerVerticallyTo(parent)
      }
      .padding(top = 14.dp, end = 14.dp, bottom = 14.dp),
  )

  // A null anywhere in this chain (no order info, no coupon, no list) gives a null couponList,
  // which leads to the no-coupon wording.
  val couponList = uiState.value.pOrderInfo?.coupon?.usableList
  // True only for a non-null list with at least one element, so an empty list reads the same as
  // null.
  val hasCoupon = couponList != null && couponList.isEmpty().not()
  val couponHintText = if (hasCoupon) {
    "有可用优惠券"
  } else {
    "无优惠券可用"
  }

  Text(
    text = couponHintText,
    color = HelmetTheme.colors.textHint,
    fontSize = 12.sp,
    modifier = Modifier.constrainAs(couponHint) {
      // Anchoring the hint's end to the arrow's start keeps the two side by side instead of
      // overlapping at the parent end.
      end.linkTo(arrow.start)
      centerVerticallyTo(parent)
    }
  )

}
