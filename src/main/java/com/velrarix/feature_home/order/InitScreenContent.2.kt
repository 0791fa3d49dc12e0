package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.feature_home.order.model.PlaceOrderData
import com.velrarix.feature_home.order.viewModel.ConfirmOrderUiState
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData

/**
 * 初始化UI
 */
internal class InitScreenContent(
    private val activity: ConfirmOrderActivity,
    private val addressData: State<ShippingAddressData?>,
    private val cartList: State<List<PlaceOrderData>?>,
    private val invoiceName: State<String>,
    private val drawerType: MutableState<DrawerType>,
    private val uiState: State<ConfirmOrderUiState>,
) : @Composable (PaddingValues) -> Unit {
    /**
     * Each State's value is read inside invoke, so changes to any of them recompose this content.
     */
    @Composable
    override fun invoke(it: PaddingValues) {
        // Padding is applied before verticalScroll, so the scrolling area sits inside the Scaffold
        // insets.
        Column(
            modifier = Modifier
                .padding(it)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The address item is always drawn, even while addressData holds null.
            activity.AddressItemCompose(
                data = addressData.value,
                modifier = Modifier.padding(start = 14.dp, top = 14.dp, end = 14.dp)
            )
            // The product section is skipped while cartList is null. An empty list still draws it.
            cartList.value?.let { it1 ->
                activity.ProductCompose(
                    invoiceTitle = invoiceName.value,
                    cartList = it1,
                    modifier = Modifier
                        .padding(start = 14.dp, top = 10.dp, end = 14.dp),
                    onClickInvoice = ProductDrawerClick(activity, drawerType),
                )
            }
            activity.DiscountsCompose(
                uiState.value,
                modifier = Modifier
                    .padding(start = 14.dp, top = 10.dp, end = 14.dp),
                DiscountsDrawerClick(activity, drawerType)
            )
            activity.CostCompose(
                uiState.value,
                modifier = Modifier
                    .padding(start = 14.dp, top = 10.dp, end = 14.dp)
            )
            // The trailing 20dp gap keeps the cost section off the bottom edge when scrolled to
            // the end.
            Spacer(Modifier.height(20.dp))
        }
    }
}
