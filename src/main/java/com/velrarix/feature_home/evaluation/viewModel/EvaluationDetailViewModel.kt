/*
 * Backs a review detail screen: coroutine actions call HomeRepository, and results for the detail
 * and the paged reply list are copied into the immutable UI state. Reply-input state lives in
 * separate LiveData fields that the view observes. Like, report and add-reply calls return nothing
 * to the state.
 */
package com.velrarix.feature_home.evaluation.viewModel

import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.evaluation.model.EvaluationReplyData
import com.velrarix.feature_home.main.model.EventMsgData
import com.velrarix.feature_home.network.HomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus

//评论详情
@HiltViewModel
class EvaluationDetailViewModel @Inject constructor(val homeRepository: HomeRepository) :
    BaseStateViewModel<EvaluationDetailViewModelUiState>() {

    /**
     * Set by onEditChange through postValue, so it may be fed from any thread.
     */
    val mEditValue = MutableLiveData<String?>()
    /**
     * Reply the input box targets; null when replying to the review itself.
     */
    val replyLiveData = MutableLiveData<EvaluationReplyData?>()

    val showInput = MutableLiveData<Boolean>(false)
    /**
     * Starts at 0 and changes only through changeReplyType.
     */
    val replyType = MutableLiveData<Int>(0)

    override val _uiState = MutableStateFlow(EvaluationDetailViewModelUiState())

    //评论详情
    fun getEvaluateDetail(reViewId: Int) {
        launch {
            val bean = homeRepository.evaluationDetail(reViewId)
            // The result replaces only evaluationDetail, so the reply list in swipeRefreshState
            // keeps its contents.
            update(data.copy(evaluationDetail = bean))
        }
    }

    //回复列表
    fun getEvaluationReplyList(reViewId: Int) {
        launch {
            // Refresh passes 1 with the current swipeRefreshState, and the returned object
            // replaces it whole.
            val dto = homeRepository.evaluationReviewReplyList(
                1,
                data.swipeRefreshState,
                reViewId
            )
            update(data.copy(swipeRefreshState = dto))
        }
    }

    fun loadMoreEvaluationReplyList(reViewId: Int) {
        launch {
            // Same call as the refresh but with 2, so paging relies on the state the previous call
            // returned.
            val dto = homeRepository.evaluationReviewReplyList(
                2,
                data.swipeRefreshState,
                reViewId
            )
            update(data.copy(swipeRefreshState = dto))
        }
    }

    //添加回复
    fun evaluationAddReply(
        targetId: Int,
        reViewId: Int,
        reviewReplyType: String,
        content: String
    ) {
        launch {
            homeRepository.evaluationAddReply(targetId, reviewReplyType, content)
            // Shown once the repository call returns; the reply list is not reloaded here.
            ToastUtils.showShort("提交成功，等待审核")
        }
    }

    //回复
    fun replyInput(commentItem: EvaluationReplyData?) {
        // postValue delivers later on the main thread, while showInput below is set at once, so
        // observers may see the input open before the target arrives.
        replyLiveData.postValue(commentItem)
        showInput.value = true

    }

    //评论举报
    fun evaluationReport(reviewId: Int) {
        launch {
            homeRepository.evaluationReport(reviewId)
        }
    }

    //评论点赞
    fun evaluationLike(reviewId: Int) {

        launch {
            homeRepository.evaluationLike(reviewId)
        }
    }

    //评论回复举报
    fun evaluationReplyReport(reviewReplyId: Int) {
        launch {
            homeRepository.evaluationReplyReport(reviewReplyId)
        }
    }

    //评论回复点赞
    fun evaluationReplyLike(reviewReplyId: Int) {
        launch {
            homeRepository.evaluationReplyLike(reviewReplyId)
        }
    }

    fun onEditChange(it: String) {
        mEditValue.postValue(it)
    }

    fun addCart(skuId: String) {
        launch {
            homeRepository.addCart(skuId, 1)
            showSuccessToast("添加购物车成功")
            // The event lets other screens know the cart changed.
            EventBus.getDefault().post(EventMsgData("cartAdd"))
        }
    }

    fun showInput(show: Boolean) {
        // setValue here and in changeReplyType must run on the main thread.
        showInput.value = show
    }

    fun changeReplyType(type: Int) {
        replyType.value = type
    }
}
