/*
 * Callbacks for a doctor list. The first page arrives with a total element count, later pages
 * arrive without it, and one callback signals a successful exchange.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.DoctorInfos;

import java.util.List;

public interface DoctorListView {
    void upDateDoctorsInfo(List<DoctorInfos.DoctorData> doctorDataList, int totalElements);

    void getMoreDoctorsInfo(List<DoctorInfos.DoctorData> doctorDataList);

    void exchangeDocterSuccess();
}
