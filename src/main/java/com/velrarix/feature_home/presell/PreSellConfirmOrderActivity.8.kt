package com.velrarix.feature_home.presell

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.feature_home.R
import com.velrarix.feature_home.presell.model.PreSellCalculateData
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * Hosts the composables for the presale confirm-order screen; Hilt injection is enabled on this
 * activity.
 */
@AndroidEntryPoint
class PreSellConfirmOrderActivity : ComponentActivity() {
    // Payment instructions block: subscription amount title and pay type text.
    @Composable
    fun PayInstructionsCompose(
        data: PreSellCalculateData,
        modifier: Modifier = Modifier,
    ) {
        ConstraintLayout(
            modifier =
                modifier
                    .fillMaxWidth()
                    .background(
                        HelmetTheme.colors.bgPresellOrderInstruction,
                        HelmetTheme.shapes.bgCard,
                    ).padding(horizontal = 10.dp, vertical = 14.dp),
        ) {
            val (title, policyText) = createRefs()

            // For full payment in advance this label is unused, because that title takes no
            // argument; every other payment state formats the booking fee with toAmount().
            val isText =
                when (data.preSaleInfoSharePayment) {
                    PreSellFullPaymentState.DISCOUNT_FULL_IN_ADVANCE.value -> {
                        stringResource(R.string.item_confirm_order_full_payment)
                    }

                    else -> {
                        data.bookingFees.toAmount()
                    }
                }

            val title1 =
                when (data.preSaleInfoSharePayment) {
                    PreSellFullPaymentState.DISCOUNT_FULL_IN_ADVANCE.value -> {
                        stringResource(R.string.item_confirm_order_subscribe_amount)
                    }

                    else -> {
                        // The formatted booking fee fills the placeholder of the subscribe-cost
                        // string.
                        stringResource(R.string.item_confirm_order_subscribe_cost, isText)
                    }
                }

            Text(
                modifier =
                    Modifier
                        .constrainAs(title) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // Stretching between start and end lets a long title wrap inside the
                            // card instead of growing past it.
                            width = Dimension.fillToConstraints
                        },
                text = title1,
                style =
                    HelmetTheme.typography.bodyMdRegular.copy(
                        color = HelmetTheme.colors.textCaption,
                    ),
            )

            Text(
                modifier =
                    Modifier
                        .padding(top = 8.dp)
                        .constrainAs(policyText) {
                            // Anchored to the title's bottom, so the 8dp top padding becomes the
                            // gap between the two texts.
                            top.linkTo(title.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                text = stringResource(data.preSellPayTypeText),
                style =
                    HelmetTheme.typography.bodyMdRegular.copy(
                        color = HelmetTheme.colors.textCaption,
                    ),
            )
        }
    }

    /**
     * Card with the user's phone and invoice name; a null invoiceName is passed through unchanged.
     */
    @Composable
    fun UserInfoCompose(
        invoiceName: String?,
        phone: String,
        modifier: Modifier = Modifier,
    ) {
        HelmetColumnCard(modifier = modifier) {
            // 用户信息
            UserInfoCardContent(mobile = phone, userName = invoiceName)
        }
    }
}
