/*
 * Runs a foreground Android service that owns the helmet's Bluetooth link, delegating scanning,
 * connecting and state queries to HelmetController and exposing them to bound clients through
 * BleBinder. Connection events pass through one internal callback that forwards them to every
 * registered BleGattCallbackWrap. After a successful connect, it installs helmetReadListener and
 * helmetWriteTimeoutListener on HelmetController and asks for the helmet number. From there, each
 * helmet reply or write timeout issues the next query, and the replies are republished as EventBus
 * messages for the UI. The service registers on EventBus in onCreate and stops itself when a
 * MessageConnectState with state 2 arrives.
 */
package com.velrarix.feature_work.devices.services

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.Service
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.blankj.utilcode.util.ActivityUtils
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.ThreadUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_work.R
import com.velrarix.feature_work.common.TreatmentRecord
import com.velrarix.feature_work.devices.helmet.HelmetCache
import com.velrarix.feature_work.devices.helmet.HelmetController
import com.velrarix.feature_work.devices.helmet.HelmetErrorResult
import com.velrarix.feature_work.devices.helmet.HelmetReadListener
import com.velrarix.feature_work.devices.helmet.HelmetWriteTimeoutListener
import com.velrarix.feature_work.devices.helmet.enums.TreatState
import com.velrarix.feature_work.devices.helmet.enums.WorkMode
import com.velrarix.feature_work.devices.helmet.enums.WorkState
import com.velrarix.feature_work.event.MessageConnectState
import com.velrarix.feature_work.event.MessageHelmetNumber
import com.velrarix.feature_work.event.MessageHumidity
import com.velrarix.feature_work.event.MessageLightStateChange
import com.velrarix.feature_work.event.MessageReadWorkState
import com.velrarix.feature_work.event.MessageRemainingTime
import com.velrarix.feature_work.event.MessageTemperature
import com.velrarix.feature_work.event.MessageUpdateLightMode
import com.velrarix.feature_work.event.MessageVolumeStateChange
import com.velrarix.feature_work.utils.HelmetUtils
import com.velrarix.ihelmet.library_ble.BleDeviceWrap
import com.velrarix.ihelmet.library_ble.BleExceptionWrap
import com.velrarix.ihelmet.library_ble.callback.BleGattCallbackWrap
import com.velrarix.ihelmet.library_ble.callback.BleScanCallback

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as its own ViewModelStoreOwner, with a store that lives as long as the service and is
 * cleared in onDestroy.
 */
class BleService : Service(), ViewModelStoreOwner {
    private val TAG = "BleService"
    private val CHANNEL_ID = "BleService"
    /**
     * Used for startForeground, which rejects an id of 0.
     */
    private val NOTIFICATION_ID = 0x21
    private val INTENT_BEAN = "intent_bean"

    companion object {

        /**
         * Uses a plain startService; the service still becomes foreground because onCreate calls
         * startForeground.
         */
        fun startService(context: Context) {
            val intent = Intent(context, BleService::class.java)
            context.startService(intent)
        }

        fun bindService(context: Context, conn: ServiceConnection) {
            val intent = Intent(context, BleService::class.java)
            // BIND_AUTO_CREATE creates the service if it is not running, so a bind alone runs
            // onCreate and puts it in the foreground.
            context.bindService(intent, conn, Service.BIND_AUTO_CREATE)
        }

        fun unbindService(context: Context, conn: ServiceConnection) {
            // Must receive the same ServiceConnection instance that was passed to bindService.
            context.unbindService(conn)
        }
    }


    override val viewModelStore: ViewModelStore = ViewModelStore()

    /**
     * External connection callbacks, notified in insertion order on every connection event.
     */
    val connectStateListeners = mutableListOf<BleGattCallbackWrap>()
    /**
     * The only callback handed to HelmetController.connect; each event is logged and then
     * forwarded to every entry of connectStateListeners.
     */
    private val connectStateListener = object : BleGattCallbackWrap {
        override fun onStartConnect() {
            LogUtils.e("connectStateListener: onStartConnect")
            connectStateListeners.forEach {
                it.onStartConnect()
            }
        }

        override fun onConnectFail(bleDevice: BleDeviceWrap, exception: BleExceptionWrap) {
            LogUtils.e("connectStateListener: onConnectFail")
            connectStateListeners.forEach {
                it.onConnectFail(bleDevice, exception)
            }
        }

        override fun onConnectSuccess(
            bleDevice: BleDeviceWrap?,
            gatt: BluetoothGatt?,
            status: Int
        ) {
            LogUtils.e("connectStateListener: onConnectSuccess")
            connectStateListeners.forEach {
                it.onConnectSuccess(bleDevice, gatt, status)
            }
            // Registers the read and timeout listeners 1000 ms after success on a new Timer
            // thread, then asks for the helmet number, which starts the chain in
            // helmetReadListener.onHelmetNumber.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    HelmetController.notifyListener(readListener = helmetReadListener)
                    HelmetController.writeTimeoutListener(helmetWriteTimeoutListener)
                    HelmetController.queryHelmetNumber()
                }
            }, 1000)
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            bleDevice: BleDeviceWrap,
            gatt: BluetoothGatt,
            status: Int
        ) {
            LogUtils.e("connectStateListener: onDisConnected")
            connectStateListeners.forEach {
                it.onDisConnected(isActiveDisConnected, bleDevice, gatt, status)
            }
        }
    }


    @SuppressLint("RestrictedApi")
    override fun onCreate() {
        super.onCreate()
        // Needed for the @Subscribe handler below to receive MessageConnectState; undone in
        // onDestroy.
        EventBus.getDefault().register(this)
        val notificationManager = NotificationManagerCompat.from(this)
        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.service_description))
            .setSmallIcon(com.velrarix.core_common.R.mipmap.ic_logo)
            .setPriority(NotificationCompat.PRIORITY_LOW)

        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan = NotificationChannel(
                CHANNEL_ID,
                getString(R.string.service_description),
                NotificationManagerCompat.IMPORTANCE_DEFAULT
            )
            chan.description = getString(R.string.service_description)
            notificationManager.createNotificationChannel(chan)

        }
        // Called directly in onCreate, so the service is in the foreground as soon as it is
        // created by either a start or a bind.
        startForeground(NOTIFICATION_ID, notificationBuilder.build())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The base Service implementation returns START_STICKY, so the system may recreate the
        // service after killing it.
        return super.onStartCommand(intent, flags, startId)
    }

    @SuppressLint("RestrictedApi")
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        viewModelStore.clear()
    }

    override fun onBind(intent: Intent?): IBinder {
        // Each binder only forwards to the enclosing service, so every client works on the same
        // HelmetController state.
        return BleBinder()
    }

    /**
     * A plain local Binder, usable only by clients in the same process that cast the IBinder from
     * onServiceConnected.
     */
    inner class BleBinder : Binder() {
        fun isBlueEnable(): Boolean {
            return this@BleService.isBlueEnable()
        }

        fun isScanning(): Boolean {
            return this@BleService.isScanning()
        }

        fun actionEnableBluetooth(activity: Activity, requestCode: Int) {
            this@BleService.actionEnableBluetooth(activity, requestCode)
        }

        /**
         * 开始扫描
         */
        fun startScan(bleScanCallback: BleScanCallback) {
            this@BleService.startScan(bleScanCallback)
        }

        /**
         * 停止扫描
         */
        fun stopScan() {
            this@BleService.stopScan()
        }

        /**
         * 连接蓝牙
         */
        fun connectBle(
            bleDeviceWrap: BleDeviceWrap,
            bleGattCallbackWrap: BleGattCallbackWrap? = null
        ) {
            this@BleService.connectBle(bleDeviceWrap, bleGattCallbackWrap)
        }

        /**
         * 断开蓝牙连接
         */
        fun disconnectBle(bleDeviceWrap: BleDeviceWrap) {
            this@BleService.disconnectBle(bleDeviceWrap)
        }

        /**
         * 是否连接
         */
        fun isConnected(): Boolean {
            return this@BleService.isConnected()
        }

        /**
         * 当前的连接状态
         */
        fun connectState(): Int {
            return this@BleService.connectState()
        }

        /**
         * 添加蓝牙连接状态监听器
         */
        fun addConnectStateListener(bleGattCallback: BleGattCallbackWrap) {
            this@BleService.addConnectStateListener(bleGattCallback)
        }
    }

    /**
     * 是否打开蓝牙
     */
    fun isBlueEnable(): Boolean {
        return HelmetController.isBlueEnable
    }

    /**
     * 是否扫描中
     */
    fun isScanning(): Boolean {
        return HelmetController.isScanning
    }

    /**
     * 请求打开蓝牙
     */
    fun actionEnableBluetooth(activity: Activity, requestCode: Int) {
        HelmetController.actionEnableBluetooth(activity, requestCode)
    }

    /**
     * 开始扫描
     */
    fun startScan(bleScanCallback: BleScanCallback) {
        HelmetController.scanHelmet(bleScanCallback)
    }

    /**
     * 停止扫描
     */
    fun stopScan() {
        HelmetController.stopScanHelmet()
    }

    /**
     * 连接蓝牙
     */
    fun connectBle(bleDeviceWrap: BleDeviceWrap, bleGattCallbackWrap: BleGattCallbackWrap? = null) {
        // Adds the caller's callback only when it is not already registered, so repeated connects
        // with the same callback don't double its notifications. HelmetController itself always
        // gets the internal forwarding listener.
        if (bleGattCallbackWrap != null && bleGattCallbackWrap !in connectStateListeners) {
            connectStateListeners.add(bleGattCallbackWrap)
        }
        HelmetController.connect(bleDeviceWrap, connectStateListener)
    }

    /**
     * 断开蓝牙连接
     */
    fun disconnectBle(bleDeviceWrap: BleDeviceWrap) {
        HelmetController.disconnect(bleDeviceWrap)
    }

    /**
     * 是否连接
     */
    fun isConnected(): Boolean {
        return HelmetController.isConnected
    }

    /**
     * 当前的连接状态
     */
    fun connectState(): Int {
        return HelmetController.connectState()
    }

    /**
     * 添加蓝牙连接状态监听器
     */
    fun addConnectStateListener(bleGattCallback: BleGattCallbackWrap) {
        // Has no duplicate check, unlike connectBle, so a callback added twice receives each event
        // twice.
        connectStateListeners.add(bleGattCallback)
    }


    /**
     * Receives parsed helmet replies; most handlers post a matching EventBus message, and several
     * start the next query in the chain.
     */
    val helmetReadListener = object : HelmetReadListener {
        override fun onReadWorkState(workState: WorkState) {
            LogUtils.e("helmetReadListener: onReadWorkState: ${workState}.code")
            EventBus.getDefault().post(MessageReadWorkState(workState))
            // Both idle states (worn or not) fetch the treatment record. Only
            // not-worn-while-working shows the wear prompt; every other state just posts the
            // message.
            when (workState) {
                WorkState.WEAR_NOT_WORK -> {
                    HelmetController.queryTreatRecode()
                }
                WorkState.NOT_WEAR_NOT_WORK -> {
                    HelmetController.queryTreatRecode()
                }
                WorkState.NOT_WEAR_WORKING -> {
                    showWearDialog()
                }
                else -> {}
            }
        }

        override fun onTreatmentRecord(treatmentRecord: TreatmentRecord?) {
            LogUtils.e("helmetReadListener: onTreatmentRecord: ${treatmentRecord?.phone}")
            // A null record stops here, and nothing is passed on for upload.
            if (treatmentRecord == null) return
            uploadTreatmentRecord(HelmetCache.getTreatmentRecordList(), treatmentRecord.phone.orEmpty())
        }

        override fun onVoiceState(isOpen: Boolean) {
            LogUtils.e("helmetReadListener: onVoiceState: ${isOpen}")
            EventBus.getDefault().post(MessageVolumeStateChange(isOpen))
        }

        override fun onHelmetNumber(number: String) {
            LogUtils.e("helmetReadListener: onHelmetNumber: ${number}")
            EventBus.getDefault().post(MessageHelmetNumber(number))
            // A single-type number only shows the single-colour tip and ends the chain here.
            // Otherwise work mode is queried now and work state 2000 ms later on a Timer thread.
            if (HelmetUtils.isSingleType(number)) {
                //单色安全帽
                ActivityUtils.getTopActivity()?.let {
                    DialogManager.showNormalDialog(
                        it,
                        ResourcesUtils.getString(R.string.prompt),
                        ResourcesUtils.getString(R.string.single_mode_tip),
                        ResourcesUtils.getString(R.string.got_it)
                    )
                }
            } else {
                HelmetController.queryWorkModel()
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        HelmetController.queryWorkState()
                    }
                }, 2000)
            }
        }

        override fun onHardwareNumber(hardwareNumber: String?) {
            LogUtils.e("helmetReadListener: onHardwareNumber: ${hardwareNumber}")
            // The hardware number reply is followed by the volume query, whose answer arrives as
            // onVoiceState.
            HelmetController.queryVolumeState()
            uploadUserInfo()
        }

        override fun onWorkMode(mode: WorkMode) {
            LogUtils.e("helmetReadListener: onWorkMode: $mode")
            // Only SINGLE_MODE shows the tip dialog; uploadUserInfo runs for every mode.
            if (mode == WorkMode.SINGLE_MODE) {
                ActivityUtils.getTopActivity()?.let {
                    DialogManager.showNormalDialog(
                        it,
                        ResourcesUtils.getString(R.string.prompt),
                        ResourcesUtils.getString(R.string.work_type_tip),
                        ResourcesUtils.getString(R.string.got_it)
                    )
                }
            }
            uploadUserInfo()
        }

        override fun onUpdateHelmetNumber(isSuccess: Boolean) {
            LogUtils.e("helmetReadListener: onUpdateHelmetNumber: ${isSuccess}")
            // On success the number is read back from the helmet. On failure the first cached
            // number is fed to the controller as if it had been received, with this listener, so
            // the onHelmetNumber path still runs.
            if (isSuccess) {
                HelmetController.queryHelmetNumber()
            } else {
                val number = HelmetCache.getFirstHelmetNumber()
                HelmetController.onReceiveHelmetNumber(number, this)
            }
        }


        override fun onUpdateLightMode(isSuccess: Boolean) {
            LogUtils.e("helmetReadListener: onUpdateLightMode: ${isSuccess}")
            // On success the UI is told, and the helmet is asked to start work with the cached
            // user phone and light mode id. A failure does nothing here.
            if (isSuccess) {
                EventBus.getDefault().post(MessageUpdateLightMode())
                HelmetController.requestStartWork(
                    UserCache.phone,
                    HelmetCache.getLightMode().modeId
                )
            }
        }


        override fun onTemperature(temp: Float) {
            LogUtils.e("helmetReadListener: onTemperature: ${temp}")
            EventBus.getDefault().post(MessageTemperature(temp))
            // Only while HelmetController reports a first reading does this pick the light mode
            // from the temperature and query the hardware number 2000 ms later. Later readings
            // only post the message.
            if (HelmetController.isFirstReadTemp) {
                HelmetController.updateLightMode(temp)
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        HelmetController.queryHardwareNumber()
                    }
                }, 2000)
            }
        }

        override fun onHumidity(humidity: Float) {
            LogUtils.e("helmetReadListener: onHumidity: ${humidity} ${HelmetController.isFirstReadHumidity}")
            EventBus.getDefault().post(MessageHumidity(humidity))
        }

        override fun onRemainingTime(remainingTime: Int) {
            LogUtils.e("helmetReadListener: onRemainingTime: ${remainingTime}")
            EventBus.getDefault().post(MessageRemainingTime(remainingTime))
        }

        override fun onTreatStart() {
            LogUtils.e("helmetReadListener: onTreatStart")
            EventBus.getDefault().post(MessageLightStateChange(TreatState.START))
        }

        override fun onTreatPause() {
            LogUtils.e("helmetReadListener: onTreatPause")
            EventBus.getDefault().post(MessageLightStateChange(TreatState.PAUSE))
        }

        override fun onTreatContinue() {
            LogUtils.e("helmetReadListener: onTreatContinue")
            EventBus.getDefault().post(MessageLightStateChange(TreatState.RESUME))
        }

        override fun onTreatFinish(data: String) {
            EventBus.getDefault().post(MessageLightStateChange(TreatState.FINISH))
            // The data string from the helmet is passed in the phone slot of
            // uploadTreatmentRecord, the slot that onTreatmentRecord fills with
            // treatmentRecord.phone.
            uploadTreatmentRecord(HelmetCache.getTreatmentRecordList(), data)
        }

        override fun onError(result: HelmetErrorResult) {
            LogUtils.e("helmetReadListener: onError: ${result}")
            // Dialogs must be shown on the main thread, and this callback may arrive on another
            // thread.
            ThreadUtils.runOnUiThread {
                ActivityUtils.getTopActivity()?.let {
                    DialogManager.showHintDialog(it, result.msg)
                }
            }
        }
    }

    /**
     * Called by HelmetController when a query gets no reply; each case moves the chain on as if it
     * had an answer. Helmet number leads to work state, work state to treatment record, treatment
     * record to temperature or light mode, and temperature to light mode.
     */
    val helmetWriteTimeoutListener = object : HelmetWriteTimeoutListener {
        override fun onQueryDeviceNumber(number: String) {
            HelmetController.queryWorkState()
        }

        override fun onQueryWorkState(write: String) {
            HelmetController.queryTreatRecode()
        }

        override fun onQueryLastTreatedRecord(write: String) {
            HelmetController.queryTempOrUpdateLightMode()
        }

        override fun onQueryTemperature(write: String) {
            // With no temperature reply, 25F is used as the reading for choosing the light mode.
            HelmetController.updateLightMode(25F)
        }

        override fun onUpdateLightMode(write: String) {
            // A light mode timeout ends the chain; it only shows the failure hint, and no work
            // start is requested.
            DialogManager.showHintDialog(
                ActivityUtils.getTopActivity(),
                com.velrarix.feature_work.R.string.set_mode_fail
            )
        }
    }

    fun showWearDialog() {
        // The top activity may be null here and is passed straight through, unlike the other
        // dialog calls, which guard with ?.let.
        val activity = ActivityUtils.getTopActivity()
        DialogManager.showHintDialog(
            activity,
            R.string.wear_helmet_tip,
            ResourcesUtils.getString(R.string.got_it)
        )
    }


    /**
     * 连接状态为 2 时停止服务
     */
    @Subscribe
    fun onUpdateLightMode(connectState: MessageConnectState) {
        // Default EventBus thread mode runs this on the poster's thread. Only state 2 stops the
        // service; every other value is ignored.
        if (connectState.state == 2) {
            stopSelf()
        }
    }


    private fun uploadUserInfo() {
        HelmetCache.getHardwareInfo()
    }

    private fun uploadTreatmentRecord(treatmentRecords: List<TreatmentRecord>?, data: String) {
        if (treatmentRecords.isNullOrEmpty()) return
    }
}
