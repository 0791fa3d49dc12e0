/*
 * Carries descriptive data for one helmet: a code, an integer version, a light number, a battery
 * capacity and a type. All five are filled by the single constructor, the only way to build an
 * instance, and each has its own getter and setter. Light number and battery capacity are held as
 * strings, so any numeric use needs parsing by the caller.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class HelmetInfo {
    String helmetCode;
    int helmetVersion;
    String helmetLightNumber;
    String helmetBatteryCapacity;

    public String getHelmetType() {
        return helmetType;
    }

    public void setHelmetType(String helmetType) {
        this.helmetType = helmetType;
    }

    String helmetType;

    /**
     * Arguments follow the order code, version, light number, battery capacity, type; four of them
     * are strings, so a swapped pair among those compiles without error.
     */
    public HelmetInfo(String helmetCode, int helmetVersion, String helmetLightNumber, String helmetBatteryCapacity, String helmetType) {
        this.helmetCode = helmetCode;
        this.helmetVersion = helmetVersion;
        this.helmetLightNumber = helmetLightNumber;
        this.helmetBatteryCapacity = helmetBatteryCapacity;
        this.helmetType = helmetType;
    }

    public String getHelmetCode() {
        return helmetCode;
    }

    public void setHelmetCode(String helmetCode) {
        this.helmetCode = helmetCode;
    }

    public int getHelmetVersion() {
        return helmetVersion;
    }

    public void setHelmetVersion(int helmetVersion) {
        this.helmetVersion = helmetVersion;
    }

    public String getHelmetLightNumber() {
        return helmetLightNumber;
    }

    public void setHelmetLightNumber(String helmetLightNumber) {
        this.helmetLightNumber = helmetLightNumber;
    }

    public String getHelmetBatteryCapacity() {
        return helmetBatteryCapacity;
    }

    public void setHelmetBatteryCapacity(String helmetBatteryCapacity) {
        this.helmetBatteryCapacity = helmetBatteryCapacity;
    }

}
