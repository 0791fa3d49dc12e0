/*
 * Binds an InquiryOrderView to the base presenter without adding requests or state.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.InquiryOrderView;

public class InquiryOrderPresenter extends BasePresenter<InquiryOrderView> {
    public InquiryOrderPresenter() {
    }

}
