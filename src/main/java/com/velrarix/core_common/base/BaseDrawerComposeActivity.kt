/*
 * Wraps the subclass's screen in a bottom drawer whose body comes from DrawerCompose.
 * OutermostCompose stores the composition's coroutine scope, and openDrawer and closeDrawer launch
 * the drawer's suspend animations in that scope, so both must only be called after
 * OutermostCompose has run once.
 */
package com.velrarix.core_common.base

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.Density
import com.velrarix.core_common.compose.HelmetDrawerBottom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseDrawerComposeActivity : BaseComponentActivity() {

    lateinit var coroutineScope: CoroutineScope
    /**
     * Created lazily and held by the activity rather than remembered in composition, so the same
     * state, starting closed, is passed to every recomposition.
     */
    private val drawerState by lazy { BottomDrawerState(BottomDrawerValue.Closed, Density(this)) }

    @Composable
    override fun OutermostCompose(content: @Composable () -> Unit) {
        // Reassigned on each recomposition; launches use whichever scope the latest composition
        // produced.
        coroutineScope = rememberCoroutineScope()
        HelmetDrawerBottom(
            drawerContent = {
                DrawerCompose()
            },
            drawerState = drawerState,
            content = {
                content()
            }
        )
    }

    open fun openDrawer() {
        coroutineScope.launch {
            drawerState.open()
        }
    }

    open fun closeDrawer() {
        coroutineScope.launch {
            drawerState.close()
        }
    }

    @Composable
    abstract fun DrawerCompose()

}
