package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderBean;

import java.util.List;

/**
 * Declares only success callbacks, so no failure is reported through this interface.
 */
public interface MyInquiryView {

    void getInquiryInfoSuccess(List<ConsultOrderBean> data);

    void loadMoreInquiryInfoSuccess(List<ConsultOrderBean> data);

}
