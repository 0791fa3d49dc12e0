/*
 * Loads hair encyclopedia details, one-stop article details and paged reply and review lists
 * through HomeRepository inside launch blocks, and stores each result by copying the current
 * `data` into a new UI state with update. Like, share, review-like, comment and reply calls only
 * forward to the repository; the report result goes to mReport. The input box (its reply target,
 * typed text, visibility and reply type) lives in separate LiveData fields that the view sets.
 */
package com.velrarix.feature_home.hairEncyclopedia.viewModel

import androidx.lifecycle.MutableLiveData

import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_home.hairEncyclopedia.model.ReplyDataModel
import com.velrarix.feature_home.network.HomeRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class HairEncyclopediaDetailViewModel @Inject constructor(
    val homeRepository: HomeRepository
) : BaseStateViewModel<HairEncyclopediaDtlUiState>() {
    /**
     * Starts from a default-constructed state; each query below replaces just one field of it
     * through copy.
     */
    override val _uiState = MutableStateFlow(HairEncyclopediaDtlUiState())

    val replyLiveData = MutableLiveData<ReplyDataModel>()

    val mEditValue = MutableLiveData<String>()

    val mReport = MutableLiveData<NetworkResponse<*>>()

    val showInput = MutableLiveData(false)

    /**
     * Starts at 0 and changes only through changeReplyType.
     */
    val replyType = MutableLiveData(0)

    /**
     * 发型百科-详情
     * */
    fun queryHairEncyclopediaDtl(hairSchoolId: Int) {
        launch {
            val res = homeRepository.queryHairSchoolDtl(hairSchoolId)
            update(data.copy(hairEncyclopediaDetailData = res))
        }
    }

    /**
     * 一站式文章详情
     */
    fun queryOneStopHairDtl(id: String) {
        launch {
            update(data.copy(hairBean = homeRepository.queryOneStopHairDtl(id)))
        }
    }

    /**
     * 发型百科详情-点赞接口
     * @param hairSchoolId Int
     */
    fun hairSchoolLike(hairSchoolId: Int) {
        launch {
            homeRepository.hairSchoolLike(hairSchoolId)
        }
    }

    /**
     * 积分-活动自动签收
     * targetValue 对象ID
     * integralActivityType: 积分活动类型
     */
    fun shareCompleted(targetValue: String, integralActivityType: String) {
        launch {
            homeRepository.shareCompleted(targetValue, integralActivityType)
        }
    }

    fun hairSchoolReviewLike(thumbType: String, reViewId: Int) {
        launch {
            homeRepository.hairSchoolReviewLike(thumbType, reViewId)
        }
    }

    fun hairSchoolReviewReport(reportType: String, reViewId: Int) {
        launch {
            // postValue is used because this runs inside a coroutine, where setting value directly
            // would need the main thread.
            mReport.postValue(homeRepository.hairSchoolReviewReport(reportType, reViewId))
        }
    }

    /**
     * 发型百科-点评接口
     */
    fun hairSchoolComment(hairSchoolId: Int, content: String) {
        launch {
            homeRepository.hairSchoolComment(hairSchoolId, content)
            // The toast appears only after hairSchoolComment returns, so it is not shown if that
            // call throws.
            ToastUtils.showShort("提交成功，等待审核")
        }
    }

    /**
     * 发型百科-回复接口
     */
    fun hairSchoolReply(targetValue: Int, replyType: String, content: String) {
        launch {
            homeRepository.hairSchoolReply(targetValue, replyType, content)
            ToastUtils.showShort("提交成功，等待审核")
        }
    }

    /**
     * 加载下一页回复，已有回复放在新页数据之前
     */
    fun loadMoreReply(targetValue: Int) {
        launch {
            // Requests the page after the current one at the same size; for example, with current
            // 2 and size 10 it asks for page 3 with 10 items.
            val replyPage = homeRepository.hairSchoolReplyList(
                (data.replyData.current + 1),
                data.replyData.size, targetValue
            )
            // The replies already loaded are put at the front of the new page, so the list grows
            // in order.
            update(data.copy(replyData = replyPage.copy(list = data.replyData.list + replyPage.list)))
        }
    }

    //发型点评下拉刷新
    fun onRefreshList(hairSchoolId: Int) {
        hairSchoolReviewList(hairSchoolId)
    }

    //发型点评下拉刷新
    fun hairSchoolReviewList(hairSchoolId: Int) {
        launch {
            val swipeRefreshState = data.swipeRefreshState
            // Passes 1 with the current swipeRefreshState, and the returned value becomes the new
            // swipeRefreshState.
            val page = homeRepository.hairSchoolReviewList(1, swipeRefreshState, hairSchoolId)
            update(data.copy(swipeRefreshState = page))
        }
    }

    //发型点评加载更多
    fun onLoadMoreList(hairSchoolId: Int) {
        loadMoreList(hairSchoolId)
    }

    //发型点评加载更多
    fun loadMoreList(hairSchoolId: Int) {
        launch {
            val swipeRefreshState = data.swipeRefreshState
            // This is the same repository call as the refresh path, differing only in the first
            // argument, 2 here instead of 1.
            val page = homeRepository.hairSchoolReviewList(2, swipeRefreshState, hairSchoolId)
            update(data.copy(swipeRefreshState = page))
        }
    }


    /**
     * 弹出输入框
     */
    fun replyInput(replyDataModel: ReplyDataModel) {
        // postValue delivers the reply model later, while showInput below is set at once, so
        // observers can see the input shown before the new reply target arrives.
        replyLiveData.postValue(replyDataModel)
        // Setting value directly requires the main thread, so replyInput, showInput and
        // changeReplyType must be called from it.
        showInput.value = true
    }

    /**
     * 输入框输入变化
     */
    fun onEditChange(text: String) {
        mEditValue.postValue(text)
    }

    /**
     * 显示或隐藏输入框
     */
    fun showInput(show: Boolean) {
        showInput.value = show
    }

    fun changeReplyType(type: Int) {
        replyType.value = type
    }
}
