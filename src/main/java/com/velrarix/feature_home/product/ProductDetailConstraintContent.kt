/*
 * Builds the product detail screen inside a ConstraintLayoutScope it is handed from outside,
 * stacking a header, an address row, a scrolling middle section and a bottom bar pinned to the
 * parent's bottom. The middle section shows the specification tags, two content cards, the payment
 * method choices with an optional installment picker and a cost summary. It reads all display data
 * from uiState except the header, which also gets productDetail and countTime, and it writes the
 * user's choices back through the two MutableState holders. The file-level suppression is what
 * allows the direct use of scope.reset and scope.helpersHashCode below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velrarix.feature_home.product

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.FlowLayoutReverseCompose
import com.velrarix.feature_home.order.AddressItemCompose
import com.velrarix.feature_home.product.model.ProductDetailData

import unnamed.HelmetTheme

/**
 * Holds everything one composition of the screen needs, so a caller creates it with the layout
 * scope and state holders and then calls the instance like a composable function;
 * selectPayMethodType and selectHuaBeiIndex are owned by the caller and only mutated through the
 * click handlers built here.
 */
class ProductDetailConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val activity: ProductDetailActivity,
    private val productDetail: ProductDetailData?,
    private val uiState: State<ProductDetailUiState>,
    private val countTime: State<Int>,
    private val screenTextWidth: Int,
    private val selectPayMethodType: MutableState<Int>,
    private val selectHuaBeiIndex: MutableState<Int>,
) {
    /**
     * Must run inside the content of the ConstraintLayout that owns scope, because it clears and
     * re-registers that scope's references each time it recomposes.
     */
    @Composable
    operator fun invoke() {
        // Rebuild the helpers of the enclosing layout and tell it when they changed
        val previousHelpersHashCode = scope.helpersHashCode
        // Clearing the scope first means createRefs below starts from an empty set on every
        // recomposition instead of piling up new references on top of the old ones.
        scope.reset()
        scope.apply {
            // Exactly four references are created, and every child placed directly in the scope is
            // bound to one of them.
            val (header, address, scrollReverse, bottomBar) = createRefs()

            ConstraintLayout(modifier = Modifier
                .fillMaxWidth()
                .constrainAs(header) {
                    top.linkTo(parent.top)
                }) {
                ProductDetailConstraintHeader(productDetail, activity, uiState, countTime)
            }

            // The address is read from uiState on each recomposition, so a changed address in the
            // state redraws this row.
            val mAddress = uiState.value.mAddress
            AddressItemCompose(activity, mAddress, modifier = Modifier.constrainAs(address) {
                top.linkTo(header.bottom)
            }, R.drawable.ic_address)

            // The scrolling column is bounded above by the address row and below by the bottom
            // bar; fillToConstraints gives it exactly that gap as its height, so verticalScroll
            // scrolls inside the gap rather than the column growing under the bottom bar.
            Column(
                Modifier
                    .fillMaxWidth()
                    .constrainAs(scrollReverse) {
                        top.linkTo(address.bottom)
                        bottom.linkTo(bottomBar.top)
                        height = Dimension.fillToConstraints
                    }.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Specifications come from uiState rather than the productDetail constructor
                // value; a null or empty list skips the whole card, padding included.
                val specificationItems = uiState.value.productDetailData?.product?.specificationItems
                specificationItems?.let {
                    if (it.isNotEmpty()) {
                        Column(Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth()
                            .background(color = HelmetTheme.colors.bgWhite, shape = RoundedCornerShape(10.dp))
                            .padding(top = 14.dp, bottom = 14.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            it.forEach { specification ->
                                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                                    // Every name gets the same fixed width of screenTextWidth dp,
                                    // so the tag groups in each row start at the same horizontal
                                    // position.
                                    Text(
                                        text = specification.name,
                                        modifier = Modifier
                                            .padding(start = 14.dp)
                                            .width(screenTextWidth.dp),
                                        color = HelmetTheme.colors.textContent,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                    // The tags for one specification are emitted by
                                    // specificationTagContent with the same uiState and activity,
                                    // so tag selection logic stays outside this file.
                                    FlowLayoutReverseCompose {
                                        specificationTagContent(spec = specification, uiState, activity)
                                    }
                                }
                            }
                        }
                    }
                }

                ConstraintLayout(modifier = Modifier.padding(top = 12.dp).fillMaxWidth().background(color = HelmetTheme.colors.bgWhite, shape = RoundedCornerShape(10.dp)).padding(start = 14.dp)) {
                    ProductDetailConstraintContent3(activity = activity, uiState = uiState)
                }

                // Because clickable comes before the padding modifiers, the clickable area covers
                // the whole padded box, including the 12 dp gap above the white card.
                ConstraintLayout(modifier = Modifier.clickable(onClick = activity.openDetailClick()).padding(top = 12.dp).fillMaxWidth().background(color = HelmetTheme.colors.bgWhite, shape = RoundedCornerShape(10.dp)).padding(start = 14.dp)) {
                    ProductDetailConstraintContent4(uiState = uiState)
                }

                Column(Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .background(color = HelmetTheme.colors.bgWhite, shape = RoundedCornerShape(10.dp))
                    .padding(horizontal = 14.dp, vertical = 14.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Scoping to activity lets payMethodCompose and the click factories resolve
                    // against the activity without repeating the receiver.
                    with(activity) {
                        // Selection is encoded as an Int in selectPayMethodType: 1 for this
                        // option, 2 for the next, 3 for the installment option; any other value
                        // leaves all three unselected.
                        payMethodCompose(
                            icon = R.drawable.product_ic_weixin_pay,
                            name = "微信支付",
                            selected = selectPayMethodType.value == 1,
                            modifier = Modifier.clickable(onClick = wechatPayClick(selectPayMethodType))
                        )

                        payMethodCompose(
                            icon = R.drawable.product_ic_alipay,
                            name = "支付宝支付",
                            selected = selectPayMethodType.value == 2,
                            modifier = Modifier.clickable(onClick = alipayClick(selectPayMethodType))
                        )

                        // The installment option appears only when the order info carries a
                        // period; without one, only the first two options are offered.
                        val period = uiState.value.pOrderInfo?.period
                        if (period != null) {
                            payMethodCompose(
                                icon = R.drawable.product_ic_huabei_pay,
                                name = "花呗分期",
                                selected = selectPayMethodType.value == 3,
                                modifier = Modifier.clickable(onClick = huaBeiPayClick(selectPayMethodType))
                            )

                            // The plan picker is shown only while the installment option is the
                            // selected method, so choosing option 1 or 2 hides it while keeping
                            // selectHuaBeiIndex as it was.
                            if(selectPayMethodType.value == 3) {
                                Row(modifier = Modifier
                                    .fillMaxWidth()
                                    .horizontalScroll(rememberScrollState()),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top) {
                                    // A null plan list renders an empty scrollable row; otherwise
                                    // each plan's list index is compared with selectHuaBeiIndex to
                                    // choose the highlighted or plain fill and border colors.
                                    period.fenqiList?.forEachIndexed { index, bean ->
                                        Box(modifier = Modifier
                                            .padding(top = 7.dp, end = 15.dp, bottom = 7.dp)
                                            .size(width = 130.dp, height = 46.dp)
                                            .background(
                                                color = Color(if (selectHuaBeiIndex.value == index) 0xFFFEECEC else 0xFFF8F8F8),
                                                shape = RoundedCornerShape(10.dp)
                                            )
                                            .border(
                                                width = 0.5.dp,
                                                color = Color(if (selectHuaBeiIndex.value == index) 0xFFF03634 else 0xFFB5B5B5),
                                                shape = RoundedCornerShape(10.dp)
                                            )
                                            .clickable(onClick = huaBeiItemClick(selectHuaBeiIndex, index, activity, bean)),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // Two centered lines are built from the plan: for
                                            // totalPrice 100 and number 3 the first line reads the
                                            // currency sign, 100, x, 3 and the period suffix, and
                                            // the second shows priceFee followed by the fee label.
                                            Text(
                                                text = "￥${bean.totalPrice}x${bean.number}期\n${bean.priceFee}手续费",
                                                fontSize = 10.sp,
                                                color = HelmetTheme.colors.textContent,
                                                modifier = Modifier.align(Alignment.Center),
                                                textAlign = TextAlign.Center,
                                                lineHeight = 15.sp
                                            )

                                            // The badge is drawn only when priceFee converts to
                                            // zero, as with 0 or 0.00, and its image switches with
                                            // the plan's selection state.
                                            if(bean.priceFee.toFloat() == 0f) {
                                                Image(painter = painterResource(id = if(selectHuaBeiIndex.value == index) R.drawable.product_selected_interest else R.drawable.product_unselected_interest), contentDescription = null, modifier = Modifier.align(Alignment.TopEnd))
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

                // The cost summary is the last item in the scroll column, below the payment
                // options.
                activity.CostCompose(pOrderInfo = uiState.value.pOrderInfo, modifier = Modifier)

            }

            // The bottom bar stays at the parent's bottom outside the scroll area; the scroll
            // column's lower edge is linked to this bar's top.
            ConstraintLayout(modifier = Modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgWhite, RoundedCornerShape(10.dp))
                .constrainAs(bottomBar) {
                    bottom.linkTo(parent.bottom)
                }
                .padding(top = 14.dp, bottom = 14.dp))
            {
                ProductDetailConstraintContent5(uiState = uiState, activity = activity)
            }
        }
        // A changed hash means the set of helpers differs from the previous pass, so the owner is
        // told and can lay out again; when the hash matches, the callback is skipped.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            onHelpersChanged()
        }
    }
}
