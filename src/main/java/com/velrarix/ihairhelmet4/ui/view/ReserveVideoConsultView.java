/*
 * Declares the same callback set as ReservePhoneConsultView, method for method and type for type,
 * as a separate interface.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.CreateInquiryOrder;
import com.velrarix.ihairhelmet4.model.pojo.InquiryUserInfo;
import com.velrarix.ihairhelmet4.model.pojo.SpecificTimeBean;

import java.util.List;

public interface ReserveVideoConsultView {

    void onGetReserveTimeSuccess(List<SpecificTimeBean> data);

    /**
     * As in the phone contract, the reserve-time error carries no message, unlike the consultant
     * and order failures.
     */
    void onGetReserveTimeError();

    void onQueryConsultantsSuccess(List<InquiryUserInfo> consultants);

    void onQueryConsultantsFailed(String msg);

    void createInquiryOrderSuccess(CreateInquiryOrder data);
    void createInquiryOrderFail(String message);

}
