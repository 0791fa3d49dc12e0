/*
 * Displays the activity_protocol layout with no presenter or toolbar title, sets up the status bar
 * through StatusBarUtil, and closes when the back image is tapped.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.util.SystemBarUtil.StatusBarUtil;

public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected String setToolBarTitle() {
        return null;
    }

    @OnClick(R.id.iv_base_back)
    public void onViewClicked() {
        // Finishing returns to whichever screen started this one.
        finish();
    }
}
