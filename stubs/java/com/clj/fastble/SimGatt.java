/* Stand-in for the device behind FastBle (com.clj.fastble): the GATT client of SimDevice. The platform
 * opens it (BluetoothDevice.connectGatt); where the host keeps a client's services in a shadow
 * (Robolectric), the device's service is added there, so getServices() lists ffe0 with ffe1. */
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import java.util.UUID;

final class SimGatt {
    static BluetoothGatt open(Context context, String mac) {
        BluetoothGatt gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
                .connectGatt(context, false, new BluetoothGattCallback() {});
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(
                UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, gatt);
            shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class).invoke(shadow, service);
            gatt.discoverServices();
        } catch (ReflectiveOperationException | RuntimeException e) {
            // no shadow: the controllers keep their default ffe0/ffe1 profile
        }
        return gatt;
    }
}
