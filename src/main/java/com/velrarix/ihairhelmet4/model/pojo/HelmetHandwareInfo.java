/*
 * Holds two strings, a hardware value and a software value, set together through the constructor
 * and readable or replaceable afterwards through plain getters and setters.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class HelmetHandwareInfo {

    public String getHelmethardware() {
        return helmethardware;
    }

    public void setHelmethardware(String helmethardware) {
        this.helmethardware = helmethardware;
    }

    public String getHelmetSoftware() {
        return helmetSoftware;
    }

    public void setHelmetSoftware(String helmetSoftware) {
        this.helmetSoftware = helmetSoftware;
    }

    String helmethardware;
    String helmetSoftware;

    /**
     * Arguments come hardware first, software second; swapping them at a call site compiles and
     * silently stores each value in the other's field.
     */
    public HelmetHandwareInfo(String helmethardware,String helmetSoftware) {
        this.helmetSoftware = helmetSoftware;
        this.helmethardware = helmethardware;

    }
}
