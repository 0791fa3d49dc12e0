/*
 * Holds a fixed four-step refund schedule and shows either its first two steps or all four through
 * mShowScheduleList, which the UI observes. The init block posts the folded view, and onClickFold
 * switches between folded and full, posting a fresh Compose state list copy each time.
 */
package com.velrarix.feature_home.order.viewModel

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.feature_home.order.model.OrderState
import com.velrarix.feature_home.order.model.RefundScheduleItemData

class OrderRefundScheduleViewModel: BaseViewModel() {
    companion object {
        private const val TAG = "MyOrderDetailViewModel"
    }

    /**
     * Order matters: folding shows the first two entries, and only the first entry has isArrive
     * set.
     */
    private val mRefundScheduleList =  listOf(
        RefundScheduleItemData(
            "您的退款已受理完成，到帐周期可查看退款明细。","2022-09-06 14:40:10",isArrive = true
        ),
        RefundScheduleItemData(
            "正在进行退款申请，请耐心等待。","2022-09-06 14:40:10",false
        ),
        RefundScheduleItemData(
            "商家已收到您的取消申请，正在等待商家审核。","2022-09-06 14:40:10",false
        ),
        RefundScheduleItemData(
            "您的取消申请已提交。","2022-09-06 14:40:10",false
        )
    )

    /**
     * Starts as an empty state list, and postValue is delivered later on the main thread, so
     * observers can see this empty value before the folded list from init arrives.
     */
    val mShowScheduleList = MutableLiveData<List<RefundScheduleItemData>>(mutableStateListOf())

    init {
        // Start with the list folded to its first two entries
        mShowScheduleList.postValue(mRefundScheduleList.subList(0,2).toMutableStateList())
    }

    fun initOrder(orderState: OrderState, reminder: String){
        Log.i(TAG, "initOrder: $orderState")
    }

    /**
     * When isFold is true, subList(0,2) posts the entries at index 0 and 1; when it is false, all
     * four are posted. subList(0,2) needs at least two entries in the source list.
     */
    fun onClickFold(isFold:Boolean){
        if (isFold){
            mShowScheduleList.postValue(mRefundScheduleList.subList(0,2).toMutableStateList())
        }else{
            mShowScheduleList.postValue(mRefundScheduleList.toMutableStateList())
        }
    }

}
