/*
 * Declares the same doctor list callbacks as RemoteConsultView, without its stopRefresh method.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ConsultDoctor;

import java.util.List;

public interface RemoteInquiryDoctorListView {
    void getDoctorsInfoSuccess(List<ConsultDoctor> data);

    void getDoctorsInfoFail(String message);

    void getMoreDoctorsInfoSuccess(List<ConsultDoctor> data);
}
