/*
 * Opens the activity's cart drawer when invoked.
 */
package com.velrarix.feature_home.product

class ShowCartDrawerAction(private val activity: BaseProductDetailActivity) : Function0<Unit> {

  override fun invoke() {
    activity.showTypeDrawer(BottomDrawerType.DRAWER_TYPE_CART)
  }


}
