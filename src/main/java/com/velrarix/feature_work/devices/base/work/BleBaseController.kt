/*
 * Drives a Bluetooth LE device through the shared BleManager: it scans, connects, picks the write
 * and notify characteristics, sends hex command frames and decodes the hex frames the device
 * notifies back. The query and update helpers build commands and send them through writeData,
 * which delays each write, retries failures and, when asked, sets a three-second timeout per frame
 * key on the main looper. Incoming notifications are reassembled and split into frames, then
 * routed by key through onObtainData, which cancels the matching timeout, to dispatchData, which
 * updates cached device state and calls the HelmetReadListener. A ten-second watchdog started by
 * the first successful write switches the controller into a one-way mode if no complete reply
 * arrives. Connect before writing or subscribing, because the default target device and the
 * characteristic UUIDs are set from the discovered services on connection.
 */
package com.velrarix.feature_work.devices.base.work

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import com.example.common_tools.utils.DateTimeUtils
import com.example.common_tools.utils.DecimalUtils
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.StringUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.CrashManager
import com.velrarix.core_common.utils.AppUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.common.TreatmentRecord
import com.velrarix.feature_work.devices.comb.work.BleCombController
import com.velrarix.feature_work.devices.helmet.HelmetCache
import com.velrarix.feature_work.devices.helmet.HelmetController
import com.velrarix.feature_work.devices.helmet.HelmetErrorResult
import com.velrarix.feature_work.devices.helmet.HelmetReadListener
import com.velrarix.feature_work.devices.helmet.HelmetWriteTimeoutListener
import com.velrarix.feature_work.devices.helmet.enums.WorkMode
import com.velrarix.feature_work.devices.helmet.enums.WorkState
import com.velrarix.feature_work.devices.helmet.lightLevel.BaseLightLevel
import com.velrarix.feature_work.utils.HelmetUtils
import com.velrarix.ihelmet.library_ble.BleDeviceWrap
import com.velrarix.ihelmet.library_ble.BleExceptionWrap
import com.velrarix.ihelmet.library_ble.BleManager
import com.velrarix.ihelmet.library_ble.BleScanConfig
import com.velrarix.ihelmet.library_ble.callback.BleGattCallbackWrap
import com.velrarix.ihelmet.library_ble.callback.BleNotifyCallbackWrap
import com.velrarix.ihelmet.library_ble.callback.BleScanCallback
import com.velrarix.ihelmet.library_ble.callback.BleWriteCallbackWrap
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

abstract class BleBaseController {
    companion object {
        private const val VIRTUAL_TEMP_STEP = 0.1f
        /**
         * Largest random rise per updateVirtualHumidity call; each call adds a uniform amount in
         * [0, 0.3).
         */
        private const val VIRTUAL_HUMIDITY_STEP = 0.3f
        /**
         * Two-character frame keys; dispatchData and dispatchTimeoutEvent compare the key that
         * HelmetUtils.subKey takes from a frame against these.
         */
        const val KEY_TEMPERATURE = "33"
        private const val KEY_HUMIDITY = "34"
        private const val KEY_LAMP_TEMPERATURE = "35"

        /**
         * Values compared against BleManager.connectState; isConnected treats both CONNECTED and
         * CONNECTING as connected.
         */
        const val CONNECT_STATE_NO_DEVICE = 36//设备处于未关注状态
        const val CONNECT_STATE_DISCONNECTED = 35//连接断开
        const val CONNECT_STATE_DISCONNECTING = 34//断开连接中
        const val CONNECT_STATE_CONNECTING = 25//连接中
        const val CONNECT_STATE_CONNECTED = 26//连接成功
        const val MAX_WORK_TIME: Int = 32

        /**
         * The first UUID set is also the default for currServiceUuid, currReadUuid and
         * currWriteUuid; the read and write UUIDs are equal, so one characteristic serves both
         * writing and notifying.
         */
        const val serviceUuid = "0000ffe0-0000-1000-8000-00805f9b34fb";//服务uuid
        const val characteristicWriteUuid = "0000ffe1-0000-1000-8000-00805f9b34fb";//写数据的uuid
        const val characteristicReadUuid = "0000ffe1-0000-1000-8000-00805f9b34fb";//读数据的uuid

        /**
         * Second UUID set; connect accepts a characteristic from either set, so whichever one the
         * connected device exposes becomes current.
         */
        const val serviceUuid2 = "0000fff0-0000-1000-8000-00805f9b34fb";//服务uuid
        const val characteristicWriteUuid2 = "0000fff2-0000-1000-8000-00805f9b34fb";//写数据的uuid
        const val characteristicReadUuid2 = "0000fff1-0000-1000-8000-00805f9b34fb";//读数据的uuid

        private const val KEY_UPDATE_LIGHT_MODE = "26" //app 写--更新光照模式
        private const val KEY_VOLUME_STATE = "03" //app 写--读取语音报读状态
        const val KEY_UPDATE_VOLUME_STATE = "25" //app 写--更新语音报读状态
        private const val KEY_WORK_STATE = "01" // app 写--读取设备当前的工作状态
        private const val KEY_LAST_TREATED_RECORD = "02" // app 写--读取上一次光照记录
        private const val KEY_HARDWARE_NUMBER = "36" // app 写--读取蓝牙硬件对应的编号
        private const val KEY_HELMET_NUMBER = "37" // app 写--读取头盔条形码
        private const val KEY_TREAT_START = "10" // app 写--处方开始
        private const val KEY_TREAT_PAUSE = "11" // app 写--处方暂停
        private const val KEY_TREAT_CONTINUE = "12" // app 写--处方继续
        private const val KEY_TREAT_FINISH = "1F" // app 写--处方结束
        private const val KEY_DUMP_ENERGY = "3B" // app 写--读取设备累计光照能量
        private const val KEY_TREAT_TRIAL = "13" // app 写--试用点亮设备
        private const val KEY_TREAT_TIME = "21" // app 写--下发光照总时间
        private const val KEY_VOICE_TYPE = "27" // app 写--修改语音类型
        private const val KEY_WAITING_TIME = "32" // app 读--读取待机时间
        private const val KEY_REMAINING_TIME = "31" // app 读--读取剩余治疗时间
        private const val KEY_WORK_MODE = "3C" // app 写--获取模式
        private const val KEY_ERROR = "E1" // app 读 -- 发生异常
        const val KEY_UPDATE_HELMET_NUMBER = "22"


        private const val SINGLE_MODEL_DELAY = 10000L; // 写入成功后等待设备回复的时长

        const val TAG = "BleBaseController"

    }

    /**
     * Bound to the main looper, so write-timeout callbacks run on the main thread, while writes
     * and the single-model watchdog run on Timer threads.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())
    private val random = Random();
    /**
     * One pending WriteTimeout per frame key; a new timeout for a key replaces the old one, and a
     * reply with that key cancels it.
     */
    private val writeTimeouts by lazy { HashMap<String, WriteTimeout>() }

    /**
     * Replaced in connect by the UUIDs found on the device; writeData and notifyListener read them
     * each time they are called.
     */
    var  currServiceUuid:String  = serviceUuid  //服务uuid
    var  currReadUuid:String = characteristicReadUuid //读数据的uuid
    var  currWriteUuid:String = characteristicWriteUuid//写数据的uuid

    /**
     * Set only from a decoded 01 frame with a known state code; null until then.
     */
    var currWorkState: WorkState? = null

    var currWorkTime: Int = MAX_WORK_TIME
    var currWorkMode: WorkMode? = null
    var currLightLevel: BaseLightLevel? = null
    var currLightLevelArray: Array<String>? = null
    var currVolumeState: Boolean = true
    var currHumidity: Float = 0f
    var currTemperature: Float = 0f
    var isFirstReadHumidity: Boolean = true
    /**
     * Raised when the reported work state says the device is not working, and cleared by the next
     * temperature frame.
     */
    var isFirstReadTemp: Boolean = false
    var currHelmetNumber: String? = null
    var currHardwareNumber: String? = null
    /**
     * True after a start frame whose value is 01; false after a finish frame or clearData.
     */
    var isWorking: Boolean = false
    var currRemainingTime: Int = 0

    var workable: Boolean = true //当前是否可以工作
    /**
     * Task of the pending single-model watchdog; removeSingleModelCheck stops the check by
     * cancelling it.
     */
    private var singleModelTimer: TimerTask? = null
    /**
     * Set when the watchdog fires without a reply; from then on, light-mode write timeouts are not
     * reported.
     */
    private var mSingleModel: Boolean = false
    /**
     * Guard for addSingleModelCheck; nothing here resets it, so the watchdog is armed at most once
     * per instance.
     */
    private var isCheckSingleModel = false

    /**
     * Two-character code of the last reported E1 error, used to suppress repeats; clearData and
     * error 07 reset it to empty.
     */
    var errorCode: String = ""


    val isBlueEnable: Boolean
        get() = BleManager.isBlueEnable()

    fun isScanning(): Boolean = BleManager.isScanning

    var currBleDeviceWrap: BleDeviceWrap? = null

    fun getCurrentDevice() = BleManager.currBleDeviceWrap

    fun connectState(): Int = BleManager.connectState

    /**
     * CONNECTING counts as connected here, so callers get true while a connection attempt is still
     * in progress.
     */
    fun isConnected(): Boolean = BleManager.connectState == CONNECT_STATE_CONNECTED
                || BleManager.connectState == CONNECT_STATE_CONNECTING


    var currGatt: BluetoothGatt? = null


    private var mReadListener: HelmetReadListener? = null
    private var writeTimeoutListener: HelmetWriteTimeoutListener? = null

    /**配置扫描规则并开始扫描*/
    fun scanDevice(deviceName: String, bleScanCallback: BleScanCallback) {

        // BleManager is initialised again on every scan with the application context; the cast
        // requires AppUtils.context to be an Application.
        BleManager.init(AppUtils.context as android.app.Application)
        val bleScanConfig = BleScanConfig().setDeviceName(true, deviceName)

        // 设置扫描超时时间
        if (deviceName == "iHelmet") {
            // Only the name iHelmet gets a five-second scan timeout; other names keep whatever
            // BleScanConfig uses by default.
            bleScanConfig.setScanTimeOut(5000)
        }

        BleManager.initScanRule(bleScanConfig)
        BleManager.scan(bleScanCallback)

    }

    fun stopScanBle() {
        BleManager.stopScan()
    }

    /**
     * Wraps the caller's callback. On success, this controller records the device and GATT and
     * chooses characteristics before the caller hears of it; on disconnect, it clears its own
     * state after the caller has been told.
     */
    fun connect(bleDeviceWrap: BleDeviceWrap, bleGattCallbackWrap: BleGattCallbackWrap? = null) {

        BleManager.connect(bleDeviceWrap, object : BleGattCallbackWrap {
            override fun onStartConnect() {
                bleGattCallbackWrap?.onStartConnect()
            }

            override fun onConnectFail(bleDevice: BleDeviceWrap, exception: BleExceptionWrap) {
                LogUtils.e("连接设备失败")
                bleGattCallbackWrap?.onConnectFail(bleDevice, exception)
                // The failed attempt's GATT, if present, is closed after the caller has been
                // notified.
                exception.gatt?.close()
            }

            override fun onConnectSuccess(bleDevice: BleDeviceWrap?, gatt: BluetoothGatt?, status: Int) {

                LogUtils.e("连接设备成功： $bleDevice ")
                currBleDeviceWrap = bleDevice
                currGatt = gatt

                //遍历所有服务并设置读取写入的服务UUID
                gatt?.services?.forEach { service ->
                    LogUtils.e("连接设备成功 service UUID： ${service.uuid} ")
                    service.type
                    //再根据服务去获取服务下面的所有特征值
                    service.characteristics.forEach { characteristic ->
                        //由UUID区分不同的特征值
                        val uuid = characteristic.uuid.toString()
                        LogUtils.e("连接设备成功 characteristics UUID： $uuid ")

                        //获取特征值的属性
                        val properties: Int = characteristic.properties
                        //属性写
                        if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE > 0) {
                            // A characteristic qualifies for writing only if it has the write
                            // property and matches one of the two known write UUIDs; its service
                            // becomes the current service, so the last match found wins.
                            if (characteristicWriteUuid == uuid || characteristicWriteUuid2 == uuid) {
                                currServiceUuid = service.uuid.toString()
                                currWriteUuid = uuid
                            }
                        }
                        //属性通知
                        if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                            // Notify characteristics only update the read UUID and not the
                            // service, so notifications use the service chosen for writing.
                            if (characteristicReadUuid == uuid || characteristicReadUuid2 == uuid) {
                                currReadUuid = uuid
                            }
                        }

                    }

                }

                // Scanning stops only after the discovery results have been applied.
                stopScanBle()
                bleGattCallbackWrap?.onConnectSuccess(bleDevice, gatt, status)
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDeviceWrap,
                gatt: BluetoothGatt,
                status: Int
            ) {

                LogUtils.e("断开设备连接")

                // The caller is notified before the GATT is closed and the fields are cleared, so
                // it can still read the current state inside its callback.
                bleGattCallbackWrap?.onDisConnected(isActiveDisConnected, bleDevice, gatt, status)
                gatt.close()
                // onClear and clearData are open, so any subclass cleanup also runs here.
                onClear()
                clearData()
            }
        })
    }

    fun disconnect(bleDeviceWrap: BleDeviceWrap) {
        BleManager.disconnect(bleDeviceWrap)
    }

    open fun onClear() {
        currBleDeviceWrap = null
        currGatt = null
    }

    /**
     * 写入数据
     * */
    open fun writeData(
        queryCode: String,
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        repeat: Int = 2,
        isAddTimeout: Boolean = false,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        // Sends queryCode, a hex string converted to bytes by DecimalUtils, after 200 ms on a new
        // Timer thread. A failed write is retried after 100 ms up to repeat more times, so the
        // default of 2 allows three attempts in all. Only after these run out is the caller's
        // onWriteFailure called.
        LogUtils.i("写数据:$queryCode")

        // With no device, nothing is written and no callback is called.
        if (bleDeviceWrap == null) {
            LogUtils.e("蓝牙对象不能为空")
            return
        }
        //延时200ms后写数据
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // Held by the callback object, so every retry of this call shares and decrements
                // the same counter.
                var repeatCount: Int = repeat
                BleManager.write(
                    bleDeviceWrap,
                    currServiceUuid,
                    currWriteUuid,
                    DecimalUtils.parseBytesTohexBytes(queryCode),
                    object : BleWriteCallbackWrap {
                        override fun onWriteSuccess(
                            current: Int,
                            total: Int,
                            justWrite: ByteArray
                        ) {

                            // Every successful write tries to arm the watchdog, but its guard lets
                            // only the first attempt start it.
                            addSingleModelCheck()

                            val json = DecimalUtils.toHexString(justWrite)
                            LogUtils.e("写数据成功： $json")
                            bleWriteCallbackWrap?.onWriteSuccess(current, total, justWrite)

                            // With isAddTimeout, the written bytes are read back as hex, reduced
                            // to complete frames and split, and each frame registers a
                            // three-second timeout under its key. If no complete frame is found,
                            // no timeout is set.
                            if (isAddTimeout) {
                                val completeWriteData = HelmetUtils.getCompleteWriteData(json)
                                if (StringUtils.isEmpty(completeWriteData)) {
                                    return
                                }
                                val splitData = HelmetUtils.splitData(completeWriteData)
                                if (splitData.isNullOrEmpty()) {
                                    return
                                }

                                splitData.forEach {
                                    it?.let { this@BleBaseController.addTimeoutEvent(it) }
                                }
                            }

                        }

                        override fun onWriteFailure(exception: BleExceptionWrap) {

                            LogUtils.e(
                                "写数据失败： $queryCode 失败信息${exception.description}"
                            )
                            if (repeatCount > 0) {
                                repeatCount--
                                val timer = Timer()
                                timer.schedule(object : TimerTask() {
                                    override fun run() {
                                        retry(bleDeviceWrap)
                                    }
                                }, 100)

                            } else {
                                bleWriteCallbackWrap?.onWriteFailure(exception)
                            }
                        }

                        // Rewrites the same bytes to the current service and write UUIDs with this
                        // same callback object, so the outcome comes back through onWriteSuccess
                        // or onWriteFailure again.
                        private fun retry(bleDeviceWrap: BleDeviceWrap) {
                            BleManager.write(
                                bleDeviceWrap,
                                currServiceUuid,
                                currWriteUuid,
                                DecimalUtils.parseBytesTohexBytes(queryCode),
                                this
                            )
                        }
                    })
            }
        }, 200)

    }

    /** 写入成功后检测设备是否有回复 */
    internal fun addSingleModelCheck() {

        if (isCheckSingleModel) {
            return
        }
        isCheckSingleModel = true

        // Example: the first write succeeds at time 0; if no complete notification arrives by 10
        // s, the listener gets error 110 with the hardware-record message and mSingleModel becomes
        // true.
        val timer = Timer()
        //10s内没有收到回复数据，则提示错误并进入单向模式
        val task = object : TimerTask() {
            override fun run() {
                // mReadListener is only set by notifyListener; if it has not been set, the error
                // is dropped but one-way mode is still entered.
                mReadListener?.onError(
                    HelmetErrorResult(
                        "110",
                        "",
                        R.string.cannot_read_light_record_from_hardware
                    )
                )
                mSingleModel = true
            }
        }
        timer.schedule(task, SINGLE_MODEL_DELAY)
        singleModelTimer = task

    }

    private fun removeSingleModelCheck() {
        singleModelTimer?.cancel()
        singleModelTimer = null
    }

    fun writeTimeoutListener(writeListener: HelmetWriteTimeoutListener) {
        this.writeTimeoutListener = writeListener
    }

    /**
     * Resets per-connection readings and the BleCombController light-mode flag; temperature, work
     * state and the UUIDs are left unchanged.
     */
    open fun clearData() {
        BleCombController.isEnUpdateLightMode = false
        currHumidity = 0f;
        currRemainingTime = 0
        isWorking = false

        errorCode = ""
    }

    /**
     * Only the posted callback is removed; the map entry stays until a later timeout for the same
     * key replaces it.
     */
    private fun clearTimeoutEvent(key: String) {
        writeTimeouts[key]?.let {
            timeoutHandler.removeCallbacks(it)
        }
    }

    /**
     * Without a registered HelmetWriteTimeoutListener, no timeout is scheduled, so the listener
     * must be set before the writes that need it.
     */
    internal fun addTimeoutEvent(write: String) {
        if (writeTimeoutListener == null) {
            return
        }
        val key = HelmetUtils.subKey(write)
        val writeTimeout = WriteTimeout(write)
        // Cancelling first keeps one pending timeout per key, so sending the same query twice
        // restarts its three-second window.
        clearTimeoutEvent(key)
        writeTimeouts[key] = writeTimeout
        timeoutHandler.postDelayed(writeTimeout, 3000)

    }

    /*** 监测数据 */
    fun notifyListener(
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        readListener: HelmetReadListener
    ) {

        // Stored before the device check, so the watchdog can report errors even when the device
        // is null.
        mReadListener = readListener

        if (bleDeviceWrap == null) {
            LogUtils.e("蓝牙对象不能为空")
            return
        }
        // Subscribes on the current service and read UUID. Each notification goes through
        // getCompleteReadData, which may return empty while a frame is still incomplete.
        BleManager.notify(//解析数据返回
            bleDeviceWrap,
            currServiceUuid,
            currReadUuid,
            object : BleNotifyCallbackWrap {
                override fun onNotifyFailure(exception: BleExceptionWrap) {
                    super.onNotifyFailure(exception)
                }

                override fun onNotifySuccess() {
                    super.onNotifySuccess()
                }

                override fun onCharacteristicChanged(data: ByteArray) {

                    //处理监听的数据
                    val json = DecimalUtils.toHexString(data)
                    LogUtils.e("onCharacteristicChanged: $json")

                    val completeReadData = HelmetUtils.getCompleteReadData(json)
                    if (StringUtils.isEmpty(completeReadData)) {
                        return
                    }

                    // Any complete frame, whatever its key, counts as a reply and cancels the
                    // single-model watchdog.
                    removeSingleModelCheck()
                    val splitData = HelmetUtils.splitData(completeReadData)
                    if (splitData.isNullOrEmpty()) {
                        return
                    }
                    // Null entries from splitData are skipped; each frame is handled in order with
                    // the same listener.
                    splitData.forEach {
                        if (it != null) {
                            onObtainData(it, readListener)
                        }
                    }

                }
            })
    }

    /**
     * Frames without a key are dropped. Cancelling the key's timeout before dispatch means a reply
     * that arrives within the three seconds stops the timeout from being reported.
     */
    fun onObtainData(data: String, readListener: HelmetReadListener) {
        val key = HelmetUtils.subKey(data) ?: return
        clearTimeoutEvent(key)
        dispatchData(key, data, readListener)
    }

    /**
     * Open so subclasses can handle further keys; unknown keys and the trial key do nothing here.
     */
    open fun dispatchData(key: String, data: String, readListener: HelmetReadListener) {
        LogUtils.defaultE("获取的头盔数据：$data")
        val value = HelmetUtils.subValue(data)
        LogUtils.defaultE("获取的头盔数据 解析的头盔数据：key: $key value: $value")
        when (key) {
            KEY_TEMPERATURE -> {//33--实时温度
                value?.let {
                    // The value is hex in tenths of a degree, then capped: 0190 is 400, which
                    // gives 40.0, stored and reported as 39.5.
                    var temp: Float = it.toInt(16) / 10.0f
                    //限制为39.5度以下
                    if (temp > 39.5) {
                        temp = 39.5f
                    }
                    currTemperature = temp
                    readListener.onTemperature(temp)

                    if (isFirstReadTemp) {
                        isFirstReadTemp = false
                    }
                }

            }
            KEY_HUMIDITY -> {//34--实时湿度
                value?.let {
                    // Uses the same tenths scale and stays within 0 to 100: 0258 gives 60.0, while
                    // 03F2 gives 101.0 and is stored as 100.0.
                    var humidity: Float = it.toInt(16) / 10.0f
                    if (humidity < 0) {
                        humidity = 0f
                    }

                    if (humidity > 100) {
                        humidity = 100f
                    }

                    currHumidity = humidity
                    readListener.onHumidity(humidity)
                }
            }
            KEY_LAST_TREATED_RECORD -> {//02--上一次光照记录
                // A record frame must be exactly 72 hex characters; any other length reports an
                // error, posts a crash report and produces a null record.
                if (data.length != 72) {
                    readListener.onError(HelmetErrorResult("0", value ?: "", R.string.last_time_light_record_exception))

                    CrashManager.postWorkError(
                        UserCache.deviceId,
                        String.format(
                            "comb上传光照记录失败,用户:%s  原因:%s----触发地:%s",
                            UserCache.phone,
                            "用户id异常" + UserCache.deviceId,
                            "获取上次光照记录" + data
                        )
                    )
                    readListener.onTreatmentRecord(null)
                    return
                }
                // Fixed slices: characters 10 to 12 hold the finished flag, 12 to 40 the start
                // time and 40 to 64 the identity, each converted by DecimalUtils before parsing.
                val hexFinisherFlag = data.substring(10, 12)
                val isFinisher = "01" == hexFinisherFlag
                val hexStartTime = data.substring(12, 40)
                val startTime =
                    DateTimeUtils.parseYyyyMMddHHmmss(DecimalUtils.bytesToHexString(hexStartTime))

                if (startTime == null) {
                    readListener.onTreatmentRecord(null);
                    return
                }

                var identity = data.substring(40, 64)
                var hexIdentity = DecimalUtils.bytesToHexString(identity)
                val treatmentRecord: TreatmentRecord
                //去掉第一个字符后是数字则为有效的用户id，否则使用本地缓存的用户信息
                val subHexUserId = hexIdentity.substring(1)
                if (StringUtils.isNumber(subHexUserId)) {
                    val userId = subHexUserId.toLong().toString()
                    // Humidity and temperature come from HelmetController, not from this
                    // instance's own fields.
                    treatmentRecord = TreatmentRecord(
                        userId,
                        UserCache.email,
                        subHexUserId,
                        HelmetController.currHumidity.toString(),
                        HelmetController.currTemperature.toString(),
                        startTime.time,
                        isFinisher
                    )
                } else {
                    treatmentRecord = TreatmentRecord(
                        UserCache.deviceId,
                        UserCache.email,
                        UserCache.phone,
                        HelmetController.currHumidity.toString(),
                        HelmetController.currTemperature.toString(),
                        startTime.time,
                        isFinisher
                    )
                }
                readListener.onTreatmentRecord(treatmentRecord)
            }

            KEY_WORK_STATE -> {//01--设备当前工作状态
                // An unknown state code leaves currWorkState unchanged and notifies nothing.
                value?.let { it ->
                    val workState = WorkState.getWorkStateByCode(it) ?: return
                    currWorkState = workState
                    //判断工作状态，来确定是否需要获取最新的温度数据
                    if (workState == WorkState.NOT_WEAR_NOT_WORK || workState == WorkState.WEAR_NOT_WORK) {
                        isFirstReadTemp = true
                    }

                    readListener.onReadWorkState(workState)
                }
            }
            KEY_VOLUME_STATE -> {//03--读取语音报读状态，01启动，00,关闭
                // Only 00 turns voice off; any other value, including a missing one, counts as on.
                // The result is stored on HelmetController.
                HelmetController.currVolumeState = value != "00"
                readListener.onVoiceState(HelmetController.currVolumeState)
            }
            KEY_UPDATE_VOLUME_STATE -> {//25--更新语音报读状态，01启动，00,关闭
                HelmetController.currVolumeState = value != "00"
                readListener.onVoiceState(HelmetController.currVolumeState)
            }
            KEY_HARDWARE_NUMBER -> {//36--硬件相对应的编码

                // The number is saved in HelmetCache only when the conversion gives a non-null
                // string, but the listener is told either way.
                currHardwareNumber = DecimalUtils.bytesToHexString(value);
                currHardwareNumber?.let {
                    HelmetCache.saveCurrHardwareNumber(it)
                }
                readListener.onHardwareNumber(currHardwareNumber)
            }
            KEY_HELMET_NUMBER -> {//37--头盔编码（条形码）

                // Spaces produced by the conversion are removed before the barcode is stored and
                // reported.
                val helmetNumber = DecimalUtils.bytesToHexString(value).replace(" ", "")
                LogUtils.e("disposeData: 获取的条码：$helmetNumber")
                currHelmetNumber = helmetNumber;
                readListener.onHelmetNumber(helmetNumber)
            }
            KEY_ERROR -> {//E1--发生异常

                if (null == value) return;

                // Only the first two characters choose the error; a code identical to the last one
                // is ignored until errorCode is reset.
                val errorKey = value.substring(0, 2)

                //与上次发生的错误一致则不再处理
                if (errorKey == this.errorCode) {
                    return
                }
                this.errorCode = errorKey


                val result: Int = when (errorKey) { // 获取错误码的具体意义
                    "01" -> R.string.hardware_tip_2
                    "02" -> R.string.hardware_tip_3
                    "03" -> {
                        // Codes 03 and 05 also mark HelmetController as not workable; nothing in
                        // this method sets it back.
                        HelmetController.workable = false
                        R.string.hardware_tip_4
                    }
                    "04" -> R.string.hardware_tip_5
                    "05" -> {
                        HelmetController.workable = false
                        R.string.hardware_tip_6
                    }
                    "06" -> {
                        // For code 06, the sub-state is read from the full frame at characters 12
                        // to 14, not from value.
                        val workState = data.substring(12, 14)
                        when (workState) {
                            "01" -> R.string.hardware_tip_7
                            "02" -> R.string.hardware_tip_8
                            "03" -> R.string.hardware_tip_9
                            "04" -> R.string.hardware_tip_10
                            "05" -> R.string.hardware_tip_11
                            else -> R.string.hardware_tip_12
                        }
                    }

                    "07" -> {
                        // Code 07 reports nothing and clears errorCode, so the next error is
                        // reported even if it repeats the earlier one.
                        this.errorCode = ""
                        return
                    }

                    else -> R.string.hardware_tip_13
                }

                readListener.onError(HelmetErrorResult(errorKey, value, result))

            }
            KEY_WORK_MODE -> {//3C--模式（手动；自动）

                if (null == value) return;

                // Only the last two characters of the value choose the mode.
                val workModeKey = value.substring(value.length - 2);
                WorkMode.getWorkStateByCode(workModeKey).let {
                    if (it == null) return
                    HelmetController.currWorkMode = it;
                    readListener.onWorkMode(it)
                }

            }
            KEY_REMAINING_TIME -> {//31 -- 剩余时间

                if (null == value) return;

                // The value is hex, so 001E gives 30; the listener also gets onTreatContinue for
                // every remaining-time frame.
                currRemainingTime = value.toInt(16)
                readListener.onRemainingTime(currRemainingTime)
                readListener.onTreatContinue()

            }
            KEY_UPDATE_HELMET_NUMBER -> {//22 -- 头盔条码更新成功

                readListener.onUpdateHelmetNumber(value == "01")
            }
            KEY_UPDATE_LIGHT_MODE -> {//26--是否更新光照模式成功
                readListener.onUpdateLightMode(value == "01")
            }
            KEY_TREAT_START -> {//10--开始治疗

                // isWorking is set only for value 01, but onTreatStart is called for any start
                // frame.
                value?.let {
                    if (it == "01") {
                        isWorking = true
                    }
                }

                readListener.onTreatStart()
            }
            KEY_TREAT_CONTINUE -> {//12--继续治疗
                readListener.onTreatContinue()
            }
            KEY_TREAT_PAUSE -> {//11--暂停治疗
                readListener.onTreatPause()
            }
            KEY_TREAT_FINISH -> {//1F--结束治疗
                // The raw frame is passed on so the listener can read its contents.
                isWorking = false
                currRemainingTime = 0;
                readListener.onTreatFinish(data)
            }
            KEY_TREAT_TRIAL -> {//13--试用
            }

            else -> {

            }
        }
    }

    /**
     * Runs on the main thread when a key's timeout expires. Only temperature, last record, work
     * state, helmet number and light mode are forwarded; other keys are ignored.
     */
    open fun dispatchTimeoutEvent(write: String) {
        val key = HelmetUtils.subKey(write) ?: return

        when (key) {
            KEY_TEMPERATURE -> {//33--实时温度
                writeTimeoutListener?.onQueryTemperature(write)
            }
            KEY_LAST_TREATED_RECORD -> {//02--上一次光照记录
                writeTimeoutListener?.onQueryLastTreatedRecord(write)
            }
            KEY_WORK_STATE -> {//01--设备当前工作状态
                writeTimeoutListener?.onQueryWorkState(write)
            }
            KEY_HELMET_NUMBER -> {//37--头盔编码（条形码）
                writeTimeoutListener?.onQueryDeviceNumber(write)
            }
            KEY_UPDATE_LIGHT_MODE -> {//26--更新光照模式，单向模式下不处理
                // In one-way mode, a missing light-mode reply is expected, so its timeout is not
                // reported.
                if (mSingleModel) {
                    return
                }
                writeTimeoutListener?.onUpdateLightMode(write)
            }

        }
    }

    fun queryDeviceNumber(
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        val queryDeviceNumFormat = HelmetUtils.generateCommand(KEY_HELMET_NUMBER)
        // Barcode queries allow ten retries and always set a timeout; the other queries here use
        // the defaults of two retries and no timeout.
        writeData(
            queryDeviceNumFormat,
            bleDeviceWrap,
            repeat = 10,
            isAddTimeout = true,
            bleWriteCallbackWrap = bleWriteCallbackWrap
        )
    }

    fun queryWorkModel(
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        val queryDeviceModelFormat = HelmetUtils.generateCommand(KEY_WORK_MODE)
        writeData(queryDeviceModelFormat)
    }

    fun queryWorkState() {
        val queryWorkStateFormat = HelmetUtils.generateCommand(KEY_WORK_STATE)
        writeData(queryWorkStateFormat)
    }

    fun queryVoiceState() {
        val queryWorkStateFormat = HelmetUtils.generateCommand(KEY_VOLUME_STATE)
        writeData(queryWorkStateFormat)
    }

    fun queryLastTreatRecords() {
        val queryLastTreatRecordsFormat = HelmetUtils.generateCommand(KEY_LAST_TREATED_RECORD)
        writeData(queryLastTreatRecordsFormat)
    }

    fun queryHardware() {
        val queryHardwareFormat = HelmetUtils.generateCommand(KEY_HARDWARE_NUMBER)
        writeData(queryHardwareFormat)
    }

    fun updateLightMode(
        lightDuty: String,
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        // The duty string must be exactly 28 characters. It is appended to key 26 before framing,
        // and a timeout is set so that a silent device triggers onUpdateLightMode.
        if (lightDuty.length != 28) {
            LogUtils.e("写入光照模式失败：$lightDuty")
            return
        }

        LogUtils.e("设备写入光照模式：$lightDuty")
        val updateLightLevelFormat = HelmetUtils.generateCommand(KEY_UPDATE_LIGHT_MODE + lightDuty)
        writeData(
            updateLightLevelFormat,
            bleDeviceWrap,
            isAddTimeout = true,
            bleWriteCallbackWrap = bleWriteCallbackWrap
        )
    }

    /**
     * 向设备请求开启工作
     *
     * @param id
     * @param lightModelId
     */
    protected fun requestStartWork(id: String, lightModelId: String) {
        // The payload is key 10, then the hex of the local time string, then the hex of the id's
        // bytes, then lightModelId as given, in that order.
        val timestampStr = TimeUtils.format2yyyyMMddHHmmss(System.currentTimeMillis())
        val hexStartTime = DecimalUtils.toHexString(timestampStr)
        val hexUserId = DecimalUtils.toHexString(id.toByteArray())
        LogUtils.e("请求开始工作 userId：$id 开始时间：$timestampStr lightModelId：$lightModelId")

        val updateWorkStateFormat =
            HelmetUtils.generateCommand(KEY_TREAT_START + hexStartTime + hexUserId + lightModelId)

        writeData(updateWorkStateFormat)
    }

    protected fun initVirtualHumiture() {
        // Starting values fall within ±5% of the configured minimum: with a minimum of 50, 50 ×
        // 0.95 + 50 × r × 0.1 lies between 47.5 and 52.5.
        var tempFloat =
            (HelmetCache.getVirtualHumidityMin() * 0.95 + HelmetCache.getVirtualHumidityMin() * random.nextFloat() * 0.1).toFloat()
        HelmetCache.setVirtualHumidityLast(tempFloat)
        tempFloat =
            (HelmetCache.getVirtualTempMin() * 0.95 + HelmetCache.getVirtualTempMin() * random.nextFloat() * 0.1).toFloat()
        HelmetCache.setVirtualTempLast(tempFloat)
    }

    protected fun updateVirtualHumidity(): Float {
        // Each call rises by up to 0.3 from the last value, never above the configured maximum,
        // and the result becomes the new last value.
        return Math.min(
            HelmetCache.getVirtualHumidityLast() + random.nextFloat() * VIRTUAL_HUMIDITY_STEP,
            HelmetCache.getVirtualHumidityMax()
        ).apply {
            HelmetCache.setVirtualHumidityLast(this)
        }
    }


    /**
     * Rises by up to 0.2 per call, capped at the maximum, then rounds to two decimals: 36.4567
     * becomes 3645.67, rounds to 3646 and is stored as 36.46.
     */
    protected fun updateVirtualTemp(): Float {
        // 保留两位小数
        return ((Math.min(
            HelmetCache.getVirtualTempLast() + random.nextFloat() * 2 / 10,
            HelmetCache.getVirtualTempMax()
        ) * 100).roundToInt() / 100.0f).apply {
            HelmetCache.setVirtualTempLast(this)
        }
    }


    /**
     * Runnable posted per frame key by addTimeoutEvent; it keeps the written frame so the timeout
     * listener gets exactly what was sent.
     */
    inner class WriteTimeout(private val write: String) : Runnable {
        override fun run() {
            LogUtils.e("WriteTimeout:$write")
            dispatchTimeoutEvent(write)
        }
    }
}
