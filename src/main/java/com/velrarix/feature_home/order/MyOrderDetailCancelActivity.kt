/*
 * Renders the detail screen for a canceled order by overriding two composable slots of the base
 * order-detail activity. The address slot can show an expiry cancellation reason above a card that
 * holds the shipping address. The bottom slot offers deleting the order through the base class's
 * confirmDeleteOrder, or reordering through the view model's buyAgain with the order id.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetPositiveButton
import com.velrarix.feature_home.order.model.OrderDetailData
import com.velrarix.feature_home.order.viewModel.MyOrderDetailViewModel
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData


import unnamed.HelmetTheme

/**
 * description：我的订单 已取消
 */
class MyOrderDetailCancelActivity : BaseMyOrderDetailActivity() {
	@Composable
	override fun AddressItemCompose(
		data: ShippingAddressData?,
		orderDetailData: OrderDetailData
	) {
		// orders must be non-null here, because the !! throws otherwise. The reason line appears
		// only when status is exactly "canceled" and cancelType is exactly "Expire"; other cancel
		// types show no reason.
		if (orderDetailData.orders!!.status == "canceled" && orderDetailData.orders!!.cancelType == "Expire") {
			Row(Modifier
				.fillMaxWidth()
				.padding(bottom = 10.dp),
				Arrangement.Center,
				Alignment.Top) {
				Text(text = "取消原因：超时未支付",
					color = HelmetTheme.colors.textContent, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
			}
		}
		Row(Modifier
			.fillMaxWidth()
			.background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
			.padding(start = 10.dp, top = 14.dp, end = 14.dp, bottom = 14.dp),
			Arrangement.SpaceBetween,
			Alignment.CenterVertically) {
			// The card background is still drawn when data is null; it is just left empty.
			data?.let { NormalAddressCompose(it, orderDetailData.orders!!) }
		}
	}

	@Composable
	override fun BottomCompose(
		orderDetailData: OrderDetailData,
		viewModel: MyOrderDetailViewModel
	) {
		// The bar copies the card shape but squares the bottom corners. Buy again does nothing
		// when orders is null.
		Row(
			Modifier
				.fillMaxWidth()
				.background(
					HelmetTheme.colors.bgCard,
					HelmetTheme.shapes.bgCard.copy(
						bottomStart = CornerSize(0.dp),
						bottomEnd = CornerSize(0.dp)
					)
				)
				.padding(top = 8.dp, end = 15.dp, bottom = 8.dp),
			Arrangement.End, Alignment.CenterVertically
		) {
			//删除
			HelmetCancelButton(
				"删除订单",
				modifier = Modifier.padding(start = 10.dp),
				onClick = { confirmDeleteOrder(orderDetailData) }
			)
			//再次购买
			HelmetPositiveButton(
				"再次购买",
				modifier = Modifier.padding(start = 10.dp),
				onClick = {
					orderDetailData.orders?.apply { viewModel.buyAgain(this.id) }
				}
			)
		}
	}

}
