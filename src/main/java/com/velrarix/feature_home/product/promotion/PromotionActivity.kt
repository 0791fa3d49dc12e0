/*
 * Shows a promotion's products in a pull-to-refresh, load-more column, with the first product as a
 * tappable banner and a live countdown on items whose activityType is "skill". The first page is
 * requested in onCreateBefore, then InitScreen renders whatever the view model's uiState holds;
 * refresh passes 1 and load-more passes 2 to the same request method. A countdown that reaches
 * zero asks the view model to clear that item's activity type by its current list index.
 */
package com.velrarix.feature_home.product.promotion

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.TimeDownCompose
import com.velrarix.feature_home.product.compositions.RecommendProductItemCompose
import com.velrarix.feature_home.product.compositions.nestRowInLazyColumnComposeT
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class PromotionActivity : Hilt_PromotionActivity() {

  val viewModel by viewModels<PromotionViewModel>()

  var promotionName: String? = null

  override fun onCreateBefore() {
    super.onCreateBefore()
    // promotionName stays null when the extra is missing, and initTitle then falls back to its
    // fixed label.
    promotionName = intent.getStringExtra("param_string")
    viewModel.getPromotionProductList(1)
  }

  override fun initTitle(): String {
    return promotionName ?: "今日特惠"
  }

  @Composable
  override fun InitScreen() {
    val state = viewModel.uiState.collectAsState()

    // Both the banner and the paged list depend on firstProductItemData, so a null first item
    // shows the empty view even if the list has entries.
    if (state.value.firstProductItemData != null) {
      SwipeLazyColumn(
        state = state.value.promotionProductData.refreshState,
        onRefresh = {
          viewModel.getPromotionProductList(
            1
          )
        },
        onLoadMore = {
          viewModel.getPromotionProductList(
            2
          )
        }
      ) {

        state.value.firstProductItemData?.let { data ->
          item {
            Image(
              painter = ImageManager.loadImage(data.image),
              contentDescription = "封面",
              modifier = Modifier
                .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                .fillMaxWidth()
                .height(150.dp)
                .clip(RoundedCornerShape(10.dp)
                )
                .clickable {
                  ActivityManager.router(
                    "/Home/ProductDetail", Bundle().apply {
                      // The banner and each list item open the same detail route under the same
                      // key, passing the product itself.
                      putParcelable(
                        "param_parcelable", data
                      )
                    }
                  )
                },
              contentScale = ContentScale.Crop
            )
          }
        }

        nestRowInLazyColumnComposeT(data = state.value.promotionProductData.list) { data, modifier ->
          val lastTime = rememberSaveable {
            mutableStateOf(0L)
          }
          if (data.activityType == "skill") {
            // Remaining milliseconds; for an end date 10,000 ms ahead, the immediate first tick
            // stores 9,000, then 8,000, and so on. A null end date gives a negative value, which
            // ends the countdown on the first tick.
            var jtime = (data.skillEndDate ?: 0L) - System.currentTimeMillis()
            // Count down once a second until the flash sale ends
            DisposableEffect(Unit) {
              val timer = Timer()
              val task = object : TimerTask() {
                override fun run() {
                  jtime -= 1000
                  lastTime.value = jtime

                  if (lastTime.value <= 0L) {
                    // The task runs on the timer's own thread, so the view model update is posted
                    // to the main thread. The index is looked up at that moment because the list
                    // may have changed, and a missing item (-1) is skipped.
                    Handler(Looper.getMainLooper()).post {
                      val index = state.value.promotionProductData.list.indexOf(data)
                      if (index >= 0) {
                        viewModel.updateProductItemDataActivityType(index, null)
                      }
                    }
                    cancel()
                    // Cancelling both the task and the timer ends the timer's thread once time is
                    // up.
                    timer.cancel()
                  }
                }
              }
              timer.schedule(task, 0, 1000)
              onDispose {
                task.cancel()
                timer.cancel()
              }
            }
          }
          RecommendProductItemCompose(data = data,
            modifier = modifier,
            skillContent = {
              if (lastTime.value >= 0) {
                TimeDownCompose(lastTime.value, it)
              }
            }, onClick = {
              ActivityManager.router(
                "/Home/ProductDetail", Bundle().apply {
                  putParcelable(
                    "param_parcelable", data
                  )
                }
              )
            })
        }
      }
    } else {
      // Tapping the placeholder requests the first page again.
      EmptyCompose(
        painter = ResourceUtils.getPainter(R.drawable.product_img_empty), text = "暂无商品", onClick = {
          viewModel.getPromotionProductList(1)
        })
    }

  }

}
