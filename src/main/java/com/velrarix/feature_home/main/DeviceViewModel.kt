/*
 * Backs the device-binding screen: queryServerTimes looks up a scanned code and stores the result
 * as scanResult, then bindCode binds that same code, caches the remaining service times and
 * reloads the device list. Codes for which DeviceType.isComb is true use the comb repository
 * calls, and all other codes use the general ones. bindCode depends on queryServerTimes having run
 * first. The device list always ends with the "add" placeholder item.
 */
package com.velrarix.feature_home.main

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DeviceItemBean
import com.velrarix.core_common.device.DeviceType
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.core_common.utils.update
import com.velrarix.feature_home.network.HomeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class DeviceViewModel @Inject constructor(
) : BaseStateViewModel<DeviceUiState>() {

    /**
     * Field-injected, so it must be set before any query or bind call runs.
     */
    @Inject
    lateinit var repository: HomeRepository
    private val mutableUiState = MutableStateFlow(DeviceUiState())
    override val _uiState: MutableStateFlow<DeviceUiState>
        get() = mutableUiState

    val combNumberLiveData: MutableLiveData<String> = MutableLiveData()
    val iHelmetNumberLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Seeds the list with only the add entry so it shows before the first fetch.
     */
    init {
        update {
            copy(deviceList = mutableStateListOf(addItem))
        }
    }

    fun queryServerTimes(code: String) {
        launch {
            val str = if (DeviceType.isComb(code)) {
                repository.queryCombServerTimes(code)
            } else {
                repository.queryServerTimes(code)
            }
            // The code is stored on the result so bindCode can read it back later.
            str.qrcode = code
            update {
                copy(scanResult = str)
            }
        }
    }

    /**
     * 绑定
     */
    fun bindCode() {
        // Does nothing until a scan result exists, i.e. until queryServerTimes has succeeded.
        val code = data.scanResult?.qrcode ?: return
        launch {
            val surplusServiceTimes = if (DeviceType.isComb(code)) {
                repository.bindDeviceCodeComb(code)
            } else {
                repository.bindDeviceCode(code)
            }
            if (DeviceType.isComb(code)) {
                UserCache.surplusServiceTimesComb = surplusServiceTimes
            } else {
                UserCache.surplusServiceTimesHelmet = surplusServiceTimes
            }
            showSuccessToast("绑定成功")
            // Clearing the scan first means a second bindCode call returns early instead of
            // binding again.
            clearScanData()
            queryDeviceList()
        }
    }

    /**
     * 清空扫码数据集合
     */
    fun clearScanData() {
        update {
            copy(scanResult = null)
        }
    }

    /**
     * 查询设备列表
     */
    fun queryDeviceList() {
        launch {
            val equipmentInfo = repository.queryDeviceList()
            // Copied so the placeholder goes last, e.g. two devices from the server become three
            // entries.
            val list = equipmentInfo.list.toMutableList()
            list.add(addItem)
            update(
                data.deviceList,
                list
            )
            // postValue can be called from any thread.
            combNumberLiveData.postValue(equipmentInfo.combNumber)
            iHelmetNumberLiveData.postValue(equipmentInfo.iHelmetNumber)
        }
    }

    /**
     * 获取档案信息
     */
    fun queryUserArchivalInfo() {
        launch {
            CommonRepository.queryUserArchivalInfo()
        }
    }

    /**
     * A getter, so every read builds a new placeholder object.
     */
    val addItem: DeviceItemBean
        get() = DeviceItemBean(
            equipmentType = "add",
            name = "添加绑定设备"
        )
}
