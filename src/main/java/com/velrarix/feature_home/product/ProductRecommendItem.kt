/*
 * Renders one recommended product card. For items whose activityType is skill, a countdown to
 * skillEndDate feeds the card's time label through lastTime. Because lastTime comes from
 * rememberSaveable, it survives recomposition and state restore.
 */
package com.velrarix.feature_home.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.velrarix.feature_home.product.compositions.RecommendProductItemCompose
import com.velrarix.feature_home.product.model.ProductItemData
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState
import kotlin.jvm.internal.Ref

@Composable
internal fun ProductRecommendItem(
    data: ProductItemData,
    modifier: Modifier,
    activity: GroupBookingSucActivity,
    uiState: State<GroupBookingSucState>,
) {
    val lastTime = rememberSaveable(init = LastTimeInit)
    if (data.activityType == "skill") {
        val delTime = Ref.LongRef()
        // A null end date counts as 0, so the remaining time is negative and the first tick ends
        // the countdown. An end 5,500 ms away ticks 4500, 3500 and so on down to 500, then -500,
        // and stops.
        delTime.element = (data.skillEndDate ?: 0L) - System.currentTimeMillis()
        DisposableEffect(Unit) {
            CountdownEffect(delTime, data, activity, lastTime, uiState)(this)
        }
    }
    RecommendProductItemCompose(
        data = data,
        modifier = modifier,
        timeCompose = { mod -> CountdownLabel(lastTime, mod) },
        productDetail = OpenProductDetailAction(data),
    )
}
