/*
 * Turns scanned codes into service-count lookups and binds, using DeviceType.isComb on the code to
 * choose between the comb and plain repository calls. Results reach observers through two LiveData
 * fields: scanResultData holds the looked-up bean tagged with its code, and serviceTimesData holds
 * a new count. Each bind ends by posting null to scanResultData, which clears the shown scan.
 */
package com.velrarix.feature_work.devices.helmet.servicetimes

import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DeviceType
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.helmet.device.ScanResultBean

class ServiceTimesViewModel : BaseViewModel() {
    val rePository = ServiceTimeRepository
    val serviceTimesData = MutableLiveData<Int>()
    val scanResultData = MutableLiveData<ScanResultBean>()

    fun updateServiceTimes(times: Int) {
        serviceTimesData.postValue(times)
    }

    fun queryServerTimes(code: String) {
        launch {
            val result =  if (!DeviceType.isComb( code)) rePository.queryServerTimes(code)
            else rePository.queryCombServerTimes(code)
            // Stamps the scanned code onto the result so observers know which code it belongs to.
            result.qrcode = code
            scanResultData.postValue(result)
        }
    }

    fun clearScanData() {
        scanResultData.postValue(null)
    }

    fun bindCode(code: String, type: Int) {
        launch {
            // Types 1 and 2 expect a comb code. A matching code updates the count and
            // serviceTimesData. A helmet code is still bound and cached, but only a toast is
            // shown. Type 6 mirrors this with helmet and comb swapped.
            if (type == 2 || type == 1) {
                if (DeviceType.isComb( code)) {
                    val value = rePository.bindDeviceCodeComb(code)
                    UserCache.surplusServiceTimesComb = value
                    serviceTimesData.postValue(value)
                } else {
                    val value = rePository.bindDeviceCode(code)
                    UserCache.surplusServiceTimesHelmet = value
                    ToastUtils.showLong(R.string.tip_service_times_is_helmet)
                }
            } else if (type == 6) {
                if (! DeviceType.isComb(code)) {
                    val value = rePository.bindDeviceCode(code)
                    UserCache.surplusServiceTimesHelmet = value
                    serviceTimesData.postValue(value)
                } else {
                    val value = rePository.bindDeviceCodeComb(code)
                    UserCache.surplusServiceTimesComb = value
                    ToastUtils.showLong(R.string.tip_service_times_is_comb)
                }
            }
            // Runs for every type, so a type other than 1, 2 or 6 binds nothing yet still clears
            // the scan.
            clearScanData()
        }
    }

}
