/*
 * Gives binding-based screens the starry background and an edge-to-edge window, then pads the
 * content view down by the status bar height after its first layout.
 */
package com.velrarix.feature_work.base

import android.graphics.Color
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.velrarix.core_common.base.BaseBindingActivity
import com.velrarix.feature_work.R

 abstract class BaseStarryBindingActivity<V : ViewDataBinding> : BaseBindingActivity<V>() {
    override fun initStatusBar() {
        super.initStatusBar()
        val contentView = getContentView()
        window.navigationBarColor = Color.TRANSPARENT
        // Content now draws behind the system bars, which is why the top padding below is needed.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        with(contentView) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the padding is applied on the first
                    // layout pass only.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The status bar inset is read from the decor view, with 20dp in pixels used
                    // when no insets are available yet.
                    setPadding(
                            0,
                            ViewCompat.getRootWindowInsets(window.decorView)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top
                                    ?: DensityUtil.dp2px(20f),
                            0,
                            0,
                    )
                }
            })
        }

    }


    override fun setScreenBackground(): Int {
        return R.drawable.bg_activity_starry
    }
}
