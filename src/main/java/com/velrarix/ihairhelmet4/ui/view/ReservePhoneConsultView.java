/*
 * Declares callbacks for a booking flow: available times as SpecificTimeBean lists, consultants as
 * InquiryUserInfo lists, and order creation that returns a CreateInquiryOrder. Each step has its
 * own failure callback; the reserve-time error carries no message, while the other two do.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.CreateInquiryOrder;
import com.velrarix.ihairhelmet4.model.pojo.InquiryUserInfo;
import com.velrarix.ihairhelmet4.model.pojo.SpecificTimeBean;

import java.util.List;

public interface ReservePhoneConsultView {

    void onGetReserveTimeSuccess(List<SpecificTimeBean> data);

    /**
     * Takes no argument, so no cause for a failed time fetch reaches the view.
     */
    void onGetReserveTimeError();

    void onQueryConsultantsSuccess(List<InquiryUserInfo> consultants);

    void onQueryConsultantsFailed(String msg);

    void createInquiryOrderSuccess(CreateInquiryOrder data);
    void createInquiryOrderFail(String message);
}
