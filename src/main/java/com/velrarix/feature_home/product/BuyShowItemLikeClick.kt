/*
 * Handles a tap on the like counter: with no stored token it routes to the login-code screen and
 * stops; otherwise it hands the post to the view model.
 */
package com.velrarix.feature_home.product

import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.product.model.BuyShowBean

internal class BuyShowItemLikeClick(
    private val activity: BuyShowActivity,
    private val data: BuyShowBean
): () -> Unit {
  public override fun invoke() {
      // Liking requires a logged-in user
      if (UserCache.token.isNullOrEmpty()){
          ActivityManager.router("/User/LoginCode")
          return
      }
      // productGrowId is set before onClickLike so the view model holds this post's id when the
      // like is processed.
      activity.viewModel.productGrowId = data.id
      activity.viewModel.onClickLike(data)
  }
}
