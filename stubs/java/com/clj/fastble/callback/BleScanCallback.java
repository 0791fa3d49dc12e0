/* Stand-in for the FastBle library (com.clj.fastble), which no registry here serves; the device behind it is
 * SimDevice (one helmet, comb or applicator that answers the frames written to it). */
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);
    public abstract void onLeScan(BleDevice bleDevice);
    public abstract void onScanning(BleDevice bleDevice);
    public abstract void onScanFinished(java.util.List<BleDevice> scanResultList);
}
