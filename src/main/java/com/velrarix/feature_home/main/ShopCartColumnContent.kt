/*
 * Builds the cart screen body as a callable composable: a top-aligned column holding a status-bar
 * spacer, a titled top bar and a StateLayout that switches between an empty view and the item
 * list.
 */
package com.velrarix.feature_home.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velrarix.core_common.compose.HelmetTopAppBar
import com.velrarix.core_common.compose.SpacerStatusBar
import com.velrarix.core_common.compose.StateLayout
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

class ShopCartColumnContent(
    private val modifier: Modifier,
    private val activity: MyCartActivity,
    private val state: MyCartUiState
) {

    @Composable
    operator fun invoke(values: PaddingValues) {
        // The incoming padding is appended after the caller's modifier, so it applies inside
        // whatever that modifier sets.
        Column(
            modifier = modifier.padding(values), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The spacer comes first so the top bar sits below the status bar.
            SpacerStatusBar()
            // The title comes from string resources, while the right-menu label is a literal.
            HelmetTopAppBar(activity, title = ResourceUtils.getString(R.string.shop_cart), rightMenu = "清空", onRightAction = ClearCartDialogAction(activity))
            // state.layoutState picks the branch; each branch builds a new helper and calls it
            // with StateLayout's scope.
            StateLayout(
                state = state.layoutState,
                empty = { EmptyCartStateContent(activity)(this) },
                content = { ShopCartItemsContent(state, activity)(this) }
            )
        }
    }
}
