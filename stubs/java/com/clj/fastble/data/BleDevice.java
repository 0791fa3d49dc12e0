/* Stand-in for the FastBle library (com.clj.fastble), which no registry here serves; the device behind it is
 * SimDevice (one helmet, comb or applicator that answers the frames written to it). */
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
