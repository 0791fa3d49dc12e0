/*
 * Packages closing a bottom drawer as a () -> Unit callback object.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class CloseDrawerAction(private val coroutineScope: CoroutineScope, private val drawerState: BottomDrawerState):()->Unit{
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke() {
        // close() suspends, so it is launched in the given scope instead of being called directly.
        coroutineScope.launch { drawerState.close() }
    }
}
