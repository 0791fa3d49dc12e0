/*
 * Holds the evaluation center state as three pages, one per review status, and refreshes or
 * extends one page at a time. Both methods pick the current page for the status, pass it with a
 * mode number to the repository inside launch, and write the returned page back into the matching
 * field of a copy of data.
 */
package com.velrarix.feature_home.evaluation

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.network.HomeRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 评价中心VM
 */
class EvaluationCenterViewModel @Inject constructor(
    val homeRepository: HomeRepository
) :BaseStateViewModel<EvaluationUiState>() {

    /**
     * Starts as a default EvaluationUiState; the requests below replace its page fields one at a
     * time.
     */
    override val _uiState = MutableStateFlow(
        EvaluationUiState()
    )

    fun refreshEvaluationList(
        ordersReviewStatus:String
    ){
        // An unknown status is sent with the before-evaluate page, but its result is then dropped,
        // since the branch that stores results has no else case.
        val evaluationData =when(ordersReviewStatus){
            "beforeEvaluate"->data.beforeEvaluationPage
            "afterEvaluate"->data.afterEvaluationPage
            "appendEvaluate"->data.appendEvaluationPage
            else -> data.beforeEvaluationPage
        }
        launch {
            // 1 = refresh
            val dto =homeRepository.evaluateCenter(
                1,
                evaluationData,
                ordersReviewStatus
            )
            when(ordersReviewStatus){
                "beforeEvaluate"-> update(data.copy(beforeEvaluationPage = dto))
                "afterEvaluate"-> update(data.copy(afterEvaluationPage = dto))
                "appendEvaluate"-> update(data.copy(appendEvaluationPage = dto))
            }
        }

    }


    fun loadMoreEvaluationList(ordersReviewStatus:String){
        // Same status-to-page mapping as in refreshEvaluationList; the page sent is read before
        // the coroutine starts.
        val evaluationData =when(ordersReviewStatus){
            "beforeEvaluate"->data.beforeEvaluationPage
            "afterEvaluate"->data.afterEvaluationPage
            "appendEvaluate"->data.appendEvaluationPage
            else -> data.beforeEvaluationPage
        }
        launch {
            // 2 = load more
            val dto = homeRepository.evaluateCenter(
                2,
                evaluationData,
                ordersReviewStatus
            )
            when (ordersReviewStatus) {
                "beforeEvaluate" -> update(data.copy(beforeEvaluationPage = dto))
                "afterEvaluate" -> update(data.copy(afterEvaluationPage = dto))
                "appendEvaluate" -> update(data.copy(appendEvaluationPage = dto))
            }
        }
    }
}
