/*
 * Fills a share drawer with the selected goods item's name, image and share link. When a menu
 * entry or the close action is picked, it closes the activity's drawer from the activity's
 * coroutine scope.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.velrarix.core_common.compose.ShareDrawer
import com.velrarix.core_common.manager.ShareDto
import com.velrarix.core_common.manager.ShareListener
import com.velrarix.feature_home.reseller.model.DistributionGoodsData

import kotlinx.coroutines.launch

/**
 * If the state or its value is null, the title is empty, the image is null and the URL uses the
 * fixed site address. The drawer fills at most 40 percent of the available height.
 */
@Composable
fun ColumnScope.InitScreenDrawerContent(
    mCurClickItemData:         State<DistributionGoodsData?>?,
    activity: ResellerProductActivity,
) =
    ShareDrawer( shareDto = ShareDto(
        blurLink = "",
        title = mCurClickItemData?.value?.name ?: "",
        image = mCurClickItemData?.value?.image,
        url = mCurClickItemData?.value?.shareLink  ?: "https://www.velrarix.com"
    ),
        shareListener = object : ShareListener {
            override fun onComplete() {
            }

            // Cancel and error pass through to the ShareListener defaults, and completion does
            // nothing.
            override fun onCancel() {
                super.onCancel()
            }

            override fun onError() {
                super.onError()
            }
        }, modifier = Modifier.fillMaxHeight(0.4f),
        onDropdownMenuItemClick = { it ->

            activity.mCoroutineScope.launch {
                // DrawerState.close suspends while the drawer animates shut, so it must run in a
                // coroutine rather than directly in the click lambda.
                activity.drawerState.close()
            }
        },
        onCloseActionClick = {
            activity.mCoroutineScope.launch {
                // The close button closes the drawer in the same way as picking a menu entry.
                activity.drawerState.close()
            }
        })
