/*
 * Activity base that data-binds the given layout as its content view and stores the binding in
 * mDataBinding, whose setter is protected.
 */
package com.velrarix.core_common.base

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 *  databinding基类
 */
abstract class BaseBindingActivity<V : ViewDataBinding> : BaseViewActivity() {

    lateinit var mDataBinding: V
        protected set

    override fun initContentView(layoutId: Int): View {
        LayoutInflater.from(this).inflate(layoutId, null)
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), layoutId, null, false)
        mDataBinding.lifecycleOwner = this
        // mDataBinding is set only here, so reading it before the content view is created throws.
        return mDataBinding.root
    }

}
