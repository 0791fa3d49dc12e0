/*
 * Callbacks for a doctor detail screen: loading toggles, the bind result, and navigation chosen by
 * an int type.
 */
package com.velrarix.ihairhelmet4.ui.view;

public interface DoctorDetailsView {
    void showLoading();

    void hideLoading();

    void onBindSuccess();

    void bindFail(String message);

    void toActivity(int type);
}
