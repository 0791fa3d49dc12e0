/*
 * Runs the applicator treatment screen: it finds the device over Bluetooth LE, connects, and turns
 * device events into Compose and LiveData state that the UI observes. bleScanCallback picks a
 * device, which is matched by the stored serial prefix or by the last saved MAC. After that,
 * bleConnectCallback saves the MAC and starts bleController with dispatchDataListener, which
 * receives every device report. Most reports go through updateConnectState, which converts an
 * integer status code into the display text in connectState and a sound resource in
 * connectStateVoice. User actions (heating, dose mode, firmware update) go back out through
 * bleController. onCleared sets isFinishing so that callbacks still pending do nothing once the
 * screen is gone.
 */
package com.velrarix.feature_work.devices.applicator.work

import android.bluetooth.BluetoothGatt
import android.os.Build
import android.os.Environment
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.example.common_tools.utils.AppUtils
import com.example.common_tools.utils.DecimalUtils
import com.example.common_tools.utils.JsonUtils
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StringUtils
import com.example.common_tools.utils.ThreadUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseApp
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DeviceType
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.feature_work.R
import com.velrarix.feature_work.bean.DFUUpdateBean
import com.velrarix.feature_work.common.ApplicatorUseRecord
import com.velrarix.feature_work.devices.base.work.TreatBaseViewModel
import com.velrarix.feature_work.devices.helmet.HelmetErrorResult
import com.velrarix.feature_work.devices.helmet.HelmetReadListener
import com.velrarix.feature_work.devices.helmet.HelmetWriteTimeoutListener
import com.velrarix.feature_work.event.MessageConnectState
import com.velrarix.ihelmet.library_ble.BleDeviceWrap
import com.velrarix.ihelmet.library_ble.BleExceptionWrap
import com.velrarix.ihelmet.library_ble.callback.BleGattCallbackWrap
import com.velrarix.ihelmet.library_ble.callback.BleScanCallback
import com.tencent.bugly.Bugly
import org.greenrobot.eventbus.EventBus
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable

class TreatApplicatorViewModel : TreatBaseViewModel<BleApplicatorController>(), Serializable {

    /**
     * Device work-status codes, grouped by operation. onUpdateWorkData passes them to
     * updateConnectState, which matches each one to a display text, a sound or a toast.
     */
    companion object {

        const val TAG = "TreatApplicatorViewModel"

        /**
         * Temperature bounds used as the default for curTemp and sliderTemp. updateCurDeviceTemp
         * clamps to the same range using the literals 15 and 35, so change both places together.
         */
        const val TEMPERATURE_MIN = 15
        const val TEMPERATURE_MAX = 35

        const val VALUE_MEDICINE_IN_ING = 111
        const val VALUE_MEDICINE_IN_DONE = 112
        const val VALUE_MEDICINE_IN_UNABLE = 113

        const val VALUE_MEDICINE_OUT_ING = 121
        const val VALUE_MEDICINE_OUT_DONE = 122
        const val VALUE_MEDICINE_OUT_UNABLE = 123

        const val VALUE_CLEAN_ING = 131
        const val VALUE_CLEAN_DONE = 132
        const val VALUE_CLEAN_UNABLE = 133

        const val VALUE_HEAT_ING = 141
        const val VALUE_HEAT_DONE = 142
        const val VALUE_HEAT_TEMP_TOO_HIGH = 143
        const val VALUE_HEAT_UNABLE = 144
        const val VALUE_HEAT_WITHOUT_CHARGING_CABLE = 145

        const val VALUE_MAINTAIN_ING = 161
        const val VALUE_MAINTAIN_DONE = 162
        const val VALUE_MAINTAIN_UNABLE = 163

        /**
         * Posted by onDataSynchronization. Its display text is what the 20-second connect timer
         * and isConnectingState look for.
         */
        const val VALUE_DATA_SYNCHRONIZATION = 151
    }

    // 当前页面是否已销毁
    var isFinishing = false

    /**
     * Returns the same BleApplicatorController object on every access, so controller state is not
     * tied to one ViewModel instance. onCleared forwards to its onCleared.
     */
    override val bleController: BleApplicatorController
        get() = BleApplicatorController

    val repository = TreatApplicatorRepository

    /**
     * Holds the first 13 characters of a Bluetooth name, set by setFilterBleName. While it is
     * empty, devices are matched only by the saved MAC.
     */
    var sn = ""

    /**
     * Holds localized display text, not a code. isReConnectState, isConnectingState and the
     * 20-second timer compare it with string resources, so every writer must post exactly those
     * resource strings.
     */
    val connectState = MutableLiveData<String>()

    //蓝牙状态提示音
    val connectStateVoice = MutableLiveData<Int>()

    /**
     * Updated from several device reports. startOrStopHeat refuses to start heating while this
     * value is below 20.
     */
    val residualDose = mutableStateOf(0) //残余药液

    //查询购买渠道
    val buySourceLiveData = MutableLiveData<List<String>>()

    val mStartAndEndTemp = mutableStateOf(Triple(TEMPERATURE_MIN, TEMPERATURE_MAX, 20))

    //实时关联设备号
    val mDeviceInfoClickable = MutableLiveData(false)
    /**
     * Flipped by startOrStopHeat only after a command is actually sent. It is reset to true on
     * disconnect, on an unknown status code and when the device reports heating complete.
     */
    val isStartHeat = mutableStateOf(true)/**是否是启动加热 true显示 启动加热 false显示 关闭加热**/

    //位置和温度
    val positionAndTemp = MutableLiveData<Pair<Float, Int>>()

    val curTemp = mutableStateOf(TEMPERATURE_MIN)//当前温度

    //第一次间隔10度的滑动位置和温度
    val sliderPosition = mutableStateOf(0f)
    val sliderTemp = mutableStateOf(TEMPERATURE_MIN)//滑动温度

    var sliderWidth = 0.0f

    val cleanTimesData = mutableStateOf(0)//清洗

    val maintainTimesData = mutableStateOf(0) //保养


    val hasMaintainFunc = mutableStateOf(false) //是否是保养设备


    val medicineOutMode = mutableStateOf("00")

    /**
     * False only while the device reports VALUE_MEDICINE_OUT_ING. It becomes true again on any
     * other work status, on a set-result of "01" or "03", and on disconnect.
     */
    val enableSetMode = mutableStateOf(true)//是否支持设置按钮

    /**
     * Empty until caculateSingleDataList fills it. The single-value and total-value setters both
     * index into this same list.
     */
    val mMedicineOutList = mutableListOf<Float>()


    val singleMedicineOutValue = mutableStateOf(0.1f)

    val tempValue = mutableStateOf(0)//用户选择的温度

    val totalMedicineOutValue = mutableStateOf(1.0f);


    /**
     * updateErrorDialogData() with no argument resets this to the empty string. onError writes the
     * formatted message here.
     */
    val errorData = mutableStateOf("")


    fun updateErrorDialogData(data: String = "") {
        errorData.value = data
    }

    fun switchMedicineOutMode(
        mode: String
    ) {
        medicineOutMode.value = mode
    }


    /**
     * Checks run in order for a start: a temperature must have been chosen (tempValue 0 means
     * none), it must exceed the current temperature, and residualDose must be at least 20. The
     * first check that fails shows a toast and returns without touching the device. For example,
     * with curTemp 22 and tempValue 22 the start is refused. A stop skips every check and sends
     * setHeatTemp(false, 0).
     */
    fun startOrStopHeat(isStart: Boolean) {
        if (isStart) {
            if (tempValue.value == 0) {
                ToastUtils.showTopHorizontalToast(
                    BaseApp.appInstance.applicationContext,
                    ResourcesUtils.getString(R.string.tip_select_heat_temperature)
                )
                return
            } else if (tempValue.value <= curTemp.value) {

                ToastUtils.showTopHorizontalToast(
                    BaseApp.appInstance.applicationContext,
                    ResourcesUtils.getString(R.string.tip_setting_temp_must_bigger_than_cur_temp)
                )
                return
            } else {
                if (residualDose.value < 20) {
                    ToastUtils.showTopHorizontalToast(
                        BaseApp.appInstance.applicationContext,
                        ResourcesUtils.getString(R.string.tip_remain_liqud_less_than_2ml_unable_heat)
                    )
                    return
                }
            }

            bleController.setHeatTemp(true, tempValue.value);
        } else {
            bleController.setHeatTemp(false, 0);  //关闭加热
        }
        // Reached only after a command was sent. A successful start sets the flag to false, so the
        // button then offers to stop.
        isStartHeat.value = !isStart
    }

    /**
     * With filtering on, a point is accepted only if its temperature is not below the last
     * temperature in positionAndTemp. For example, if the last value is 25, a new 24 is ignored
     * and a new 25 is stored. Without filtering, every point is stored.
     */
    fun updateSliderPositionAndTemp(
        isFilter: Boolean,
        newPostion: Float,
        newTemp: Int,
    ) {
        //需要过滤最新的滑动点
        if (isFilter) {
            val lastData = positionAndTemp.value
            val lastTemp = lastData?.second ?: TEMPERATURE_MIN
            if (newTemp >= lastTemp) {
                sliderPosition.value = newPostion
                sliderTemp.value = newTemp
            }
        } else {
            sliderPosition.value = newPostion
            sliderTemp.value = newTemp
        }
    }

    fun updateSliderWidth(width: Float) {
        sliderWidth = width
    }

    /**
     * Rejects any value at or below the current device temperature. tempValue keeps its old value,
     * which stays 0 until a valid pick, so startOrStopHeat can detect that nothing was chosen.
     */
    fun updateTemp(newTemp: Int) {
        if (newTemp <= curTemp.value) {
            ToastUtils.showTopHorizontalToast(
                BaseApp.appInstance.applicationContext,
                ResourcesUtils.getString(R.string.tip_setting_temp_must_bigger_than_cur_temp)
            )
            return
        }
        tempValue.value = newTemp
    }


    override val bleScanCallback: BleScanCallback = object : BleScanCallback {
        override fun onScanStarted(success: Boolean) {
            //连接中
            updateConnectState(25)
        }

        // Connects as soon as one device matches. A non-empty sn is checked first against the
        // device name. Only when that fails is the saved MAC compared, and a device that reports
        // no MAC is skipped.
        override fun onScanning(bleDevice: BleDeviceWrap) {
            super.onScanning(bleDevice)

            val mac = UserCache.getApplicatorMac();
            //用户首次添加，但SN已知
            if (!StringUtils.isEmpty(sn) && bleDevice.name?.contains(sn) == true) {
                connect(bleDevice)
            } else if (!mac.isNullOrEmpty()) {
                //历史上连接成功过
                if (!bleDevice.mac.isNullOrEmpty()) {
                    if (mac == bleDevice.mac) {
                        connect(bleDevice)
                    }
                }
            }
        }

        // Runs when scanning ends. Only names containing "iHelmet-D" are candidates. forEach
        // overwrites device on every match, so the last match in the list wins. With no match, the
        // first candidate is used. For example, with candidates [A, B] and neither matching, A is
        // chosen.
        override fun onScanFinished(scanResultList: MutableList<BleDeviceWrap>) {
            val application = scanResultList.filter { it.name?.contains("iHelmet-D") == true }
            // The name cannot be null at this point, because the filter kept only names that
            // contain the marker.
            val deviceNameList = application.joinToString { it.name!! }
            LogUtils.e(
                "${"获取扫描设备" + (if (deviceNameList.isBlank()) "列表为空" else deviceNameList)}"
            )
            // Code 36 falls into the reconnect branch of updateConnectState, which also restores
            // the setting controls.
            if (application.isEmpty()) {
                //扫描失败
                updateConnectState(36)
                return
            }
            var device: BleDeviceWrap? = null
            val mac = UserCache.getApplicatorMac();
            application.forEach { it ->
                if (!StringUtils.isEmpty(sn) && it.name?.contains(sn) == true) {
                    device = it
                } else {
                    if (!mac.isNullOrEmpty()) {
                        if (!it.mac.isNullOrEmpty()) {
                            if (mac == it.mac) {
                                device = it
                            }
                        }
                    }
                }
            }

            if (device == null)
                device = application.get(0)

            // onScanning may already have connected to a match, so a second connect is attempted
            // only while the controller reports no connection.
            if (!bleController.isConnected())
                connect(device!!)
        }

    }

    override val bleConnectCallback: BleGattCallbackWrap = object : BleGattCallbackWrap {
        override fun onStartConnect() {
            //连接中
            updateConnectState(25)
        }

        override fun onConnectSuccess(
            bleDevice: BleDeviceWrap?,
            gatt: BluetoothGatt?,
            status: Int
        ) {
            //保存当前连接蓝牙的MAC
            UserCache.saveApplicatorMac(bleDevice?.mac ?: "");

            //已连接
            updateConnectState(26)
            // From here on, device reports arrive through dispatchDataListener, and write timeouts
            // arrive through timeoutListener.
            bleController.startWork(bleDevice, dispatchDataListener, timeoutListener)
            // Waits 20000 ms. If the screen still shows the data-synchronization text and the link
            // is still up, the device is disconnected, and onDisConnected then moves the screen
            // into the reconnect state. The text comparison relies on onEstablishCommunitatingSuc
            // having replaced that text once the handshake finished.
            ThreadUtils.postDelay(20000) {
                //20s后仍在数据同步中，断开蓝牙
                if (!isFinishing && connectState.value == ResourcesUtils.getString(R.string.text_applicator_state_data_synchronization) && bleController.isConnected()) {
                    bleDevice?.let {
                        bleController.disconnect(it)
                    }
                }
            }
        }

        override fun onConnectFail(bleDevice: BleDeviceWrap, exception: BleExceptionWrap) {
            //断开连接
            updateConnectState(35)
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            bleDevice: BleDeviceWrap,
            gatt: BluetoothGatt,
            status: Int
        ) {
            //设置为重新连接状态
            updateConnectState(35)
            // Also announces the disconnect on the default EventBus so that subscribers outside
            // this ViewModel can react.
            EventBus.getDefault()
                .post(MessageConnectState(2))
        }
    }


    /**
     * Derived in onEstablishCommunitatingSuc from the device type of the cached serial number.
     */
    val isDeviceCSOrCB = mutableStateOf(false);

    val syncSucState = MutableLiveData(0)

    val dispatchDataListener: HelmetReadListener = object : HelmetReadListener {
        // A motor fault also plays the device-abnormal sound. A failure to read the light record
        // is shown with the timeout text instead of its own. result.data is passed as the format
        // argument of the chosen string.
        override fun onError(result: HelmetErrorResult) {
            if (result.msg == R.string.start_treat_applicator_motor_fault)
                connectStateVoice.postValue(R.raw.a9_device_abnormal);

            val msgStringRes =
                if (result.msg == R.string.cannot_read_light_record_from_hardware) R.string.tip_time_out_10 else result.msg
            val stringAfter = ResourcesUtils.getString(msgStringRes, result.data)
            errorData.value = stringAfter
        }

        override fun onDataSynchronization() {
            updateConnectState(VALUE_DATA_SYNCHRONIZATION)
        }

        // Runs once the handshake completes. The steps set the device type flag, show the
        // connected text, post sync success and set whether device info is clickable. Finally the
        // software version is checked for a firmware update after its "software_V" prefix is
        // stripped in any letter case. For example, "Software_V1.2" becomes "1.2".
        override fun onEstablishCommunitatingSuc(isAuthSuc: Boolean) {
            val deviceType = DeviceType.getDeviceTypeByCode(
                ApplicatorCache.getDeviceSN()
            )
            isDeviceCSOrCB.value = DeviceType.deviceTypeIsCSOrCB(deviceType.name);
            /**蓝牙链接成功**/
            updateConnectState(26)

            syncSucState.postValue(1)

            mDeviceInfoClickable.postValue(isAuthSuc)
            //获取DFU升级数据
            getDFUUpdateData(
                ApplicatorCache.getSoftwareVersion().replace("software_V", "", ignoreCase = true)
            )
        }

        override fun onUpdateHeatData(curTemp: Int, isComplete: Boolean) {
            updateCurDeviceTemp(curTemp, isComplete)
        }

        // Any status other than VALUE_MEDICINE_OUT_ING re-enables the setting controls before the
        // code is mapped to text and sound.
        override fun onUpdateWorkData(stateInt: Int) {
            enableSetMode.value = stateInt != VALUE_MEDICINE_OUT_ING
            updateConnectState(stateInt)
        }

        override fun onUpdateWorkModeData(
            value: String,
            curMedicine: Int
        ) {
            medicineOutMode.value = value
            residualDose.value = curMedicine
        }

        //从固件读取设置的出药量之后，更新最新数据
        override fun onMedicineOutData(
            medicineOutBean: MedicineOutBean
        ) {
            updateMedicineOutData(medicineOutBean)
        }

        override fun onCurMedicineData(curMedicine: Int) {
            residualDose.value = curMedicine
        }

        override fun onCleanTimesData(curCleanTimes: Int) {
            cleanTimesData.value = curCleanTimes
        }

        override fun onMaintainTimesData(curMaintainTimes: Int) {
            maintainTimesData.value = curMaintainTimes
        }

        override fun onUpdateMedicineInData(
            value: String,
            curMedicine: Int
        ) {
            residualDose.value = curMedicine
        }

        // Result "03" shows the reset text and "01" shows the set-failed text; both re-enable the
        // setting controls. Any other result is treated as success. In that case the mode is
        // applied, with a toast, only when it is non-empty, and the enabled flag is taken from the
        // device.
        override fun onUpdateMedicineOutData(
            isEnableSetting: Boolean,
            mode: String,
            result: String
        ) {
            if (result == "03") {
                enableSetMode.value = true
                ToastUtils.showTopHorizontalToast(
                    BaseApp.appInstance.applicationContext,
                    ResourcesUtils.getString(R.string.text_applicator_state_medicine_out_reset)
                )
            } else if (result == "01") {
                enableSetMode.value = true
                ToastUtils.showTopHorizontalToast(
                    BaseApp.appInstance.applicationContext,
                    ResourcesUtils.getString(R.string.text_applicator_state_medicine_out_set_failed_tip)
                )
            } else {
                if (mode.length > 0) {
                    medicineOutMode.value = mode
                    ToastUtils.showTopHorizontalToast(
                        BaseApp.appInstance.applicationContext,
                        ResourcesUtils.getString(R.string.text_applicator_state_medicine_out_set_suc_tip)
                    )
                }
                enableSetMode.value = isEnableSetting;
            }
        }

        override fun onApplicatorUseRecord(treatmentRecord: ApplicatorUseRecord) {
            //涂药器使用完成
            /**上传使用记录**/
            putApplicatorTreatRecords(treatmentRecord)
        }

        // Only result 0 triggers the low-battery sound and toast. Any other value is ignored.
        override fun onBatteryTooLow(result: Int) {
            if (result == 0) {
                connectStateVoice.postValue(R.raw.a2_battery_low);

                ToastUtils.showTopHorizontalToast(
                    BaseApp.appInstance.applicationContext,
                    ResourcesUtils.getString(R.string.tip_applicator_battary_too_low)
                )
            }
        }

        // A failure or a finished update closes the dialog. Otherwise progress is turned into an
        // integer percentage using integer division. For example, 37 of 200 gives 18.
        override fun onUpdateDFU(
            progress: Int,
            totalProgress: Int,
            boolDone: Boolean,
            boolSuc: Boolean
        ) {
            if (!boolSuc) {
                isShowDFUUpdateDialog.value = false
                return
            }

            if (boolDone) {
                isShowDFUUpdateDialog.value = false
            } else {
                mDFUUpdateProcess.value = progress * 100 / totalProgress;
            }
        }

        override fun continue15sTip() {
            connectStateVoice.postValue(R.raw.a11_connected_15s);

            ToastUtils.showTopHorizontalToast(
                BaseApp.appInstance.applicationContext,
                ResourcesUtils.getString(R.string.tip_continue_15s)
            )
        }

        override fun replaceMedicineSiloTip() {
            connectStateVoice.postValue(R.raw.a14_replace_cartridge);

            ToastUtils.showTopHorizontalToast(
                BaseApp.appInstance.applicationContext,
                ResourcesUtils.getString(R.string.tip_replace_medicine_silo)
            )
        }
    }


    /**
     * Overrides nothing, so every callback uses the interface's default body.
     */
    val timeoutListener: HelmetWriteTimeoutListener =
        object : HelmetWriteTimeoutListener {
        }


    /**
     * A null name, or one shorter than 13 characters, leaves sn unchanged. For a longer name, only
     * the first 13 characters are kept for the name match.
     */
    fun setFilterBleName(newBleName: String?) {
        if (newBleName != null && newBleName.length >= 13)
            sn = newBleName.substring(0, 13)

    }

    fun updateResudualDose(curMedicine: Int) {
        residualDose.value = curMedicine
    }

    /**
     * Display text is set through postValue, so connectState.value may still hold the old text
     * right after this call. The Compose states, by contrast, change immediately. Any code without
     * its own branch falls into else, which resets the screen exactly like a disconnect.
     */
    fun updateConnectState(
        connectState: Int
    ) {
        when (connectState) {
            //已连接
            26 -> {
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.connected
                    )
                )
            }

            //连接中
            25 -> {
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.connectting
                    )
                )
            }

            //断开连接、扫描失败
            35, 36 -> {

                // On disconnect or scan failure the setting controls, the heat button and the
                // device-info access all return to their idle values, so nothing remains locked
                // from the previous session.
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.text_applicator_state_reconnect
                    )
                )
                /**设置项恢复**/
                enableSetMode.value = true
                //显示启动加热
                isStartHeat.value = true
                //关联设备号不支持查看
                mDeviceInfoClickable.postValue(false)
            }

            VALUE_DATA_SYNCHRONIZATION -> {
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.text_applicator_state_data_synchronization
                    )
                )
            }

            VALUE_MEDICINE_IN_ING -> {
                connectStateVoice.postValue(R.raw.a6_imbibition_start);

                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.text_applicator_state_medicine_in_ing
                    )
                )
            }

            VALUE_MEDICINE_IN_DONE -> {
                //吸药完成
                connectStateVoice.postValue(R.raw.a10_imbibition_done);


                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.text_applicator_state_medicine_in_done
                    )
                )
            }

            // The "unable" branches show a toast and put the display back to the connected text,
            // because the device stays connected even though the operation was refused.
            VALUE_MEDICINE_IN_UNABLE -> {
                //吸药禁止
                connectStateVoice.postValue(R.raw.a2_battery_low);

                ToastUtils.showTopHorizontalToast(
                    BaseApp.appInstance.applicationContext,
                    ResourcesUtils.getString(R.string.text_applicator_state_medicine_in_unable)
                )

                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.connected
                    )
                )
            }

            VALUE_MEDICINE_OUT_ING -> {

                // The 15-second tip sound is not overwritten by the dose-out start sound. This
                // reads the last value, which can lag behind a sound posted just before.
                if (connectStateVoice.value != R.raw.a11_connected_15s) {
                    //已播放15s提示音时不再播放出药提示音
                    connectStateVoice.postValue(R.raw.a4_outlet_start);
                }
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.text_applicator_state_medicine_out_ing
                    )
                )
            }

            VALUE_MEDICINE_OUT_DONE -> {
                connectStateVoice.postValue(R.raw.a1_outlet_done);

                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.text_applicator_state_medicine_out_done
                    )
                )
            }

            VALUE_MEDICINE_OUT_UNABLE -> {
                //出药禁止
                ToastUtils.showTopHorizontalToast(
                    BaseApp.appInstance.applicationContext,
                    ResourcesUtils.getString(R.string.text_applicator_state_medicine_out_unable)
                )
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.connected
                    )
                )
            }

            VALUE_CLEAN_ING -> {
                connectStateVoice.postValue(R.raw.a7_clean_start);

                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.text_applicator_state_cleaning
                    )
                )
            }

            VALUE_CLEAN_DONE -> {
                //清洗完成
                connectStateVoice.postValue(R.raw.a8_clean_done);
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.text_applicator_state_clean_done
                    )
                )
            }

            VALUE_CLEAN_UNABLE -> {

                ToastUtils.showTopHorizontalToast(
                    BaseApp.appInstance.applicationContext,
                    ResourcesUtils.getString(R.string.text_applicator_state_clean_unable)
                )
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.connected
                    )
                )
            }

            VALUE_HEAT_ING -> {
                connectStateVoice.postValue(R.raw.a5_heat_start);
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.text_applicator_state_heating
                    )
                )
            }

            VALUE_HEAT_DONE -> {
                connectStateVoice.postValue(R.raw.a3_heat_done);
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.text_applicator_state_heat_done
                    )
                )
            }

            VALUE_HEAT_TEMP_TOO_HIGH -> {
                ToastUtils.showTopHorizontalToast(
                    BaseApp.appInstance.applicationContext,
                    ResourcesUtils.getString(R.string.text_applicator_state_heat_temp_too_high)
                )
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.connected
                    )
                )
            }

            VALUE_HEAT_UNABLE -> {
                ToastUtils.showTopHorizontalToast(
                    BaseApp.appInstance.applicationContext,
                    ResourcesUtils.getString(R.string.text_applicator_state_heat_unable)
                )
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.connected
                    )
                )
            }

            VALUE_HEAT_WITHOUT_CHARGING_CABLE -> {
                ToastUtils.showTopHorizontalToast(
                    BaseApp.appInstance.applicationContext,
                    ResourcesUtils.getString(R.string.text_applicator_state_heat_without_charging_cable)
                )
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.connected
                    )
                )
            }

            VALUE_MAINTAIN_ING -> {
                connectStateVoice.postValue(R.raw.a12_maintain_start);
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.text_applicator_state_maintaining
                    )
                )
            }

            VALUE_MAINTAIN_DONE -> {
                connectStateVoice.postValue(R.raw.a13_maintain_done);
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.text_applicator_state_maintain_done
                    )
                )
            }

            VALUE_MAINTAIN_UNABLE -> {
                ToastUtils.showTopHorizontalToast(
                    BaseApp.appInstance.applicationContext,
                    ResourcesUtils.getString(R.string.text_applicator_state_maintain_unable)
                )
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.connected
                    )
                )
            }

            else -> {
                //设置为重新连接状态
                this@TreatApplicatorViewModel.connectState.postValue(
                    ResourcesUtils.getString(
                        R.string.text_applicator_state_reconnect
                    )
                )
                /**设置项恢复**/
                enableSetMode.value = true
                //显示启动加热
                isStartHeat.value = true
                //关联设备号不支持查看
                mDeviceInfoClickable.postValue(false)
            }
        }
    }

    /**
     * Compares the displayed text with the reconnect string, and always returns false once the
     * ViewModel is cleared.
     */
    fun isReConnectState(): Boolean {
        if (isFinishing) {
            return false;
        }
        return (connectState.value ?: "") == ResourcesUtils.getString(
            R.string.text_applicator_state_reconnect
        )
    }

    /**
     * Both "connecting" and "data synchronization" count as still connecting.
     */
    fun isConnectingState(): Boolean {
        if (isFinishing) {
            return false;
        }
        var curState = (connectState.value ?: "")
        if (curState == ResourcesUtils.getString(
                R.string.connectting
            ) || curState == ResourcesUtils.getString(
                R.string.text_applicator_state_data_synchronization
            )
        ) {
            return true
        }
        return false;
    }

    /**
     * The flag is set before the controller is cleared so that a pending 20-second check sees it
     * and does nothing.
     */
    override fun onCleared() {
        isFinishing = true;
        bleController.onCleared()
        super.onCleared()
    }

    /**  出药量部分
     * **/


    //    出药模式，本次出药量，总出药量，清洗次数，保养次数
    fun updateMedicineOutData(
        bean: MedicineOutBean
    ) {
        medicineOutMode.value = bean.medicineOutMode
        cleanTimesData.value = bean.cleanTimes
        hasMaintainFunc.value = bean.hasMaintainFunc
        maintainTimesData.value = bean.maintainTimes
        singleMedicineOutValue.value = bean.singleMedicineOut
        totalMedicineOutValue.value = bean.totalMedicineOut
        if (bean.totalMedicineOut != 1.0f && bean.totalMedicineOut != 2.0f
            && bean.totalMedicineOut != 3.0f && bean.totalMedicineOut != 4.0f
            && bean.totalMedicineOut != 5.0f
        ) {
            mCustomMedicineOutValu.value = bean.totalMedicineOut.toString() + "ml"
        }
    }

    /**
     * Precondition: caculateSingleDataList has run. With an empty list, or a position outside 0 to
     * 4, get throws.
     */
    fun updateSingleMedicineOutValue(position: Int) {
        singleMedicineOutValue.value = mMedicineOutList.get(position)
    }

    fun updateTotalMedicineOutValue(position: Int) {
        totalMedicineOutValue.value = mMedicineOutList.get(position)
    }

    /**
     * Only exactly 10 is shown without a decimal part ("10"). Every other value uses
     * Float.toString, so 3.0 gives "3.0" and 2.5 gives "2.5".
     */
    fun getTotalMedicineOutValue_2(): String {
        val totalValue = totalMedicineOutValue.value;
        var result = "";
        if (totalValue == (10f)) {
            result = totalValue.toInt().toString();
        } else {
            result = totalValue.toString();
        }
        return result;
    }

    //    出药模式设置
    fun updateMedicineOutMode() {
        // Sends the current total value to the device through the controller's setter. The state
        // itself is updated later, from the device's reply.
        bleController.onSetSingleMedicineOutValue(totalMedicineOutValue.value);
    }

    //自定义出药量
    val mCustomMedicineOutValu = mutableStateOf("")

    /**
     * 自定义模式，设置自定义出药量
     */
    fun updateCustomMedicineOutMode() {
        // Expects mCustomMedicineOutValu to hold a number such as "2.5" or "2.5ml", since toFloat
        // rejects an empty string. It is stored with a single "ml" suffix at the end.
        val customValue = mCustomMedicineOutValu.value.removeSuffix("ml")
        // The device command is sent before the local state changes. If toFloat throws
        // NumberFormatException, nothing is sent and no state changes. For example, "2.5ml" sends
        // 2.5 and stores "2.5ml".
        bleController.onSetSingleMedicineOutValue(
            customValue
                .toFloat()
        );
        totalMedicineOutValue.value = customValue.toFloat()
        mCustomMedicineOutValu.value = customValue + "ml";
    }

    fun updateCurDeviceTemp(
        curTemp: Int,
        isComplete: Boolean
    ) {
        // Clamps the device reading to 15–35. For example, 40 is shown as 35 and 10 as 15. A
        // complete report also makes the button offer to start heating again.
        val refTemp = curTemp.coerceIn(15, 35);
        this.curTemp.value = refTemp
        if (isComplete) {
            isStartHeat.value = true
        }
    }

    fun queryBuySource() {
        launch {
            val result = queryQuestionBuySource()
            buySourceLiveData.postValue(result)
        }
    }

    /**
     * Appends the values 1 to 5 on every call, so repeated calls grow the list. Indexes 0 to 4
     * still map to 1 to 5.
     */
    fun caculateSingleDataList() {
        mMedicineOutList.add(1f)
        mMedicineOutList.add(2f)
        mMedicineOutList.add(3f)
        mMedicineOutList.add(4f)
        mMedicineOutList.add(5f)
    }


    /**
     * The cached record list acts as the upload queue. A new record is added only if no cached
     * record has the same startDate and it has a non-zero dosage and userId. Even when the new
     * record is rejected, the records already cached are still uploaded. For example, a cache of
     * two records plus a rejected new one still sends both.
     */
    fun putApplicatorTreatRecords(treatmentRecord: ApplicatorUseRecord) {
        val list = ApplicatorCache.getTreatmentRecordList().toMutableList();
        //是否已存在
        val listFilter = list.filter { it.startDate == treatmentRecord.startDate }
        if (listFilter.isEmpty()) {
            //用户id不为0，出药量不为0，才记录
            if (treatmentRecord.dosage != "0.0" && treatmentRecord.userId != "0") {
                list.add(treatmentRecord);
            }
        }

        // Returns when nothing is queued, so an empty upload is never sent.
        if (list.size <= 0)
            return;

        launch({
            ApplicatorCache.saveTreatmentRecordList(list);
        }) {
            val postData = JsonUtils.toJson(list)
            val result = repository.putApplicatorTreatRecords(postData);
            // On success the records sent leave the cache (one that an overlapping upload cached
            // meanwhile stays). On any other result the whole list stays cached and is resent with
            // the next record.
            if (result?.code == 200) {
                ApplicatorCache.saveTreatmentRecordList(ApplicatorCache.getTreatmentRecordList() - list)
            } else {
                ApplicatorCache.saveTreatmentRecordList(list)
            }
        }
    }

    fun getDFUUpdateData(localVersion: String) {
        // A version that is empty or does not start with a digit skips the check. An update is
        // posted only if the server version is newer by AppUtils.isNeedUpdate and has at least one
        // package.
        if (localVersion.isNotEmpty() && StringUtils.isNumber(localVersion.substring(0, 1))) {
            launch {
                val result = repository.getDFUUpdateData()
                if (result?.code == 200) {
                    if (result.data != null) {
                        val data = result.data as DFUUpdateBean
                        //判断是否需要更新固件
                        if (AppUtils.isNeedUpdate(data.version, localVersion)) {
                            //如果更新包存在
                            if (!data.packages.isNullOrEmpty()) {
                                dFUData.postValue(data)
                            }
                        }
                    }
                }
            }
        }
    }

    // 调用关联手机接口
    fun updateAppAndDeviceInfo(address: String) {
        launch {
            DeviceType.getDeviceTypeByCode(ApplicatorCache.getDeviceSN())
            // The cached user id must be numeric, or toInt throws inside the coroutine and the
            // request is not sent.
            val userId: Int = UserCache.getUserId().toInt();
            val appVersionName = AppUtils.getAppVersionName(Utils.getApp().packageName)
            val deviceModel = Build.MODEL
            val osVersion = Build.VERSION.RELEASE

            CommonRepository.updateAppAndDeviceInfo(
                userId,
                appVersionName,
                deviceModel,
                osVersion,
                address = address,
                workModel = "0",
                ihelmetModel = ApplicatorCache.getDeviceSN(),
                singleVersion = ApplicatorCache.getSoftwareVersion(),
                hardwareVersion = ApplicatorCache.getHardwareVersion(),
            )
        }
    }


    //当前页面IHelmetD设备有可用升级固件
    val dFUData = MutableLiveData<DFUUpdateBean?>()

    //重连点击次数（0：显示重连对话框）
    val mReConnectClicked = mutableStateOf(0)
    /**
     * A value of 0 shows the reconnect dialog.
     */
    fun updateReConnectClicked(value: Int) {
        mReConnectClicked.value = value
    }

    //清除页面可用升级固件数据
    fun clearDFUData() {
        dFUData.postValue(null)
    }

    //更新页面可用升级固件数据
    fun updateDFUData(
        btnName1: String
    ) {
        val value = dFUData.value
        val newData = value?.copy(btnName = btnName1)
        dFUData.postValue(newData)
    }

    fun updateDFData(result: String) {
        bleController.updateDFData(result)
    }

    /**
     * Closed by onUpdateDFU on failure or completion, and by showUpdateDFUDialog when the file
     * cannot be read.
     */
    val isShowDFUUpdateDialog = mutableStateOf(false)
    val mDFUUpdateProcess = mutableStateOf(0); //升级进度

    //触发升级对话框
    fun showUpdateDFUDialog(isShow: Boolean) {
        val result = readBinFile();

        if (result != null) {
            updateDFData(result)

            isShowDFUUpdateDialog.value = isShow;
        } else {

            isShowDFUUpdateDialog.value = false;
        }

    }

    //从下载目录读取bin文件
    public fun readBinFile(): String? {
        var result: String? = null;
        try {
            val dir = Bugly.applicationContext.
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

            val path = dir!!.getPath().plus("/").plus("1.01.002.bin");
            val fileContent = FileInputStream(path);

            val inputStream = BufferedInputStream(fileContent)

            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer, 0, buffer.size)

            result = DecimalUtils.toHexString(buffer)
            LogUtils.e("binresult= " + result)

            inputStream.close()
            fileContent.close();
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }
}
