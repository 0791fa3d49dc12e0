/*
 * Reports whether an application for a doctor succeeded, or fails with a message.
 */
package com.velrarix.ihairhelmet4.ui.view;

public interface ExchangeDoctorView {
    void applicationDoctorSuccess();

    void applicationDoctorFail(String msg);
}
