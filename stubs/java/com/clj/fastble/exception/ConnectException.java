/* Stand-in for the FastBle library (com.clj.fastble), which no registry here serves: a device is
 * not rebuilt, so this finds no devices, connects to none and fails every device operation. */
package com.clj.fastble.exception;

import android.bluetooth.BluetoothGatt;

public class ConnectException extends BleException {
    private final BluetoothGatt bluetoothGatt;

    public ConnectException(BluetoothGatt bluetoothGatt, int gattStatus) {
        super(ERROR_CODE_GATT, "Gatt Exception Occurred! status " + gattStatus);
        this.bluetoothGatt = bluetoothGatt;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }
}
