/*
 * Drives the after-sale screens: it loads an after-sale detail into UI state, submits return or
 * exchange requests, cancels, records a tracking number and confirms receipt, each through
 * HomeRepository inside launch. Each detail load calls onClickFold, which builds the visible
 * progress list from the stored detail's records. Uploaded images collect in fileUrlList, and
 * every change posts a fresh copy to imgList. Return, exchange and cancel post true to finish once
 * the repository call returns, while tracking and receipt calls reload the detail instead.
 */
package com.velrarix.feature_home.order.viewModel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.feature_home.evaluation.model.AfterSaleMediaData
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.order.model.AfterSaleRecord
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AfterSaleViewModel@Inject constructor(
    val homeRepository: HomeRepository
) : BaseStateViewModel<AfterSaleUiState>(){
    override val _uiState = MutableStateFlow(AfterSaleUiState())

    /**
     * Progress records shown on screen; onClickFold sets it to either the first two records or all
     * of them.
     */
    val mShowScheduleList = MutableLiveData<List<AfterSaleRecord>>(mutableStateListOf())

    val adsData = MutableLiveData<ShippingAddressData>()

    /**
     * Backing list of uploaded media; only upLoadFile and deleteImg change it, and both then
     * republish a copy through imgList.
     */
    val fileUrlList = mutableListOf<AfterSaleMediaData>()

    val imgList = MutableLiveData<List<AfterSaleMediaData>>(mutableStateListOf())

    val descriptionValue = MutableLiveData<String>()

    //查询售后信息
    fun afterSaleDtl(afterSaleId: Int) {
        launch {
            val dtl = homeRepository.afterSaleDtl(afterSaleId)
            update(data.copy(afterSaleDtl = dtl))
            // Folds the schedule after every load, so a freshly loaded detail shows at most two
            // records.
            onClickFold(true)
        }
    }

    fun afterSaleCancel(afterSaleId: Int) {
        launch {
            homeRepository.afterSaleCancel(afterSaleId)
            ToastUtils.showSuccessToast("取消成功")
            finish.postValue(true)
        }
    }

    fun onClickFold(isFold: Boolean) {
        data.afterSaleDtl?.afterSaleRecords?.let {
            // Only lists longer than two can fold: with five records, true shows records 0 and 1
            // and false shows all five; with two or fewer, both show the whole list. A null record
            // list posts nothing.
            if (it.size > 2) {
                if (isFold) {
                    mShowScheduleList.postValue(it.subList(0, 2).toMutableStateList())
                } else {
                    mShowScheduleList.postValue(it.toMutableStateList())
                }
            } else {
                mShowScheduleList.postValue(it.toMutableStateList())
            }
        }
    }

    fun upLoadFile(file: File) {
        launch {
            val list = CommonRepository.upLoadFile(file, "image/jpeg")
            // Only the first returned entry is kept; a null or empty result leaves the image list
            // unchanged.
            if (!list.isNullOrEmpty()) {
                val s = list[0]
                val element = AfterSaleMediaData(s)
                fileUrlList.add(element)
                imgList.postValue(fileUrlList.toMutableStateList())
            }
        }
    }

    fun deleteImg(item: AfterSaleMediaData) {
        fileUrlList.remove(item)
        imgList.postValue(fileUrlList.toMutableStateList())
    }

    fun updateDescription(value: String) {
        descriptionValue.postValue(value)
    }

    fun onSelectAddress(ads: ShippingAddressData) {
        adsData.postValue(ads)
        update(data.copy(address = ads))
    }

    fun afterSaleReturn(
        orderItemId: Int,
        descriptions: String?,
        video: String,
        why: String
    ) {
        launch {
            // A null description is sent as an empty string.
            homeRepository.afterSaleReturn(orderItemId, descriptions.orEmpty(), video, why)
            finish.postValue(true)
        }
    }

    fun afterSaleExchange(
        orderItemId: Int,
        descriptions: String?,
        video: String,
        why: String,
        receiverId: Int
    ) {
        launch {
            homeRepository.afterSaleExchange(orderItemId, descriptions.orEmpty(), video, why, receiverId)
            finish.postValue(true)
        }
    }

    fun calculateReturnAmount(
        orderItemId: Int
    ) {
        launch {
            val amount = homeRepository.calculateReturnAmount(orderItemId)
            update(data.copy(returnAmount = amount))
        }
    }

    //采取退货时填写运单号
    fun fillTrackingNo(trackingNo: String, deliveryCorp: String, afterSaleId: Int) {
        launch {
            // Joining makes the detail reload start only after the tracking number request has
            // finished, so the reloaded detail reflects the update.
            launch {
                homeRepository.fillTrackingNo(
                    trackingNo,
                    deliveryCorp,
                    afterSaleId
                )
            }.join()
            launch {
                afterSaleDtl(afterSaleId)
            }
        }
    }
    // 确认收货
    fun afterSaleConfirmReceived( afterSaleId: Int) {
        launch {
            // Same order as fillTrackingNo: the confirmation finishes before the detail is
            // reloaded.
            launch {
                homeRepository.afterSaleConfirmReceived(
                    afterSaleId
                )
            }.join()
            launch {
                afterSaleDtl(afterSaleId)
            }
        }
    }
}
