/*
 * Holds one screen state of type S in a StateFlow. update replaces the state, and getData and data
 * read the current value.
 */
package com.velrarix.core_common.base

import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.ClassUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 描述：带状态的viewModel基类
 */
abstract class BaseStateViewModel<S> : BaseViewModel() {

    protected open fun createUiState(): S {
        //反射创建泛型实例，要求实体类必须有默认值，不然会报错
        return ClassUtils.getGenericsClass(this::class.java, 0).newInstance() as S
    }

    /**
     * The base initializer calls createUiState during construction, before a subclass's own fields
     * are set.
     */
    protected open val _uiState: MutableStateFlow<S> = MutableStateFlow(createUiState())

    val uiState: StateFlow<S> by lazy { _uiState.asStateFlow() }

    fun getData() = uiState.value

    /**
     * JvmName stops this getter from clashing with getData on the JVM.
     */
    @get:JvmName("dataValue")
    val data: S get() = uiState.value

    val finish: MutableLiveData<Boolean> = MutableLiveData(false)

    fun update(data: S) {
        _uiState.value = data
    }

}
