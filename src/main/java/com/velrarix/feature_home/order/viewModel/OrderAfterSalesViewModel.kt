/*
 * Keeps three after-sale lists in one AfterSaleListUiState, picked by the status strings
 * "processing", "completed" and "apply". The fetch and load-more methods read the chosen list from
 * data, pass it to HomeRepository.afterSaleList and store its result back through update. The
 * cancel and confirm actions then refetch the "processing" list.
 */
package com.velrarix.feature_home.order.viewModel

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.network.HomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OrderAfterSalesViewModel @Inject constructor(
    val homeRepository: HomeRepository
) : BaseStateViewModel<AfterSaleListUiState>(
) {

    override val _uiState = MutableStateFlow(AfterSaleListUiState())


    fun getAfterSaleList(afterSaleStatus: String) {
        launch {
            // Any status other than "processing" or "completed" reads the apply list here.
            val afterSalesProcessList = when(afterSaleStatus){
                "processing" -> data.afterSalesProcessList
                "completed" -> data.afterSalesCompleteList
                else -> data.afterSalesApplyList

            }
            val dto = homeRepository.afterSaleList(1, afterSalesProcessList, afterSaleStatus)
            // Only the three known statuses write back; any other status leaves the state
            // unchanged. For example, "refund" reads the apply list but stores nothing.
            when(afterSaleStatus){
                "processing" -> update(data.copy(afterSalesProcessList = dto))
                "apply" -> update(data.copy(afterSalesApplyList = dto))
                "completed" -> update(data.copy(afterSalesCompleteList = dto))

            }
        }
    }

    fun loadMoreList(afterSaleStatus: String) {
        launch {
            val afterSalesProcessList = when(afterSaleStatus){
                "processing" -> data.afterSalesProcessList
                "completed" -> data.afterSalesCompleteList
                else -> data.afterSalesApplyList

            }
            // Same flow as getAfterSaleList, except that 2 is passed instead of 1.
            val dto = homeRepository.afterSaleList(2, afterSalesProcessList, afterSaleStatus)
            when(afterSaleStatus){
                "processing" -> update(data.copy(afterSalesProcessList = dto))
                "apply" -> update(data.copy(afterSalesApplyList = dto))
                "completed" -> update(data.copy(afterSalesCompleteList = dto))

            }
        }
    }

    fun afterSaleCancel(afterSaleId: Int) {
        launch {
            // join suspends until the cancel coroutine finishes, so the refetch below runs only
            // after the cancel call.
            launch{ homeRepository.afterSaleCancel(afterSaleId) }.join()
            getAfterSaleList("processing")
        }
    }

    fun afterSaleConfirmReceived(afterSaleId: Int) {
        launch {
            // The confirm call is awaited directly before the processing list is refetched.
            homeRepository.afterSaleConfirmReceived(afterSaleId)
            getAfterSaleList("processing")
        }

    }


}
