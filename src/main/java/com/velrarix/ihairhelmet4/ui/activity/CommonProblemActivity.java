/*
 * Shows a fixed list of common-question rows and opens CommonProblemDetailsActivity for whichever
 * row is tapped, passing the row's number as an int extra. The generated binding looks up the rows
 * and calls onViewClicked for each of six row ids.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;

public class CommonProblemActivity extends BaseActivity {


    @BindView(R.id.rl_common_problem_item1)
    LinearLayout rlCommonProblemItem1;
    @BindView(R.id.rl_common_problem_item2)
    LinearLayout rlCommonProblemItem2;
    @BindView(R.id.rl_common_problem_item3)
    LinearLayout rlCommonProblemItem3;
    @BindView(R.id.rl_common_problem_item4)
    LinearLayout rlCommonProblemItem4;
    @BindView(R.id.rl_common_problem_item5)
    LinearLayout rlCommonProblemItem5;

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.normal_question);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_common_problem;
    }


    /**
     * Six ids are routed here, though only five rows have fields; rl_common_problem_item6 is
     * matched by id alone. Each case maps a row to its 1-based number, so tapping item3 calls
     * toCommonProblemDetails(3); any other id reaches default and does nothing.
     */
    @OnClick({R.id.rl_common_problem_item1, R.id.rl_common_problem_item2, R.id.rl_common_problem_item3, R.id.rl_common_problem_item4, R.id.rl_common_problem_item5, R.id.rl_common_problem_item6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_common_problem_item1:
                toCommonProblemDetails(1);
                break;
            case R.id.rl_common_problem_item2:
                toCommonProblemDetails(2);
                break;
            case R.id.rl_common_problem_item3:
                toCommonProblemDetails(3);
                break;
            case R.id.rl_common_problem_item4:
                toCommonProblemDetails(4);
                break;
            case R.id.rl_common_problem_item5:
                toCommonProblemDetails(5);
                break;
            case R.id.rl_common_problem_item6:
                toCommonProblemDetails(6);
                break;
            default:
                break;
        }

    }

    /**
     * Sends the row number as an int extra keyed "show" and starts the details screen on top of
     * this one.
     */
    private void toCommonProblemDetails(int show) {
        Intent intent = new Intent(CommonProblemActivity.this, CommonProblemDetailsActivity.class);
        intent.putExtra("show", show);
        startActivity(intent);
    }
}
