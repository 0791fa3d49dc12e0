/*
 * Gives view-model screens the same starry background and edge-to-edge window as the binding
 * variant. It also runs app initialization when the base context is attached. After the first
 * layout it pads the content view by the status bar height on top and the navigation bar height at
 * the bottom.
 */
package com.velrarix.feature_work.base

import android.content.Context
import android.graphics.Color
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.velrarix.core_common.base.BaseMvvmActivity
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.feature_work.AppInit
import com.velrarix.feature_work.R

/**
 *基础样式
 */
 abstract class BaseStarryMvvmActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseMvvmActivity<V, VM>() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // attachBaseContext runs before onCreate, so AppInit.init has finished before the activity
        // is created.
        AppInit.init()
    }


    override fun initStatusBar() {
        super.initStatusBar()
        val contentView = getContentView()
        window.navigationBarColor = Color.TRANSPARENT
        // Content draws behind both system bars, so both insets become padding below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        with(contentView) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first limits the padding to one layout pass.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Both insets come from the decor view's root insets, and the top one falls
                    // back to 20dp in pixels when insets are missing.
                    setPadding(
                            0,
                            ViewCompat.getRootWindowInsets(window.decorView)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top
                                    ?: DensityUtil.dp2px(20f),
                            0,
                            ViewCompat.getRootWindowInsets(window.decorView)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom
                                    ?: SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()),
                    )
                }
            })
        }
    }

    override fun setScreenBackground(): Int {
        return R.drawable.bg_activity_starry
    }

}
