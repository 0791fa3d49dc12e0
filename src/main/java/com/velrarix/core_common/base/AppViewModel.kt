/*
 * A BaseViewModel holding one observable, nullable user event value.
 */
package com.velrarix.core_common.base

import androidx.lifecycle.MutableLiveData

class AppViewModel : BaseViewModel() {

    // 该ViewModel可以存放一些全局变量
    val userEvent = MutableLiveData<Any?>()
}
