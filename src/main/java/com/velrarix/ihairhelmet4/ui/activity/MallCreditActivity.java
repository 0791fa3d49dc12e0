/*
 * Swaps one content frame between two MallCreditFragment pages chosen by the radio group. Index 1
 * is for the add button, and index 0 is the default and covers any other id. Each page is built on
 * first use, cached in the fragments array, and put in the frame with replace. initData asks the
 * presenter for the point record, and a failure shows its message.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.PointRecord;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.fragment.MallCreditFragment;
import com.velrarix.ihairhelmet4.ui.presenter.MallCreditActivityPresenter;
import com.velrarix.ihairhelmet4.ui.view.MallCreditActivityView;
import com.velrarix.ihairhelmet4.util.T;

/** The mall's points: two lists (points spent, points earned), each a MallCreditFragment at its position. */
public class MallCreditActivity extends BaseActivity<MallCreditActivityView, MallCreditActivityPresenter> implements MallCreditActivityView {

    @BindView(R.id.rg_credit_tab)
    RadioGroup rgCreditTab;

    /**
     * One slot per page, indexed by the "position" argument each fragment receives. A slot stays
     * null until that page is first shown.
     */
    private final Fragment[] fragments = new Fragment[2];

    @Override
    protected MallCreditActivityPresenter createPresenter() {
        return new MallCreditActivityPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mall_credit;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.mall_credit_legacy);
    }

    @Override
    public void initView() {
        // Shows page 0 before any button is checked, so the frame has content on opening.
        show(0);
    }

    @Override
    public void initListener() {
        // Any checked id other than rb_credit_add maps to 0, for example the other button or -1
        // when the group is cleared.
        rgCreditTab.setOnCheckedChangeListener((group, checkedId) -> show(checkedId == R.id.rb_credit_add ? 1 : 0));
    }

    @Override
    public void initData() {
        mPresenter.getMallCreditData();
    }

    private void show(int position) {
        // The cached instance is reused when switching back, and its arguments are set only once,
        // before it is first attached.
        if (fragments[position] == null) {
            Bundle arguments = new Bundle();
            arguments.putInt("position", position);
            fragments[position] = new MallCreditFragment();
            fragments[position].setArguments(arguments);
        }
        // replace takes out whatever is in the frame and adds this fragment, so a returning page
        // builds its view again. commitAllowingStateLoss lets the switch run even after the state
        // is saved, but then the switch is not kept on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_credit_content, fragments[position]).commitAllowingStateLoss();
    }

    @Override
    public void getMallCreditSuccess(PointRecord result) {
    }

    @Override
    public void getMallCreditFail(String message) {
        T.showShort(this, message);
    }
}
