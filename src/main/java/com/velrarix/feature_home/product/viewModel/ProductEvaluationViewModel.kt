/*
 * Loads and pages the evaluations of one product and toggles likes on them. Both list methods pass
 * the current page object to HomeRepository.queryProductEvaluateList and store the returned page
 * through update. evaluationLike calls the repository first and then edits the matching entry in
 * the list held by the current state.
 */
package com.velrarix.feature_home.product.viewModel

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.utils.updateItem
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.product.model.EvaluationListItemData

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class ProductEvaluationViewModel @Inject constructor(val homeRepository: HomeRepository) :
    BaseStateViewModel<EvaluationViewModelUiState>() {
    /**
     * Starts from a default EvaluationViewModelUiState, so evaluationListPage exists before the
     * first query.
     */
    override val _uiState: MutableStateFlow<EvaluationViewModelUiState> =
        MutableStateFlow(EvaluationViewModelUiState())

    fun queryProductEvaluateList(productId: Long) {
        launch {
            // Passes 1 where loadMoreProductEvaluateList passes 2, along with the page currently
            // held; the returned page replaces it.
            val page =
                homeRepository.queryProductEvaluateList(1, data.evaluationListPage, productId)
            update(
                data.copy(
                    evaluationListPage = page
                )
            )
        }

    }


    fun loadMoreProductEvaluateList(productId: Long) {
        launch {
            val page =
                homeRepository.queryProductEvaluateList(2, data.evaluationListPage, productId)
            update(
                data.copy(
                    evaluationListPage = page
                )
            )
        }
    }


    //点赞/取消点赞
    fun evaluationLike(item: EvaluationListItemData) {
        launch {
            // The local edit below runs only after this call returns. It is built from the passed
            // item, not from the list's current entry.
            homeRepository.evaluationLike(item.id)
            //刷新本地数据
            if (item.isLike == true) {
                //取消like
                data.evaluationListPage.list.updateItem({
                    // Entries are matched by id, and a null isLike takes the like branch. Unliking
                    // never drops below zero: a likeNumber of 3 becomes 2, while 0 stays 0.
                    it.id == item.id
                }, item.copy(
                    isLike = false,
                    likeNumber = if (item.likeNumber > 0) item.likeNumber - 1 else item.likeNumber
                )
                )
            } else {
                //添加like
                data.evaluationListPage.list.updateItem({
                    it.id == item.id
                }, item.copy(
                    isLike = true,
                    likeNumber = item.likeNumber + 1
                )
                )
            }
        }
    }

}
