/* Stand-in for the FastBle library (com.clj.fastble), which no registry here serves; the device behind it is
 * SimDevice (one helmet, comb or applicator that answers the frames written to it). */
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
