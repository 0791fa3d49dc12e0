// Stand-in for BleLib (com.junkchen.blelib), which no registry here serves: the bound BLE service. There is no
// Bluetooth radio here, so a scan finds no device (it ends at once with ACTION_SCAN_FINISHED), a connect reports
// the link down (ACTION_GATT_DISCONNECTED and STATE_DISCONNECTED), and nothing is written.
package com.junkchen.blelib;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class BleService extends Service {
    public static final String ACTION_SCAN_FINISHED = "com.junkchen.blelib.ACTION_SCAN_FINISHED";
    public static final String ACTION_GATT_DISCONNECTED = "com.junkchen.blelib.ACTION_GATT_DISCONNECTED";

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BleListener.OnConnectionStateChangeListener connectListener;

    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public boolean initialize() {
        return true;
    }

    /**
     * Returns its argument and leaves the adapter as it is, whereas BleLib switches the Bluetooth
     * adapter on or off.
     */
    public boolean enableBluetooth(boolean enable) {
        return enable;
    }

    public void scanLeDevice(boolean enable) {
        if (enable) handler.post(() -> sendBroadcast(new Intent(ACTION_SCAN_FINISHED)));
    }

    public boolean connect(String address) {
        handler.post(() -> {
            sendBroadcast(new Intent(ACTION_GATT_DISCONNECTED));
            if (connectListener != null) {
                connectListener.onConnectionStateChange(null, BluetoothGatt.GATT_FAILURE, BluetoothGatt.STATE_DISCONNECTED);
            }
        });
        return false;
    }

    public void disconnect() {
    }

    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value) {
        return false;
    }

    public boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        return false;
    }

    /**
     * This and the setters below it keep nothing, so their listeners are never called, whereas
     * BleLib calls them from its GATT callback.
     */
    public void setOnLeScanListener(BleListener.OnLeScanListener listener) {
    }

    public void setOnConnectListener(BleListener.OnConnectionStateChangeListener listener) {
        connectListener = listener;
    }

    public void setOnServicesDiscoveredListener(BleListener.OnServicesDiscoveredListener listener) {
    }

    public void setOnDataAvailableListener(BleListener.OnDataAvailableListener listener) {
    }

    public void setOnReadRemoteRssiListener(BleListener.OnReadRemoteRssiListener listener) {
    }
}
