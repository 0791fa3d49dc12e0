/*
 * Provides the order-detail screen for orders awaiting delivery by overriding three composable
 * hooks of BaseMyOrderDetailActivity. The per-item row turns an item's after-sale status into one
 * refund button, which routes to either the refund application page or the refund progress page.
 * The address card shows the first transit step and opens order tracking when tapped. The bottom
 * bar opens tracking or calls confirmReceive. When viewModel.finish later emits true, the screen
 * shows a toast, posts "confirm" on the default EventBus and closes.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetPositiveButton
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.model.DetailOrderItem
import com.velrarix.feature_home.order.model.OrderDetailData
import com.velrarix.feature_home.order.viewModel.MyOrderDetailViewModel
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import org.greenrobot.eventbus.EventBus
import unnamed.HelmetTheme

// 待发货
class MyOrderDetailWaitDeliveryActivity: BaseMyOrderDetailActivity() {
  @Composable
  override fun ProductItemBottomCompose(status: String, data: DetailOrderItem) {
    Row(
      Modifier
        .padding(horizontal = 10.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Only these five status strings produce a button; any other value, null included, leaves
      // the row empty. "cancel" opens the refund application with just the item id. The other four
      // statuses all go through jumpToDtl, so they share one destination and differ only in label.
      when (data.afterSaleStatus) {
        "cancel" -> {
          HelmetCancelButton("申请退款"){
            val bundle = Bundle()
            bundle.putInt("param_id", data.id)
            ActivityManager.router("/Home/OrderRefundApply", bundle)
          }
        }

        "processing" -> {
          HelmetCancelButton("退款中"){
            jumpToDtl(data)
          }
        }

        "completed" -> {
          HelmetCancelButton("退款成功"){
            jumpToDtl(data)
          }
        }

        "failed" -> {
          HelmetCancelButton("退款失败"){
            jumpToDtl(data)
          }
        }

        "refuse" -> {
          HelmetCancelButton("退款拒绝"){
            jumpToDtl(data)
          }
        }
      }
    }
  }

  /**
   * Sends both the item id and its afterSaleId under separate keys, so the progress page can find
   * the specific after-sale record rather than only the item.
   */
  private fun jumpToDtl(data: DetailOrderItem) {
    val bundle = Bundle()
    bundle.putInt("param_id", data.id)
    bundle.putInt("afterSaleId", data.afterSaleId)
    ActivityManager.router("/Home/OrderRefundSchedule", bundle)
  }

  @Composable
  override fun AddressItemCompose(data: ShippingAddressData?, orderDetailData: OrderDetailData) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(color = HelmetTheme.colors.bgCard, shape = HelmetTheme.shapes.bgCard)
        .padding(top = 14.dp, end = 14.dp, start = 10.dp, bottom = 14.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        Modifier
          .fillMaxWidth()
          .padding(bottom = 10.dp)
          .clickable {
            val bundle = Bundle()
            // The order id is passed as a string here, unlike the Int item ids used for refunds.
            // If orders is null, a null string goes into the bundle.
            bundle.putString("param_id", orderDetailData.orders?.id)
            ActivityManager.router("/Home/OrderTracking", bundle)
          },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        Image(
          painter = ResourceUtils.getPainter(R.drawable.order_ic_location_transport),
          contentDescription = "",
        )
        Text(
          text = buildAnnotatedString {
            withStyle(
              style = SpanStyle(
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 12.sp
              )
            ) {
              append("快递运输｜")
            }
            withStyle(
              style = SpanStyle(
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 12.sp
              )
            ) {
              // With an empty list a placeholder is shown. Otherwise only index 0 is used: for
              // three steps, only the context of the first one appears, so the list's order
              // decides which step is displayed.
              if (orderDetailData.transitSteps.isEmpty()) {
                append("暂无物流信息")
              } else {
                append(orderDetailData.transitSteps[0].context)
              }
            }
          },
          modifier = Modifier
            .padding(start = 10.dp, end = 14.dp)
            .weight(1f)
        )
        Image(
          painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more),
          contentDescription = "",
          Modifier
            .align(Alignment.CenterVertically)
        )
      }
      // The address block is skipped when no shipping address is given. When an address is
      // present, orders is asserted non-null before being passed on.
      if (data != null) {
        NormalAddressCompose(data, orderDetailData.orders!!)
      }
    }
  }

  @Composable
  override fun BottomCompose(
    orderDetailData: OrderDetailData,
    viewModel: MyOrderDetailViewModel
  ) {
    // Keying the effect on viewModel registers exactly one observer per view-model instance,
    // however often this recomposes. onDispose removes it, so leaving composition or switching
    // view models does not leave a stale observer firing finish twice.
    DisposableEffect(viewModel) {
      val observer = Observer<Boolean> {
        // A false emission is ignored, so only a successful confirmation closes the screen.
        if(it){
          ToastUtils.showSuccessToast("收货成功")
          EventBus.getDefault().post("confirm")
          this@MyOrderDetailWaitDeliveryActivity.finish()
        }
      }
      // The activity is the lifecycle owner, so delivery stops once the activity is destroyed,
      // even before onDispose runs.
      viewModel.finish.observe(this@MyOrderDetailWaitDeliveryActivity, observer)
      onDispose { viewModel.finish.removeObserver(observer) }
    }
    Row(
      Modifier
        .fillMaxWidth()
        .background(
          color = HelmetTheme.colors.bgCard,
          shape = HelmetTheme.shapes.bgCard.copy(
            bottomEnd = CornerSize(0.dp),
            bottomStart = CornerSize(0.dp),
          )
        )
        .padding(top = 8.dp, bottom = 8.dp, end = 15.dp),
      horizontalArrangement = Arrangement.End,
      verticalAlignment = Alignment.CenterVertically
    ) {
      HelmetCancelButton("查看物流", modifier = Modifier.padding(start = 10.dp)){
        val bundle = Bundle()
        // Uses mOrderId from the base class rather than orderDetailData, so this button works even
        // when orders is null.
        bundle.putString("param_id", mOrderId)
        ActivityManager.router("/Home/OrderTracking", bundle)
      }
      HelmetPositiveButton("确认收货", modifier = Modifier.padding(start = 10.dp)){
        // If the order details have no orders object, tapping does nothing and no request is made.
        orderDetailData.orders?.let {
          viewModel.confirmReceive(it.id)
        }
      }
    }
  }
}
