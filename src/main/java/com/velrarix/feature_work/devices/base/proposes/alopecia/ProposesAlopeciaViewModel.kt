/*
 * Base view model for alopecia proposal screens. init picks a repository by type through
 * ProposesFactory. Each query method then launches a coroutine that calls that repository and
 * posts the result to a LiveData; status results go instead to the subclass's onQueryStatus. init
 * assigns the repository that every query reads, so it must run before them.
 */
package com.velrarix.feature_work.devices.base.proposes.alopecia

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.device.UserStateBean
import com.velrarix.feature_work.common.proposes.ProposesBean
import com.velrarix.feature_work.devices.base.proposes.ProposesBaseViewModel
import com.velrarix.feature_work.devices.base.proposes.ProposesFactory
import com.velrarix.feature_work.devices.comb.proposes.ProposesListBean
import com.velrarix.feature_work.devices.comb.proposes.ProposesPhotoWhiteBean

abstract class ProposesAlopeciaViewModel : ProposesBaseViewModel() {
    // 用户状态
    abstract fun onQueryStatus(status: UserStateBean)

    // 跟进日
    abstract fun getFollowGapDay(): String

    // 是否完成
    val onFinish = MutableLiveData(false)

    // 影像是否通过
    val onImgPass = MutableLiveData(false)

    // 不评估
    val onNotDiagnose = MutableLiveData(false)

    // 治疗建议
    val onProposes = MutableLiveData<ProposesBean>()

    // 治疗建议列表
    val proposesList = MutableLiveData<ProposesListBean<ProposesPhotoWhiteBean>>()

    /**
     * 初始化仓库
     * @param type Int
     */
    fun init(type: Int) {
        repository = ProposesFactory.createRepositoryByType(type)
    }

    /**
     * 查询状态
     */
    fun queryStatus() {
        launch {
            // The status result is handed straight to the subclass hook rather than stored in a
            // LiveData, so each subclass decides what a status means.
            val userStateBean: UserStateBean = repository.queryStatus()
            onQueryStatus(userStateBean)
        }
    }

    /**
     * 查询评估单
     */
    fun queryProposes(id: Int) {
        launch {
            val bean = repository.queryProposes(id)
            // postValue is used because the block may run off the main thread. This method and
            // queryLastProposes both feed onProposes, so observers see whichever result was posted
            // last.
            onProposes.postValue(bean)
        }
    }

    /**
     * 查询上一份评估单
     */
    fun queryLastProposes() {
        launch {
            val bean = repository.queryLastProposes()
            onProposes.postValue(bean)
        }
    }

    /**
     * 查询评估单列表
     */
    fun queryProposesList(page: Int) {
        launch {
            val bean = repository.queryProposesList(page)
            // Each call posts one page as a whole, replacing the previous value rather than
            // appending to it.
            proposesList.postValue(bean)
        }
    }

}
