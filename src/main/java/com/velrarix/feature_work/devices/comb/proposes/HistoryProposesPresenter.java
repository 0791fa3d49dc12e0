/*
 * A BaseViewModel subclass; getReportList accepts a page number and does nothing.
 */
package com.velrarix.feature_work.devices.comb.proposes;

import com.velrarix.core_common.base.BaseViewModel;

public class HistoryProposesPresenter extends BaseViewModel {

    public void getReportList(int page) {
    }
}
