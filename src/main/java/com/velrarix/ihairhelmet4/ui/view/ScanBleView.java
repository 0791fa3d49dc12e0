/*
 * Declares three success-only callbacks: a QuestionnaireBean list, a NotificationBean list and a
 * report as a String. No failure callbacks are declared.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.NotificationBean;
import com.velrarix.ihairhelmet4.model.pojo.QuestionnaireBean;

import java.util.List;

public interface ScanBleView {

    void questionnaireSuccess(List<QuestionnaireBean> data);

    void getNotificationSuccess(List<NotificationBean> data);

    void getReportSuccess(String data);
}
