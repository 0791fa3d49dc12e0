/*
 * Shows the product list of one category: the category id and name come from the launching intent,
 * and the view model loads the list from them. The screen collects the view model's UI state. A
 * non-empty list renders in a swipe column where refresh requests type 1 and load-more requests
 * type 2; an empty list shows a placeholder that retries with type 1. Items whose activityType is
 * "skill" run a one-second timer that feeds their countdown, and at zero the view model clears
 * that item's activity type. Tapping an item routes to the product detail screen with the item
 * attached.
 */
package com.velrarix.feature_home.product

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.TimeDownCompose
import com.velrarix.feature_home.product.compositions.RecommendProductItemCompose
import com.velrarix.feature_home.product.compositions.nestRowInLazyColumnComposeT
import com.velrarix.feature_home.product.viewModel.TabProductViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class TabProductsActivity : Hilt_TabProductsActivity() {

    val viewModel: TabProductViewModel by viewModels()

    /**
     * Stays -1 when the intent has no "param_id" extra, and that -1 is still sent to
     * getProductList.
     */
    var categoryId: Int = -1
    var categoryName: String? = null

    override fun initTitle(): String  = categoryName ?: ""

    /**
     * The extras must be read before getProductList runs, because the first load uses categoryId.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
        categoryId = intent.getIntExtra("param_id", -1)
        categoryName = intent.getStringExtra("param_string")
        viewModel.getProductList(categoryId, 1)
    }

    @Composable
    override fun InitScreen() {
        val uiState by viewModel.uiState.collectAsState()
        if (uiState.recommendProductData.list.isNotEmpty()) {
            SwipeLazyColumn(
                state = uiState.recommendProductData.refreshState, onRefresh = {
                    viewModel.getProductList(categoryId, 1)
                }, onLoadMore = {
                    viewModel.getProductList(categoryId, 2)
                }
            ) {
                nestRowInLazyColumnComposeT(uiState.recommendProductData.list) { data, modify ->
                    val lastTime = rememberSaveable {
                        mutableStateOf(0L)
                    }
                    if (data.activityType == "skill") {
                        // If the end is 5,000 ms away, the ticks at 0 s, 1 s, 2 s and so on set
                        // 4000, 3000, and down to 0, when the item is cleared. A null end date
                        // gives a large negative value, so the first tick ends it.
                        var delTime = (data.skillEndDate ?: 0L) - System.currentTimeMillis()
                        // Counts the remaining sale time down once per second
                        DisposableEffect(Unit) {
                            val timer = Timer()
                            val timerTask = object : TimerTask() {
                                override fun run() {
                                    delTime -= 1000L
                                    lastTime.value = delTime
                                    if (lastTime.value <= 0L) {
                                        // Looks the item up by equality in the list captured at
                                        // composition; -1 means it is gone, so no update is sent.
                                        val index = uiState.recommendProductData.list.indexOf(data)
                                        if (index >= 0) viewModel.updateProductItemDataActivityType(index, null)
                                        this.cancel()
                                        timer.cancel()
                                    }
                                }
                            }
                            timer.schedule(timerTask, 0L, 1000L)
                            onDispose {
                                timerTask.cancel()
                                timer.cancel()
                            }
                        }
                    }
                    RecommendProductItemCompose(data, modify,
                        skillContent = { mModify ->
                            if (lastTime.value >= 0L) {
                                // Runs only while lastTime is non-negative, which includes the
                                // initial 0 before the first tick.
                                TimeDownCompose(lastTime.value, mModify)
                            }
                        }, onClick = {
                            val bundle = Bundle().apply {
                                // The detail screen receives the tapped item under
                                // "param_parcelable".
                                putParcelable("param_parcelable", data)
                            }
                            ActivityManager.router("/Home/ProductDetail", bundle)
                        })
                }
            }
        } else {
            // Shown when the loaded list is empty; tapping it requests the first load again.
            EmptyCompose(
                painter = ResourceUtils.getPainter(R.drawable.product_img_empty),
                text = "暂无商品", onClick = {
                    viewModel.getProductList(
                        categoryId = categoryId, type = 1
                    )
                })
        }
    }
}
