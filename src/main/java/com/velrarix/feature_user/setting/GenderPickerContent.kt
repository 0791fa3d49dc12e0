/*
 * Renders a two-option gender picker inside a bottom drawer. Picking an option passes the chosen
 * string to the activity's view model and then closes the drawer. Dismissing the picker only
 * closes the drawer.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.Composable
import com.velrarix.core_common.compose.DrawerPickerCompose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GenderPickerContent(
    private val coroutineScope: CoroutineScope,
    private val drawerState: BottomDrawerState,
    private val activity: UserInfoActivity
) {
    @Composable
    fun Content(columnScope: ColumnScope) {
        val localMaxGender = listOf("男", "女")
        DrawerPickerCompose(
            localMaxGender,
            0,
            3,
            {
                coroutineScope.launch { drawerState.close() }
            }
        ) { position ->
            coroutineScope.launch {
                // The position indexes the same two-item list that is shown, so it must be 0 or 1.
                activity.viewModel.onGenderChange(localMaxGender[position])
                drawerState.close()
            }
        }
    }
}
