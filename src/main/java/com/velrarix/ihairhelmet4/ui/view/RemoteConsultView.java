/*
 * Declares callbacks that deliver ConsultDoctor lists as a first page or a further page, along
 * with a message failure and a no-argument stopRefresh signal.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ConsultDoctor;

import java.util.List;

public interface RemoteConsultView {
    void getDoctorsInfoSuccess(List<ConsultDoctor> data);

    void getDoctorsInfoFail(String message);

    void getMoreDoctorsInfoSuccess(List<ConsultDoctor> data);

    void stopRefresh();
}
