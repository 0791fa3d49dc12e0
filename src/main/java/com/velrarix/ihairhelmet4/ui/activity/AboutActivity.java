/*
 * Shows the about screen: BaseActivity inflates the layout given here and shows the title, and
 * ButterKnife binds the logo view.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;

/** About the app: its logo under the title bar. */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.logo)
    ImageView logo;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed because this screen loads no data.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about_legacy;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.about_legacy);
    }
}
