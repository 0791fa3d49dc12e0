package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderBean;

import java.util.List;

/**
 * A page's orders replace the list (refresh) or are appended to it; a failed request reports its
 * message, for a refresh and a load more alike.
 */
public interface MyInquiryView {

    void getInquiryInfoSuccess(List<ConsultOrderBean> data);

    void loadMoreInquiryInfoSuccess(List<ConsultOrderBean> data);

    void getInquiryInfoFail(String message);

}
