/*
 * Builds the scrollable body of an order detail screen by calling back into the activity for the
 * address, product list and order info sections, in that order. The address comes from a Compose
 * State, so a new value recomposes this content.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.feature_home.order.model.OrderDetailData
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData

class InitScreenContent(
    private val dtlItem: OrderDetailData,
    private val activity: BaseMyOrderDetailActivity,
    private val adLiveData: State<ShippingAddressData>
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // The host's padding is applied outside the scroll, so it stays fixed. The 14dp side
        // padding and 10dp top padding sit inside the scroll and move with the content.
        Column(
            modifier = Modifier
                .padding(values)
                .verticalScroll(rememberScrollState())
                .padding(start = 14.dp, top = 10.dp, end = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When orders is null, nothing is drawn. The product list is also skipped when
            // orderItems is null.
            dtlItem.orders?.let {
                activity.AddressItemCompose(
                    adLiveData.value,
                    dtlItem
                )
                //商品列表
                dtlItem.orderItems?.let { orderItems ->
                    activity.ProductCompose(orderItems, it.state, it.status)
                }
                //订单信息
                activity.OrderInfoCompose(
                    it,
                    Modifier.padding(top = 10.dp, bottom = 10.dp),
                )
            }
        }

    }
}
