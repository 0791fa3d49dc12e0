/*
 * Submits an after-sale request. The target id comes from the order detail, or else from the
 * after-sale item, and the evidence media are serialized to JSON. It then sends either an exchange
 * that carries a shipping address id or a return without one. Type and cause are read from their
 * states at click time, while the description, media list and address are fixed when the action is
 * built.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

import com.example.common_tools.utils.JsonUtils
import com.velrarix.feature_home.evaluation.model.AfterSaleMediaData
import com.velrarix.feature_home.order.model.AfterSaleItemData
import com.velrarix.feature_home.order.model.DetailOrderItem
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData

class SubmitAfterSale(
    private val detailData: DetailOrderItem?,
    private val afterItemData: AfterSaleItemData?,
    private val mediaList: List<AfterSaleMediaData>,
    private val afterSalesType: MutableState<String>,
    private val ads: ShippingAddressData?,
    private val activity: OrderApplyAfterSalesActivity,
    private val description: String,
    private val afterSalesCause: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        if (detailData == null && afterItemData == null) return
        // The detail wins when both exist: for example, detail id 7 and target value 9 submit 7.
        // If the chosen id is null, nothing is sent.
        val targetId = if (detailData != null) detailData.id else afterItemData?.targetValue
        targetId?.let {
            val json = JsonUtils.toJson(mediaList)
            if (afterSalesType.value == "换货") {
                // An exchange needs a shipping address
                ads?.let { address ->
                    activity.viewModel.afterSaleExchange(
                        it,
                        description,
                        json,
                        afterSalesCause.value,
                        address.id
                    )
                }
            } else {
                activity.viewModel.afterSaleReturn(
                    it,
                    description,
                    json,
                    afterSalesCause.value
                )
            }
        }
    }
}
