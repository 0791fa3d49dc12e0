/*
 * Turns the user's status into LiveData events for the screen that gets proposals for the
 * colourless comb: a not-passed flag with an inquiry level, an image-pending flag, a loaded
 * proposal, or a jump to a questionnaire followed by a finish signal. queryStatus shows loading,
 * fetches the status from the repository, dispatches on its state in onQueryStatus, then hides
 * loading. Proposal states call queryLastProposes, which posts its result to onProposes. Every
 * update uses postValue, which may be called off the main thread.
 */
package com.velrarix.feature_work.devices.comb.proposes.white

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.StringUtils
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.UserStateBean
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_work.common.proposes.ProposesBean
import com.velrarix.feature_work.devices.comb.effect.repository.EffectWhiteCombRepository
import com.velrarix.feature_work.devices.comb.proposes.ProposesListBean
import com.velrarix.feature_work.devices.comb.proposes.ProposesPhotoWhiteBean

/**
 * 无色梳 获取建议
 */
class ProposesWhiteHairViewModel : BaseViewModel() {
    /**
     * These levels are the second value of the onNotDiagnose pair: states 9 and 17 give FIRST (0),
     * states 10 and 19 give FOLLOW (1).
     */
    companion object {
        const val INQUIRY_LEVEL_FIRST = 0
        const val INQUIRY_LEVEL_FOLLOW = 1
    }

    private val repository = ProposesWhiteRepository
    private val effectRepository = EffectWhiteCombRepository

    /**是否完成**/
    val onFinish = MutableLiveData<Boolean>(false)

    /**是否通过**/
    val onImgPass = MutableLiveData<Boolean>(false)

    /**不通过**/
    val onNotDiagnose = MutableLiveData<Pair<Boolean, Int>>()

    /**建议**/
    val onProposes = MutableLiveData<ProposesBean>()

    /**复诊或一诊情况信息**/
    val proposesList = MutableLiveData<ProposesListBean<ProposesPhotoWhiteBean>>()

    /**显示弹框**/
    val isShowLoading = MutableLiveData<Boolean>()


    /**查询用户状态**/
    fun queryStatus() {
        // Loading is shown before the coroutine starts, and the finally block below hides it again
        // even if queryStatus throws. With no catch, the error still leaves this block.
        isShowLoading.postValue(true)
        launch {
            try {
                val bean = repository.queryStatus()
                onQueryStatus(bean)
            } finally {
                isShowLoading.postValue(false)
            }
        }
    }

    private fun onQueryStatus(status: UserStateBean) {
        // A state not listed here, such as 5, posts nothing, so observers only see loading turn
        // off.
        when (status.state) {
            //9 未通过(新用户)
            9,
            //17 未通过(复诊)
            17 -> onNotDiagnose.postValue(
                Pair(
                    true,
                    INQUIRY_LEVEL_FIRST
                )
            )
            //10 未通过(新用户)
            10,
            //19 免费问诊未通过(复诊)
            19 -> onNotDiagnose.postValue(
                Pair(
                    true,
                    INQUIRY_LEVEL_FOLLOW
                )
            )
            // State 7 takes the same branch as 15 and 4.
            7,
            //15 已生成建议 复诊用户
            15,
            //4   已付款，生成建议
            4 ->
            {
                //查询最新的建议
                queryLastProposes()
            }
            //8	梳子图片上传成功，待医生看图
            8 -> onImgPass.postValue(true)

            //1   首问卷，待诊
            1 -> {
                //跳从诊流程
                ActivityManager.router("/Work/ActivityFirstQuestionSelect")
                // onFinish is posted after the route call, so the screen can close once the
                // questionnaire has been opened.
                onFinish.postValue(true)
            }
            //2	新复诊问卷，待诊
            2 -> {
                //跳从诊流程
                val bundle = Bundle()
                // The same route is used for states 2 and 3; only param_type differs, with 2 here
                // and 1 for state 3.
                bundle.putInt("param_type", 2)
                ActivityManager.router("/Work/Question", bundle)
                onFinish.postValue(true)
            }

            //3	旧复诊问卷待诊
            3 -> {
                //跳从诊流程
                val bundle = Bundle()
                bundle.putInt("param_type", 1)
                ActivityManager.router("/Work/Question", bundle)
                onFinish.postValue(true)
            }
        }
    }

    /**查询单个方案**/
    fun queryProposes(id: Int) {
        // No loading flag is set here; the result overwrites onProposes in the same way as
        // queryLastProposes.
        launch {
            val bean = repository.queryProposes(id)
            onProposes.postValue(bean)
        }
    }

    /**查询最新的方案**/
    fun queryLastProposes() {
        launch {
            val bean = repository.queryLastProposes()
            onProposes.postValue(bean)
        }
    }

    /**
     * 当前梳子的应用
     */
    fun isBindDoctor(next: () -> Unit) {
        //没有绑定吗
        val lastCode = UserCache.combLastCode
        StringUtils.isEmpty(lastCode)
    }

    private fun queryEffect() {
    }

    fun queryProposesInfo() {
    }

}
