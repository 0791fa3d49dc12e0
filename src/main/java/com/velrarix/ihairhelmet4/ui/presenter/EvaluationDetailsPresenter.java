package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.EvaluationDetailsView;

/**
 * <pre>
 *     desc    :评价报告二级列表
 * </pre>
 */
public class EvaluationDetailsPresenter extends BasePresenter<EvaluationDetailsView> {
}
