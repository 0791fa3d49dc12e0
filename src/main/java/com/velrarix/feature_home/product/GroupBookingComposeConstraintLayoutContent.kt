@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velrarix.feature_home.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.velrarix.feature_home.compositions.FlowLayoutCompose
import com.velrarix.feature_home.order.AddressItemCompose
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState

import unnamed.HelmetTheme

/**
 * Content of the group-booking drawer's ConstraintLayout: a header at the top, the address below
 * it, a scrolling column of cards, and a bottom bar pinned to the parent bottom. Every constructor
 * value is a val captured once, so new data needs a new instance of this lambda.
 */
class GroupBookingComposeConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val activity: GroupBookingSucActivity,
    private val uiState: GroupBookingSucState,
    private val productDetail: ProductDetailData?,
    private val countTime: Long,
    private val screenTextWith: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The helpers hash is read before reset(). After composing, a different hash can then
        // be detected at the end of the body.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        // All four refs are created up front. This lets the scroll column link to bottonRef
        // before the bottom bar that is constrained with it is emitted. The destructuring order
        // fixes which ref is which.
        val ref = scope.createRefs()
        val firstRef = ref.component1()
        val addressRef = ref.component2()
        val scrollRef = ref.component3()
        val bottonRef = ref.component4()
        val modifier = with(scope) {
            Modifier.fillMaxWidth().constrainAs(firstRef) {
                top.linkTo(parent.top, margin = 0.dp)
            }
        }

        // Header constraint layout
        ConstraintLayout(modifier) {
            if (productDetail != null) GroupBookingComposeConstraintContent(this, productDetail, uiState, activity, countTime).Content()
        }

        val mAddress = uiState.mAddress
        // The address sits under the header across the width; a tap opens the address picker.
        AddressItemCompose(activity, mAddress, with(scope) { Modifier.constrainAs(addressRef, PriceInfoConstraints(firstRef)) })

        val scrollBase = Modifier.fillMaxWidth()
        // The scroll column is bounded by the address above and the bottom bar below.
        val colScrollModifier = with(scope) {
            scrollBase.constrainAs(scrollRef, AddressPayConstraints(addressRef, bottonRef))
        }.verticalScroll(rememberScrollState())

        // Scrollable column between the address and the bottom bar
        Column(colScrollModifier) {
            val specificationItems = uiState.productDetailData?.product?.specificationItems
            // Specification rows are shown only when the product has any
            if (specificationItems != null) {
                // A null or empty list emits nothing, not even the white card background.
                if (specificationItems.isNotEmpty()) {
                    // The 12dp top padding is applied before the background, so it forms a gap
                    // outside the card. The 14dp vertical padding after the background is inside it.
                    val specBase = Modifier.padding(0.dp, 12.dp, 0.dp, 0.dp).fillMaxWidth()
                    val modifier3 = specBase
                        .background(HelmetTheme.colors.bgWhite, RoundedCornerShape(10.dp))
                        .padding(0.dp, 14.dp, 0.dp, 14.dp)
                    Column(modifier3) {
                        // Each specification emits one Row.
                        for (specification in specificationItems) {
                            // SpaceBetween puts the name at the start of the row and the tag flow
                            // at the end.
                            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                                // The name gets a fixed width of screenTextWith dp after a 14dp start
                                // inset, independent of the text length.
                                Text(
                                    specification.name,
                                    Modifier.padding(14.dp, 0.dp, 0.dp, 0.dp).width(screenTextWith.dp),
                                    HelmetTheme.colors.textContent, 14.sp, fontWeight = FontWeight.SemiBold
                                )
                                // Tags for this specification are laid out by the flow composable.
                                FlowLayoutCompose { SpecificationItemsContent(specification, uiState, activity)() }
                            }
                        }
                    }
                }
            }

            val colGroupBookingInfo = Modifier
                .padding(0.dp, 12.dp, 0.dp, 0.dp)
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgWhite, RoundedCornerShape(10.dp))
                .padding(14.dp, 0.dp, 0.dp, 0.dp)
            ConstraintLayout(colGroupBookingInfo) { GroupBookingSucQuantityLayout(this, uiState, activity)() }

            // clickable is applied before the padding, so the 12dp gap above this card also
            // responds to taps, not just the white area.
            val clickableCard = Modifier
                .clickable(onClick = CouponClick(activity))
                .padding(0.dp, 12.dp, 0.dp, 0.dp)
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgWhite, RoundedCornerShape(10.dp))
                .padding(14.dp, 0.dp, 0.dp, 0.dp)
            ConstraintLayout(clickableCard) { GroupBookingSucCouponLayout(this, uiState)() }

            // padding(14.dp, 14.dp) insets the pay-method card by 14dp on every side.
            val costColModifier = Modifier
                .padding(0.dp, 12.dp, 0.dp, 0.dp)
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgWhite, RoundedCornerShape(10.dp))
                .padding(14.dp, 14.dp)
            ConstraintLayout(costColModifier) { GroupBookingPaymentContent(this, {}, uiState, activity)() }
            // CostCompose is emitted below the pay-method card, as a sibling inside the scroll
            // column rather than inside the card.
            activity.CostCompose(uiState.pOrderInfo, Modifier)
        }

        // Bottom bar pinned to the parent's bottom
        val modifier6 = with(scope) {
            Modifier.fillMaxWidth()
                .background(HelmetTheme.colors.bgWhite, RoundedCornerShape(10.dp))
                .constrainAs(bottonRef) {
                    bottom.linkTo(parent.bottom, margin = 0.dp)
                }
        }
        // The 14dp vertical padding is applied after constrainAs, so it insets the bar's
        // content rather than moving the bar off the parent bottom.
        val ctModifier = modifier6.padding(0.dp, 14.dp, 0.dp, 14.dp)
        ConstraintLayout(ctModifier) { GroupBookingSucPriceLayout(this, uiState, activity)() }

        // A hash that differs from the one read before reset() means the helper set changed
        // during this pass, so the owner is told through onHelpersChanged.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged.invoke()
        }
    }
}
