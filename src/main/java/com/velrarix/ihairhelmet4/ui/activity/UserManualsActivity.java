/*
 * Shows a screen of six user-guide rows under the user guide title. Tapping a row opens
 * PhotoViewActivity and passes that row's number, 1 to 6, in the "show" extra. The click handler
 * maps each bound row id to its number and hands it to one helper that builds and starts the
 * intent. The rows are bound and their clicks routed here by the generated
 * UserManualsActivity_ViewBinding.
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

public class UserManualsActivity extends BaseActivity {

    @BindView(R.id.rl_user_manuals_item1)
    LinearLayout rlUserManualsItem1;
    @BindView(R.id.rl_user_manuals_item2)
    LinearLayout rlUserManualsItem2;
    @BindView(R.id.rl_user_manuals_item3)
    LinearLayout rlUserManualsItem3;
    @BindView(R.id.rl_user_manuals_item4)
    LinearLayout rlUserManualsItem4;
    @BindView(R.id.rl_user_manuals_item5)
    LinearLayout rlUserManualsItem5;
    @BindView(R.id.rl_user_manuals_item6)
    LinearLayout rlUserManualsItem6;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_manuals;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.user_guide);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }


    /**
     * All six rows share this handler. An id outside the six cases matches no branch and does
     * nothing.
     */
    @OnClick({R.id.rl_user_manuals_item1, R.id.rl_user_manuals_item2, R.id.rl_user_manuals_item3, R.id.rl_user_manuals_item4, R.id.rl_user_manuals_item5, R.id.rl_user_manuals_item6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_manuals_item1:
                toUserManualsDetails(1);
                break;
            case R.id.rl_user_manuals_item2:
                toUserManualsDetails(2);
                break;
            case R.id.rl_user_manuals_item3:
                toUserManualsDetails(3);
                break;
            case R.id.rl_user_manuals_item4:
                toUserManualsDetails(4);
                break;
            case R.id.rl_user_manuals_item5:
                toUserManualsDetails(5);
                break;
            case R.id.rl_user_manuals_item6:
                toUserManualsDetails(6);
                break;
        }
    }


    /*   进入 图片显示页面, show 为所点说明项的序号 (1 - 6)   */
    private void toUserManualsDetails(int show) {
        Intent intent = new Intent(this, PhotoViewActivity.class);
        // The number travels with the intent under the key "show". For example, tapping the fourth
        // row sends 4.
        intent.putExtra("show", show);
        startActivity(intent);
    }
}
