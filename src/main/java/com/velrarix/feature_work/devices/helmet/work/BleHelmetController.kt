/*
 * Drives a Bluetooth helmet through a chain of query-and-reply steps and forwards every parsed
 * reply to the caller's HelmetReadListener. After startWork registers the internal listener, each
 * reply triggers the next query: device number, then hardware, work mode and work state, then
 * treatment records, temperature and light mode, and finally the start-work request. State shared
 * by all callbacks lives in this singleton: the humiture-failure flags, the once-per-session start
 * flag and the current work time, temperature and volume. clearData resets these flags so that the
 * next session repeats the detection.
 */
package com.velrarix.feature_work.devices.helmet.work

import android.util.Log

import com.example.common_tools.utils.DateTimeUtils
import com.example.common_tools.utils.DecimalUtils
import com.example.common_tools.utils.StringUtils
import com.example.common_tools.utils.ThreadUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DeviceType
import com.velrarix.feature_work.R
import com.velrarix.feature_work.common.TreatmentRecord
import com.velrarix.feature_work.devices.base.work.BleBaseController
import com.velrarix.feature_work.devices.comb.CombCache
import com.velrarix.feature_work.devices.comb.work.BleCombController
import com.velrarix.feature_work.devices.helmet.HelmetCache
import com.velrarix.feature_work.devices.helmet.HelmetErrorResult
import com.velrarix.feature_work.devices.helmet.HelmetReadListener
import com.velrarix.feature_work.devices.helmet.HelmetWriteTimeoutListener
import com.velrarix.feature_work.devices.helmet.enums.LightMode
import com.velrarix.feature_work.devices.helmet.enums.WorkMode
import com.velrarix.feature_work.devices.helmet.enums.WorkState
import com.velrarix.feature_work.devices.helmet.lightLevel.BaseLightLevel
import com.velrarix.feature_work.devices.helmet.lightLevel.LightLevelLTD200S
import com.velrarix.feature_work.utils.HelmetUtils

import java.util.Timer
import java.util.TimerTask

object BleHelmetController: BleBaseController() {

    private const val EXPERIENCE_TIME = 2

    var isEnUpdateLightMode: Boolean = false

    const val VIBRATION_CLOSE = "00"
    const val VIBRATION_LOW = "01"
    const val VIBRATION_MIDDLE = "02"
    const val VIBRATION_HIGH = "03"


    var onDataListener: HelmetReadListener? = null
    var onTimeoutListener: HelmetWriteTimeoutListener? = null

    private var mIsVirtualHumiture = false
    private var isHumitureFail = false
    private var isStartWork = false


    /**
     * Both listeners are stored right away, but registering the internal listener and the first
     * device-number query wait 200 ms on ThreadUtils, so replies only reach the caller after that
     * delay.
     */
    fun startWork(onDataListener: HelmetReadListener, onTimeoutListener: HelmetWriteTimeoutListener) {
        this.onDataListener = onDataListener
        this.onTimeoutListener = onTimeoutListener
        ThreadUtils.postDelay(200) {
            notifyListener(readListener = notifyListener)
            writeTimeoutListener(writeTimeoutListener)
            queryDeviceNumber()
        }
    }



    /**
     * Each raw reply goes through the base dispatch first and is then also passed to
     * HelmetUtils.subValue.
     */
    override fun dispatchData(key: String, data: String, readListener: HelmetReadListener) {
        super.dispatchData(key, data, readListener)
        HelmetUtils.subValue(data)
    }

    override fun dispatchTimeoutEvent(write: String) {
        super.dispatchTimeoutEvent(write)
    }

    private val writeTimeoutListener = object : HelmetWriteTimeoutListener {}

    private val notifyListener = object : HelmetReadListener {

        override fun onUpdateHelmetNumber(isSuccess: Boolean) {
            if (isSuccess) {
                queryDeviceNumber()
            }
        }

        // A code that is not a helmet type is answered by writing the last cached helmet code,
        // without notifying the caller; the number is queried again once the write succeeds.
        override fun onHelmetNumber(number: String) {
            val deviceType = DeviceType.getDeviceTypeByCode(number)
            if (!DeviceType.isHelmet(deviceType)) {
                val helmetLastCode = UserCache.getHelmetLastCode()
                if (helmetLastCode != null) {
                    writeHelmetNumber(helmetLastCode)
                }
                return
            }
            HelmetCache.saveIsNewVersion(number)
            HelmetCache.saveCurrHelmetNumber(number)
            onDataListener?.onHelmetNumber(number)
            // The hardware query is the next step of the chain and runs only for numbers
            // recognised as a helmet type.
            nextHardware(number)
        }

        override fun onHardwareNumber(hardwareNumber: String?) {
            onDataListener?.onHardwareNumber(hardwareNumber)
            if (hardwareNumber != null) {
                CombCache.setCombHardware(hardwareNumber)
            }
            // Hardware that HelmetUtils.isSingleType accepts stops the chain here, so neither work
            // mode nor work state is queried.
            if (HelmetUtils.isSingleType(hardwareNumber)) {
                return
            }
            queryWorkModel()

            // The work state is queried 500 ms after the work-mode query, on a new Timer thread
            // that each hardware reply creates.
            val task: TimerTask = object: TimerTask() {
                override fun run() {
                    queryWorkState()
                }
            }
            val timer = Timer()
            timer.schedule(task, 500)

        }

        override fun onWorkMode(mode: WorkMode) {
            onDataListener?.onWorkMode(mode)
        }

        override fun onReadWorkState(workState: WorkState) {
            onDataListener?.onReadWorkState(workState)
            // Idle states lead to the treatment-record query, and so on to the light-mode setup,
            // while an already running helmet only has its voice state read.
            if (workState == WorkState.NOT_WEAR_NOT_WORK
                || workState == WorkState.WEAR_NOT_WORK) {
                queryLastTreatRecords()
            }
            if (workState == WorkState.WEAR_WORKING) {
                queryVoiceState()
            }
        }

        override fun onTreatmentRecord(treatmentRecord: TreatmentRecord?) {
            onDataListener?.onTreatmentRecord(treatmentRecord)
            // Setting the flag and checking the light mode continues the chain toward temperature
            // and light mode, whether or not a record was returned.
            isEnUpdateLightMode = true
            checkAndUpdateLightMode()
        }
        override fun onVoiceState(isOpen: Boolean) {
            onDataListener?.onVoiceState(isOpen)
        }

        override fun onUpdateLightMode(isSuccess: Boolean) {
            val code = UserCache.getDeviceId()

            // The start-work request and the pending record are written whatever isSuccess is. The
            // phone number is padded to 12 characters as the user code, and the record stores the
            // current temperature and humidity, a millisecond timestamp and isFinish false, for
            // onTreatFinish to complete.
            val paired = UserCache.getPhone()
            val userCode = StringUtils.addZeroForNum(paired, 12)
            requestStartWork(userCode, "00")

            val treatmentRecord = TreatmentRecord(code, null, paired, currHumidity.toString(),
                currTemperature.toString(), DateTimeUtils.getCurrentTimeSecond().toLong() * 1000, false)
            HelmetCache.saveTreatmentRecord(treatmentRecord)
            if(isSuccess) {
                // Only a successful light-mode update leads to the voice-state query, one second
                // later.
                ThreadUtils.postDelay(1000) {
                    queryVoiceState()
                }
            }
        }

        override fun onTreatStart() {
            // Once a humiture failure was reported, virtual humiture is set up at treatment start
            // instead of using sensor values.
            if (isHumitureFail) {
                initVirtualHumiture()
            }
            onDataListener?.onTreatStart()
        }
        override fun onTreatPause() {
            onDataListener?.onTreatPause()
        }
        override fun onTreatContinue() {
            onDataListener?.onTreatContinue()
        }
        override fun onTemperature(temp: Float) {
            onDataListener?.onTemperature(temp)

            // Only a reading taken while isFirstReadTemp is set sets the work time and light mode.
            if (isFirstReadTemp) {
                updateLightModeByTemp(temp)
            }
        }
        override fun onHumidity(humidity: Float) {
            onDataListener?.onHumidity(humidity)
        }

        override fun onRemainingTime(remainingTime: Int) {
            onDataListener?.onRemainingTime(remainingTime)

            // After a humiture failure, each remaining-time tick sends generated humidity and
            // temperature to the caller in place of sensor readings.
            if (isHumitureFail) {
                var humidity = updateVirtualHumidity()
                onDataListener?.onHumidity(humidity)
                var temp = updateVirtualTemp()
                onDataListener?.onTemperature(temp)
            }

            // onStartWork runs once per session; isStartWork is reset only by clearData.
            if (!isStartWork) {
                isStartWork = true
                onStartWork()
            }
        }
        override fun onTreatFinish(data: String) {
            val treatmentRecord = HelmetCache.getTreatmentRecord()
            // Characters 10 and 11 of the reply are read as a hex number; for example "14" gives
            // 20, which meets the threshold, so the pending record is marked finished and added.
            // An absent record is skipped, and the caller is notified in every case.
            val currTime = data.substring(10, 12).toInt(16)
            if (currTime >= 20) {//保存治疗记录
                if (treatmentRecord != null) {
                    treatmentRecord.isFinish = true
                    HelmetCache.addTreatRecord(treatmentRecord)
                }
            }
            onDataListener?.onTreatFinish(data)
        }
        override fun onError(result: HelmetErrorResult) {
            //没温湿度
            if(result.data == "0602") {
                isHumitureFail = true
                if (mIsVirtualHumiture) return

                mIsVirtualHumiture = true
                return
            }
            onDataListener?.onError(result)
        }

    }

    var currVolume = false;

    var currLightTime = 0

    private val LIGHT_LEVEL = arrayOf("50", "50", "50", "50", "50", "50", "50")


    fun setVolume(isOpen: Boolean) {
        // currVolume is set before the command is written, so it holds the requested state, not a
        // confirmed one.
        currVolume = isOpen
        val state = if (isOpen) "01" else "00"
        val command = "25$state"
        val assemaCommand = HelmetUtils.generateCommand(command)
        writeData(assemaCommand)
    }


    fun writeHelmetNumber(helmetLastCode: String) {
        val deviceType = DeviceType.getDeviceTypeByCode(helmetLastCode)

        // Only these six body types are written back. Any other code is reported as error "120"
        // and nothing is sent.
        var isBody = (deviceType == DeviceType.LTD200S
                || deviceType == DeviceType.LTD160S
                || deviceType == DeviceType.LTD120S
                || deviceType == DeviceType.LTD88S
                || deviceType == DeviceType.LTD66S
                || deviceType == DeviceType.LTD36S)

        if (!isBody) {
            onDataListener?.onError(HelmetErrorResult("120", helmetLastCode, R.string.start_treat_fail))
            return
        }

        val codeHex = DecimalUtils.toHexString(helmetLastCode)
        val command = "22$codeHex"
        val assemaCommand = HelmetUtils.generateCommand(command)
        writeData(assemaCommand)
    }

    private fun nextHardware(number: String) {
        queryHardware()
    }


    fun checkAndUpdateLightMode() {
        Log.i("BleBaseController", "checkAndUpdateLightMode: ")
        // With working sensors the temperature is queried and the light mode is set when the
        // reading arrives. After a humiture failure, 25 degrees is used once instead, which gives
        // a work time of 30.
        if (!isHumitureFail) {
            queryTemp()
        } else if (isFirstReadTemp) {
            isFirstReadTemp = false
            currTemperature = 25f
            updateLightModeByTemp(currTemperature)
        }
    }

    fun queryTemp() {
        val command = "33"
        val assemaCommand = HelmetUtils.generateCommand(command)
        writeData(assemaCommand)
    }

    // Work time follows the temperature, limited to 25..32
    private fun updateLightModeByTemp(temp: Float) {
        if (temp < 20) {
            currWorkTime = 25
        } else if (temp > 27) {
            currWorkTime = 32
        } else {
            // For example, 23.6 degrees gives (28.6).toInt() = 28.
            currWorkTime = (temp + 5).toInt()
        }
        // A hair loss degree of -1 replaces the temperature-based value with 20.
        if (UserCache.getHairLossDegree() == -1) {
            currWorkTime = 20
        }
        val workTime = DecimalUtils.get10To16(currWorkTime)
        val data = StringUtils.addZeroForNum(workTime, 2)

        // For each cached light level the level and the two-character work time are appended, so
        // levels L1 and L2 with time T give "L1TL2T".
        var lightModeData = ""
        HelmetCache.getLightLevel().let {
            for (i in it.indices) {
                lightModeData += (it[i]) + data
            }
        }
        updateLightMode(lightModeData)
    }


    val lightMode: LightMode?
        get() {
            return HelmetCache.getLightMode()
        }

    fun getLightLevel(): BaseLightLevel {
        // The level is looked up from currHelmetNumber once and cached. If the lookup gives null,
        // an LTD200S level is returned each time without being cached.
        if (currLightLevel == null) {
            currLightLevel = BaseLightLevel.getLightLevel(currHelmetNumber)
        }
        return currLightLevel ?: LightLevelLTD200S()
    }

    fun onStartWork() {
        BleCombController.queryVibration()
    }


    /**
     * Resets the session flags, so the next session again detects humiture failure and calls
     * onStartWork once.
     */
    override fun clearData() {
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
