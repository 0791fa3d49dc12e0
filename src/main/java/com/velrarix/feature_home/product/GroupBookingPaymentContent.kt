/*
 * Draws the payment-method section inside a ConstraintLayout scope: a title, then two pill-shaped
 * options in one row, whose fill and border follow uiState.payMode. Tapping an option passes its
 * mode string to activity.viewModel.modifyPayMode, and the highlight tracks whatever payMode the
 * next uiState carries. Each pass snapshots the scope's helpersHashCode, resets the scope, lays
 * out the children, then compares hashes and calls onHelpersChanged only when they differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velrarix.feature_home.product

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velrarix.feature_home.R
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState
import unnamed.HelmetTheme

internal class GroupBookingPaymentContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val uiState: GroupBookingSucState,
    private val activity: GroupBookingSucActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(scope) {
            // The snapshot must be taken before reset(), because reset() restarts the scope's
            // bookkeeping and the end-of-pass comparison needs the previous value.
            val helpersHashCode = scope.helpersHashCode; reset()
            // The three references title, alipay and wechat anchor the title, the Alipay pill and
            // the WeChat pill.
            val (title, alipay, wechat) = createRefs()

            // The title is pinned to the parent's top-start corner. The Alipay pill below also
            // starts at the parent's start.
            Text(
                text = "支付方式",
                modifier = Modifier.constrainAs(title) { start.linkTo(parent.start); top.linkTo(parent.top) },
                color = HelmetTheme.colors.textContent,
                fontWeight = FontWeight.SemiBold
            )

            // When selected, the pill gets a white fill and a textPrimary border. Otherwise the
            // fill and border both use bgF2F3F5, so the border blends in. Matching is exact string
            // equality, so any other payMode value leaves this option unselected.
            val alipayBg = if (uiState.payMode == "ALIPAY") HelmetTheme.colors.bgWhite else HelmetTheme.colors.bgF2F3F5
            val alipayBorder = if (uiState.payMode == "ALIPAY") HelmetTheme.colors.textPrimary else HelmetTheme.colors.bgF2F3F5

            // Background and border come before padding, so the pill's shape covers the padded
            // content. Clickable also comes before padding, so the whole pill is tappable. The
            // pill sits 30dp below the parent's top, which leaves room for the title.
            Row(
                modifier = Modifier.background(
                    alipayBg,
                    shape = RoundedCornerShape(
                        48.dp
                    )
                ).border(1.dp, alipayBorder, RoundedCornerShape(48.dp))
                    .clickable { activity.viewModel.modifyPayMode("ALIPAY") }.constrainAs(alipay) { start.linkTo(parent.start); top.linkTo(parent.top, 30.dp) }
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.order_ic_pay_alipay),
                    contentDescription = "alipay"
                )
                Text(
                    text = "支付宝支付",
                    modifier = Modifier.padding(start = 6.dp),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 12.sp
                )
            }

            // Same rule keyed on "WX_PAY". Since payMode holds a single value, at most one pill is
            // highlighted. When neither matches, both pills stay gray.
            val wechatBg = if (uiState.payMode == "WX_PAY") HelmetTheme.colors.bgWhite else HelmetTheme.colors.bgF2F3F5
            val wechatBorder = if (uiState.payMode == "WX_PAY") HelmetTheme.colors.textPrimary else HelmetTheme.colors.bgF2F3F5
            // Constraints depend on the alipay reference, so they are remembered per reference
            val wechatConstraints: ConstrainScope.() -> Unit = remember(alipay) {
                {
                    // Linking both top and bottom to the Alipay pill centers this pill vertically
                    // against it. The start offset puts a 16dp gap after the Alipay pill's end.
                    top.linkTo(alipay.top); bottom.linkTo(alipay.bottom)
                    start.linkTo(alipay.end, 16.dp)
                }
            }

            Row(
                modifier = Modifier.background(
                    wechatBg,
                    shape = RoundedCornerShape(48.dp)
                ).border(1.dp, wechatBorder, RoundedCornerShape(48.dp))
                    .clickable { activity.viewModel.modifyPayMode("WX_PAY") }.constrainAs(wechat, wechatConstraints)
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.order_ic_pay_weixin),
                    contentDescription = "weixin"
                )
                Text(
                    text = "微信支付",
                    modifier = Modifier.padding(start = 6.dp),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 12.sp
                )
            }

            // A changed hash means the helper setup from this pass differs from the snapshot. The
            // owner is notified only in that case.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
