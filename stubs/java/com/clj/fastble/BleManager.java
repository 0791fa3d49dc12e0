/* Stand-in for the FastBle library (com.clj.fastble), which no registry here serves: a device is
 * not rebuilt, so this finds no devices, connects to none and fails every device operation. */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.ConnectException;
import com.clj.fastble.scan.BleScanRuleConfig;
import java.util.ArrayList;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private boolean scanning;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public Context getContext() {
        return context;
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setOperateTimeout(int count) {
        return this;
    }

    public boolean isSupportBle() {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) adapter.enable();
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    /** Starts a scan that finds nothing and finishes at once (on the main thread). */
    public void scan(BleScanCallback callback) {
        scanning = true;
        callback.onScanStarted(true);
        handler.post(() -> {
            if (!scanning) return;
            scanning = false;
            callback.onScanFinished(new ArrayList<BleDevice>());
        });
    }

    public void cancelScan() {
        scanning = false;
    }

    /** No device can be reached: the connection fails. */
    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        handler.post(() -> callback.onConnectFail(device, new ConnectException(null, 0)));
        return null;
    }

    public void disconnect(BleDevice device) {
    }

    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        return null;
    }

    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        handler.post(() -> callback.onNotifyFailure(notConnected()));
    }

    public boolean stopNotify(BleDevice device, String serviceUuid, String characteristicUuid) {
        return false;
    }

    public void indicate(BleDevice device, String serviceUuid, String characteristicUuid, BleIndicateCallback callback) {
        handler.post(() -> callback.onIndicateFailure(notConnected()));
    }

    public boolean stopIndicate(BleDevice device, String serviceUuid, String characteristicUuid) {
        return false;
    }

    public void read(BleDevice device, String serviceUuid, String characteristicUuid, BleReadCallback callback) {
        handler.post(() -> callback.onReadFailure(notConnected()));
    }

    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data,
                      boolean split, boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage,
                      BleWriteCallback callback) {
        handler.post(() -> callback.onWriteFailure(notConnected()));
    }

    private static BleException notConnected() {
        return new BleException(BleException.ERROR_CODE_OTHER, "device not connected") {};
    }
}
