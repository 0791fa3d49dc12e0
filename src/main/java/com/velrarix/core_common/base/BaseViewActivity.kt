/*
 * Builds a shared screen shell that places each subclass's layout inside a common frame with an
 * optional toolbar. onCreate runs a fixed chain of overridable hooks: pre-layout setup, toolbar
 * title, content inflation into fl_base, an optional background, the toolbar extras, then the
 * status bar, initView and initData. A null toolbar title hides the whole toolbar. Otherwise taps
 * on the back icon, secondary title and secondary icon all reach the single onClick, which routes
 * them by view id to open hooks.
 */
package com.velrarix.core_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.example.common_tools.utils.StatusBarUtils
import com.velrarix.core_common.R

abstract class BaseViewActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var mContentView: ViewGroup

    fun getContentView(): ViewGroup{
        return mContentView
    }

    private var tvBaseSecondTitle: TextView? = null
    private var ivBaseSecondIcon: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so none of the base layout's views can be looked up here
        // yet.
        initContentBefore(savedInstanceState)
        // The title is read before the layout exists. A null result later hides base_toolbar and
        // leaves the secondary title and icon fields null.
        val toolBarTitle = initToolBarTitle()
        setContentView(R.layout.activity_base)
        val contentView = initContentView(provideContentViewId())
        mContentView = findViewById<View>(R.id.ll_content_root) as ViewGroup
        val base = findViewById<View>(R.id.fl_base) as ViewGroup
        base.addView(contentView)
        // Zero means no background. The hook is called a second time to apply the id, and the
        // background goes on ll_content_root rather than on the fl_base frame.
        if (setScreenBackground() != 0) {
            mContentView.setBackgroundResource(setScreenBackground())
        }
        if (toolBarTitle != null) {
            tvBaseSecondTitle = findViewById(R.id.tv_base_second_title)
            ivBaseSecondIcon = findViewById(R.id.iv_base_second_icon)
            findViewById<TextView>(R.id.tv_base_title)!!.setText(toolBarTitle)
            findViewById<View>(R.id.iv_base_back)!!.setOnClickListener(this)
            // A null result skips setToolBarSecondTitle, so the secondary title gets no text or
            // click listener.
            initToolBarSecondTitle(tvBaseSecondTitle!!)?.let { title ->
                setToolBarSecondTitle(title)
            }
            // Zero is treated as no icon, so only a non-zero drawable id shows the secondary icon.
            initToolBarSecondIcon().takeIf { it != 0 }?.let {
                setToolBarSecondIcon(it)
            }
        } else {
            findViewById<ViewGroup>(R.id.base_toolbar)!!.visibility = View.GONE
        }
        initContentAfter(savedInstanceState)
        initStatusBar()
        initView()
        initData()
    }

    protected open fun initContentBefore(savedInstanceState: Bundle?) {}
    protected abstract fun provideContentViewId(): Int
    protected open fun setScreenBackground(): Int {
        return 0
    }

    protected open fun initContentView(layoutId: Int): View {
        // Because no parent is passed, layout params on the content layout's root are not applied.
        // addView then gives it the frame's default params.
        return LayoutInflater.from(this).inflate(layoutId, null)
    }

    protected open fun initToolBarTitle(): String? {
        return null
    }

    open fun onBackIconClicked() {
        finish()
    }

    protected open fun initToolBarSecondTitle(tvBaseSecondTitle: TextView): String? {
        return null
    }

    protected open fun initToolBarSecondIcon(): Int {
        return 0
    }

    protected open fun setToolBarSecondTitle(initToolBarSecondTitle: String) {
        tvBaseSecondTitle?.visibility = View.VISIBLE
        tvBaseSecondTitle?.text = initToolBarSecondTitle
        tvBaseSecondTitle?.setOnClickListener(this)
    }

    protected open fun setToolBarSecondIcon(icon: Int) {
        ivBaseSecondIcon?.visibility = View.VISIBLE
        ivBaseSecondIcon?.setImageResource(icon)
        ivBaseSecondIcon?.setOnClickListener(this)
    }

    /**
     * Changes only the secondary icon, not the secondary title. It does nothing when the toolbar
     * was hidden, because the field stays null.
     */
    protected fun setToolBarSecondVisibility(visibility: Int) {
        ivBaseSecondIcon?.visibility = visibility
    }

    protected open fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this, true)
    }

    protected open fun initContentAfter(savedInstanceState: Bundle?) {}
    abstract fun initView()
    abstract fun initData()

    /**
     * 二级标题点击
     */
    open fun onSecondTitleClicked() {}

    /**
     * 二级页面右侧图标点击
     */
    open fun onSecondIconClicked() {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_base_back -> {
                onBackIconClicked()
            }
            R.id.tv_base_second_title -> {
                onSecondTitleClicked()
            }
            R.id.iv_base_second_icon -> {
                onSecondIconClicked()
            }
        }
    }

    /**
     * Routes the system back action to the same hook as the toolbar icon, so overriding
     * onBackIconClicked changes both; the superclass handler is not called.
     */
    override fun onBackPressed() {
        onBackIconClicked()
    }
}
