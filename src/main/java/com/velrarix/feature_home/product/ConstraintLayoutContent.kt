/*
 * Builds the top block of a product detail view inside a Compose ConstraintLayout: the product
 * image, a close button, the current price, the struck-through market price, an activity badge
 * row, the expected reward points and the chosen specification. Each element is pinned with
 * `constrainAs`, using constraint helpers such as `imageConstraint` and `priceStartConstraint`.
 * Price, badge and specification text are read from `uiState`'s selected SKU, and the countdown is
 * read from `countTime`, so the block recomposes when either state changes. One `invoke` pass
 * resets the scope, lays out every element, then compares helper hashes so the caller learns when
 * the helper set changed.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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

import unnamed.HelmetTheme

/**
 * 商品详情的 ConstraintLayout 内容
 */
class ConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val productDetail: ProductDetailData,
    private val activity: ProductDetailActivity,
    private val uiState: State<ProductDetailUiState>,
    private val countTime: State<Long?>,
) {

    /**
     * Being an operator, `invoke` lets the caller write `ConstraintLayoutContent(...)()` inside a
     * ConstraintLayout content lambda; it must run in composition because every child is a
     * composable.
     */
    @Composable
    operator fun invoke() {
        // The hash is captured before `reset` because it is the only record of the previous pass's
        // helpers once the scope is cleared.
        val helpersHashCode = scope.helpersHashCode
        // Clearing the scope first makes `createRefs` below hand out the same references on every
        // recomposition rather than piling new ones onto the old set.
        scope.reset()
        // Working inside the scope gives access to `constrainAs` and to the constraint helper
        // functions used on each child.
        with(scope) {
            // Eight references are destructured and the seventh is discarded; `badge` is only
            // attached when an activity badge is actually drawn.
            val (img, close, price, originalPrice, selected, badge, _, rewardingPoints) = scope.createRefs()

            // 商品图
            Image(
                painter = ImageManager.loadImageDefaultPlaceholder(productDetail.product.image),
                contentDescription = "",
                modifier = Modifier.size(84.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .constrainAs(img, imageConstraint)
            )

            // 关闭按钮
            Image(
                painter = painterResource(R.drawable.product_ic_closed),
                contentDescription = "",
                modifier = Modifier.constrainAs(close, closeConstraint)
                    .padding(top = 14.dp, end = 14.dp)
                    .clickable(onClick = closeClick(activity))
            )

            // 价格
            val priceText = productDetail.product.drawerProductPrice(
                uiState.value.selectSku?.skillPrice ?: "",
                uiState.value.selectSku?.promotionPrice ?: "",
                uiState.value.selectSku?.groupPrice ?: "",
                uiState.value.selectSku?.price ?: "",
                uiState.value.isClickGroupBooking
            )
            // `priceText` comes from `drawerProductPrice`, which takes the selected SKU's
            // flash-sale, promotion, group and regular prices plus the group-booking flag; each
            // missing price, or a null SKU, is passed as an empty string.
            TextPrice(
                priceText,
                modifier = Modifier.constrainAs(price, priceStartConstraint(img)),
                mainSize = 16.sp,
                sizeTwo = 12.sp
            )

            // 划线价
            val originalPriceText = productDetail.product.marketPrice
                ?.takeIf { it.isNotEmpty() }
                ?.let { "\uffe5$it" } ?: ""
            // A null or empty market price gives an empty Text that still holds its constrained
            // slot; otherwise a full-width yen sign is prefixed, so "199" becomes "￥199".
            Text(
                originalPriceText,
                modifier = Modifier.constrainAs(originalPrice, marketPriceConstraint(price)),
                color = HelmetTheme.colors.textContent,
                fontSize = 12.sp,
                textDecoration = TextDecoration.LineThrough
            )

            // 活动标签
            when (productDetail.product.activityType) {
                "skill" -> {
                    // The flash-sale badge is constrained against both the image and the price,
                    // and it holds two chips laid out side by side from the start.
                    Row(
                        modifier = Modifier.constrainAs(badge, skillBadgeConstraint(img, price)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Here the background is applied before the inner padding, so the 6dp by
                        // 3dp padding sits inside the coloured rounded area.
                        Row(
                            modifier = Modifier
                                .background(HelmetTheme.colors.textPrice, RoundedCornerShape(4.dp))
                                .padding(horizontal = 6.dp, vertical = 3.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // No size modifier is set, so the icon is drawn at its drawable's own
                            // size.
                            Image(
                                painter = painterResource(R.drawable.icon_seckill_time_logo),
                                contentDescription = ""
                            )
                            // This is the "limited-time flash sale" label, offset 2dp from the
                            // icon.
                            Text("限时秒杀",
                                Modifier.padding(start = 2.dp),
                                fontSize = 10.sp,
                                color = HelmetTheme.colors.bgWhite)

                            // The 6dp start padding separates the price-down icon from the label
                            // before it within the same chip.
                            Image(painter = painterResource(R.drawable.product_price_down),
                                contentDescription = "",
                                modifier = Modifier.padding(start = 6.dp))

                            // The amount appended is `lessThanPrice` with no currency sign; when
                            // no SKU is selected only the prefix is shown.
                            Text("直降${uiState.value.selectSku?.lessThanPrice ?: ""}",
                                fontSize = 10.sp,
                                color = HelmetTheme.colors.bgWhite)
                        }

                        // The outer `padding(start = 8.dp)` comes before `background`, so it opens
                        // an uncoloured 8dp gap between the two chips, and the later padding stays
                        // inside the orange area.
                        Row(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .background(Color(0xFFFFB31F), RoundedCornerShape(4.dp))
                                .padding(horizontal = 6.dp, vertical = 3.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // This countdown icon leads the timer chip, matching the one in the
                            // group branch.
                            Image(
                                painter = painterResource(R.drawable.product_ic_countdown),
                                contentDescription = ""
                            )
                            // A null `countTime` is passed on as 0L, so the countdown still
                            // receives a value before any time is known.
                            DHMSCountDownCompose(
                                countTime.value ?: 0L,
                                Color(0xFF490606),
                                modifier = Modifier.padding(start = 2.dp),
                            )
                        }

                    }
                }
                "group" -> {
                    // The group badge is drawn only while group booking is selected; if not, the
                    // `badge` reference stays unconstrained and nothing takes its place.
                    if (uiState.value.isClickGroupBooking) {
                        // This row uses `groupBadgeConstraint` but otherwise mirrors the
                        // flash-sale row's layout.
                        Row(
                            modifier = Modifier.constrainAs(badge, groupBadgeConstraint(img, price)),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The first chip uses the same price-coloured background and inner
                            // padding as the flash-sale label chip.
                            Row(
                                modifier = Modifier
                                    .background(HelmetTheme.colors.textPrice, RoundedCornerShape(4.dp))
                                    .padding(horizontal = 6.dp, vertical = 3.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The group-booking logo is shown at the drawable's own size.
                                Image(
                                    painter = painterResource(R.drawable.icon_group_booking_logo),
                                    contentDescription = ""
                                )
                                // This is the "group-buying event" label, in white at 10sp.
                                Text("拼团活动",
                                    Modifier.padding(start = 2.dp),
                                    fontSize = 10.sp,
                                    color = HelmetTheme.colors.bgWhite)
                            }

                            // An 8dp outer gap is placed before the orange background, as in the
                            // flash-sale timer chip.
                            Row(
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .background(Color(0xFFFFB31F), RoundedCornerShape(4.dp))
                                    .padding(horizontal = 6.dp, vertical = 3.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The countdown icon is reused from the flash-sale branch.
                                Image(
                                    painter = painterResource(R.drawable.product_ic_countdown),
                                    contentDescription = ""
                                )
                                // It shares `countTime` with the flash-sale branch, with null
                                // again treated as 0L.
                                DHMSCountDownCompose(
                                    countTime.value ?: 0L,
                                    Color(0xFF490606),
                                    modifier = Modifier.padding(start = 2.dp),
                                )

                            }
                        }
                    }
                }
                "promotion" -> {
                    // The promotion row reverses the chip colours: orange comes first and the
                    // price-coloured chip second.
                    Row(
                        modifier = Modifier.constrainAs(badge, promotionBadgeConstraint(img, price)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The dark text colour is used here because this chip sits on the orange
                        // background.
                        Row(
                            modifier = Modifier
                                .background(Color(0xFFFFB31F), RoundedCornerShape(4.dp))
                                .padding(horizontal = 6.dp, vertical = 3.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only this badge icon is forced to 12dp.
                            Image(
                                painter = painterResource(R.drawable.product_ic_promotion_discount),
                                contentDescription = "",
                                modifier = Modifier.size(12.dp)
                            )
                            // This is the "today's special" label.
                            Text("今日特惠",
                                Modifier.padding(start = 2.dp),
                                fontSize = 10.sp,
                                color = Color(0xFF490606))
                        }

                        // A 4dp gap is used here, narrower than the 8dp gap in the other two
                        // branches.
                        Row(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .background(HelmetTheme.colors.textPrice, RoundedCornerShape(4.dp))
                                .padding(horizontal = 6.dp, vertical = 3.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // This icon has no start padding because it opens its own chip.
                            Image(
                                painter = painterResource(R.drawable.product_price_down),
                                contentDescription = ""
                            )

                            // Unlike the flash-sale text, this amount carries a full-width yen
                            // sign; with no SKU selected it reads just the prefix and the sign.
                            Text("今日直降\uffe5${uiState.value.selectSku?.lessThanPrice ?: ""}",
                                Modifier.padding(start = 2.dp),
                                fontSize = 10.sp,
                                color = HelmetTheme.colors.bgWhite)
                        }
                    }

                }
            }

            // 预计获得积分
            Text(
                text = "预计获得${uiState.value.selectSku?.rewardPoint ?: ""}黑豆",
                modifier = Modifier.constrainAs(rewardingPoints, rewardConstraint(img)),
                color = HelmetTheme.colors.textContent,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // 已选规格
            Text(
                text = "已选：${uiState.value.selectSpecificationValue ?: ""}",
                modifier = Modifier.constrainAs(selected, selectedConstraint(img, rewardingPoints)),
                color = HelmetTheme.colors.textContent,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Once the reward-points and selected-spec texts are placed, the helper hash is compared
        // with the one captured before `reset`, and a difference means this pass produced a
        // different helper set.
        if(scope.helpersHashCode != helpersHashCode) {
            // The callback fires only on an actual change, so passes that rebuild identical
            // helpers do not notify the caller.
            onHelpersChanged()
        }
    }
}
