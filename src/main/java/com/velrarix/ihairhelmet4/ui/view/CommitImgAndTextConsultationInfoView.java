/*
 * Callbacks for a consultation form. They deliver the InquiryUserInfo profiles to choose from and
 * the CreateInquiryOrder returned when an inquiry order is created, and each has a failure
 * counterpart carrying a message.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.CreateInquiryOrder;
import com.velrarix.ihairhelmet4.model.pojo.InquiryUserInfo;

import java.util.List;

public interface CommitImgAndTextConsultationInfoView {
    void getUserInfoSuccess(List<InquiryUserInfo> inquiryUserInfoList);

    void getUserInfoFail(String message);

    void createInquiryOrderSuccess(CreateInquiryOrder createInquiryOrder);

    void createInquiryOrderFail(String message);
}
