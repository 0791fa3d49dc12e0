/*
 * Customer service screen with three entries: common problems, a phone call and user manuals. All
 * three go through one click handler that starts an activity or the dialer.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;

public class MyCustomerActivity extends BaseActivity {
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.customer_user_manuals)
    LinearLayout customerUserManuals;
    @BindView(R.id.customer_common_problem)
    LinearLayout customerCommonProblem;
    @BindView(R.id.customer_phone)
    LinearLayout customerPhone;

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, because the screen only launches other activities.
        return null;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.my_custom_service);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_customer;
    }


    @OnClick({R.id.customer_common_problem, R.id.customer_phone, R.id.customer_user_manuals})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; any id other than the three bound rows does
        // nothing.
        switch (view.getId()) {
            case R.id.customer_common_problem:
                Intent intent = new Intent(this, CommonProblemActivity.class);
                startActivity(intent);
                break;
            case R.id.customer_phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is involved.
                Intent telIntent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:4000000000");
                telIntent.setData(data);
                startActivity(telIntent);
                break;
            case R.id.customer_user_manuals:
                Intent manuaIntent = new Intent(this, UserManualsActivity.class);
                startActivity(manuaIntent);
                break;
        }
    }
}
