/*
 * Runs a Bluetooth session with a comb as a chain of query-and-reply steps on top of
 * BleBaseController. startWork registers the listeners after a short delay and asks for the device
 * number. Each reply handled in notifyListener then sends the next query, in this order: hardware
 * version, work mode, work state, last treatment record, light mode, and finally the start-work
 * request. Most replies are passed on to the caller's onDataListener, but an unusable number and a
 * humidity sensor fault are handled here instead. Session state lives in this singleton and is
 * reset by clearData.
 */
package com.velrarix.feature_work.devices.comb.work

import android.util.Log

import com.example.common_tools.utils.DateTimeUtils
import com.example.common_tools.utils.DecimalUtils
import com.example.common_tools.utils.RegexUtils
import com.example.common_tools.utils.StringUtils
import com.example.common_tools.utils.ThreadUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DeviceType
import com.velrarix.feature_work.R
import com.velrarix.feature_work.common.TreatmentRecord
import com.velrarix.feature_work.devices.base.work.BleBaseController
import com.velrarix.feature_work.devices.comb.CombCache
import com.velrarix.feature_work.devices.helmet.HelmetErrorResult
import com.velrarix.feature_work.devices.helmet.HelmetReadListener
import com.velrarix.feature_work.devices.helmet.HelmetWriteTimeoutListener
import com.velrarix.feature_work.devices.helmet.enums.WorkMode
import com.velrarix.feature_work.devices.helmet.enums.WorkState
import com.velrarix.feature_work.utils.HelmetUtils
import com.velrarix.ihelmet.library_ble.BleDeviceWrap

object BleCombController : BleBaseController() {
    private const val KEY_VIBRATION_QUERY = "51"
    private const val KEY_VIBRATION = "50"
    private const val KEY_ERROR = "E1"
    private const val KEY_HELMET_NUMBER = "37"


    const val VIBRATION_CLOSE = "00"
    const val VIBRATION_LOW = "01"
    const val VIBRATION_MIDDLE = "02"
    const val VIBRATION_HIGH = "03"


    var onDataListener: HelmetReadListener? = null
    var onTimeoutListener: HelmetWriteTimeoutListener? = null

    private val notifyListener = object : HelmetReadListener {
        override fun onHelmetNumber(number: String) {
            // A number shorter than 12 characters or ending in "000A" counts as unset, so the
            // cached last comb code is written back and the chain stops here.
            if (number.length < 12 || number.endsWith("000A")) {
                UserCache.combLastCode?.let { writeCombNumber(it) }
                return
            }

            // A well-formed number whose type is not a comb gets the same write-back; only a comb
            // number reaches the caller and moves on to the hardware query.
            val type = DeviceType.getDeviceTypeByCode(number)
            if (!DeviceType.isComb(type)) {
                UserCache.combLastCode?.let { writeCombNumber(it) }
                return
            }
            onDataListener?.onHelmetNumber(number)
            nextHardware(number)
        }

        override fun onHardwareNumber(hardwareNumber: String?) {
            onDataListener?.onHardwareNumber(hardwareNumber)
            // The next query is sent before the version is cached, so the chain goes on even when
            // the version is null.
            queryWorkModel()

            if (hardwareNumber != null) {
                // 设置缓存硬件版本号
                CombCache.setCombHardware(hardwareNumber)
            }
        }

        override fun onWorkMode(mode: WorkMode) {
            this@BleCombController.onDataListener?.onWorkMode(mode)
            // Only network mode goes on to the work state query; any other mode ends the chain
            // here.
            if (mode == WorkMode.NETWORK_MODE) {
                queryWorkState()
            }
        }

        override fun onReadWorkState(workState: WorkState) {
            this@BleCombController.onDataListener?.onReadWorkState(workState)
            // The last record is fetched only when the comb is not working, whether or not it is
            // worn.
            if (workState == WorkState.NOT_WEAR_NOT_WORK || workState == WorkState.WEAR_NOT_WORK) {
                // 查询最近一次治疗记录
                queryLastTreatRecords()
            }
        }

        override fun onTreatmentRecord(treatmentRecord: TreatmentRecord?) {
            onDataListener?.onTreatmentRecord(treatmentRecord)
            // 更新灯光模式
            isEnUpdateLightMode = true
            // The flag is raised first because checkAndUpdateLightMode returns early while it is
            // false.
            checkAndUpdateLightMode()
        }

        override fun onUpdateLightMode(isSuccess: Boolean) {
            val deviceId = UserCache.deviceId
            val deviceIdStr = StringUtils.addZeroForNum(deviceId, 12)
            requestStartWork(deviceIdStr, "00")

            // The record for the session about to start is saved unfinished, with the current
            // humidity, temperature and a millisecond timestamp; onTreatFinish later marks it
            // finished.
            val treatRecord = TreatmentRecord(
                deviceId,
                null,
                null,
                currHumidity.toString(),
                currTemperature.toString(),
                DateTimeUtils.getCurrentTimeSecond().toLong() * 1000,
                false
            )
            CombCache.saveTreatmentRecord(treatRecord)
        }

        override fun onTreatStart() {
            this@BleCombController.onDataListener?.onTreatStart()
        }

        override fun onTreatPause() {
            this@BleCombController.onDataListener?.onTreatPause()
        }

        override fun onTreatContinue() {
            this@BleCombController.onDataListener?.onTreatContinue()
        }

        override fun onHumidity(humidity: Float) {
            this@BleCombController.onDataListener?.onHumidity(humidity)
        }

        override fun onRemainingTime(remainingTime: Int) {
            this@BleCombController.onDataListener?.onRemainingTime(remainingTime)
            // 添加湿度失效检测 以及虚拟湿度
            if (isHumitureFail) {
                val virtualHumidity = updateVirtualHumidity()
                this@BleCombController.onDataListener?.onHumidity(virtualHumidity)
            }
            // Only the first tick of a session calls onStartWork; isStartWork stays true until
            // clearData.
            if (!isStartWork) {
                isStartWork = true
                onStartWork()
            }
        }

        override fun onTreatFinish(data: String) {
            // Characters 12 and 13 of data hold the finish status, so data shorter than 14
            // characters throws; only "01" adds the saved record to the history as finished.
            val status = data.substring(12, 14)
            if ("01" == status) {
                val treatmentRecord = CombCache.getTreatmentRecord()
                treatmentRecord?.isFinish = true
                treatmentRecord?.let { CombCache.addTreatRecord(it) }
            }
            onDataListener?.onTreatFinish(data)
        }

        override fun onTemperature(temp: Float) {
        }

        override fun onUpdateHelmetNumber(isSuccess: Boolean) {
            if (isSuccess) {
                queryCombNumber()
            }
        }

        override fun onVibration(vibration: String) {
            super.onVibration(vibration)
        }

        override fun onVoiceState(isOpen: Boolean) {
        }

        override fun onError(result: HelmetErrorResult) {
            // Error data "0602" marks a humidity sensor fault and is never forwarded; while
            // working, virtual humidity is set up only once per session.
            if (result.data == "0602") {
                isHumitureFail = true
                if (isWorking) {
                    if (mIsVirtualHumiture) {
                        return
                    }
                    mIsVirtualHumiture = true
                    initVirtualHumiture()
                }
                return
            }

            onDataListener?.onError(result)
        }
    }


    /**
     * Each override only calls the interface default.
     */
    private val writeTimeoutListener = object : HelmetWriteTimeoutListener {
        override fun onQueryDeviceNumber(number: String) {
            super.onQueryDeviceNumber(number)
        }

        override fun onQueryWorkState(write: String) {
            super.onQueryWorkState(write)
        }

        override fun onQueryLastTreatedRecord(write: String) {
            super.onQueryLastTreatedRecord(write)
        }

        override fun onQueryTemperature(write: String) {
            super.onQueryTemperature(write)
        }

        override fun onUpdateLightMode(write: String) {
            super.onUpdateLightMode(write)
        }
    }


    /**
     * The listeners are stored at once, but registration and the first query run 200 ms later.
     */
    fun startWork(
        device: BleDeviceWrap?,
        onDataListener: HelmetReadListener,
        onTimeoutListener: HelmetWriteTimeoutListener
    ) {
        this.onDataListener = onDataListener
        this.onTimeoutListener = onTimeoutListener
        var bleName = device?.name ?: ""
        val prefixIndex = bleName.indexOf("iHelmet-")
        // Keeps the text after the 8-character prefix "iHelmet-". For example, "iHelmet-XYZ" gives
        // "XYZ", and a name without the prefix gives an empty string.
        bleName = if (prefixIndex >= 0) bleName.substring(prefixIndex + 8) else ""
        bleNameSn = if (DeviceType.isComb(bleName)) bleName else ""
        ThreadUtils.postDelay(200) {
            notifyListener(readListener = notifyListener)
            writeTimeoutListener(writeTimeoutListener)
            // 先开启通知，再查询设备编号
            queryDeviceNumber()
        }
    }


    private var bleNameSn: String = ""
    override fun dispatchData(key: String, data: String, readListener: HelmetReadListener) {
        super.dispatchData(key, data, readListener)
        val subValue = HelmetUtils.subValue(data)

        when (key) {
            KEY_VIBRATION_QUERY -> {
                onDataListener?.onVibration(subValue)
            }

            KEY_ERROR -> {
                if (subValue == null) return
                val code = subValue.substring(0, 2)
                // An error code equal to the last one seen is ignored, so a repeated error is
                // reported once.
                if (code == errorCode) {
                    return
                }

                errorCode = code
                var errorMsg: Int = 0
                // Code 07 with a comb number taken from the Bluetooth name is handled by writing
                // that number and querying it again, with no error shown. Any other code, or 07
                // with no such number, reports hardware_tip_13.
                if (code == "07") {
                    if (!bleNameSn.isEmpty()) {
                        writeCombNumber(bleNameSn)
                        queryCombNumber()
                    } else {
                        errorMsg = R.string.hardware_tip_13
                    }
                } else {
                    errorMsg = R.string.hardware_tip_13
                }

                if (errorMsg != 0) {
                    readListener.onError(
                        HelmetErrorResult(
                            code,
                            subValue,
                            errorMsg
                        )
                    )
                }

            }

            KEY_VIBRATION -> {
                // Reports the level last passed to setVibrationLevel, not a value read from the
                // reply.
                onDataListener?.onVibration(currVibration)
            }
        }
    }

    // 查询当前发梳编号
    private fun queryCombNumber() {
        val cmd = HelmetUtils.generateCommand(KEY_HELMET_NUMBER)
        writeData(cmd)
    }

    override fun dispatchTimeoutEvent(write: String) {
        super.dispatchTimeoutEvent(write)
    }

    fun queryVibration() {
        val cmd = KEY_VIBRATION_QUERY
        val s = HelmetUtils.generateCommand(cmd)
        writeData(s)
    }

    private var currVibration: String = ""

    /**
     * 设置震动级别
     */
    fun setVibrationLevel(level: String) {
        // The level is stored before writing so that the KEY_VIBRATION reply can report it. For
        // example, "50" + VIBRATION_HIGH gives "5003".
        currVibration = level
        val cmd = KEY_VIBRATION + level
        val s = HelmetUtils.generateCommand(cmd)
        writeData(s)
    }

    fun writeCombNumber(combLastCode: String) {
        val code = DeviceType.getDeviceTypeByCode(combLastCode)
        // Only these four types are written; any other code gives the caller error "120" with
        // start_treat_fail_comb.
        if (code == DeviceType.SC16Pro || code == DeviceType.SC12 || code == DeviceType.SC8Dual || code == DeviceType.SC6Dual) {
            val cmdStr = "22" + DecimalUtils.toHexString(RegexUtils.subCombCode(combLastCode))
            val s = HelmetUtils.generateCommand(cmdStr)
            writeData(s)
        } else {
            onDataListener?.onError(
                HelmetErrorResult(
                    "120",
                    combLastCode,
                    R.string.start_treat_fail_comb
                )
            )
        }
    }

    var isEnUpdateLightMode: Boolean = false
    /**
     * The number is unused; this step only sends the hardware query.
     */
    private fun nextHardware(number: String) {
        queryHardware()
    }

    /**
     * Seven entries of "50"; the light time is appended to each one to form the light mode
     * content.
     */
    private val LIGHT_LEVEL: Array<String> = arrayOf("50", "50", "50", "50", "50", "50", "50")
    var combLightTime = 0
    fun checkAndUpdateLightMode() {
        Log.i("BleBaseController", "checkAndUpdateLightMode: ")
        if (!isEnUpdateLightMode) {
            return
        }

        combLightTime = CombCache.getCombLightTime()
        // Experience mode always uses EXPERIENCE_TIME. Otherwise a stored time of 0 skips the
        // update, and with it the start-work request that onUpdateLightMode sends.
        if (CombCache.isExperience()) {
            combLightTime = EXPERIENCE_TIME
        } else {
            if (combLightTime == 0) {
                return
            }
        }
        // For a time of 2: if the converted string is "2", it is padded to "02", and the content
        // becomes "5002" seven times, 28 characters in all.
        val timeStr = StringUtils.addZeroForNum(DecimalUtils.get10To16(combLightTime), 2)

        var content = ""
        LIGHT_LEVEL.forEachIndexed { index, s ->
            content += s + timeStr
        }
        updateLightMode(content)
    }

    private const val EXPERIENCE_TIME = 2

    /**
     * The humidity-failed, first-tick and virtual-humidity flags are all reset by clearData.
     */
    private var isHumitureFail = false
    private var isStartWork = false
    private var mIsVirtualHumiture = false
    fun onStartWork() {
        queryVibration()
    }


    /**
     * 清空当前数据
     */
    override fun clearData() {
        // Resetting these flags lets the next session's first tick start work again and lets a
        // sensor fault set up virtual humidity anew.
        super.clearData()
        isEnUpdateLightMode = false
        currHumidity = 0f
        currRemainingTime = 0
        mIsVirtualHumiture = false
        isHumitureFail = false
        isWorking = false
        isStartWork = false
    }

}
