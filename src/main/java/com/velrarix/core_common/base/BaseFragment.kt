/*
 * Sets the order in which a fragment builds its screen. onCreateView runs initContentBefore and
 * then inflates the layout id the subclass supplies. onViewCreated then runs initContentAfter,
 * initView and initData in that order. Subclasses supply the layout, view and data steps, and may
 * override the two hooks or the inflation.
 */
package com.velrarix.core_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initContentBefore(savedInstanceState)
        return initContentView(inflater, container, provideContentViewId())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initContentAfter(savedInstanceState)
        initView()
        initData()
    }

    /**
     * 获取 layoutId
     */
    @LayoutRes
    protected abstract fun provideContentViewId(): Int

    protected open fun initContentBefore(savedInstanceState: Bundle?) {

    }

    protected open fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        layoutId: Int
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false)
    }

    protected open fun initContentAfter(savedInstanceState: Bundle?) {

    }

    /**
     * 此方法用于初始化View
     */
    abstract fun initView()


    /**
     * 此方法用于初始化数据
     */
    abstract fun initData()

}
