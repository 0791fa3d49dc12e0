/*
 * Opens the buy-show detail screen through the router, passing the post's id as the Long argument
 * "param_id".
 */
package com.velrarix.feature_home.product

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.product.model.BuyShowBean

internal class BuyShowItemOpenDetail(private val data: BuyShowBean) : () -> Unit {
  public override fun invoke() {
    ActivityManager.router("/Home/ActivityBuyShowDetail", Bundle().apply {
        putLong("param_id", data.id)
    })
  }
}
