/*
 * Wraps the FastBle library's singleton BleManager behind one app-wide object, turning library
 * devices and exceptions into BleDeviceWrap and BleExceptionWrap before handing them to the app's
 * own callback types. init must run with the Application before other calls reach the library, and
 * initScanRule sets the filters that a following scan uses. connect keeps connectState and
 * currBleDeviceWrap up to date from the library callbacks, and scan does the same for isScanning.
 * Each connection event goes first to the per-call callback and then to every listener in
 * connectStateListeners. notify, indicate, read and write address a characteristic by service and
 * characteristic UUID strings on a connected device.
 */
package com.velrarix.ihelmet.library_ble

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityCompat
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleIndicateCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.velrarix.ihelmet.library_ble.callback.BleGattCallbackWrap
import com.velrarix.ihelmet.library_ble.callback.BleIndicateCallbackWrap
import com.velrarix.ihelmet.library_ble.callback.BleNotifyCallbackWrap
import com.velrarix.ihelmet.library_ble.callback.BleReadCallbackWrap
import com.velrarix.ihelmet.library_ble.callback.BleScanCallback
import com.velrarix.ihelmet.library_ble.callback.BleWriteCallbackWrap

/**
 * BG: 连接状态的监听集合 [connectStateListeners]、全局变量 [connectState] 记录连接的状态并非底层的connectState
 */
object BleManager {
    /**
     * Must run before any other member here; getContext returns the context the library holds once
     * this has run.
     */
    fun init(app: Application) =
        com.clj.fastble.BleManager.getInstance().init(app)

    fun getContext(): Context =
        com.clj.fastble.BleManager.getInstance().context

    fun enableLog(enable: Boolean) {
        com.clj.fastble.BleManager.getInstance().enableLog(enable)
    }

    /**
     * Count and interval are forwarded to the library unchanged; the interval is 5_000 when the
     * caller omits it.
     */
    fun setReConnectCount(count: Int, interval: Long = 5_000) {
        com.clj.fastble.BleManager.getInstance().setReConnectCount(count, interval)
    }

    fun setOperateTimeout(count: Int) {
        com.clj.fastble.BleManager.getInstance().setOperateTimeout(count)
    }

    fun isSupportBle(): Boolean =
        com.clj.fastble.BleManager.getInstance().isSupportBle

    fun isBlueEnable(): Boolean =
        com.clj.fastble.BleManager.getInstance().isBlueEnable

    fun enableBluetooth() =
        com.clj.fastble.BleManager.getInstance().enableBluetooth()

    /**
     * Shows the system prompt to turn Bluetooth on; the user's answer comes back to the activity's
     * onActivityResult under requestCode, not to this object.
     */
    fun actionEnableBluetooth(activity: Activity, requestCode: Int) {
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null)
    }

    /**
     * The local config shadows the parameter: build() converts the app-level BleScanConfig into
     * the library's BleScanRuleConfig, which later scan calls filter with.
     */
    fun initScanRule(config: BleScanConfig) {
        val config: BleScanRuleConfig = config.build()
        com.clj.fastble.BleManager.getInstance().initScanRule(config)
    }


    /**
     * Set true only by a successful onScanStarted and set false only in onScanFinished; stopScan
     * does not touch it.
     */
    var isScanning = false
    fun scan(bleScanCallback: BleScanCallback) {
        com.clj.fastble.BleManager.getInstance().scan(object : com.clj.fastble.callback.BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                isScanning = success
                bleScanCallback.onScanStarted(success)
            }

            // Null results are dropped, so the app callback's onLeScan only ever receives a
            // non-null wrapper.
            override fun onLeScan(bleDevice: BleDevice?) {
                if (bleDevice != null) {
                    val bleDeviceWrap = BleDeviceWrap(bleDevice)
                    bleScanCallback.onLeScan(bleDeviceWrap)
                }
            }

            override fun onScanning(bleDevice: BleDevice) {
                bleScanCallback.onScanning(
                    BleDeviceWrap(bleDevice)
                )
            }

            // Every device in the final list gets a new wrapper in the same order; an empty result
            // gives an empty list.
            override fun onScanFinished(scanResultList: MutableList<BleDevice>) {
                isScanning = false
                val list = scanResultList.mapTo(mutableListOf()) {
                    BleDeviceWrap(it)
                }
                bleScanCallback.onScanFinished(list)
            }
        })
    }

    fun stopScan() =
        com.clj.fastble.BleManager.getInstance().cancelScan()

    /**
     * Set to a new wrapper on onConnectSuccess and cleared on onDisConnected; a failed connect
     * leaves its previous value in place.
     */
    var currBleDeviceWrap: BleDeviceWrap? = null

    /**
     * Only the connecting, connected, disconnecting and disconnected codes are ever assigned to
     * connectState in this object.
     */
    const val BLUE_STATE_OPENED: Int = 5 //蓝牙已打开
    const val BLUE_STATE_SCANNING: Int = 15 //正在搜索蓝牙
    const val CONNECT_STATE_CONNECTING: Int = 25 //	正在连接蓝牙
    const val CONNECT_STATE_CONNECTED: Int = 26 //蓝牙已连接
    const val CONNECT_STATE_DISCONNECTING: Int = 34 //	蓝牙正在断开连接
    const val CONNECT_STATE_DISCONNECTED: Int = 35 //已从蓝牙断开连接
    const val CONNECT_STATE_NO_DEVICE: Int = 36 //未发现蓝牙设备

    // 定义连接状态变量
    var connectState = CONNECT_STATE_DISCONNECTED // 默认连接状态:已从蓝牙断开连接

    /**
     * Listeners receive events from every connect call, whichever device or per-call callback
     * started it.
     */
    val connectStateListeners = mutableListOf<BleGattCallbackWrap>() // 存储连接状态变化监听器

    /**
     * Returns whatever BluetoothGatt the library's connect returns, which may be null. Each
     * callback below updates connectState first, then calls bleGattCallbackWrap, then each
     * listener in registration order.
     */
    fun connect(
        bleDeviceWrap: BleDeviceWrap,
        bleGattCallbackWrap: BleGattCallbackWrap,
    ): BluetoothGatt? {
        return com.clj.fastble.BleManager.getInstance().connect(
            bleDeviceWrap.bleDevice,
            object : BleGattCallback() {
                override fun onStartConnect() {
                    // 更新连接状态为正在连接
                    connectState = CONNECT_STATE_CONNECTING
                    bleGattCallbackWrap.onStartConnect()
                    // 通知所有注册的连接状态监听器
                    connectStateListeners.forEach {
                        it.onStartConnect()
                    }
                }

                override fun onDisConnected(
                    isActiveDisConnected: Boolean,
                    device: BleDevice,
                    gatt: BluetoothGatt,
                    status: Int,
                ) {
                    // 更新连接状态为已从蓝牙断开连接
                    connectState = CONNECT_STATE_DISCONNECTED
                    // The same isActiveDisConnected flag, gatt and status reach both the per-call
                    // callback and every listener.
                    bleGattCallbackWrap.onDisConnected(
                        //#BG: 是否主动断开
                        isActiveDisConnected,
                        BleDeviceWrap(device),
                        gatt,
                        status
                    )
                    connectStateListeners.forEach {
                        it.onDisConnected(
                            //#BG: 是否主动断开
                            isActiveDisConnected,
                            BleDeviceWrap(device),
                            gatt,
                            status
                        )
                    }
                    // Cleared only after all callbacks have run, so those callbacks can still read
                    // the previous device from currBleDeviceWrap.
                    currBleDeviceWrap = null
                }

                override fun onConnectSuccess(
                    bleDevice: BleDevice,
                    gatt: BluetoothGatt,
                    status: Int,
                ) {
                    // 更新连接状态为蓝牙已连接
                    connectState = CONNECT_STATE_CONNECTED
                    currBleDeviceWrap = BleDeviceWrap(bleDevice)
                    // The per-call callback receives the same wrapper stored in currBleDeviceWrap,
                    // while each listener gets its own new wrapper of the same device.
                    bleGattCallbackWrap.onConnectSuccess(
                        currBleDeviceWrap,
                        gatt,
                        status
                    )
                    connectStateListeners.forEach {
                        it.onConnectSuccess(BleDeviceWrap(bleDevice), gatt, status)
                    }
                }

                // A failed connect ends in the same DISCONNECTED state as a disconnect, but
                // currBleDeviceWrap is not cleared here.
                override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                    // 更新连接状态为已从蓝牙断开连接
                    connectState = CONNECT_STATE_DISCONNECTED
                    bleGattCallbackWrap.onConnectFail(
                        BleDeviceWrap(bleDevice),
                        BleExceptionWrap(exception),
                    )
                    connectStateListeners.forEach {
                        it.onConnectFail(
                            BleDeviceWrap(bleDevice),
                            BleExceptionWrap(exception)
                        )
                    }
                }
            }
        )
    }

    //断开
    fun disconnect(bleDeviceWrap: BleDeviceWrap) {
        // Set before asking the library, so the state reads DISCONNECTING until onDisConnected
        // moves it to DISCONNECTED.
        connectState = CONNECT_STATE_DISCONNECTING
        com.clj.fastble.BleManager.getInstance().disconnect(bleDeviceWrap.bleDevice)
    }

    /**注册连接状态监听器*/
    fun addConnectListener(bleGattCallbackWrap: BleGattCallbackWrap) {
        // No duplicate check: a listener added twice gets each event twice, and each remove call
        // drops only one occurrence.
        connectStateListeners.add(bleGattCallbackWrap)
    }

    /**移除连接状态监听器*/
    fun removeConnectListener(bleGattCallbackWrap: BleGattCallbackWrap) {
        connectStateListeners.remove(bleGattCallbackWrap)
    }

    /**清除全部连接监听*/
    fun clearConnectListener() {
        // Only registered listeners are dropped; callbacks already passed to connect keep
        // receiving events.
        connectStateListeners.clear()
    }

    fun getBluetoothGatt(bleDeviceWrap: BleDeviceWrap): BluetoothGatt? =
        com.clj.fastble.BleManager.getInstance().getBluetoothGatt(bleDeviceWrap.bleDevice)


    //设备 发送 - 接收
    fun notify(
        bleDeviceWrap: BleDeviceWrap,
        serviceUuid: String,
        characteristicUuid: String,
        bleNotifyCallbackWrap: BleNotifyCallbackWrap,
    ) {
        // Characteristic data reaches the app callback as the raw bytes; only failure exceptions
        // are wrapped.
        com.clj.fastble.BleManager.getInstance().notify(bleDeviceWrap.bleDevice, serviceUuid, characteristicUuid, object : BleNotifyCallback() {
            override fun onCharacteristicChanged(data: ByteArray) {
                bleNotifyCallbackWrap.onCharacteristicChanged(data)
            }

            override fun onNotifyFailure(exception: BleException) {
                bleNotifyCallbackWrap.onNotifyFailure(BleExceptionWrap(exception))
            }

            override fun onNotifySuccess() {
                bleNotifyCallbackWrap.onNotifySuccess()
            }
        })
    }

    /**
     * Identify the characteristic with the same UUID pair that was passed to notify.
     */
    fun stopNotify(bleDeviceWrap: BleDeviceWrap, serviceUuid: String, characteristicUuid: String) {
        com.clj.fastble.BleManager.getInstance().stopNotify(bleDeviceWrap.bleDevice, serviceUuid, characteristicUuid)
    }

    fun indicate(
        bleDeviceWrap: BleDeviceWrap,
        serviceUuid: String,
        characteristicUuid: String,
        bleIndicateCallbackWrap: BleIndicateCallbackWrap,
    ) {
        // Works like notify but over indications, with the same byte passthrough and exception
        // wrapping.
        com.clj.fastble.BleManager.getInstance().indicate(bleDeviceWrap.bleDevice, serviceUuid, characteristicUuid, object : BleIndicateCallback() {
            override fun onIndicateSuccess() {
                bleIndicateCallbackWrap.onIndicateSuccess()
            }

            override fun onIndicateFailure(exception: BleException) {
                bleIndicateCallbackWrap.onIndicateFailure(BleExceptionWrap(exception))
            }

            override fun onCharacteristicChanged(data: ByteArray) {
                bleIndicateCallbackWrap.onCharacteristicChanged(data)
            }
        })
    }

    fun stopIndicate(bleDeviceWrap: BleDeviceWrap, serviceUuid: String, characteristicUuid: String) {
        com.clj.fastble.BleManager.getInstance().stopIndicate(bleDeviceWrap.bleDevice, serviceUuid, characteristicUuid)
    }

    fun read(
        bleDeviceWrap: BleDeviceWrap,
        serviceUuid: String,
        characteristicUuid: String,
        bleReadCallbackWrap: BleReadCallbackWrap,
    ) {
        // The read result bytes are passed to the app callback unchanged.
        com.clj.fastble.BleManager.getInstance().read(bleDeviceWrap.bleDevice, serviceUuid, characteristicUuid, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray) {
                bleReadCallbackWrap.onReadSuccess(data)
            }

            override fun onReadFailure(exception: BleException) {
                bleReadCallbackWrap.onReadFailure(BleExceptionWrap(exception))
            }
        })
    }

    //手机 - 发送 - 设备 - 接收
    fun write(
        bleDeviceWrap: BleDeviceWrap,
        serviceUuid: String,
        characteristicUuid: String,
        data: ByteArray,
        bleWriteCallbackWrap: BleWriteCallbackWrap,
    ) {
        // The fixed arguments true, true and 60 go to the library's write unchanged; progress
        // comes back as current of total along with the bytes just written.
        com.clj.fastble.BleManager.getInstance().write(bleDeviceWrap.bleDevice, serviceUuid, characteristicUuid, data, true, true, 60, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                bleWriteCallbackWrap.onWriteSuccess(current, total, justWrite)
            }

            override fun onWriteFailure(exception: BleException) {
                bleWriteCallbackWrap.onWriteFailure(BleExceptionWrap(exception))
            }
        })
    }

}
