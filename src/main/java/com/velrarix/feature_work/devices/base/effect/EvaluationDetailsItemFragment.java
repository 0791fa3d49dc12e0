/*
 * One pager page showing a single effect image inside a card. `newInstance` stores the card data
 * in the arguments, `onCreate` reads it back, and `initView` loads its picture URL through
 * `ImageManager`.
 */
package com.velrarix.feature_work.devices.base.effect;

import android.os.Bundle;

import androidx.cardview.widget.CardView;

import com.velrarix.core_common.base.BaseBindingFragment;
import com.velrarix.core_common.manager.ImageManager;
import com.velrarix.feature_work.R;
import com.velrarix.feature_work.databinding.FragmentEvaluationAdapterBinding;

/**
 * 详情
 */
public class EvaluationDetailsItemFragment extends BaseBindingFragment<FragmentEvaluationAdapterBinding> {
    private String TAG = "EvaluationDetailsItemFragment";
    private EvaluationCardDate evaluationCardDate;

    public static EvaluationDetailsItemFragment newInstance(EvaluationCardDate evaluationCardDate) {
        EvaluationDetailsItemFragment fragment = new EvaluationDetailsItemFragment();
        Bundle args = new Bundle();
        // The fragment must be created through this method: `onCreate` reads the same key and
        // expects arguments to be present.
        args.putSerializable("EvaluationCardDate", evaluationCardDate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null until the view binding exists, so callers must handle that before the view is
     * created.
     */
    public CardView getCardView() {
        //当子布局为空时
        if (mDataBinding==null) {
            return null;
        }else {
            return mDataBinding.cardView;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        evaluationCardDate = (EvaluationCardDate) getArguments().getSerializable("EvaluationCardDate");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_evaluation_adapter;
    }

    @Override
    public void initView() {
        ImageManager.INSTANCE.loadImage(mDataBinding.imgEvaluationDetails,evaluationCardDate.getPicUrl());
    }

    @Override
    public void initData() {

    }
}
