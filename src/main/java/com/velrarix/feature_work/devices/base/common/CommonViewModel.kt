/*
 * Commits supplementary personal details through CommonRepository in a coroutine, then raises a
 * LiveData flag a screen can observe.
 */
package com.velrarix.feature_work.devices.base.common

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch

/**
 * 功能：头盔补充信息vm
 */
class CommonViewModel : BaseViewModel() {

    val repository = CommonRepository()
    /**
     * Starts false; it is set to true only once the commit returns without throwing.
     */
    val finish = MutableLiveData<Boolean>(false)

    /**
     * 保存补充信息
     * @param [realName] 真实姓名
     * @param [birthDate] 出生日期
     * @param [gender] 性别
     */
    fun commitSupplement(realName: String, birthDate: String, gender: String) {
        launch {
            repository.commitSupplement(realName, birthDate, gender)
            // postValue lets the flag be set from any thread the coroutine resumes on.
            finish.postValue(true)
        }
    }

}
