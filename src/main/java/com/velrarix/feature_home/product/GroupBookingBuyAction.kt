/*
 * Handles a buy tap carrying an Int flag. A value of 1 sets the group-booking clicked flag, and
 * any other value clears it. Both paths open the buy drawer. For products whose activityType is
 * "group", both paths also re-query the order price.
 */
package com.velrarix.feature_home.product

import com.velrarix.feature_home.product.model.ProductDetailData

class GroupBookingBuyAction(
  private val activity: BaseProductDetailActivity,
  private val productDetail: ProductDetailData,
) : Function1<Int, Unit> {

  override fun invoke(it: Int) {
    if (it == 1) {
      activity.viewModel.updateGroupBookingClicked(true)
      activity.showTypeDrawer(BottomDrawerType.DRAWER_TYPE_BUY)
      if (productDetail.product.activityType == "group") {
        activity.viewModel.queryOrderPrice()
      }
    } else {
      activity.viewModel.updateGroupBookingClicked(false)
      activity.showTypeDrawer(BottomDrawerType.DRAWER_TYPE_BUY)
      if (productDetail.product.activityType == "group") {
        activity.viewModel.queryOrderPrice()
      }
    }
  }
}
