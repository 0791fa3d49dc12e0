/*
 * Returns the InquiryUserInfo created when a consultation profile is added, or a failure message.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.InquiryUserInfo;

public interface ConsultationUserManagerView {
    void addUserInfoSuccess(InquiryUserInfo inquiryUserInfo);

    void addUserInfoFail(String message);
}
