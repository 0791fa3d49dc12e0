/*
 * Shows one points-exchange order. OrderProductItemCompose draws the product row, and
 * ExchangeOrderDetailActivity connects it to ExchangeOrderDetailViewModel. The activity gives the
 * intent's record to the view model before the screen is set up. InitScreen then reads the order
 * and address back as LiveData-backed state and renders from them. A flag that is local to the
 * composition, and handed to HideBottomButtonOnResponse for confirmData, decides together with the
 * order status whether the shipped-state buttons appear.
 */
package com.velrarix.feature_home.integral

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.integral.model.ExchangeRecordItemData

import unnamed.HelmetTheme
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.HelmetTextHint
import com.velrarix.feature_home.integral.viewModel.ExchangeOrderDetailViewModel

/**
 * Draws one exchanged product as a row: a thumbnail on the left and, in the rest of the width, the
 * name, specifications and prices. The caller's modifier comes before the card background, so
 * padding passed in (InitScreen passes 14 dp) lies outside that background.
 */
@Composable
fun OrderProductItemCompose(
    data: ExchangeRecordItemData,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.background(HelmetTheme.colors.bgCard),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // FillBounds stretches the picture to the 90 dp square without keeping its aspect ratio,
        // and the clip then rounds its corners.
        Image(
            painter = ImageManager.loadImageDefaultPlaceholder(data.thumbnail),
            modifier = Modifier
                .size(90.dp)
                .clip(HelmetTheme.shapes.clipRoundedCorner),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )
        // weight(1f) gives the text column all the width left after the image, so a long name
        // ellipsizes at two lines instead of widening the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = data.productName,
                modifier = Modifier.fillMaxWidth(),
                color = HelmetTheme.colors.textContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Specifications are joined with hyphens, e.g. ["Red", "L"] becomes "Red-L". An empty
            // list gives an empty text that still keeps its 4 dp top padding.
            Text(
                text = data.specificationList.joinToString("-") ,
                modifier = Modifier.padding(top = 4.dp),
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 10.sp,
            )

            Row(
                modifier = Modifier
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The price gets the yuan sign prefixed and is struck through, e.g. price 99 shows
                // "￥99". Beside it the points cost appears with a suffix, e.g. exchangePoint 500
                // shows "500黑豆".
                Text(
                    text = "￥" + data.price,
                    color = HelmetTheme.colors.textOldPrice,
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.LineThrough
                )
                Text(
                    text = "${data.exchangePoint}黑豆",
                    modifier = Modifier.padding(start = 10.dp),
                    color = HelmetTheme.colors.textPrimary,
                    fontSize = 12.sp,
                )
            }
        }
    }
}

/**
 * 兑换订单详情 (`/Home/ExchangeOrderDetail`): the record that ExchangeRecordActivity hands on under
 * "param_parcelable": its receiver, the product and, while shipped, tracking and confirm receipt.
 */
class ExchangeOrderDetailActivity : BaseComponentActivity() {
    /**
     * viewModels creates the view model lazily on first access and keeps it scoped to the
     * activity, so the same instance outlives configuration changes.
     */
    val viewModel by viewModels<ExchangeOrderDetailViewModel>()

    override fun initTitle(): String = "详情"

    override fun onCreateBefore() {
        // If the extra is missing or not of this type, updateAddress is never called.
        intent.getParcelableExtra<ExchangeRecordItemData>("param_parcelable")?.let { viewModel.updateAddress(it) }
    }

    @Composable
    override fun InitScreen() {
        val order by viewModel.mOrderData.observeAsState()
        val address by viewModel.mAddress.observeAsState()
        // Starts as true whenever this composition is created anew. Apart from the order status,
        // it is the only condition on the bottom buttons.
        val isShowBottomBtn = remember { mutableStateOf(true) }
        // The key is the remembered state object, which does not change, so the handler is built
        // once per composition and not on every recomposition.
        val onConfirmed = remember(isShowBottomBtn) { HideBottomButtonOnResponse(isShowBottomBtn) }
        // This sits before the early return below, so confirmData is observed even while no order
        // has arrived. The call runs again on each recomposition.
        viewModel.confirmData.observe(this, Observer(onConfirmed))
        // Returns from the composable with nothing drawn until mOrderData holds a value.
        val data = order ?: return
        Column(modifier = Modifier.padding(14.dp)) {
            // The receiver card appears only when mAddress has a value. Name and phone are joined
            // with a hyphen, and the area name runs straight into the street address with no
            // separator.
            address?.let {
                Column(modifier = Modifier.fillMaxWidth().background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard).padding(14.dp)) {
                    HelmetTextContent("${it.consignee}-${it.phone}")
                    HelmetTextHint(it.areaName + it.address, Modifier.padding(top = 6.dp))
                }
            }
            Column(modifier = Modifier.padding(top = 14.dp).fillMaxWidth().background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)) {
                OrderProductItemCompose(data, Modifier.padding(14.dp))
                // Both actions appear only while the local flag is still true and the status
                // equals STATE_SHIPPED. Any other status shows just the product card.
                if (isShowBottomBtn.value && data.status == ExchangeRecordItemData.STATE_SHIPPED) {
                    GapVertical(Modifier.padding(horizontal = 10.dp))
                    Row(modifier = Modifier.padding(10.dp).fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        HelmetCancelButton(
                            text = "查看物流",
                            fontSize = 13.sp,
                            modifier = Modifier.padding(end = 15.dp),
                            contentPadding = PaddingValues(start = 12.dp, top = 9.dp, end = 12.dp, bottom = 9.dp),
                            onClick = remember(data) { OpenOrderTrackingAction(data) }
                        )
                        // Sends only the order id, not the whole record.
                        HelmetPrimaryButton(text = "确认收货", onClick = { viewModel.integralConfirmReceipt(data.orderId) })
                    }
                }
            }
        }
    }
}
