/*
 * Receives TreatmentProgramsVO for the first page or appended pages of past reports, and a failure
 * message.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojoVO.TreatmentProgramsVO;

public interface HistoryReportView {

    void getReportSussess(TreatmentProgramsVO treatmentPrograms);

    void getReportMoreSussess(TreatmentProgramsVO treatmentPrograms);

    void getReportFail(String message);

}
