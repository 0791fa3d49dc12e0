/*
 * Fragment base that builds its view through data binding and keeps the binding for subclasses.
 */
package com.velrarix.core_common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 通过databinding的基类
 * 这里的泛型是VB
 */
abstract class BaseBindingFragment<V : ViewDataBinding> : BaseFragment() {

    protected lateinit var mDataBinding: V
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        layoutId: Int
    ): View {
        // Inflates provideContentViewId() rather than the layoutId argument. attachToRoot is
        // false, so the container only supplies layout parameters.
        mDataBinding = DataBindingUtil.inflate(inflater, provideContentViewId(), container, false)
        // lifecycle的owner要设置到DataBinding里面，DataBinding才可以observe
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

}
