package com.velrarix.ihairhelmet4.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * The home screen's classic Bluetooth discovery: from its creation until the screen unregisters
 * mSearchDevicesReceiver, each device found is handed on as "com.junkchen.blelib.ACTION_BLUETOOTH_DEVICE"
 * (name, address), the broadcast the screen collects scan results from.
 */
public class BlueToothManager {
    public final BroadcastReceiver mSearchDevicesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) return;
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null) return;
            Intent found = new Intent("com.junkchen.blelib.ACTION_BLUETOOTH_DEVICE");
            found.putExtra("name", device.getName());
            found.putExtra("address", device.getAddress());
            context.sendBroadcast(found);
        }
    };

    public BlueToothManager(Context context) {
        context.registerReceiver(mSearchDevicesReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
    }
}
