/*
 * Runs a Bluetooth comb treatment session. Scanning picks a device, connecting hands it to
 * BleCombController, and the controller's callbacks become LiveData posts for the UI. The scan
 * matches device names against sn, which setFilterBleName sets; failing that it uses the last
 * saved MAC, then the first result. Treatment records from the device are merged with CombCache
 * and uploaded through putTreatRecords, which keeps sendingRecords so two uploads never carry the
 * same record, then refreshes the monthly count. The other methods run repository requests inside
 * launch for light time, reminder intervals, buy sources and device info.
 */
package com.velrarix.feature_work.devices.comb.work

import android.bluetooth.BluetoothGatt
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.example.common_tools.utils.AppUtils
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StringUtils
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DeviceType
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.common.TreatmentRecord
import com.velrarix.feature_work.devices.base.work.TreatBaseViewModel
import com.velrarix.feature_work.devices.comb.CombCache
import com.velrarix.feature_work.common.DeviceUtils
import com.velrarix.feature_work.devices.comb.remind.CombAlopicia
import com.velrarix.feature_work.devices.comb.remind.RemindRepository
import com.velrarix.feature_work.devices.comb.remind.TimeIntervalEntity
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
import java.util.Date
import org.greenrobot.eventbus.EventBus

class TreatCombViewModel : TreatBaseViewModel<BleCombController>(), Serializable {

    companion object {
        private const val TAG = "TreatCombViewModel"

        /**
         * onTreatState receives STATE_STARTED, STATE_PAUSE and STATE_WORKING from the read
         * listener, plus the plain value 3 when a treatment finishes.
         */
        const val STATE_UNUNITED = 1
        const val STATE_CONNECTING = 2
        const val STATE_RECONNECTION = 3
        const val STATE_WORKING = 4
        const val STATE_PAUSE = 5
        const val STATE_CONNECTED = 6
        const val STATE_STARTED = 7
        /**
         * These codes are passed unchanged to setVibrationLevel, while onVibration posts whatever
         * string the device reports.
         */
        const val VIBRATION_CLOSE = "00"
        const val VIBRATION_LOW = "01"
        const val VIBRATION_MIDDLE = "02"
        const val VIBRATION_HIGH = "03"
    }

    val repository = TreatCombRepository
    val reMindRepository = RemindRepository

    val scanState = MutableLiveData<Boolean>()
    val addDeviceItem = MutableLiveData<BleDeviceWrap>()
    val allDeviceItems = MutableLiveData<List<BleDeviceWrap>>()
    val onShowFail = MutableLiveData<String>()
    val onError = MutableLiveData<String>()
    val onHumidity = MutableLiveData<Float>()
    val onRemainingTime = MutableLiveData<Int>()
    val onVibration = MutableLiveData<String>()
    val onCombNumber = MutableLiveData<String>()
    val onShowSingleMode = MutableLiveData<WorkMode>()
    val onShowWearHint = MutableLiveData<Boolean>()
    val onShowDialogHit = MutableLiveData<String>()
    val onTreatState = MutableLiveData<Int>()

    val buySourceLiveData = MutableLiveData<List<String>>()

    val timeIntervalResult=MutableLiveData<TimeIntervalEntity>()

    val mCombAlopicia = MutableLiveData<CombAlopicia>()

    /**
     * Posted codes: 25 when connecting starts, 26 on success, 35 on connect failure or disconnect,
     * and 36 when a scan finds nothing.
     */
    val connectState = MutableLiveData<Int>()

    override val bleController: BleCombController
        get() = BleCombController

    val onTreatCountMonth = MutableLiveData<Int>()

    /**
     * While sn is empty, onScanning never connects, and onScanFinished skips name matching and
     * goes straight to the MAC and first-result fallbacks.
     */
    var sn = ""

    override val bleScanCallback: BleScanCallback = object : BleScanCallback {
            override fun onScanStarted(success: Boolean) {
                scanState.postValue(true)
            }

            override fun onScanning(bleDevice: BleDeviceWrap) {
                //判断有没有sn，如果有，则与sn对比，包含才连接
                LogUtils.e("获取扫描设备${bleDevice.name}")
                // A name containing sn connects at once during the scan; onScanFinished connects
                // again only if the controller is not connected by then.
                if (!StringUtils.isEmpty(sn)) {
                    if (bleDevice.name?.contains(sn) == true) {
                        connect(bleDevice)
                    }
                }
            }

            override fun onScanFinished(scanResultList: MutableList<BleDeviceWrap>) {
                val bleDeviceNames = scanResultList.joinToString { it.name ?: "null" }
                LogUtils.e("获取扫描设备${bleDeviceNames.ifBlank { "列表为空" }}")
                scanState.postValue(false)


                // Returning here means the fallback to scanResultList[0] below is only reached
                // with at least one result, so the !! cannot meet null.
                if (scanResultList.isEmpty()) {
                    //没有数据
                    connectState.postValue(36)
                    return
                }
                //最后一次连接的设备
                val lastMac = UserCache.getCombMac()
                var inDevice: BleDeviceWrap? = null
                // The loop has no break, so the last item matching either rule wins. With [A
                // matches sn, B matches lastMac], B is chosen because B fails the sn test and
                // falls into the MAC branch.
                scanResultList.forEach {
                    //如果有拼到的sn则连接拼到的，
                    if (!StringUtils.isEmpty(sn) && it.name?.contains(sn) == true) {
                        inDevice = it

                        //如果由mac，则连接 mac的
                    } else if (!lastMac.isNullOrEmpty()) {
                        if (!it.mac.isNullOrEmpty() && lastMac == it.mac) {
                            inDevice = it
                        }
                    }
                }
                if (inDevice == null) {
                    inDevice = scanResultList[0]
                }
                // This guard stops a second connect when onScanning already connected the sn
                // match.
                if(!bleController.isConnected()) connect(inDevice!!)
            }

            override fun onLeScan(wrap: BleDeviceWrap?) {
                super.onLeScan(wrap)
            }
        }
    override val bleConnectCallback: BleGattCallbackWrap = object : BleGattCallbackWrap {

            override fun onConnectSuccess(
                bleDevice: BleDeviceWrap?,
                bluetoothGatt: BluetoothGatt?,
                status: Int
            ) {
                // Saving the MAC feeds the lastMac fallback on the next scan; a null MAC is saved
                // as an empty string, which turns that fallback off.
                UserCache.saveCombMac(bleDevice?.mac ?: "")
                connectState.postValue(26)
              // Both listeners go to the controller, so device replies and write timeouts come
              // back through dispatchDataListener and timeoutListener.
              bleController.startWork(bleDevice, dispatchDataListener,timeoutListener)
            }

            override fun onStartConnect() {
                connectState.postValue(25)

            }

            override fun onConnectFail(bleDevice: BleDeviceWrap, exception: BleExceptionWrap) {
                connectState.postValue(35)
                LogUtils.e("连接失败")
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDeviceWrap,
                gatt: BluetoothGatt,
                status: Int
            ) {
                // A disconnect posts the same 35 as a connect failure and also sends
                // MessageConnectState(2) on EventBus for other subscribers.
                connectState.postValue(35)
                EventBus.getDefault().post(MessageConnectState(2))
            }
        }

    //获取蓝牙状态改变
    val dispatchDataListener = object : HelmetReadListener {
        /**
         * 设备编号
         * */
        override fun onHelmetNumber(number: String) {

            onCombNumber.postValue(number)
        }

        /**
         * 蓝牙获取到工作状态
         * @param state WorkState
         */
        override fun onReadWorkState(state: WorkState) {
            super.onReadWorkState(state)


        }

        /**
         * 工作模式
         * @param mode WorkMode
         */
        override fun onWorkMode(mode: WorkMode) {
            onShowSingleMode.postValue(mode)

        }


        override fun onUpdateHelmetNumber(success: Boolean) {
            super.onUpdateHelmetNumber(success)


        }

        override fun onUpdateLightMode(data: Boolean) {
            super.onUpdateLightMode(data)
        }

        override fun onTreatmentRecord(treatmentRecord: TreatmentRecord?) {
            //将治疗界面的记录变成非缓存数据
            val saveRecord = treatmentRecord?.copy("")
            val error =
                if (saveRecord?.isFinish == true) "获取上次光照记录$saveRecord" else "获取上次光照记录$saveRecord"
            // A finished record is added to CombCache and the list that call returns is uploaded;
            // an unfinished or null record leaves the cache as it is and re-uploads what is
            // already cached.
            putTreatRecords(if (saveRecord?.isFinish == true) CombCache.addTreatRecord(saveRecord) else CombCache.getTreatmentRecordList(), error)
        }

        override fun onTemperature(data: Float) {
            super.onTemperature(data)
        }

        override fun onVoiceState(data: Boolean) {
            super.onVoiceState(data)
        }

        override fun onHardwareNumber(data: String?) {
            super.onHardwareNumber(data)
        }

        override fun onTreatStart() {
            // The countdown starts at the controller's combLightTime, and onRemainingTime then
            // replaces it with device values.
            onTreatState.postValue(STATE_STARTED)
            onRemainingTime.postValue(bleController.combLightTime)

        }

        override fun onTreatPause() {

            onTreatState.postValue(STATE_PAUSE)
        }

        override fun onTreatContinue() {

            onTreatState.postValue(STATE_WORKING)
        }

        override fun onHumidity(humidity: Float) {
            onHumidity.postValue(humidity)
            // Every reading is counted toward the humidity upload schedule in sendHumidityRecord.
            sendHumidityRecord(humidity)

        }

        override fun onRemainingTime(remainingTime: Int) {
            super.onRemainingTime(remainingTime)
            onRemainingTime.postValue(remainingTime)

        }

        override fun onTreatFinish(data: String) {
            // Re-sending the cache on finish retries any records that an earlier failed upload
            // left behind.
            onTreatState.postValue(3)
            putTreatRecords(CombCache.getTreatmentRecordList(), "")
        }

        override fun onVibration(vibration: String) {
            onVibration.postValue(vibration)


        }

        override fun onError(error: HelmetErrorResult) {
            super.onError(error)
            // error.msg is used as a string resource formatted with error.data as its single
            // argument.
            onError.postValue(
                ResourcesUtils.getString(
                    error.msg, arrayOf(error.data)
                )
            )
        }
    }
    /**
     * Every override only calls the interface's default, so a write timeout causes no state change
     * here.
     */
    val timeoutListener = object : HelmetWriteTimeoutListener {
        override fun onQueryWorkState(data: String) {
            super.onQueryWorkState(data)
        }

        override fun onQueryLastTreatedRecord(data: String) {
            super.onQueryLastTreatedRecord(data)
        }

        override fun onQueryDeviceNumber(data: String) {
            super.onQueryDeviceNumber(data)
        }

        override fun onQueryTemperature(data: String) {
            super.onQueryTemperature(data)
        }

        override fun onUpdateLightMode(data: String) {
            super.onUpdateLightMode(data)

        }

    }

    /***
     * 查询治疗时长
     */
    fun queryLightTime() {
        launch {
            // The server list is matched to the connected device type by name, ignoring case; the
            // first match is stored and ends the coroutine.
            val times = repository.requestCombLightTime()
            val code = CombCache.getCombCodeConnected()
            // Without a connected barcode nothing is cached and the user is asked to reconnect.
            if (StringUtils.isEmpty(code)) {
                onShowFail.postValue("获取的条码为空,请重新连接设备！")
                return@launch
            }
            val wearType = DeviceType.getDeviceTypeByCode(code!!)
            for (bean in times) {
                if (wearType.name.equals(bean.modelType, true)) {
                    CombCache.setCombLightTime(bean.useTime)
                    Log.i(TAG, "requestCombLightTime success invoke: ")
                    return@launch
                }
            }
            // Reached only when no server entry matched. The type's serviceTimes is used only if
            // nothing is stored yet, so an earlier stored value of 40 stays 40.
            if (CombCache.getCombLightTime() == 0) {
                CombCache.setCombLightTime(wearType.serviceTimes)
            }
        }
    }

    fun requestTreatCountMonth() {
        launch {
            // Fetches every comb record and counts those created in the current year and month.
            val result = repository.queryTreatAllRecordsComb()
            val data = result.data
            val map = HashMap<String, String>()
            val list = mutableListOf<Date>()
            var sum = 0
            data.forEach {
                val createDtm = it.createDtm
                val date = TimeUtils.getDateToYYYYmDString(createDtm)
                val mDate = Date(createDtm)
                val today = Date(System.currentTimeMillis())
                // Both the year and the month must match, so the same month of last year is not
                // counted. The deprecated Date getters use the default time zone.
                if (mDate.year == today.year && mDate.month == today.month) {
                    sum++
                }
                map[date] = "1"

                list.add(Date(createDtm))
            }
            onTreatCountMonth.postValue(sum)

        }
    }

    var mGainHumidityTimes = 0
    var firstHumidity = 0f
    private fun sendHumidityRecord(humidity: Float) {
        //累计获取湿度的次数
        mGainHumidityTimes++
        if (mGainHumidityTimes == 1) {
            firstHumidity = humidity
        }
        // 第二次和第五次获取湿度时上报
        if (mGainHumidityTimes == 2 || mGainHumidityTimes == 5) {
            launch {
                val currentTimeMillis = System.currentTimeMillis()
                repository.putHumidity(
                    humidity.toString(), mGainHumidityTimes - 1,
                    firstHumidity.toString(), currentTimeMillis.toString()
                )
            }
        }
    }

    /** Records handed to an upload that has not returned yet; a later call leaves them out. */
    private val sendingRecords = mutableListOf<TreatmentRecord>()

    private fun putTreatRecords(treatmentRecordList: MutableList<TreatmentRecord>?, err: String) {

        //保护措施，没有记录的时候，不传
        val records = treatmentRecordList.orEmpty().minus(sendingRecords).toMutableList()
        if (records.isEmpty()) {
            return
        }
        // Marking the records before launch makes a call that overlaps this one skip them.
        // finallyBlock takes them off the in-flight list when the coroutine ends, so records a
        // failed upload left cached can be sent by a later call.
        sendingRecords += records

        launch(finallyBlock = { sendingRecords -= records }) {
            repository.putTreatRecordList(records)
            // The sent records leave the cache only after the upload call returns, so a failed
            // upload does not reach this line and they stay cached; one added meanwhile stays.
            CombCache.saveTreatmentRecordList(CombCache.getTreatmentRecordList().apply { removeAll(records) })
            // The month count is requested again after the upload so it includes the records just
            // sent.
            requestTreatCountMonth()
        }

    }


    fun setFilterBleName(sn: String?) {
        // A null value or one shorter than 13 characters leaves sn unchanged. A longer one keeps
        // its first 13 characters, and those must then appear inside a scanned device name.
        if (sn != null && sn.length >= 13) {
            this.sn = sn.substring(0, 13)
        }
    }

    fun setVibrationLevel(level: String) {
        bleController.setVibrationLevel(level)
    }

    //查询问卷购买途径
    fun queryBuySource() {
        launch {
            val list = queryQuestionBuySource()
            buySourceLiveData.postValue(list)
        }

    }

    fun updateAppAndDeviceInfo(address: String) {
        launch {

            val userId = UserCache.getUserId().toInt()

            /**App版本*/
            val appVersion = AppUtils.getAppVersionName(Utils.getApp().packageName)

            /**手机型号*/
            val phoneFactory = Build.MODEL

            /**手机操作系统*/
            val phoneOS = Build.VERSION.RELEASE
            // Product code, software and hardware versions come from the cached barcode and
            // hardware string. If generateDeviceInfo returns null, all three are sent as null.
            val deviceInfo = DeviceUtils.generateDeviceInfo(
                CombCache.getCombCodeConnected(), CombCache.getCombHardware()
            )
            val macAddress = address

            // An empty code and an empty work-mode value are sent as null rather than as empty
            // strings.
            val productCode = deviceInfo?.code.takeUnless { it.isNullOrEmpty() }

            val softwareVersion = deviceInfo?.softwareVersion

            val hardwareVersion = deviceInfo?.hardwareVersion

            val model = UserCache.getWorkModes().takeUnless { it.isNullOrEmpty() }


            // Arguments are positional, so their order must match
            // CommonRepository.updateAppAndDeviceInfo exactly.
            CommonRepository.updateAppAndDeviceInfo(
                userId,
                appVersion,
                phoneFactory,
                phoneOS,
                macAddress,
                null,
                null,
                null,
                "0",
                null,
                productCode,
                softwareVersion,
                hardwareVersion,
                model
            )

        }
    }

  fun queryRemindAlopeciaTimeInterval(){
      launch{
          val result = reMindRepository.queryRemindAlopeciaTimeInterval()
          // The reminder counts as on only when isOpen is 1.
          CombCache.saveRemindComb(result?.isOpen==1)
          // If the service time string cannot be parsed, the !! throws and mCombAlopicia is never
          // posted.
          CombCache.saveRemindTimeCombAlopicia(TimeUtils.getDataStrToLong(result.serviceTime)!!)
          mCombAlopicia.postValue(result)
      }
    }
    fun queryRemindTimeInterval(){
        launch {
           val result=reMindRepository.queryRemindTimeInterval()
            //时分字符串转小时
            val hhAndMm = TimeUtils.getHourMinuteByHHMM(result.combTime.morningStartTime)
            val hhAndMm2 = TimeUtils.getHourMinuteByHHMM(result.combTime.morningEndTime)
            val combTimeMorning =getHours(first = hhAndMm.first, hhAndMm2.first)

            val hhAndMm3 = TimeUtils.getHourMinuteByHHMM(result.combTime.afternoonStartTime)
            val hhAndMm4 = TimeUtils.getHourMinuteByHHMM(result.combTime.afternoonEndTime)
            val combTimeNoon =getHours(first = hhAndMm3.first, hhAndMm4.first)

            val hhAndMm5 = TimeUtils.getHourMinuteByHHMM(result.combTime.eveningStartTime)
            val hhAndMm6 = TimeUtils.getHourMinuteByHHMM(result.combTime.eveningEndTime)
            val combTimePm =getHours(first = hhAndMm5.first, hhAndMm6.first)
            // When comb is null, the computed hour lists are dropped and neither the caches nor
            // timeIntervalResult change. Any unparsable service time throws at its !! before the
            // post.
            if (result.comb!=null){
                CombCache.saveRemindComb(result.comb.isOpen==1)
                CombCache.saveRemindTimeCombAm(TimeUtils.getDataStrToLong(result.comb.serviceTimeOne)!!)
                CombCache.saveRemindTimeCombNoon(TimeUtils.getDataStrToLong(result.comb.serviceTimeTwo)!!)
                CombCache.saveRemindTimeCombPm(TimeUtils.getDataStrToLong(result.comb.serviceTimeThree)!!)
                timeIntervalResult.postValue(TimeIntervalEntity(result.comb.isOpen,combTimeMorning,combTimeNoon,combTimePm))
            }

        }
    }
    /**
     * Builds the inclusive list of hours from first to last and wraps past midnight when first is
     * larger. (22, 2) gives [22, 23, 0, 1, 2], and equal bounds give one hour.
     */
    private fun getHours(first: Int, last: Int): MutableList<Int> {
       val times= mutableListOf<Int>()
        if (first>last){
            for (i in first until 24) {
                times.add(i)
            }
            for (i in 0..last) {
                times.add(i)
            }
        }else{
            if (first <= last) {
                for (i in first..last) {
                    times.add(i)
                }
            }
        }
       return times
    }

}
