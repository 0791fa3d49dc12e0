/*
 * A single callback that refreshes a screen with a list of FollowUpV0sResult items.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojoVO.FollowUpV0sResult;

import java.util.List;

public interface EvaluationView {
    void upDataView(List<FollowUpV0sResult> result);
}
