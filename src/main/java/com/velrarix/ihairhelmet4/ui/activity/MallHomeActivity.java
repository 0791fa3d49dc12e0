/*
 * Keeps four tab fragments in one frame. Each is created on its first selection, added once, and
 * afterwards only hidden and shown, so every tab keeps its view while another is visible. current
 * tracks the visible fragment so the next switch can hide it. On opening, initData asks the
 * presenter to register the mall user and to load the cart. The cart list's size drives the badge,
 * which is hidden at zero or after a failed load.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ShopCartBean;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.fragment.HomeFragment;
import com.velrarix.ihairhelmet4.ui.fragment.MallCreditFragment;
import com.velrarix.ihairhelmet4.ui.fragment.MineFragment;
import com.velrarix.ihairhelmet4.ui.fragment.ShopCartFragment;
import com.velrarix.ihairhelmet4.ui.presenter.MallHomePresenter;
import com.velrarix.ihairhelmet4.ui.view.MallHomeView;
import com.velrarix.ihairhelmet4.util.T;

import java.util.List;

/**
 * The mall's home: its tabs (home, cart, points, mine) each show their fragment; the user is
 * registered with the mall on opening, and the cart tab shows how many products the cart holds.
 */
public class MallHomeActivity extends BaseActivity<MallHomeView, MallHomePresenter> implements MallHomeView {

    @BindView(R.id.rg_mall_tab)
    RadioGroup rgMallTab;
    @BindView(R.id.tv_shop_car_count)
    TextView tvShopCarCount;

    /**
     * Index 0 is home, 1 cart, 2 points and 3 mine, matching the radio ids in initListener and the
     * types built in show.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * The fragment on screen, or null before the first call to show.
     */
    private Fragment current;

    @Override
    protected MallHomePresenter createPresenter() {
        return new MallHomePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mall_home;
    }

    @Override
    protected String setToolBarTitle() {
        return null;
    }

    @Override
    public void initView() {
        // Shows home before the listener exists, so it appears without a check event.
        show(0);
    }

    @Override
    public void initListener() {
        // An id matching none of the four, such as -1 from a cleared group, shows nothing and
        // leaves the current tab up.
        rgMallTab.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_mall_home) show(0);
            else if (checkedId == R.id.rb_mall_shop_cart) show(1);
            else if (checkedId == R.id.rb_mall_credit) show(2);
            else if (checkedId == R.id.rb_mall_mine) show(3);
        });
    }

    @Override
    public void initData() {
        mPresenter.registerMall();
        upDataShopCarCount();
    }

    private void show(int index) {
        if (fragments[index] == null) {
            // Any index other than 0 to 2 builds a MineFragment, but the array still needs the
            // index to be 0 to 3.
            fragments[index] = index == 0 ? new HomeFragment() : index == 1 ? new ShopCartFragment()
                    : index == 2 ? new MallCreditFragment() : new MineFragment();
        }
        Fragment next = fragments[index];
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The old tab is hidden rather than removed so its view survives. On the first call
        // nothing is shown yet, so there is nothing to hide.
        if (current != null) transaction.hide(current);
        // A cached fragment that is already added is only shown again, because adding it a second
        // time would throw.
        if (next.isAdded()) transaction.show(next);
        else transaction.add(R.id.fl_mall_content, next);
        // The commit is allowed after the state is saved, though the switch is then not kept on
        // restore.
        transaction.commitAllowingStateLoss();
        // Updated right away, even though the commit runs later, so a quick second switch hides
        // the right fragment.
        current = next;
    }

    /** the cart tab's count, read again after the cart changed */
    public void upDataShopCarCount() {
        mPresenter.getShopCartData();
    }

    @Override
    public void getShopCartDataSuccess(List<ShopCartBean> data) {
        // Counts the entries in the list, so two entries show "2". A null list counts as 0, which
        // hides the badge.
        int count = data == null ? 0 : data.size();
        tvShopCarCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvShopCarCount.setText(String.valueOf(count));
    }

    @Override
    public void getShopCartDataFail(String message) {
        // A failed load hides the badge instead of leaving an old number on it.
        tvShopCarCount.setVisibility(View.GONE);
    }

    @Override
    public void registerMallFail(String message) {
        T.showShort(this, message);
    }
}
