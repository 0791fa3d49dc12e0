/*
 * Drives a product's question-and-answer screen. It loads a paged question list and, for one
 * chosen question, its paged replies into the UI state. It also likes and reports replies, posts
 * answers and asks new questions. initData must run before any query, because product is lateinit
 * and askInfo decides whether the reply queries run at all. Results of answering and asking go out
 * through LiveData rather than the state flow.
 */
package com.velrarix.feature_home.product.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.utils.updateItem
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.product.model.AskItemData
import com.velrarix.feature_home.product.model.AskReplyItemData
import com.velrarix.feature_home.product.model.ProductDtlData
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class AskEveryoneViewModel @Inject constructor() : BaseStateViewModel<AskEveryoneUiState>() {

    @Inject
    lateinit var repository: HomeRepository

    lateinit var product: ProductDtlData

    /**
     * Stays null unless initData gets a question; both reply queries then do nothing.
     */
    private var askInfo: AskItemData? = null

    override val _uiState: MutableStateFlow<AskEveryoneUiState> = MutableStateFlow(AskEveryoneUiState())

    val mEditValue = MutableLiveData<String>()
    val mCommitResult = MutableLiveData<NetworkResponse<*>>()
    /**
     * Starts false and is set true once askQuestion's repository call returns.
     */
    val askValue = MutableLiveData<Boolean>(false)

    fun initData(product: ProductDtlData, askInfo: AskItemData? = null) {
        this.product = product
        this.askInfo = askInfo
    }

    fun queryList() {
        launch {
            // The current list goes into the query, so the repository builds the new list from it.
            val askList = repository.queryAskEveryoneList(1, data.questionList, product.id)
            update(data.copy(questionList = askList))
        }
    }

    fun loadMore() {
        launch {
            // Differs from queryList only in passing 2 instead of 1.
            val askList = repository.queryAskEveryoneList(2, data.questionList, product.id)
            update(data.copy(questionList = askList))
        }
    }

    fun queryDetailList() {
        askInfo?.let {
            val questionId = it.questionId
            launch {
                val askList = repository.queryAskDetailList(questionId, 1, data.askReply)
                update(data.copy(askReply = askList))
            }
        }
    }

    fun loadMoreDetail() {
        askInfo?.let {
            val questionId = it.questionId
            launch {
                val askList = repository.queryAskDetailList(questionId, 2, data.askReply)
                update(data.copy(askReply = askList))
            }
        }
    }

    fun askReport(answerId: Int) {
        launch {
            repository.askReport(answerId)
        }
    }

    /**
     * The repository call is the same for like and unlike; only the local copy differs by isLike.
     */
    fun askLike(isLike: Boolean, replyData: AskReplyItemData) {
        launch {
            repository.askLike(replyData.id)
            if (isLike) {
                val like = replyData.copy(isLike = true, likeNumber = replyData.likeNumber + 1)
                // Swaps the matching item inside the current reply list instead of publishing a
                // new state through update.
                data.askReply.list.updateItem({ it.id == replyData.id }, like)
            } else {
                // The count never drops below zero: 3 becomes 2, and 0 stays 0.
                val unlike = replyData.copy(isLike = false, likeNumber = if (replyData.likeNumber > 0) replyData.likeNumber - 1 else replyData.likeNumber)
                data.askReply.list.updateItem({ it.id == replyData.id }, unlike)
            }
        }
    }

    fun commitAsk(questionId: Long, content: String) {
        launch {
            repository.commitAsk(questionId, content).let {
                // Posts the whole response, so observers can tell success from failure.
                mCommitResult.postValue(it)
            }
        }
    }

    fun askQuestion(productId: String, content: String) {
        launch {
            repository.askQuestion(productId, content)
            askValue.postValue(true)
        }
    }

    fun onEditChange(it: String) {
        mEditValue.postValue(it)
    }

}
