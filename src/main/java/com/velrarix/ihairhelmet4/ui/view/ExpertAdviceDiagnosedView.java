/*
 * Delivers a request failure message and a navigation request identified by a position.
 */
package com.velrarix.ihairhelmet4.ui.view;

public interface ExpertAdviceDiagnosedView {

    void requestFail(String fail);

    void toActivity(int position);
}
