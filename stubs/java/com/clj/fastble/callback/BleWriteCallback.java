/* Stand-in for the FastBle library (com.clj.fastble), which no registry here serves: a device is
 * not rebuilt, so this finds no devices, connects to none and fails every device operation. */
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);
    public abstract void onWriteFailure(BleException exception);
}
