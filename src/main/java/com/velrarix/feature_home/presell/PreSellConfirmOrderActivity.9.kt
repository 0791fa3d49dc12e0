package com.velrarix.feature_home.presell

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.order.DrawerType
import com.velrarix.feature_home.order.viewModel.ConfirmOrderUiState
import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel
import com.velrarix.feature_home.presell.model.PreSellCalculateData
import com.velrarix.feature_home.product.compositions.ProductBottomButton
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class PreSellConfirmOrderActivity : BaseActivity() {
    companion object

    /**
     * This is the same ConfirmOrderViewModel used by normal orders, scoped to this activity.
     */
    private val viewModel: ConfirmOrderViewModel by viewModels()

    /**
     * 底部栏
     */
    @Composable
    fun OrderBottomBar(price: String, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = HelmetTheme.colors.bgCard,
                    shape = HelmetTheme.shapes.bgCard
                        .copy(bottomStart = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)),
                )
                .padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Bottom alignment puts the 13sp prefix on the same bottom edge as the 20sp price. The
            // 2dp bottom padding on the prefix lifts it slightly.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = "定金:￥",
                    color = HelmetTheme.colors.textPrice,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.padding(bottom = 2.dp)
                )
                // A line height equal to the font size keeps the row from growing taller than the
                // 20sp glyphs.
                Text(
                    text = price,
                    color = HelmetTheme.colors.textPrice,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp
                )
            }
            ProductBottomButton(
                textValue = "支付定金",
                background = HelmetTheme.colors.bgBtRed
            ) {
                // The deposit cannot be refunded, so no order is created until the user taps
                // "同意下单". "我再想想" only closes the dialog.
                DialogManager.showNormalDoubleDialogPreSell(
                    this@PreSellConfirmOrderActivity,
                    "预售商品定金不支持退款，同意后可继续下单",
                    null,
                    false,
                    "同意下单",
                    // 去付款
                    { dialog, _ ->
                        viewModel.createIsPreSellOrder(price.toDouble())
                        // The dialog closes only after the create call is made, so the order
                        // request is never skipped.
                        dialog.dismiss()
                    },
                    "我再想想",
                    // 取消定金支付
                    { dialog, _ ->
                        dialog.dismiss()
                    }
                )

            }
        }
    }


    /**
     * Reading .value inside composition makes the caller recompose when the state changes. The
     * getter helpers below work the same way.
     */
    private fun initScreenLambda1(state: State<ConfirmOrderUiState>): ConfirmOrderUiState {
        return state.value
    }

    /**
     * Writing the MutableState recomposes everything that reads the drawer type. The setter
     * helpers below work the same way.
     */
    private fun initScreenLambda4(
        drawerType: MutableState<DrawerType>,
        it: DrawerType
    ) {
        drawerType.value = it
    }

    private fun initScreenLambda5(orderPayInfo: State<PreSellCalculateData>): PreSellCalculateData {
        return orderPayInfo.value
    }

    private fun ordinaryInvoiceComposeLambda14(mobileValue: State<String>): String {
        return mobileValue.value
    }

    private fun unitInvoiceComposeLambda16(value: State<String>): String {
        return value.value
    }

    private fun unitInvoiceComposeLambda17(state: State<String>): String {
        return state.value
    }

    private fun unitInvoiceComposeLambda18(state: State<String>): String {
        return state.value
    }

    private fun unitInvoiceComposeLambda19(state: State<String>): String {
        return state.value
    }

    private fun unitInvoiceComposeLambda20(state: State<String>): String {
        return state.value
    }

    private fun unitInvoiceComposeLambda21(state: State<String>): String {
        return state.value
    }

    private fun unitInvoiceComposeLambda24(it: MutableState<String>, setValue: String) {
        it.value = setValue
    }

    private fun unitInvoiceComposeLambda27(it: MutableState<String>, setValue: String) {
        it.value = setValue
    }

    private fun unitInvoiceComposeLambda30(it: MutableState<String>, setValue: String) {
        it.value = setValue
    }

    private fun unitInvoiceComposeLambda33(it: MutableState<String>, setValue: String) {
        it.value = setValue
    }

    private fun unitInvoiceComposeLambda36(it: MutableState<String>, setValue: String) {
        it.value = setValue
    }

    private fun unitInvoiceComposeLambda39(it: MutableState<String>, setValue: String) {
        it.value = setValue
    }

    private fun receiveElectricComposeLambda47(input: State<String?>): String? {
        return input.value
    }

    private fun receiveElectricComposeLambda48(input: State<String?>): String? {
        return input.value
    }

    internal fun receiveElectricComposeLambda51(
        input: MutableState<String>,
        it: String
    ) {
        input.value = it
    }

    internal fun receiveElectricComposeLambda54(
        input: MutableState<String>,
        it: String
    ) {
        input.value = it
    }

    /**
     * Returns the current ShippingAddressData, which may be null.
     */
    internal fun initScreenLambda6(draftOrderSn: State<ShippingAddressData?>): ShippingAddressData? {
        return draftOrderSn.value
    }

    /**
     * May return null.
     */
    internal fun initScreenLambda7(orderBalance: State<String?>): String? {
        return orderBalance.value
    }


}
