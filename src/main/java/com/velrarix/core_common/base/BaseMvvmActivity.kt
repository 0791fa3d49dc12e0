/*
 * Adds a view model and data-binding variables to a binding activity. In initContentAfter, the
 * view model is created and registered as a lifecycle observer. After that, every variable from
 * getVariables is set on mDataBinding. initObserver runs once super.onCreate has returned.
 */
package com.velrarix.core_common.base

import android.os.Bundle
import android.util.SparseArray
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.common_tools.utils.ClassUtils

abstract class BaseMvvmActivity<V : ViewDataBinding, VM : BaseViewModel> :
    BaseBindingActivity<V>() {

    lateinit var mViewModel: VM
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObserver()
    }

    override fun initContentAfter(savedInstanceState: Bundle?) {
        initViewModel()
        initVariables()
    }

    protected open fun initViewModel() {
        // If createViewModel returns null, mViewModel stays uninitialized and is not observed, and
        // any later read of it throws.
        createViewModel()?.also {
            mViewModel = it
            lifecycle.addObserver(mViewModel)
        }
    }

    protected open fun createViewModel(): VM? {
        // NewInstanceFactory builds the class through its no-argument constructor. The provider
        // reuses an existing instance for that class from this activity's viewModelStore.
        val type = ClassUtils.getGenericsClass(this::class.java, 1)
        return ViewModelProvider(this.viewModelStore, ViewModelProvider.NewInstanceFactory()).get(
            type as Class<ViewModel>
        ) as VM
    }

    protected open fun initVariables() {
        // Keys are binding variable ids and values are the objects bound to them. A null array
        // binds nothing.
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
