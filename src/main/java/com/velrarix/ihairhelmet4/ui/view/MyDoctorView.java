/*
 * Declares callbacks for doctor data and an application flow. Success carries a
 * DoctorInfos.DoctorData and failures carry messages; the application success and failure
 * callbacks also pass an int from value.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.DoctorInfos;

public interface MyDoctorView {
    void upDataSuccess(DoctorInfos.DoctorData doctorData);
    void upFail(String message);
    /**
     * Receives an int position, while noDoctor below takes no arguments.
     */
    void noChangeDoctor(int position);
    void noDoctor();

    void showApplicationDoctorSuccess(String message, int from);

    void showApplicationDoctorFail(String message, int from);

    void showApplicationDoctorLoading();
}
