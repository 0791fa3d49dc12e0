/*
 * Drives a helmet treatment screen by scanning for and connecting to a Bluetooth helmet, turning
 * its reports into LiveData for the UI, and syncing data with the server. The scan callback picks
 * a device and connects, and a successful connection starts the controller with the two listeners
 * below. Those listeners then push temperature, humidity, timer, mode and treatment-state changes
 * into the LiveData fields. Treatment records go through HelmetCache and are uploaded in batches,
 * with a pending set so that overlapping uploads do not send the same record twice. Other public
 * methods run repository calls in coroutines and post what they return.
 */
package com.velrarix.feature_work.devices.helmet.work

import android.bluetooth.BluetoothGatt
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.example.common_tools.utils.AppUtils
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DeviceType
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.common.DeviceUtils
import com.velrarix.feature_work.common.TreatmentRecord
import com.velrarix.feature_work.devices.base.work.TreatBaseViewModel
import com.velrarix.feature_work.devices.comb.remind.CombAlopicia
import com.velrarix.feature_work.devices.comb.remind.RemindRepository
import com.velrarix.feature_work.devices.helmet.HelmetCache
import com.velrarix.feature_work.devices.helmet.HelmetErrorResult
import com.velrarix.feature_work.devices.helmet.HelmetReadListener
import com.velrarix.feature_work.devices.helmet.HelmetWriteTimeoutListener
import com.velrarix.feature_work.devices.helmet.enums.WorkMode
import com.velrarix.feature_work.devices.helmet.enums.WorkState
import com.velrarix.feature_work.event.MessageConnectState
import com.velrarix.ihelmet.library_ble.BleDeviceWrap
import com.velrarix.ihelmet.library_ble.BleExceptionWrap
import com.velrarix.ihelmet.library_ble.callback.BleGattCallbackWrap
import com.velrarix.ihelmet.library_ble.callback.BleScanCallback
import java.io.Serializable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class TreatHelmetViewModel @Inject constructor() : TreatBaseViewModel<BleHelmetController>(),
    Serializable {
    val repository = TreatHelmetRepository
    val remindRepository = RemindRepository

    var sn: String? = null

    val scanState = MutableLiveData<Boolean>()
    val addDeviceItem = MutableLiveData<BleDeviceWrap>()
    val allDeviceItems = MutableLiveData<List<BleDeviceWrap>>()
    val onShowFail = MutableLiveData<String>()
    val onError = MutableLiveData<String>()
    val onTemp = MutableLiveData<Float>()
    val onHumidity = MutableLiveData<Float>()
    val onRemainingTime = MutableLiveData<Int>()
    val onVocality = MutableLiveData<Boolean>()
    val lessThan24HourData = MutableLiveData<Boolean>()
    val onHelmetNumber = MutableLiveData<String?>()
    val onHelmetDutyCycle = MutableLiveData<Array<String>>()

    val onWorkMode = MutableLiveData<WorkMode>()
    val onShowSingleMode = MutableLiveData<String>()
    val onShowWearHint = MutableLiveData<Boolean>()//拾取头盔
    val onShowDialogHit = MutableLiveData<String>()
    val onTreatState = MutableLiveData<Int>()
    val buySourceLiveData = MutableLiveData<List<String>>()
    val mHelmetData = MutableLiveData<CombAlopicia>()
    val connectState = MutableLiveData<Int>()

    override val bleController: BleHelmetController
        get() = BleHelmetController

    var mGainHumidityTimes = 0
    var firstHumidity: Float = 0f

    val onTreatCountMonth = MutableLiveData<Int>()
    /**
     * Caches the last light date only when the server sends one, so a missing date keeps the
     * earlier cached value, then posts the month's total.
     */
    fun requestTreatCountMonth() {
        launch {
            val bean = repository.requestTreatCountMonth()
            if (bean.lastLightDate != null) {
                HelmetCache.saveLastTreatTime(bean.lastLightDate!!)
            }
            onTreatCountMonth.postValue(bean.totalLightNumber)
        }
    }



    /**
     * Uses a call counter: the first reading becomes the baseline, and only the second and fifth
     * readings are uploaded, with indexes 1 and 4. For example, readings 40, 42, 43, 44, 45 upload
     * 42 with index 1 and 45 with index 4, each time with baseline 40. The counter only grows
     * here, so readings after the fifth are never uploaded.
     */
    private fun sendHumidityRecord(humidity: Float) {
        mGainHumidityTimes++
        if (mGainHumidityTimes == 1) {
            firstHumidity = humidity
        }
        if (mGainHumidityTimes == 2 || mGainHumidityTimes == 5) {
            launch {
                repository.putHumidity(
                    bleController.currTemperature.toString(),
                    humidity.toString(),
                    mGainHumidityTimes - 1,
                    firstHumidity.toString(),
                    System.currentTimeMillis().toString()
                )
            }
        }
    }

    /** Records handed to an upload that has not returned yet; a later call leaves them out. */
    private val sendingRecords = mutableListOf<TreatmentRecord>()

    private fun putTreatRecords(treatmentRecordList: MutableList<TreatmentRecord>?, err: String) {
        treatmentRecordList ?: return
        // List subtraction compares records by equality. With cached [A, B, C] while A is still
        // uploading, only [B, C] are sent.
        val records = treatmentRecordList - sendingRecords
        if (records.isEmpty()) {
            return
        }
        sendingRecords += records
        // The finally block clears the pending entries on both success and failure, so records
        // from a failed upload can be picked up again later.
        launch(finallyBlock = { sendingRecords -= records }) {
            repository.putTreatRecordList(records)
            // This runs only after the upload call returns, and removes only the records sent: one
            // appended meanwhile stays. If the upload throws, the cached list is kept for the next
            // finish or record event.
            HelmetCache.saveTreatmentRecordList(HelmetCache.getTreatmentRecordList().apply { removeAll(records) })
            requestTreatCountMonth()
        }
    }

    /**
     * Two paths lead to a connection: an early match on the cached MAC while scanning, or a pick
     * from the finished scan list.
     */
    override val bleScanCallback: BleScanCallback = object : BleScanCallback {
        override fun onScanStarted(success: Boolean) {
            scanState.postValue(true)
        }

        override fun onLeScan(wrap: BleDeviceWrap?) {
            super.onLeScan(wrap)
        }

        override fun onScanning(bleDevice: BleDeviceWrap) {
            val cacheMac = UserCache.helmetMac
            // Both MACs must be non-empty and equal, so a device with no MAC never matches an
            // empty cache.
            if (!cacheMac.isNullOrEmpty() && !bleDevice.mac.isNullOrEmpty() && cacheMac == bleDevice.mac) {
                connect(bleDevice)
            }
        }

        override fun onScanFinished(scanResultList: MutableList<BleDeviceWrap>) {
            val deviceScanList =
                scanResultList.filter { it.name != null }
                    .filter {
                        // Keeps names that contain "iHelmet" but drops any that also contain
                        // "iHelmet-C".
                        it.name!!.contains("iHelmet") && !it.name!!.contains("iHelmet-C")
                    }
            val msgName = deviceScanList.joinToString { it.name!! }
            LogUtils.e("获取扫描设备${msgName.ifBlank { "列表为空" }}")
            scanState.postValue(false)
            if (deviceScanList.isEmpty()) {
                // 未搜到设备
                connectState.postValue(36)
                return
            }
            val cacheMac = UserCache.helmetMac
            var bleDeviceWrap: BleDeviceWrap? = null
            deviceScanList.forEach {
                // No loop break, so if several devices match, the last one wins.
                if (!cacheMac.isNullOrEmpty() && !it.mac.isNullOrEmpty() && cacheMac == it.mac) {
                    bleDeviceWrap = it
                }
            }
            //如果没有对应设备则连接第一个
            val connectItem = bleDeviceWrap ?: deviceScanList[0]
            // Skips the connect when onScanning has already connected to the device.
            if (!bleController.isConnected()) {
                connect(connectItem)//连接设备
            }
        }
    }
    override val bleConnectCallback: BleGattCallbackWrap = object : BleGattCallbackWrap {
        override fun onStartConnect() {
            connectState.postValue(25)
        }

        override fun onConnectFail(bleDevice: BleDeviceWrap, exception: BleExceptionWrap) {
            connectState.postValue(35)
            LogUtils.e("连接失败")
        }

        // dispatchDataListener and timeoutListener are read only when this runs, so it does not
        // matter that they are declared after this callback.
        override fun onConnectSuccess(
            bleDevice: BleDeviceWrap?,
            gatt: BluetoothGatt?,
            status: Int
        ) {
            val mac = bleDevice?.mac ?: ""
            // Saves the device's MAC, so later scans can find it again through the cached MAC.
            UserCache.saveHelmetMac(mac)
            connectState.postValue(26)
            bleController.startWork(dispatchDataListener, timeoutListener)
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            bleDevice: BleDeviceWrap,
            gatt: BluetoothGatt,
            status: Int
        ) {
            // Posts the same connectState value as a failed connection and also sends an EventBus
            // message, so other screens learn of the disconnect.
            connectState.postValue(35)
            EventBus.getDefault().post(MessageConnectState(2))
        }
    }

    val dispatchDataListener: HelmetReadListener = object : HelmetReadListener {
        override fun onHardwareNumber(number: String?) {
            super.onHardwareNumber(number)
        }

        override fun onUpdateHelmetNumber(value: Boolean) {
            super.onUpdateHelmetNumber(value)
        }

        override fun onUpdateLightMode(value: Boolean) {
            super.onUpdateLightMode(value)
        }

        override fun onVibration(vibration: String) {
            super.onVibration(vibration)
        }

        override fun onReadWorkState(workState: WorkState) {
            // Flags only the two idle states, and only when the last cached treatment was less
            // than 24 hours ago.
            if ((workState == WorkState.NOT_WEAR_NOT_WORK || workState == WorkState.WEAR_NOT_WORK) && isLessThan24Hour()) {
                lessThan24HourData.postValue(true)
            }
        }

        override fun onHelmetNumber(number: String) {
            onHelmetNumber.postValue(number)
            // Turns the helmet number into its device type code and uses that code to fetch the
            // work mode from the server.
            queryWorkMode(DeviceType.getDeviceTypeByCode(number).code)
        }

        override fun onWorkMode(mode: WorkMode) {
            super.onWorkMode(mode)
            onWorkMode.postValue(mode)
        }

        override fun onTreatmentRecord(treatmentRecord: TreatmentRecord?) {
            // Only a finished record is appended to the cache. Otherwise the records already
            // cached are uploaded as they are, so entries left over from an earlier upload that
            // failed get sent again.
            val currTreatmentRecord = treatmentRecord?.copy("")
            // The record is copied before caching so the cache does not hold the listener's own
            // instance. With a null record the copy is null and the cached list is uploaded as it
            // is.
            val list = if (currTreatmentRecord?.isFinish == true) {
                HelmetCache.addTreatRecord(currTreatmentRecord)
            } else {
                HelmetCache.getTreatmentRecordList()
            }
            putTreatRecords(
                list,
                "获取上次光照记录$currTreatmentRecord"
            )
        }

        override fun onTreatStart() {
            onTreatState.postValue(STATE_WORKING)
            // Gets the starting time from the controller rather than from this event.
            onRemainingTime.postValue(bleController.currLightTime)
        }

        override fun onTreatPause() {
            onTreatState.postValue(STATE_PAUSE)
        }

        override fun onTreatContinue() {
            onTreatState.postValue(STATE_WORKING)
        }

        override fun onTemperature(temp: Float) {
            onTemp.postValue(temp)
        }

        override fun onHumidity(humidity: Float) {
            onHumidity.postValue(humidity)
            sendHumidityRecord(humidity)
        }

        override fun onRemainingTime(remainingTime: Int) {
            super.onRemainingTime(remainingTime)
            onRemainingTime.postValue(remainingTime)
        }

        override fun onTreatFinish(data: String) {
            onTreatState.postValue(STATE_RECONNECTION)
            // Posts the finished state first and then uploads every cached record. Records already
            // being uploaded are left out by putTreatRecords.
            putTreatRecords(HelmetCache.getTreatmentRecordList(), "")
        }

        override fun onVoiceState(isOpen: Boolean) {
            onVocality.postValue(isOpen)
        }

        override fun onError(result: HelmetErrorResult) {
            super.onError(result)
            // result.data is passed as the argument for the message resource.
            onError.postValue(
                ResourcesUtils.getString(
                    result.msg,
                    result.data
                )
            )
        }
    }

    /**
     * Each override only calls the interface's default behaviour, so this listener adds nothing
     * beyond those defaults.
     */
    val timeoutListener: HelmetWriteTimeoutListener = object : HelmetWriteTimeoutListener {
        override fun onQueryDeviceNumber(deviceNumber: String) {
            super.onQueryDeviceNumber(deviceNumber)
        }

        override fun onQueryLastTreatedRecord(record: String) {
            super.onQueryLastTreatedRecord(record)
        }

        override fun onQueryTemperature(temperature: String) {
            super.onQueryTemperature(temperature)
        }

        override fun onQueryWorkState(workState: String) {
            super.onQueryWorkState(workState)
        }

        override fun onUpdateLightMode(lightMode: String) {
            super.onUpdateLightMode(lightMode)
        }
    }

    fun isLessThan24Hour(): Boolean {
        // Compares elapsed milliseconds with 86,400,000. A last treatment 10 hours ago gives
        // 36,000,000, which is less, so the result is true.
        return System.currentTimeMillis() - HelmetCache.getLastTreatTime() < 24 * 60 * 60 * 1000
    }

    companion object {
        private const val TAG = "TreatCombViewModel"

        const val STATE_UNUNITED: Int = 1 //未联机

        const val STATE_CONNECTING: Int = 2//正在连接中

        const val STATE_RECONNECTION: Int = 3//本次已完成，无需连接//断开连接

        const val STATE_WORKING: Int = 4//开始治疗

        const val STATE_PAUSE: Int = 5 //暂停状态

        /*连接上*/
        const val STATE_CONNECTED: Int = 6

        const val STATE_STARTED: Int = 7

        /**
         * The vibration levels are two-digit strings, from "00" up to "03".
         */
        const val VIBRATION_CLOSE: String = "00"

        const val VIBRATION_LOW: String = "01"

        const val VIBRATION_MIDDLE: String = "02"

        const val VIBRATION_HIGH: String = "03"
    }

    private fun queryWorkMode(deviceModel: String) {//查询头盔的工作模式了
        launch {
            val bean = repository.queryWorkMode(deviceModel)
            // The cache is overwritten only when the server returns a result. The post always
            // reads the cache, so a null result posts the previous light levels again.
            bean?.let { HelmetCache.saveLightLevel(it.areaToArray()) }
            onHelmetDutyCycle.postValue(HelmetCache.getLightLevel())
        }
    }

    /**
     * 保存用于过滤蓝牙设备名称的sn
     */
    fun setFilterBleName(sn: String?) {
        this.sn = sn
    }

    fun onClickVolume() {
        // Sends the opposite of the controller's current volume flag, so each call toggles it.
        bleController.setVolume(!bleController.currVolume)
    }

    fun queryBuySource() {
        launch {
            val list = queryQuestionBuySource()
            buySourceLiveData.postValue(list)
        }
    }

    fun updateAppAndDeviceInfo(address: String) {
        launch {
            val code = HelmetCache.getCurrHardwareNumber()
            val bean =
                DeviceUtils.generateDeviceInfo(HelmetCache.getHelmetCodeConnected(), code)
            // userId is converted with toInt, so it must hold a value that toInt accepts.
            val userId = UserCache.userId.toInt()
            val version = AppUtils.getAppVersionName(Utils.getApp().packageName)
            val brandName = Build.MODEL
            val systemVersion = Build.VERSION.RELEASE
            // Sends null instead of an empty code. A missing device bean also gives null here and
            // for both versions below.
            val equipmentCode = if (bean?.code.isNullOrEmpty()) null else bean?.code
            val firmwareVersion = bean?.softwareVersion
            val hardwareVersion = bean?.hardwareVersion
            // Sends null instead of an empty work-mode value, and the battery state is always "0".
            val senSator = if (UserCache.workModes.isNullOrEmpty()) null else UserCache.workModes
            val batteryState = "0"
            CommonRepository.updateAppAndDeviceInfo(
                userId,
                version,
                brandName,
                systemVersion,
                address,
                equipmentCode,
                firmwareVersion,
                hardwareVersion,
                batteryState,
                senSator,
                null,
                null,
                null,
                null
            )
        }
    }


    fun queryRemindHelmetTimeInterval() {
        launch {
            val body = remindRepository.queryRemindHelmetTimeInterval()
            // A null body saves both flags as false and leaves the stored remind time unchanged.
            // The null body is still posted to observers.
            HelmetCache.saveRemind(body?.isOpen == 1)
            HelmetCache.saveRemindEvery(body?.days == 1)
            if (body != null) {
                // Turns the server's time string into a long before it is cached as the remind
                // time.
                val remindTime = TimeUtils.getDataStrToLong(body.serviceTime);
                HelmetCache.saveRemindTime(remindTime)
            }
            mHelmetData.postValue(body)
        }
    }
}
