/*
 * Serves as the shared base view-model for the wireless devices. It scans for a BLE device and
 * connects to it through a controller and callbacks that each subclass supplies. onStartScanBle
 * saves the device bean and drops any current connection, then starts a scan whose target name
 * scanBle picks from that bean. connect is a separate later step, and it does nothing but show a
 * toast when a device is already connected. The repository calls run as suspend functions or
 * inside launch, and getDeviceSolution hands its answer back through solveUrl.
 */
package com.velrarix.feature_work.devices.base.work

import androidx.lifecycle.MutableLiveData

import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DeviceItemBean
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.feature_work.network.BaseWorkRepository
import com.velrarix.ihelmet.library_ble.BleDeviceWrap
import com.velrarix.ihelmet.library_ble.callback.BleGattCallbackWrap
import com.velrarix.ihelmet.library_ble.callback.BleScanCallback

import java.util.Timer
import java.util.TimerTask

/**
 * 无线设备通用viewModel
 *
 */
abstract class TreatBaseViewModel<C : BleBaseController> : BaseViewModel() {

    abstract val bleController: C

    abstract val bleScanCallback: BleScanCallback

    abstract val bleConnectCallback: BleGattCallbackWrap

    private var mDeviceItemBean: DeviceItemBean? = null

    /**
     * The bean saved here is only read later by scanBle, so a null bean still starts a scan, for
     * "iHelmet-C".
     */
    fun onStartScanBle(deviceItemBean: DeviceItemBean?) {
        mDeviceItemBean = deviceItemBean
        if (bleController.isConnected()) {
            bleController.getCurrentDevice()?.let {
                bleController.disconnect(it)
            }
        }
        startScan()

    }


    private fun startScan() {
        // A scan already in progress is stopped first, and the new scan starts 100 ms later on the
        // Timer's thread instead of the calling thread.
        if (bleController.isScanning()) {
            bleController.stopScanBle()
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    scanBle()
                }
            }, 100)
        } else {
            scanBle()
        }
    }

    private fun scanBle() {
        // equipmentType "iHelmet" scans for "iHelmet", "applicator" for "iHelmet-D" (the names its
        // screen keeps). Any other type, or no bean at all, scans for "iHelmet-C".
        val deviceName = mDeviceItemBean?.let {
            if (it.equipmentType == "iHelmet") {
                "iHelmet"
            } else if (it.equipmentType == "applicator") {
                "iHelmet-D"
            } else {
                "iHelmet-C"
            }
        } ?: "iHelmet-C"
        bleController.scanDevice(deviceName, bleScanCallback)
    }


    /**
     * When already connected it returns right after the toast, so bleConnectCallback is not passed
     * to the controller again.
     */
    fun connect(bleDevice: BleDeviceWrap) {
        if (bleController.isConnected()) {
            ToastUtils.showShort("设备已连接！")
            return
        }
        bleController.connect(bleDevice, bleConnectCallback)
    }

    /**
     * Receives the "solveUrl" entry of the result from each getDeviceSolution call.
     */
    val solveUrl = MutableLiveData<String>()

    private val TAG = "TreatBaseViewModel"

    suspend fun queryQuestionBuySource(): List<String> {
        val baseWorkRepository = BaseWorkRepository()
        return baseWorkRepository.queryQuestionBuySource()
    }

    /**
     * A non-null argument is written to UserCache only after the repository call returns without
     * throwing, and a null argument leaves the cached value unchanged.
     */
    fun addBuySource(buySource: String?, combBuySource: String?) {
        launch {
            BaseWorkRepository().addBuySource(
                buySource,
                combBuySource
            )
            buySource?.let {
                UserCache.helmetBuySource = it
            }
            combBuySource?.let {
                UserCache.combBuySource = it
            }
        }
    }


    //更新信息，结果不需要立即用
    suspend fun queryUserArchivalInfo() {
        CommonRepository.queryUserArchivalInfo()
    }

    /**
     * 获取设备解决方案
     */
    fun getDeviceSolution(type: String) {
        launch {
            val deviceSolution = BaseWorkRepository().getDeviceSolution(type)
            solveUrl.postValue(deviceSolution["solveUrl"])
        }
    }
}
