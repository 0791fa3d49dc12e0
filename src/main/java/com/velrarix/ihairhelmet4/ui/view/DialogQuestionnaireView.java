/*
 * Reports whether an add request from a questionnaire dialog succeeded, or why it failed.
 */
package com.velrarix.ihairhelmet4.ui.view;

public interface DialogQuestionnaireView {
    void addSuccess();

    void addFail(String message);
}
