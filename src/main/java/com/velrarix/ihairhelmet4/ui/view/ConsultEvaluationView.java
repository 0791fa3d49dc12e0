/*
 * Callbacks for a consultation rating screen: the keyword options to pick from and the result of
 * submitting the evaluation.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.KeyWord;

import java.util.List;

public interface ConsultEvaluationView {
    void onKeywordSuccess(List<KeyWord> info);

    void onKeywordError(String message);

    void onSubmitEvaluationError(String message);

    void onSubmitEvaluation();
}
