/*
 * Lays out the product summary header of a group-booking screen inside a ConstraintLayout scope
 * that the caller passes in. The header holds a thumbnail, a close icon, the price, a
 * struck-through market price, a row with an activity badge and a countdown badge, and two
 * one-line texts for reward points and the chosen specification. Each element to the right of the
 * thumbnail is placed relative to the thumbnail or to an element above it, so the stack runs
 * image, price, countdown row, reward text, then specification text. Content must run inside that
 * ConstraintLayout's content lambda, because it uses the scope's refs and constrainAs.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.DHMSCountDownCompose
import com.velrarix.feature_home.product.compositions.TextPrice
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState

import unnamed.HelmetTheme

class GroupBookingComposeConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val productDetail: ProductDetailData,
    private val uiState: GroupBookingSucState,
    private val activity: GroupBookingSucActivity,
    private val countTime: Long
        ) {
    @Composable
    fun Content() {
        // The scope object is kept across recompositions, so this clears references and
        // constraints left by an earlier run of Content before createRefs builds fresh ones.
        scope.reset()

        with(scope) {
            // Each destructured name gets its own ref. tvTitle is bound to the market-price text,
            // not to a title.
            val (image, closed, price, tvTitle, currentSpec, countDownRow, labelRow, spec) = createRefs()

            Image(
                painter = ImageManager.loadImageDefaultPlaceholder(productDetail.product.image),
                contentDescription = "",
                modifier = Modifier
                    .size(84.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .constrainAs(image) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top, margin = 9.dp)
                        // With both top and bottom linked, the 84dp thumbnail is centered in the
                        // space left after the 9dp top margin and the 3dp bottom margin.
                        bottom.linkTo(parent.bottom, margin = 3.dp)
                    }
            )
            Image(
                painter = painterResource(id = R.drawable.product_ic_closed),
                contentDescription = "",
                modifier = Modifier.constrainAs(closed) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }.padding(top = 14.dp, end = 14.dp).clickable(onClick = activity::jumpToAllGroupBookingDetail)
            )


            // Prices come from the selected SKU. When no SKU is selected, every price field is
            // passed as an empty string rather than null.
            TextPrice(
                price = productDetail.product.drawerProductPrice(
                    skillPrice = uiState.selectSku?.skillPrice ?: "",
                    promotionPrice = uiState.selectSku?.promotionPrice ?: "",
                    groupPrice = uiState.selectSku?.groupPrice ?: "",
                    commonPrice = uiState.selectSku?.price ?: "",
                    true,
                ),
                modifier = Modifier.constrainAs(price) {
                    start.linkTo(image.end, margin = 15.dp)
                    top.linkTo(image.top, margin = 0.dp)
                },
                fontSize = 16.sp,
            )

            /**
             * LineThrough
             * ￥{productDetail.product.marketPrice}
             */
             Text(
                text = if (productDetail.product.marketPrice.isNullOrEmpty()) {
                    ""
                } else {
                    "\uffe5${productDetail.product.marketPrice}"
                },
                modifier = Modifier.constrainAs(tvTitle) {
                    // When marketPrice is null or empty, the text is blank but still placed, so
                    // its ref stays valid. Its top sits 8dp below the price's top.
                    start.linkTo(price.end, margin = 7.dp)
                    top.linkTo(price.top, margin = 8.dp)
                },
                color = HelmetTheme.colors.textContent,
                fontSize = 12.sp,
                textDecoration = TextDecoration.LineThrough
            )
            // Shares the 15dp offset from the thumbnail with the price. The row sits 6dp below the
            // price, so it moves down when the price text grows taller.
            Row(modifier = Modifier.constrainAs(countDownRow) {
                start.linkTo(image.end, margin = 15.dp)
                top.linkTo(price.bottom, margin = 6.dp)
            }, verticalAlignment = Alignment.Top) {
                // First badge: the theme price color fills a rounded box, and the padding after
                // the background keeps the icon and label inside the colored area.
                Row(
                    modifier = Modifier
                        .background(HelmetTheme.colors.textPrice, RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_group_booking_logo),
                        contentDescription = ""
                    )
                    Text(
                        text = "拼团活动",
                        modifier = Modifier.padding(start = 2.dp),
                        color = HelmetTheme.colors.bgWhite,
                        fontSize = 10.sp
                    )
                }
                // The 8dp padding before the background sits outside the colored box and acts as
                // the gap from the first badge. The 6dp and 3dp padding after it is inner spacing.
                Row(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .background(Color(0xFFFFB31F), RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Image(
                        painter = painterResource(id = R.drawable.product_ic_countdown),
                        contentDescription = ""
                    )

                    // countTime is passed through unchanged as module.
                    DHMSCountDownCompose(module = countTime, color = Color(0xFF490606), modifier = Modifier.padding(start = 2.dp))

                }

            }

            // When no SKU is selected, only the number is blank and the text around it still
            // shows.
            Text(
                text = "预计获得${uiState.selectSku?.rewardPoint ?: ""}黑豆",
                modifier = Modifier.constrainAs(spec) {
                    start.linkTo(image.end, margin = 15.dp)
                    // Anchored below the countdown row, so it follows the price and countdown
                    // row instead of overlapping them.
                    top.linkTo(countDownRow.bottom, margin = 6.dp)
                },
                color = HelmetTheme.colors.textContent,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Text(
                text = "已选：${uiState.selectSpecificationValue ?: ""}",
                modifier = Modifier.constrainAs(currentSpec) {
                    start.linkTo(image.end, margin = 15.dp)
                    // Placed directly under the reward text with no margin, making it the lowest
                    // element in the stack.
                    top.linkTo(spec.bottom)
                },
                color = HelmetTheme.colors.textContent,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

    }
}
