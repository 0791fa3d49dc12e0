package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.EvaluationSuccessView;

/**
 * <pre>
 *     desc    :评价成功
 * </pre>
 */
public class EvaluationSuccessPresenter extends BasePresenter<EvaluationSuccessView> {
}
