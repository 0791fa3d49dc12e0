package com.velrarix.ihairhelmet4.bluetooth;

import java.util.HashMap;

/**
 * Names of the GATT services and characteristics the helmet offers, for the home screen's log.
 */
public class MyGattAttributes {
    private static final HashMap<String, String> attributes = new HashMap<>();

    static {
        attributes.put("0000ffe0-0000-1000-8000-00805f9b34fb", "Helmet Service");
        attributes.put("0000ffe1-0000-1000-8000-00805f9b34fb", "Helmet Data");
        attributes.put("0000fff1-0000-1000-8000-00805f9b34fb", "Helmet Notify");
        attributes.put("0000fff2-0000-1000-8000-00805f9b34fb", "Helmet Write");
    }

    public static String lookup(String uuid, String defaultName) {
        String name = attributes.get(uuid);
        return name == null ? defaultName : name;
    }
}
