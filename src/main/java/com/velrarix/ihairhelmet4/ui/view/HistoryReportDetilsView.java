/*
 * Delivers the Patient record for the photo details, or a failure message.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.Patient;

public interface HistoryReportDetilsView {
    void setPhotosSuccess(Patient patien);

    void setPhotosFails(String msg);

}
