/*
 * An abstract Android activity that builds its Compose UI inside HelmetTheme, and subclasses
 * supply the screen through InitScreen plus optional hooks. onCreate runs onCreateBefore, then
 * status bar setup, then setContent, then initData, then onCreateAfter, in that order. The content
 * is a full-height column with the initBackground colour, holding an optional action bar above the
 * screen. onDestroy calls WebViewManager.destroyWebView.
 */
package com.velrarix.core_common.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.example.common_tools.utils.StatusBarUtil
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.manager.WebViewManager

import unnamed.HelmetTheme

abstract class BaseComponentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreateBefore runs after super.onCreate but before the status bar and content are set
        // up, so an override can prepare state that the composition later reads.
        onCreateBefore()
        initStatusBar()
        setContent {
            HelmetTheme {
                OutermostCompose {
                    ContentCompose()
                }
            }
        }
        // initData is called only after setContent has been called, so subclasses load data once
        // the UI tree is registered.
        initData()
        onCreateAfter()
    }

    override fun onDestroy() {
        super.onDestroy()
        WebViewManager.destroyWebView()
    }

    @Composable
    protected open fun OutermostCompose(content: @Composable () -> Unit) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }

    @Composable
    protected fun ContentCompose() {
        Column(
            modifier = Modifier
                .background(
                    initBackground()
                )
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When initActionBar returns null, the column holds only the screen.
            initActionBar()?.invoke()
            InitScreen()
        }
    }

    @Composable
    protected open fun initBackground(): Color = HelmetTheme.colors.bgScreen

    protected open fun initStatusBar() {
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    protected open fun initData() {}

    protected open fun initTitle(): String?{
        return null
    }

    // No action bar is shown when there is no title
    protected open fun initActionBar(): (@Composable () -> Unit)? {
        // With a title such as "Home", this returns a lambda that draws HelmetActionBar with that
        // title.
        return initTitle()?.let {
            return@let { HelmetActionBar(this, title = it) }
        } ?: null
    }

    @Composable
    abstract fun InitScreen()

    protected open fun onCreateBefore() {}

    protected open fun onCreateAfter() {}

    /**
     * This gives callers a public way to trigger the activity's onBackPressed handling.
     */
    fun onBackClick() {
        onBackPressed()
    }

}
