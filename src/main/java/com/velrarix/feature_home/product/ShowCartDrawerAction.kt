package com.velrarix.feature_home.product

/**
 * Click callback that opens the bottom drawer in cart mode.
 */
class ShowCartDrawerAction(private val activity: ProductDetailActivity) : Function0<Unit> {

  override fun invoke() {
    activity.showTypeDrawer(BottomDrawerType.DRAWER_TYPE_CART)
  }


}
