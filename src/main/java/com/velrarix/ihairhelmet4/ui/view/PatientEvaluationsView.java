/*
 * Declares callbacks that deliver DoctorDetailInfo.CommentsBean lists either as a refreshed list
 * or as an appended page. It also declares an error callback with a message and a no-argument stop
 * signal.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.DoctorDetailInfo;

import java.util.List;

public interface PatientEvaluationsView {

    void onRefreshCommentsList(List<DoctorDetailInfo.CommentsBean> comments);

    void onLoadMoreList(List<DoctorDetailInfo.CommentsBean> comments);

    void onLoadCommentsError(String msg);

    void stopRefreshAndLoad();

}
