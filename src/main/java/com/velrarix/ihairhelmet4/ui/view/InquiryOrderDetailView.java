/*
 * A single callback that delivers the loaded ConsultOrderDetail to an inquiry order screen.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderDetail;

public interface InquiryOrderDetailView {
    void onLoadDetailSuccess(ConsultOrderDetail detail);
}
