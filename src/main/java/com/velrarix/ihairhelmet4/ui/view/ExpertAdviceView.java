/*
 * Callbacks for an advice screen. They deliver a TreatmentPrograms result or an undiagnosed state,
 * photo checks that pass or fail with a position, upload results, and navigation by position.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.TreatmentPrograms;

public interface ExpertAdviceView {
    void diagnosed(TreatmentPrograms listBean);

    void unDiagnosed();

    void requestFail(String msg);

    void picUnpass(String msg, int position);

    void picPass();

    void upPicSuccess();

    void upPicFail(String msg);

    void showReportPic();

    void toActivity(int position);


}
