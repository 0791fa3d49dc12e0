/*
 * Declares callbacks for a treatment screen, mostly no-argument triggers for data setup, pause and
 * restart, handler clearing and a set of tips. A few carry values: a sound status string, data to
 * send as a String, interface state, an error message, a list of Integer values for images, and
 * firmware information with a BLE version string.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.HelmetFirmwareBean;

import java.util.List;

public interface TreatView {

    void initLightData();

    void getMarkData();

    void pauseLightData();

    void clearHandler();

    void onRestartLightData();

    void initDeviceData();

    void upHairLossDegree();

    void tip_24Hour();

    void wearHelmetTip();

    void showSingleModeTip();

    void showWorkTypeTip();

    void getSoundStatus(String status);

    void invalidateSound();

    void sendData(String data);

    /**
     * Carries an int light state, a float work duration, a float left time and an int bettery
     * value, in that order. The two floats sit next to each other, so swapping them would still
     * compile.
     */
    void upDateInterface(int lightOpenOrClose, float workDuration,float leftTime, int bettery);

    void errorMsg(String msg);

    void initImage(List<Integer> data);

    /**
     * Receives a HelmetFirmwareBean together with the ble_version string.
     */
    void showFirmwareTip(HelmetFirmwareBean bean, String ble_version);

}
