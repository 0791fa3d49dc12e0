/* Stand-in for the FastBle library (com.clj.fastble), which no registry here serves; the device behind it is
 * SimDevice (one helmet, comb or applicator that answers the frames written to it). */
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
    private SimDevice device;
    private SimDevice connected;
    private BluetoothGatt gatt;
    private BleGattCallback gattCallback;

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

    /** Starts a scan that finds the one device of the kind named in the scan rule (none with fastble.device=none). */
    public void scan(BleScanCallback callback) {
        scanning = true;
        callback.onScanStarted(true);
        String[] names = scanRuleConfig.getDeviceNames();
        SimDevice found = "none".equals(System.getProperty("fastble.device"))
                ? null : SimDevice.forScan(names == null || names.length == 0 ? null : names[0]);
        handler.postDelayed(() -> {
            if (!scanning) return;
            ArrayList<BleDevice> list = new ArrayList<>();
            if (found != null) {
                device = found;
                BleDevice bleDevice = new BleDevice(found.name, found.mac);
                list.add(bleDevice);
                callback.onLeScan(bleDevice);
                callback.onScanning(bleDevice);
            }
            scanning = false;
            callback.onScanFinished(list);
        }, 100);
    }

    public void cancelScan() {
        scanning = false;
    }

    /** Connects to the device the last scan found: its GATT has service ffe0 with ffe1 (write and notify). */
    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        callback.onStartConnect();
        SimDevice target = device != null && device.mac.equals(bleDevice.getMac()) ? device : null;
        if (target == null) {
            handler.post(() -> callback.onConnectFail(bleDevice, new ConnectException(null, 0)));
            return null;
        }
        gatt = SimGatt.open(context, target.mac);
        gattCallback = callback;
        connected = target;
        BluetoothGatt g = gatt;
        handler.postDelayed(() -> callback.onConnectSuccess(bleDevice, g, 0), 50);
        return gatt;
    }

    public void disconnect(BleDevice bleDevice) {
        SimDevice d = connected;
        if (d == null || !d.mac.equals(bleDevice.getMac())) return;
        d.detach();
        connected = null;
        BleGattCallback cb = gattCallback;
        BluetoothGatt g = gatt;
        handler.post(() -> cb.onDisConnected(true, bleDevice, g, 0));
    }

    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        return gatt;
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        SimDevice d = connected;
        if (d == null || !d.mac.equals(bleDevice.getMac())) {
            handler.post(() -> callback.onNotifyFailure(notConnected()));
            return;
        }
        d.attach(callback::onCharacteristicChanged);
        handler.post(callback::onNotifySuccess);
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

    public void write(BleDevice bleDevice, String serviceUuid, String characteristicUuid, byte[] data,
                      boolean split, boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage,
                      BleWriteCallback callback) {
        SimDevice d = connected;
        handler.post(() -> {
            if (d == null || !d.mac.equals(bleDevice.getMac()) || connected != d) {
                callback.onWriteFailure(notConnected());
                return;
            }
            callback.onWriteSuccess(1, 1, data);
            d.receive(data);
        });
    }

    private static BleException notConnected() {
        return new BleException(BleException.ERROR_CODE_OTHER, "device not connected") {};
    }
}
