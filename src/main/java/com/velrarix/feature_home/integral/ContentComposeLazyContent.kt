/*
 * Appends the points screen's sections to a lazy list, in a fixed order: user info, a clickable
 * banner, the task section, a second clickable banner and the product section. The task and
 * product items are added only when their lists are non-null. The other three items are always
 * added, even when myIntegral is null. Each section composable is a member of the passed activity,
 * so each item calls back into that activity instance.
 */
package com.velrarix.feature_home.integral

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.integral.model.IntegralTaskItemData
import com.velrarix.feature_home.integral.model.MyIntegralData
import com.velrarix.feature_home.integral.model.ProductData
import unnamed.HelmetTheme

class ContentComposeLazyContent(
    private val taskList: List<IntegralTaskItemData>?,
    private val productList: List<ProductData>?,
    private val activity: MyIntegralActivity,
    private val myIntegral: MyIntegralData?
) : (LazyListScope) -> Unit {
    /**
     * Each call adds new items, so invoking it again on the same scope duplicates the sections.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            activity.UserInfoCompose(
                myIntegral = myIntegral,
                modifier = Modifier.padding(start = 14.dp, top = 14.dp, end = 14.dp, bottom = 0.dp)
            )
        }
        lazyListScope.item {
            // Falls back to an empty string when myIntegral is null, so the banner item is still
            // emitted.
            val rafflePicture =
                myIntegral?.rafflePicture ?: ""

            val modifier = Modifier
                .fillMaxWidth()
                .padding(start = 14.dp, top = 14.dp, end = 14.dp)
                .clip(HelmetTheme.shapes.bgCard)
                .clickable(onClick = {
                    val bundle = Bundle()
                    bundle.putString(
                        "param_reseller_invite_link",
                        myIntegral?.luckyDrawUrl
                    )
                    bundle.putInt("param_type", 111)
                    ActivityManager.router("/Home/ResellerInvite", bundle)
                })

            Image(
                painter = ImageManager.loadImageOriginalSize(rafflePicture),
                contentDescription = "",
                modifier = modifier,
                contentScale = ContentScale.FillWidth
            )
        }

        // A null taskList skips the item entirely, but an empty list still adds it.
        taskList?.let {
            lazyListScope.item {
                activity.TaskCompose(
                    taskList = it,
                    modifier = Modifier.padding(
                        start = 14.dp,
                        top = 14.dp,
                        end = 14.dp,
                        bottom = 0.dp
                    )
                )
            }
        }

        lazyListScope.item {
            val pointsPicture = myIntegral?.pointsPicture ?: ""

            val modifier = Modifier
                .fillMaxWidth()
                .padding(start = 14.dp, top = 14.dp, end = 14.dp)
                .clip(HelmetTheme.shapes.bgCard)
                .clickable {
                    // Routes without a bundle, unlike the first banner.
                    ActivityManager.router("/Home/IntegralProducts")
                }

            Image(
                painter = ImageManager.loadImageOriginalSize(
                    pointsPicture
                ),
                contentDescription = "",
                modifier = modifier,
                contentScale = ContentScale.FillWidth
            )
        }

        // Same rule as the task section: the item is skipped only on null. This section uses 12dp
        // padding where the others use 14dp.
        productList?.let {
            lazyListScope.item {
                activity.IntegralProductCompose(
                    productList = it,
                    modifier = Modifier.padding(
                        start = 12.dp,
                        top = 12.dp,
                        end = 12.dp,
                        bottom = 0.dp
                    )
                )
            }
        }

    }
}
