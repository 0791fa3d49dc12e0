/*
 * Drives a single Bluetooth LE helmet. Scanning and connecting go through BleManager, and on
 * connect the code picks the write and notify characteristics. Commands are built as hex frames (a
 * header starting 5A01, a one-byte key, an optional payload and a fixed trailer) and written after
 * a 200 ms delay, with retries on failure. Replies arrive through the subscription made by
 * notifyListener, are reassembled and split by HelmetUtils, and are routed by key in disposeData,
 * which updates the shared current-state fields, HelmetCache and the HelmetReadListener. Writes
 * flagged for timeout post a 3-second main-thread runnable per key that a reply with the same key
 * cancels, and a 10-second watchdog armed by the first successful write is cancelled by any
 * complete notification. When the hardware reports error 0602, default and slowly drifting virtual
 * temperature and humidity replace real readings; the expected order of calls is init, scan,
 * connect, notifyListener after connect success, then queries.
 */
package com.velrarix.feature_work.devices.helmet

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.example.common_tools.utils.DateTimeUtils
import com.example.common_tools.utils.DecimalUtils
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.StringUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_work.R
import com.velrarix.feature_work.common.DeviceHardwareInfo
import com.velrarix.feature_work.common.DeviceUtils
import com.velrarix.feature_work.common.TreatmentRecord
import com.velrarix.feature_work.devices.helmet.enums.LightMode
import com.velrarix.feature_work.devices.helmet.enums.WorkMode
import com.velrarix.feature_work.devices.helmet.enums.WorkState
import com.velrarix.feature_work.devices.helmet.lightLevel.BaseLightLevel
import com.velrarix.feature_work.devices.helmet.lightLevel.LightLevelLTD200S
import com.velrarix.feature_work.utils.HelmetUtils
import com.velrarix.ihelmet.library_ble.BleDeviceWrap
import com.velrarix.ihelmet.library_ble.BleExceptionWrap
import com.velrarix.ihelmet.library_ble.BleManager
import com.velrarix.ihelmet.library_ble.BleScanConfig
import com.velrarix.ihelmet.library_ble.callback.BleGattCallbackWrap
import com.velrarix.ihelmet.library_ble.callback.BleNotifyCallbackWrap
import com.velrarix.ihelmet.library_ble.callback.BleScanCallback
import com.velrarix.ihelmet.library_ble.callback.BleWriteCallbackWrap
import com.velrarix.ihelmet.library_ble.entity.HelmetInfo
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A singleton, so every field below is process-wide and shared by all callers: one current device,
 * one UUID set and one set of readings exist at a time, and clear() resets only part of them on
 * disconnect.
 */
object HelmetController {
    //--------搜索的时候 需要配置些参数-----begin
    private const val deviceName = "iHelmet"
    // 服务 UUID 与读、写特征 UUID
    private const val serviceUuid = "0000ffe0-0000-1000-8000-00805f9b34fb"
    const val serviceUuid2 = "0000fff0-0000-1000-8000-00805f9b34fb"
    /**
     * The first write UUID equals the first read UUID, so one characteristic with both write and
     * notify properties can fill both roles; connect() accepts either pair and keeps whichever
     * match it visits last.
     */
    private const val characteristicWriteUuid = "0000ffe1-0000-1000-8000-00805f9b34fb"
    private const val characteristicWriteUuid2 = "0000fff2-0000-1000-8000-00805f9b34fb"
    const val characteristicReadUuid = "0000ffe1-0000-1000-8000-00805f9b34fb"
    const val characteristicReadUuid2 = "0000fff1-0000-1000-8000-00805f9b34fb"
    //--------搜索的时候 需要配置些参数-----end

    //--------连接蓝牙状态-----begin
    const val CONNECT_STATE_CONNECTED = 26
    /**
     * These are compared against BleManager.connectState; in this code only CONNECTED is tested,
     * by isConnected.
     */
    const val CONNECT_STATE_CONNECTING = 25
    const val CONNECT_STATE_DISCONNECTING = 34
    const val CONNECT_STATE_DISCONNECTED = 35
    const val CONNECT_STATE_NO_DEVICE = 36
    //--------连接蓝牙状态-----end

    //--------数据封装格式--------------begin
    private const val KEY_WORK_STATE = "01"//获取当前工作状态
    private const val KEY_LAST_TREATED_RECORD = "02"//获取最后一次的治疗记录
    private const val KEY_VOLUME_STATE = "03"//获取声音的开关状态 返回 00 关闭
    private const val KEY_TREAT_START = "10"//请求开始治疗 返回 01 为成功
    private const val KEY_TREAT_PAUSE = "11"//请求暂停治疗
    private const val KEY_TREAT_CONTINUE = "12"//请求继续治疗
    private const val KEY_TREAT_TRIAL = "13"//请求进入试用
    private const val KEY_VOICE_TYPE = "27"//设置语音类型
    private const val KEY_TREAT_FINISH = "1F"//结束治疗
    private const val KEY_HARDWARE_NUMBER = "36"//获取设备的硬件编号
    private const val KEY_HELMET_NUMBER = "37"//获取设备的条码
    private const val KEY_DUMP_ENERGY = "3B"//获取当前治疗的耗电量
    private const val KEY_WORK_MODE = "3C"//查询工作模式

    //--------------------------设备通知数据--------------------------
    private const val KEY_TREAT_TIME = "21"//当前的治疗时长
    /**
     * Keys 22, 25 and 26 are also the command keys used by updateHelmetNumber, updateVolumeState
     * and updateLightMode(String), so their replies come back through disposeData under the same
     * key and carry a status value.
     */
    private const val KEY_UPDATE_HELMET_NUMBER = "22"//设置设备的条码 返回 01 成功
    private const val KEY_UPDATE_VOLUME_STATE = "25"//设置声音的开关状态
    private const val KEY_UPDATE_LIGHT_MODE = "26"//写入光照模式 返回 01 成功
    private const val KEY_REMAINING_TIME = "31"//当前治疗的剩余时长
    private const val KEY_WAITING_TIME = "32"//等待时长
    private const val KEY_TEMPERATURE = "33"//当前头盔的温度
    private const val KEY_HUMIDITY = "34"//当前头盔的湿度
    private const val KEY_LAMP_TEMPERATURE = "35"//当前灯板的温度
    private const val KEY_ERROR = "E1"//当前硬件的故障信息 不同的故障编号代表不同的故障信息
    //--------数据封装格式--------------end

    private const val SINGLE_MODEL_DELAY: Long = 10 * 1000//单片机版检测延迟

    /**
     * 硬件返回的湿度数据异常
     */
    private var isHumitureFail = false

    /**
     * 正在进行红外治疗
     */
    private var isWorking = false

    /**
     * 虚拟湿温 数据 是否需要开始 更新数据
     */
    private var mIsVirtualHumiture = false

    /**
     * 当前蓝牙设备
     */
    var currBleDeviceWrap: BleDeviceWrap? = null

    /**
     * 当前主机编号
     */
    var currHelmetNumber: String? = null

    /**
     * 当前主机硬件编号
     */
    var currHardwareNumber: String? = null

    /**
     * 当前服务 uuid
     */
    var currServiceUuid = serviceUuid

    /**
     * 当前读 uuid
     */
    var currReadUuid = characteristicReadUuid

    /**
     * 当前写 uuid
     */
    var currWriteUuid = characteristicWriteUuid

    /**
     * 当前工作状态
     */
    var currWorkState: WorkState? = null

    /**
     * 当前工作模式(疗效或者舒适)
     */
    var currWorkMode: WorkMode? = null

    /**
     * 当前剩余时间
     */
    var currRemainingTime = 0

    /**
     * 当前治疗时间
     */
    var currWorkTime = MAX_WORK_TIME

    /**
     * 当前湿度
     */
    var currHumidity = 0f

    /**
     * 当前温度
     */
    var currTemperature = 0f

    /**
     * 当前声音开关
     */
    var currVolumeState = true

    /**
     * 当前燈光 对象
     */
    var currLightLevel: BaseLightLevel? = null

    /**
     * 当前燈光 亮度
     */
    var currLightLevelArray: Array<String>? = null

    /**
     * Must run before any other call here: it prepares BleManager and sets the scan rule from
     * deviceName, which scanHelmet then uses.
     */
    fun init(app: Application) {
        BleManager.init(app)
        val config = BleScanConfig().setDeviceName(true, deviceName)
        BleManager.initScanRule(config)
    }

    /**
     * 清空配置
     */
    fun clear() {
        // Called from onDisConnected. It drops the device and the per-connection flags, so the
        // next connection's first write can arm the single-model watchdog again. UUIDs, readings,
        // currWorkState, isFirstReadTemp and workable are kept.
        currBleDeviceWrap = null
        isCheckSingleModel = false
        mSingleModel = false
        isWorking = false
        isHumitureFail = false
        mIsVirtualHumiture = false
    }

    /**
     * Checking whether the bluetooth function is enabled
     * @return
     */
    val isBlueEnable: Boolean
        get() = BleManager.isBlueEnable()

    /**
     * Get the scanning status
     * @return true Is scanning，false scan ends
     */
    val isScanning: Boolean
        get() = BleManager.isScanning

    /**
     * Get Bluetooth connection status
     * @return
     */
    val isConnected: Boolean
        get() {
            // True only for CONNECT_STATE_CONNECTED; the connecting and disconnecting states count
            // as not connected.
            val state = BleManager.connectState
            return state == CONNECT_STATE_CONNECTED
        }

    /**
     * Get Bluetooth connection status
     * @return status information
     */
    fun connectState(): Int {
        return BleManager.connectState
    }

    /**
     * Add Bluetooth listener
     * @param bleGattCallbackWrap
     */
    fun addConnectListener(bleGattCallbackWrap: BleGattCallbackWrap) {
        BleManager.addConnectListener(bleGattCallbackWrap)
    }

    /**
     * Remove Bluetooth listener
     * @param bleGattCallbackWrap
     */
    fun removeConnectListener(bleGattCallbackWrap: BleGattCallbackWrap) {
        BleManager.removeConnectListener(bleGattCallbackWrap)
    }

    /**
     * Clear all Bluetooth listeners
     */
    fun clearConnectListener() {
        BleManager.clearConnectListener()
    }

    /**
     * Bind to the corresponding page to ask whether to open the system Bluetooth
     * @param activity
     * @param requestCode
     */
    fun actionEnableBluetooth(activity: Activity, requestCode: Int) {
        BleManager.actionEnableBluetooth(activity, requestCode)
    }

    /**
     * scan helmet
     */
    fun scanHelmet(bleScanCallback: BleScanCallback) {
        BleManager.scan(bleScanCallback)
    }

    /**
     * stop scanning helmet
     */
    fun stopScanHelmet() {
        BleManager.stopScan()
    }

    /**
     * Connect Bluetooth
     * @param bleDeviceWrap Bluetooth device object
     * @param bleGattCallbackWrap
     */
    fun connect(bleDeviceWrap: BleDeviceWrap, bleGattCallbackWrap: BleGattCallbackWrap? = null) {
        // The wrapper records the device and picks the characteristics before the caller's
        // callback runs, so this bookkeeping also happens when the caller passes null.
        BleManager.connect(bleDeviceWrap, object : BleGattCallbackWrap {
            override fun onStartConnect() {
                bleGattCallbackWrap?.onStartConnect()
            }

            override fun onConnectFail(bleDevice: BleDeviceWrap, exception: BleExceptionWrap) {
                bleGattCallbackWrap?.onConnectFail(bleDevice, exception)
                // The failed attempt's GATT handle is closed here; it may be null, hence the safe
                // call.
                val gatt = exception.gatt
                gatt?.close()
            }

            override fun onConnectSuccess(
                bleDevice: BleDeviceWrap?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                LogUtils.e("连接设备成功： $bleDevice ");
                currBleDeviceWrap = bleDevice
                // Walks every service and characteristic. A characteristic qualifies only if it
                // has the needed property and its UUID is one of the two known for that role, and
                // when several qualify the last one visited wins.
                gatt?.services?.forEach { service ->
                    LogUtils.e("连接设备成功 service UUID： ${service.uuid} ");
                    val type = service.type
                    service.characteristics.forEach { char ->
                        val charUuid = char.uuid.toString()
                        LogUtils.e("连接设备成功 characteristics UUID： $charUuid ");
                        val properties = char.properties
                        if ((properties and BluetoothGattCharacteristic.PROPERTY_WRITE) > 0
                            && (characteristicWriteUuid == charUuid || characteristicWriteUuid2 == charUuid)
                        ) {
                            // The service is taken only from the write match. notifyListener
                            // subscribes with currServiceUuid plus currReadUuid, so the notify
                            // characteristic is expected to sit in that same service.
                            currServiceUuid = service.uuid.toString()
                            currWriteUuid = charUuid
                        }

                        if ((properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0
                            && (characteristicReadUuid == charUuid || characteristicReadUuid2 == charUuid)
                        ) {
                            currReadUuid = charUuid
                        }
                    }
                }
                // Forwarded after the UUID scan, so the caller can call notifyListener or send
                // queries right away with the chosen characteristics.
                bleGattCallbackWrap?.onConnectSuccess(bleDevice, gatt, status)
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDeviceWrap,
                gatt: BluetoothGatt,
                status: Int
            ) {
                bleGattCallbackWrap?.onDisConnected(isActiveDisConnected, bleDevice, gatt, status)
                // Closes the GATT after the caller is told, then clear() drops the per-connection
                // state.
                gatt.close()
                clear()
            }
        })
    }

    fun disconnect(bleDeviceWrap: BleDeviceWrap) {
        BleManager.disconnect(bleDeviceWrap)
    }

    /**
     * Barcode query. It uses 10 retries instead of the default 2 and a 3-second reply timeout; the
     * reply is handled under KEY_HELMET_NUMBER in disposeData.
     */
    fun queryHelmetNumber(
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        // Plain queries share one frame: header 5A010101, the key, then the fixed 0000584D
        // trailer. Commands with a payload use a different fourth header byte and put the payload
        // between the key and the trailer.
        val queryCode = "5A010101" + KEY_HELMET_NUMBER + "0000584D"
        writeData(queryCode, bleDeviceWrap, 10, true, bleWriteCallbackWrap)
    }

    fun queryWorkModel(
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        // Unlike the other queries, this frame carries a one-byte 02 payload after the key and
        // uses header byte 02; disposeData reads the mode from hex offset 12 of the reply.
        val queryCode = "5A010102" + KEY_WORK_MODE + "020000584D"
        writeData(queryCode, bleDeviceWrap, bleWriteCallbackWrap = bleWriteCallbackWrap)
    }

    /**
     * 查询工作状态
     *
     * @param bleDeviceWrap
     * @param bleWriteCallbackWrap
     */
    fun queryWorkState(
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        // Registers a timeout, so onQueryWorkState fires if no work-state reply arrives within 3
        // seconds.
        val queryCode = "5A010101" + KEY_WORK_STATE + "0000584D"
        writeData(
            queryCode,
            bleDeviceWrap,
            isAddTimeout = true,
            bleWriteCallbackWrap = bleWriteCallbackWrap
        )
    }

    /**
     * 查询温度，湿温异常时改为使用默认温度更新光照模式
     *
     */
    fun queryTempOrUpdateLightMode() {
        //硬件没有返回 E1 0602 数据时 查询温度
        if (!isHumitureFail) {
            // Normal path: ask the hardware. The reply lands under KEY_TEMPERATURE and goes
            // through onTemperature.
            queryTemp()
        } else {
            //温度其实是设置虚拟数据，第一次时 进行 模式更新
            if (isFirstReadTemp) {
                // disposeData re-arms isFirstReadTemp whenever the work state is one of the two
                // not-working states, so the default light mode is written once per idle period
                // rather than on every record reply. With DEFAULT_TEMPERATURE 25 the work time
                // becomes 25 + 5 = 30.
                isFirstReadTemp = false
                currTemperature = DEFAULT_TEMPERATURE
                updateLightMode(DEFAULT_TEMPERATURE)
            }
        }
    }

    /**
     * 查询温度
     */
    fun queryTemp(
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        // Tracked with a timeout, so onQueryTemperature fires after 3 seconds without a
        // temperature reply.
        val code = "5A010101" + KEY_TEMPERATURE + "0000584D"
        writeData(code, bleDeviceWrap, isAddTimeout = true, bleWriteCallbackWrap = bleWriteCallbackWrap)
    }

    fun queryHumidity(
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        // Sent without a timeout, so a missing humidity reply is never reported to
        // HelmetWriteTimeoutListener.
        val queryCode = "5A010101" + KEY_HUMIDITY + "0000584D"
        writeData(queryCode, bleDeviceWrap, bleWriteCallbackWrap = bleWriteCallbackWrap)
    }

    fun queryTreatRecode(
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        // The reply is parsed as a record only if it is exactly 72 hex characters; see
        // KEY_LAST_TREATED_RECORD in disposeData.
        val queryCode = "5A010101" + KEY_LAST_TREATED_RECORD + "0000584D"
        writeData(
            queryCode,
            bleDeviceWrap,
            isAddTimeout = true,
            bleWriteCallbackWrap = bleWriteCallbackWrap
        )
    }

    fun queryHardwareNumber(
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        // Also sent automatically from disposeData once the hardware accepts a start request with
        // value 01.
        val queryCode = "5A010101" + KEY_HARDWARE_NUMBER + "0000584D"
        writeData(queryCode, bleDeviceWrap, bleWriteCallbackWrap = bleWriteCallbackWrap)
    }


    fun queryVolumeState(
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        LogUtils.e("queryVolumeState :");
        // In the reply, value 00 means off; disposeData treats anything else, including no value,
        // as on.
        val queryCode = "5A010101" + KEY_VOLUME_STATE + "0000584D"
        writeData(queryCode, bleDeviceWrap, bleWriteCallbackWrap = bleWriteCallbackWrap)
    }

    fun updateVolumeState(
        isOpenVolume: Boolean,
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        // currVolumeState is set before the write is confirmed; the reply under
        // KEY_UPDATE_VOLUME_STATE then overwrites it with the value the hardware returns.
        val isOpen = if (isOpenVolume) "01" else "00"
        currVolumeState = isOpenVolume
        val queryCode = "5A010102" + KEY_UPDATE_VOLUME_STATE + isOpen + "0000584D"
        writeData(queryCode, bleDeviceWrap, bleWriteCallbackWrap = bleWriteCallbackWrap)
    }

    fun updateLightMode(lightDuty: String, bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap, bleWriteCallbackWrap: BleWriteCallbackWrap? = null) {
        // The duty string must be exactly 28 hex characters (14 bytes); anything else is only
        // logged, and nothing is written.
        if (lightDuty.length != 28) {
            LogUtils.e("写入光照模式失败：$lightDuty")
            return
        }
        // This frame ends in 0101584D instead of 0000584D and is tracked with a timeout. A missing
        // reply is reported through onUpdateLightMode unless the single-model watchdog has already
        // fired.
        val code = "5A01010F" + KEY_UPDATE_LIGHT_MODE + lightDuty + "0101584D"
        writeData(code, bleDeviceWrap, isAddTimeout = true, bleWriteCallbackWrap = bleWriteCallbackWrap)
    }

    /**
     * Called without arguments from disposeData when the barcode read from the helmet fails
     * HelmetUtils.isHelmet. The default hex-encodes the UTF-8 bytes of the first cached number.
     */
    fun updateHelmetNumber(
        helmetNumber: String = DecimalUtils.toHexString(HelmetCache.getFirstHelmetNumber().toByteArray(Charsets.UTF_8)),
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        // An empty hex string, or one shorter than 13 characters, is rejected without writing.
        if (StringUtils.isEmpty(helmetNumber) || helmetNumber.length < 13) {
            LogUtils.e("写入条码失败：$helmetNumber")
            return
        }
        val queryCode = "5A01010E" + KEY_UPDATE_HELMET_NUMBER + helmetNumber + "0000584D"
        writeData(queryCode, bleDeviceWrap, bleWriteCallbackWrap = bleWriteCallbackWrap)
    }

    /**
     * 请求启动
     */
    fun requestStartWork(
        tel: String,
        lightModelId: String,
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        // An 11-character number is padded with a leading 0 to 12 characters, and anything else,
        // empty included, becomes twelve zeros. The phone field is therefore always 12 characters,
        // the width the last-record parser reads back at offset 40.
        val phone = if (TextUtils.isEmpty(tel) || tel.length != 11) {
            "000000000000"
        } else {
            "0${tel}"
        }
        // The yyyyMMddHHmmss text is 14 characters, matching the 28-hex-character time field the
        // last-record parser reads at offset 12.
        val timeString =
            com.example.common_tools.utils.DateTimeUtils.format2yyyyMMddHHmmss(System.currentTimeMillis())
        val time = com.example.common_tools.utils.DecimalUtils.toHexString(timeString)
        val start = com.example.common_tools.utils.DecimalUtils.toHexString(phone.toByteArray())

        LogUtils.e("请求开始工作 电话$phone 开始时间：$timeString lightModelId：$lightModelId")
        val queryCode = "5A01011C" + KEY_TREAT_START + time + start + lightModelId + "0000584D"
        writeData(queryCode, bleDeviceWrap, bleWriteCallbackWrap = bleWriteCallbackWrap)
    }

    /**
     * write data
     * @param queryCode
     * @param repeat if write fail,the number of retries ,default: 2
     */
    private fun writeData(
        queryCode: String,
        bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap,
        repeat: Int = 2,
        isAddTimeout: Boolean = false,
        bleWriteCallbackWrap: BleWriteCallbackWrap? = null
    ) {
        // Every command goes through here, and nothing is sent without a device. The write runs on
        // a new Timer thread 200 ms later and uses the service and write UUIDs current at that
        // moment, not at call time. With the default repeat of 2, a failing write is tried three
        // times in total, and the caller's callback sees the success or only the final failure.
        LogUtils.e("写数据:$queryCode")
        if (bleDeviceWrap == null) {
            LogUtils.e("蓝牙对象不能为空")
            return
        }
        //延迟200ms 写入数据
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // A mutable copy of the retry budget. Retries reuse this same callback object, so
                // every failure decrements one shared counter.
                var repeat = repeat
                BleManager.write(bleDeviceWrap,
                    currServiceUuid,
                    currWriteUuid,
                    DecimalUtils.parseBytesTohexBytes(queryCode),
                    object : BleWriteCallbackWrap {
                        override fun onWriteSuccess(
                            current: Int,
                            total: Int,
                            justWrite: ByteArray
                        ) {
                            // The first successful write of a connection arms the single-model
                            // watchdog; later calls return at once.
                            addSingleModelCheck()
                            val hexString = DecimalUtils.toHexString(justWrite)
                            LogUtils.e("写数据成功： ${hexString}")
                            bleWriteCallbackWrap?.onWriteSuccess(current, total, justWrite)
                            // For tracked writes, the sent bytes are read back as frames and each
                            // frame's key gets a 3-second timeout. A reply with the same key must
                            // reach disposeData in time to cancel it.
                            if (isAddTimeout) {
                                val completeRead =
                                    HelmetUtils.getCompleteWriteData(hexString)
                                // If the written bytes don't form a complete frame, no timeout is
                                // registered.
                                if (StringUtils.isEmpty(completeRead)) {
                                    return
                                }
                                val splitData = HelmetUtils.splitData(completeRead)
                                splitData?.forEach { data ->
                                    data?.let { addTimeoutEvent(it) }
                                }
                            }
                        }

                        override fun onWriteFailure(exception: BleExceptionWrap) {
                            LogUtils.e("写数据失败： $queryCode 失败信息${exception.description}")
                            // Trace with repeat 2: the first failure leaves 1 and retries, the
                            // second leaves 0 and retries, and the third goes to the caller's
                            // onWriteFailure. Retries wait 100 ms, not the initial 200 ms.
                            if (repeat > 0) {
                                repeat--
                                Timer().schedule(object : TimerTask() {
                                    override fun run() {
                                        retry(bleDeviceWrap)
                                    }
                                }, 100)
                            } else {
                                bleWriteCallbackWrap?.onWriteFailure(exception)
                            }
                        }

                        // Rewrites the same frame with the UUIDs current at retry time and this
                        // same callback, so a success on a retry also arms the watchdog and
                        // registers timeouts.
                        private fun retry(bleDeviceWrap: BleDeviceWrap) {
                            BleManager.write(bleDeviceWrap,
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

    /**
     * 根据温度计算治疗时长并写入光照模式
     */
    fun updateLightMode(temp: Float) {
        // Traces: 18.0 gives 25, 22.7 gives 27 (toInt truncates 27.7), and 30.0 gives 32. The
        // outer branches meet the middle one at its ends, since 20 gives 25 and 27 gives 32, so
        // ordinary temperatures map into 25..32.
        currWorkTime = when {
            temp < 20 -> {
                25
            }

            temp > 27 -> {
                32
            }

            else -> {
                (temp + 5).toInt()
            }
        }
        // The duty string combines the cached light mode, the light level (loaded lazily by
        // getLightLevel) and the new work time, then goes through the 28-character check in
        // updateLightMode(String).
        val createLightDuty =
            HelmetUtils.generateLightDutyString(
                getLightMode(),
                getLightLevel(),
                currWorkTime
            )
        updateLightMode(createLightDuty)
    }

    //-----------Detect single chip----------
    /**
     * 单片机版检测标识
     */
    private var isCheckSingleModel = false

    /**
     * 是单片机版检测
     */
    internal var mSingleModel = false
    /**
     * A watchdog for hardware that never answers. The first successful write of a connection arms
     * it. If no complete notification frame cancels it within SINGLE_MODEL_DELAY (10 s), the read
     * listener gets error code 110 and mSingleModel turns on, which from then on suppresses the
     * light-mode timeout callback.
     */
    internal fun addSingleModelCheck() {
        if (isCheckSingleModel) {
            return
        }
        // The flag is set before scheduling, so later writes don't arm another timer; only clear()
        // resets it.
        isCheckSingleModel = true
        val task = object : TimerTask() {
            override fun run() {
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
        // Each arm creates its own Timer. The task reference is kept so removeSingleModelCheck can
        // cancel it.
        Timer().schedule(task, SINGLE_MODEL_DELAY)
        timerSingleModel = task
    }

    /**
     * Called for every complete notification frame; after the first call it just finds null.
     */
    internal fun removeSingleModelCheck() {
        timerSingleModel?.cancel()
        timerSingleModel = null
    }

    private var timerSingleModel: TimerTask? = null


    //-----------Query timeout handling----------
    private var writeTimeoutListener: HelmetWriteTimeoutListener? = null

    /**
     * set timeout callback event
     *
     * @param writeListener
     */
    fun writeTimeoutListener(writeListener: HelmetWriteTimeoutListener) {
        // Timeouts are recorded only while a listener is set; without one, addTimeoutEvent does
        // nothing.
        writeTimeoutListener = writeListener
    }

    /**
     * Bound to the main looper, so timeout callbacks reach the listener on the main thread even
     * though writes complete on Timer and BLE threads.
     */
    private val timeoutHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds one pending timeout per key; a newer request with the same key replaces the older one.
     */
    private val writeTimeouts: HashMap<String, WriteTimeout> by lazy { HashMap() }


    /**
     * Keeps the written frame, so the timeout listener receives exactly what was sent.
     */
    class WriteTimeout(val write: String) : Runnable {
        override fun run() {
            LogUtils.e("WriteTimeout:" + write);
            dispatchTimeoutEvent(write)
        }
    }

    /**
     * Removes the pending runnable but leaves the map entry; a later entry for the key replaces
     * it.
     */
    private fun clearTimeoutEvent(key: String) {
        val writeTimeout = writeTimeouts[key]
        writeTimeout?.let {
            timeoutHandler.removeCallbacks(writeTimeout)
        }
    }

    internal fun addTimeoutEvent(write: String) {
        writeTimeoutListener?.let {
            //0）key:subKey value
            val key = HelmetUtils.subKey(write)
            // Example: two temperature queries succeeding 1 s apart leave one timeout, due 3 s
            // after the second.
            val writeTimeout = WriteTimeout(write)
            //1）清除之前的查询任务
            clearTimeoutEvent(key)
            //2）记录当前任务
            writeTimeouts[key] = writeTimeout
            //3）队列任务
            timeoutHandler.postDelayed(writeTimeout, 3 * 1000)
        }
    }


    //Sent to the callback on a timeout
    private fun dispatchTimeoutEvent(write: String) {
        // Only five keys are reported. Timeouts for any other key are logged by WriteTimeout and
        // dropped here.
        val key = HelmetUtils.subKey(write)
        when (key) {
            KEY_HELMET_NUMBER -> {
                writeTimeoutListener?.onQueryDeviceNumber(write)
            }

            KEY_WORK_STATE -> {
                writeTimeoutListener?.onQueryWorkState(write)
            }

            KEY_TEMPERATURE -> {
                writeTimeoutListener?.onQueryTemperature(write)
            }

            KEY_LAST_TREATED_RECORD -> {
                writeTimeoutListener?.onQueryLastTreatedRecord(write)
            }

            // After the single-model watchdog has fired, a missing light-mode reply is no longer
            // reported, since the listener already got error 110.
            KEY_UPDATE_LIGHT_MODE -> {
                if (!mSingleModel) {
                    writeTimeoutListener?.onUpdateLightMode(write)
                }
            }
        }
    }

    /**
     * Set by notifyListener and also used by the single-model watchdog to report its error.
     */
    internal var mReadListener: HelmetReadListener? = null

    /**
     * read data
     */
    fun notifyListener(bleDeviceWrap: BleDeviceWrap? = currBleDeviceWrap, readListener: HelmetReadListener) {
        // The listener is stored even when no device is given, so the watchdog can still report
        // through it.
        mReadListener = readListener;
        if (bleDeviceWrap == null) {
            LogUtils.e("蓝牙对象不能为空")
            return
        }
        // Must run after onConnectSuccess, because it subscribes with the service and read UUIDs
        // picked there.
        BleManager.notify(
            bleDeviceWrap,
            currServiceUuid,
            currReadUuid,
            object : BleNotifyCallbackWrap {
                override fun onCharacteristicChanged(data: ByteArray) {
                    val hexString = DecimalUtils.toHexString(data)
                    LogUtils.e("onCharacteristicChanged: $hexString")
                    // Notifications can arrive in pieces. getCompleteReadData returns empty until
                    // a full frame is available, and until then the chunk is only logged.
                    val completeRead =
                        HelmetUtils.getCompleteReadData(hexString)
                    if (StringUtils.isEmpty(completeRead)) {
                        return
                    }
                    // Any complete frame shows the hardware answers, so the single-model watchdog
                    // is cancelled.
                    HelmetController.removeSingleModelCheck()
                    val splitData = HelmetUtils.splitData(completeRead)
                    splitData?.forEach { item ->
                        item?.let { HelmetController.disposeData(it, readListener) }
                    }
                }
            })
    }

    /**
     * A frame whose key HelmetUtils.subKey can't extract is dropped. Receiving a key cancels that
     * key's pending timeout before handling, so even keys with empty branches stop their timeout.
     * Offsets such as 10 and 12 index the whole hex frame, and in the frame shape used here 10 is
     * the first character after the 8-character header and the 2-character key.
     */
    fun disposeData(data: String, readListener: HelmetReadListener) {
        LogUtils.defaultE("获取的头盔数据：$data")
        val key = HelmetUtils.subKey(data) ?: return
        val value = HelmetUtils.subValue(data)
        clearTimeoutEvent(key)
        LogUtils.defaultE("获取的头盔数据 解析的头盔数据：key: $key value: $value")
        when (key) {
            KEY_HELMET_NUMBER -> {//获取的设备的条码
                val barCode = DecimalUtils.bytesToHexString(value).replace(" ", "")
                LogUtils.e("disposeData: 获取的条码：$barCode")
                // A barcode failing HelmetUtils.isHelmet makes the controller write the cached
                // number back to the helmet; the listener hears about a number only once a valid
                // one is read.
                if (!HelmetUtils.isHelmet(barCode)) {
                    updateHelmetNumber()
                } else {
                    onReceiveHelmetNumber(barCode, readListener)
                }
            }
            KEY_WORK_STATE -> {//获取当前工作状态
                value?.let {
                    val workState = WorkState.getWorkStateByCode(it)
                    if (workState != null) {
                        currWorkState = workState
                        // Both not-working states re-arm isFirstReadTemp, letting
                        // queryTempOrUpdateLightMode write the default light mode once more while
                        // the humidity/temperature sensor is failed.
                        if (workState == WorkState.NOT_WEAR_NOT_WORK || workState == WorkState.WEAR_NOT_WORK) {
                            isFirstReadTemp = true
                        }
                        readListener.onReadWorkState(workState)
                    }
                }
            }
            KEY_LAST_TREATED_RECORD -> {//    获取最后一次的治疗记录
                // This runs before the length check, so a temperature query, or the default light
                // mode, follows every record reply, valid or not.
                queryTempOrUpdateLightMode()
                // The 72 characters are 10 for header and key, 2 for the log type, 28 for the
                // 14-character time, 24 for the 12-character phone and 8 for the trailer. Any
                // other length is reported as error code 0 with the raw value.
                if (data.length == 72) {
                    val logType = data.substring(10, 12)
                    val allTreatSuccess = "01".equals(logType)
                    val timeHex = data.substring(12, 12 + 28);
                    val timeString = DateTimeUtils.parseYyyyMMddHHmmss(DecimalUtils.bytesToHexString(timeHex))
                    // An unparsable time ends handling silently: neither a record nor an error
                    // reaches the listener.
                    if (timeString == null) {
                        return
                    }
                    val phoneHex = data.substring(40, 40 + 24)
                    // substring(1) drops the first character, matching the leading 0 that
                    // requestStartWork adds to an 11-digit number.
                    val phone = DecimalUtils.bytesToHexString(phoneHex).substring(1)
                    // Humidity and temperature come from the current readings, not from the record
                    // frame.
                    val record = TreatmentRecord(
                        UserCache.getDeviceId(),
                        UserCache.getEmail(),
                        phone,
                        currHumidity.toString(),
                        currTemperature.toString(),
                        timeString.time,
                        allTreatSuccess
                    )
                    //保存已经完成 的治疗数据
                    if (allTreatSuccess) {
                        // Only fully completed treatments are appended to the cached list, but the
                        // listener gets every parsed record.
                        var recordList: MutableList<TreatmentRecord>? =
                            HelmetCache.getTreatmentRecordList()
                        if (recordList == null) {
                            recordList = ArrayList()
                        }
                        recordList.add(record)
                        HelmetCache.saveTreatmentRecordList(recordList)
                    }
                    readListener.onTreatmentRecord(record)
                } else {
                    readListener.onError(
                        HelmetErrorResult(
                            "0",
                            value,
                            R.string.last_time_light_record_exception
                        )
                    )
                }
            }
            KEY_VOLUME_STATE -> {//    获取声音的开关状态
                // Anything other than 00, including a missing value, counts as on.
                currVolumeState = "00" != value
                readListener.onVoiceState(currVolumeState)
            }
            KEY_TREAT_START -> {//    请求开始治疗
                // isWorking is set only for an accepted start (01), but onTreatStart fires
                // whatever the value.
                if (value == "01") {
                    isWorking = true;
                    //开始治疗 获取硬件编号
                    queryHardwareNumber()
                }
                readListener.onTreatStart()
            }
            KEY_TREAT_PAUSE -> {//   请求暂停治疗
                readListener.onTreatPause()
            }
            KEY_TREAT_CONTINUE -> {//    请求继续治疗
                readListener.onTreatContinue()
            }
            KEY_TREAT_TRIAL -> {//    请求进入试用
            }
            KEY_TREAT_FINISH -> {//    结束治疗
                // Once isWorking is false, a 0602 error no longer starts the virtual range until a
                // new start is accepted.
                isWorking = false
                var currRecordList = HelmetCache.getTreatmentRecordList();
                if (currRecordList == null) {
                    currRecordList = ArrayList<TreatmentRecord>()
                }
                val record = HelmetCache.getTreatmentRecord()
                // The first value byte, parsed as hex, must be at least 20 (for example 1E = 30).
                // Only then is the pending record saved on light-mode success marked finished and
                // appended; otherwise nothing is saved.
                val timeHex = data.substring(10, 10 + 2)
                val second = timeHex.toInt(16);
                if (second >= 20 && record != null) {
                    record.isFinish = true
                    currRecordList.add(record)
                    HelmetCache.saveTreatmentRecordList(currRecordList)
                }
                // The remaining time is reset whatever the finish value.
                currRemainingTime = 0
                readListener.onTreatFinish(data)
            }
            KEY_HARDWARE_NUMBER -> { //    获取硬件编号
                // The number is kept in memory and in HelmetCache; the cache save is skipped if
                // the conversion yields null, but the listener is called regardless.
                val hardwareNumber = DecimalUtils.bytesToHexString(value)
                currHardwareNumber = hardwareNumber
                hardwareNumber?.let { HelmetCache.saveCurrHardwareNumber(it) }
                readListener.onHardwareNumber(hardwareNumber)
            }
            KEY_DUMP_ENERGY -> {//    获取当前治疗的耗电量
            }
            KEY_WORK_MODE -> {//    工作模式
                if (value == null) {
                    return
                }
                // The mode is the second value byte (hex offset 12); the first value byte is
                // skipped.
                val workMode = data.substring(12, 12 + 2)
                val workState = WorkMode.getWorkStateByCode(workMode)
                if (workState != null) {
                    currWorkMode = workState
                    readListener.onWorkMode(workState)
                }
            }
            KEY_TREAT_TIME -> {//当前的治疗时长
            }
            KEY_UPDATE_HELMET_NUMBER -> {//    设置设备的条码
                // Success only for value 01; a missing value counts as failure.
                val isSuccess = value == "01"
                readListener.onUpdateHelmetNumber(isSuccess)
            }
            KEY_UPDATE_VOLUME_STATE -> {//    设置声音的开关状态
                currVolumeState = "00" != value;
                readListener.onVoiceState(currVolumeState)
            }
            KEY_UPDATE_LIGHT_MODE -> {//    写入光照模式
                // A pending record is stored with the current time in milliseconds (whole seconds
                // × 1000) and isFinish false; KEY_TREAT_FINISH later marks it finished.
                if ("01" == value) {//写入光照模式成功 存储治疗记录
                    val currPhone = UserCache.getPhone()
                    val deviceId = UserCache.getDeviceId()
                    val email = UserCache.getEmail()
                    val time = DateTimeUtils.getCurrentTimeSecond().toLong() * 1000
                    val record = TreatmentRecord(deviceId, email, currPhone, currHumidity.toString(), currTemperature.toString(), time, false)
                    HelmetCache.saveTreatmentRecord(record)
                }
                readListener.onUpdateLightMode("01" == value)
                // In fallback mode, the virtual readings are restarted near their minimums after
                // every light-mode reply, whatever its value.
                if (isHumitureFail) {
                    //设置虚拟湿温值区间
                    initVirtualHumiture();
                }
            }
            KEY_VOICE_TYPE -> {//    设置语音类型
            }
            KEY_REMAINING_TIME -> { //    当前治疗的剩余时长
                // Parsed as hex, so 0258 gives 600. A reply without a value is dropped without a
                // callback.
                currRemainingTime = value?.toInt(16) ?: return
                readListener.onRemainingTime(currRemainingTime)
                // While the sensor is failed, each remaining-time tick also emits one virtual
                // temperature and then one virtual humidity reading.
                if (isHumitureFail) {
                    // 随机给出模拟数据 、、湿度和温度
                    onTemperature(updateVirtualTemp(), readListener)
                    onHumidity(updateVirtualHumidity(), readListener)
                }
            }
            KEY_WAITING_TIME -> {//    等待时长
            }
            KEY_TEMPERATURE -> { //    当前头盔的温度
                value?.let {
                    // Hex divided by 10: 00FA = 250 gives 25.0. Values above 39.5 are capped, so
                    // 0190 (40.0) is reported as 39.5.
                    val temperature = it.toInt(16) / 10f;
                    onTemperature(if (temperature > 39.5f) 39.5f else temperature, readListener)
                }
            }
            KEY_HUMIDITY -> {//    当前头盔的湿度
                value?.let {
                    // Same hex-divided-by-10 scaling as temperature, but with no cap: 0258 gives
                    // 60.0.
                    onHumidity(it.toInt(16) / 10f, readListener)
                }
            }
            KEY_LAMP_TEMPERATURE -> {//灯板温度
            }
            KEY_ERROR -> {//    当前硬件的故障信息
                val errorMsg = value ?: return
                // code is the first value byte and selects the message; the full value is passed
                // along as errorMsg.
                val code = errorMsg.substring(0, 2)
                //0602：湿温数据异常
                if ("0602" == value) {
                    // Only the exact value 0602 takes this path, and other 06 values fall to the
                    // message table. Once set, isHumitureFail stays true until clear() on
                    // disconnect, redirecting temperature handling to the default and virtual
                    // values.
                    isHumitureFail = true
                    if (isWorking) {//正在工作中 并且 初始化虚拟湿温数值 区间
                        // mIsVirtualHumiture lets only the first 0602 seen while working pick the
                        // virtual range; later reports are ignored until clear().
                        if (mIsVirtualHumiture) {
                            return
                        }
                        mIsVirtualHumiture = true
                        //设置虚拟湿温值区间
                        initVirtualHumiture();
                    }
                } else {
                    // Codes 03 and 05 also set workable to false, and only this branch writes
                    // workable, always to false. For code 06 the sub-code is the second value
                    // byte, so value 0603 maps to hardware_tip_9.
                    val errorRes = when (code) {
                        "01" -> R.string.hardware_tip_2
                        "02" -> R.string.hardware_tip_3
                        "03" -> {
                            workable = false
                            R.string.hardware_tip_4
                        }
                        "04" -> R.string.hardware_tip_5
                        "05" -> {
                            workable = false
                            R.string.hardware_tip_6
                        }
                        "06" -> {
                            val hardErr = data.substring(12, 14)
                            when (hardErr) {
                                "01" -> R.string.hardware_tip_7
                                "02" -> R.string.hardware_tip_8
                                "03" -> R.string.hardware_tip_9
                                "04" -> R.string.hardware_tip_10
                                "05" -> R.string.hardware_tip_11
                                else -> R.string.hardware_tip_12
                            }
                        }
                        else -> R.string.hardware_tip_13
                    }
                    // Every error other than 0602 reaches the listener, with the first value byte
                    // as its code.
                    readListener.onError(HelmetErrorResult(code, errorMsg, errorRes));
                }
            }
        }
    }


    /**
     * Used for both real and virtual values. Clearing isFirstReadTemp stops
     * queryTempOrUpdateLightMode from writing the default light mode after a reading has been
     * seen.
     */
    private fun onTemperature(temperature: Float, readListener: HelmetReadListener) {
        currTemperature = temperature
        readListener.onTemperature(temperature)
        if (isFirstReadTemp) {
            isFirstReadTemp = false
        }
    }

    /**
     * isFirstReadHumidity is only ever cleared here.
     */
    private fun onHumidity(humidity: Float, readListener: HelmetReadListener) {
        currHumidity = humidity
        readListener.onHumidity(humidity)
        if (isFirstReadHumidity) {
            isFirstReadHumidity = false
        }
    }

    /**
     * As soon as a valid number is known, this loads the light level and its array for the current
     * light mode. The number is then passed to HelmetCache.saveIsNewVersion and saved as the
     * current number before the listener is told.
     */
    fun onReceiveHelmetNumber(number: String, readListener: HelmetReadListener) {
        currHelmetNumber = number;
        currLightLevel = BaseLightLevel.getLightLevel()
        currLightLevelArray = currLightLevel?.getLightArray(getLightMode())
        HelmetCache.saveIsNewVersion(number)
        HelmetCache.saveCurrHelmetNumber(number)
        readListener.onHelmetNumber(number)
    }

    /**
     * A cached info object wins; the number is used only to generate one when the cache is empty.
     */
    fun getHelmetInfo(helmetNumber: String? = currHelmetNumber): HelmetInfo {
        val helmetInfo = HelmetCache.getHelmetInfo();
        if (helmetInfo == null) {
            return HelmetUtils.generateHelmetInfo(helmetNumber);
        }
        return helmetInfo;
    }

    /**
     * Same lookup order: cache first, then generated from the hardware number, which is null until
     * a KEY_HARDWARE_NUMBER reply arrives.
     */
    fun getHelmetHardwareInfo(hardwareNumber: String? = currHardwareNumber): DeviceHardwareInfo? {
        val hardwareInfo = HelmetCache.getHardwareInfo();
        if (hardwareInfo == null) {
            return DeviceUtils.generateDeviceHardwareInfo(hardwareNumber);
        }
        return hardwareInfo;
    }

    /**
     * 获取当前光疗模式
     */
    fun getLightMode(): LightMode = HelmetCache.getLightMode()

    /**
     * 获取光疗亮度
     */
    fun getLightLevel(): BaseLightLevel {
        // Loaded lazily. If loading still gives null, a fresh LightLevelLTD200S is returned on
        // each call without being stored.
        if (currLightLevel == null) {
            currLightLevel = BaseLightLevel.getLightLevel()
        }
        return currLightLevel ?: LightLevelLTD200S()
    }

    //--------虚拟湿温--------------begin
    private val random: Random = Random()
    /**
     * Upper bound of the random humidity increment per remaining-time tick; nextFloat never adds a
     * negative amount.
     */
    private val VIRTUAL_HUMIDITY_STEP = 0.3f
    private val VIRTUAL_TEMP_STEP = 0.1f
    //硬件返回的湿度、温度异常时，使用的湿温数据：

    /**
     *     开始进入模拟湿温；
     *     湿度、温度：在各自最小值的 95%-105% 区间取随机数。
     */
    private fun initVirtualHumiture() {
        // 随机湿度
        val humidityMin = HelmetCache.getVirtualHumidityMin()
        // The start value lies in [0.95, 1.05) times the cached minimum, so a minimum of 50 gives
        // 47.5 up to just under 52.5.
        HelmetCache.setVirtualHumidityLast((humidityMin * 0.95 + random.nextFloat() * humidityMin * 0.1).toFloat())
        // 随机温度
        val tempMin = HelmetCache.getVirtualTempMin()
        HelmetCache.setVirtualTempLast((tempMin * 0.95 + random.nextFloat() * tempMin * 0.1).toFloat())
    }

    /**
     * 获取硬件返回的剩余时间后，湿度叠加 0-0.3 的浮点数
     * 如果叠加后，数值大于最大值，则取最大值
     */
    private fun updateVirtualHumidity(): Float {
        // Adds 0 to 0.3, caps at the cached maximum, rounds to two decimals by ×100, round, ÷100,
        // and stores the result as the new base. Example: 50.00 + 0.5 × 0.3 = 50.15.
        val humidity = (min(HelmetCache.getVirtualHumidityLast() + random.nextFloat() * VIRTUAL_HUMIDITY_STEP, HelmetCache.getVirtualHumidityMax()) * 100).roundToInt() / 100f
        HelmetCache.setVirtualHumidityLast(humidity)
        return humidity
    }

    /**
     *
     * 获取硬件返回的剩余时间后，温度叠加 0-0.1 的浮点数
     * 如果叠加后，数值大于最大值，则取最大值
     */
    private fun updateVirtualTemp(): Float {
        // Same scheme with steps up to 0.1. Example: 25.00 + 0.37 × 0.1 = 25.037, which rounds to
        // 25.04.
        val temp = (min(HelmetCache.getVirtualTempLast() + random.nextFloat() * VIRTUAL_TEMP_STEP, HelmetCache.getVirtualTempMax()) * 100).roundToInt() / 100f
        HelmetCache.setVirtualTempLast(temp)
        return temp
    }

    /**
     * 湿温数据异常时使用的默认温度
     */
    const val DEFAULT_TEMPERATURE = 25f
    /**
     * 默认一次使用时间
     */
    const val MAX_WORK_TIME = 32

    /**
     * Cleared by the first humidity reading and never set back to true in this object.
     */
    var isFirstReadHumidity = true
    /**
     * Starts false, so the default light mode can be written only after a not-working state has
     * been seen; onTemperature clears it again.
     */
    var isFirstReadTemp = false
    /**
     * Set false by hardware error codes 03 and 05, and clear() leaves it unchanged.
     */
    var workable = true

}
