/*
 * Adds a view model and data-binding variables to a binding fragment. In initContentAfter, the
 * view model is created and added as an observer of the fragment's lifecycle. Then every variable
 * from getVariables is set on mDataBinding. The overridden onViewCreated calls initObserver only
 * after super.onViewCreated returns.
 */
package com.velrarix.core_common.base

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.common_tools.utils.ClassUtils

abstract class BaseMvvmFragment<V : ViewDataBinding, VM : BaseViewModel> :
    BaseBindingFragment<V>() {

    protected lateinit var mViewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }

    override fun initContentAfter(savedInstanceState: Bundle?) {
        // Unlike the activity version, this creation cannot return null, so mViewModel is always
        // assigned here.
        mViewModel = createViewModel()
        lifecycle.addObserver(mViewModel)
        initVariables()
    }

    protected open fun createViewModel(): VM {
        val type = ClassUtils.getGenericsClass(this::class.java, 1)
        // The store is the fragment's own, so this view model is not shared with the activity or
        // sibling fragments.
        return ViewModelProvider(this.viewModelStore, ViewModelProvider.NewInstanceFactory()).get(
            type as Class<ViewModel>
        ) as VM
    }

    protected open fun initVariables() {
        // The SparseArray is walked by position with keyAt and valueAt, so each variable id is set
        // once with its value.
        getVariables()?.let { variables ->
            for (index in 0 until variables.size()) {
                val variableId = variables.keyAt(index)
                val obj = variables.valueAt(index)
                mDataBinding.setVariable(variableId, obj)
            }
        }
    }

    protected open fun getVariables(): SparseArray<Any?>? {
        return null
    }

    protected open fun initObserver() {

    }

}
