/*
 * Callbacks for a doctor's page. They deliver the DoctorDetailInfo or a failure message, and
 * separately deliver its list of CommentsBean items.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.DoctorDetailInfo;

import java.util.List;

public interface DoctorHomepageView {

    void getDoctorInfoSuccess(DoctorDetailInfo info);

    void getDoctorInfoFail(String msg);

    void onGetCommentsSuccess(List<DoctorDetailInfo.CommentsBean> comments);
}
