/* Stand-in for the FastBle library (com.clj.fastble), which no registry here serves: a device is
 * not rebuilt, so this finds no devices, connects to none and fails every device operation. */
package com.clj.fastble.data;

public class BleDevice {
    private final String name;
    private final String mac;

    public BleDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }
}
