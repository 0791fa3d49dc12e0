/*
 * Shows the user's orders in five swipeable tabs. Each tab is a MyOrderFragment created with its
 * own index, 0 to 4, in the same order as the titles in mTitles. init reads the starting tab from
 * the position extra, and initListener then builds the pager and selects that tab.
 * setFuctionsForFragment gives every fragment a handle from the shared FunctionManager holding a
 * fragmentRefresh function. Other code can call that function with a list of tab indices to make
 * those tabs refresh.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.fragment.MyOrderFragment;
import com.velrarix.ihairhelmet4.util.function.FunctionManager;
import com.velrarix.ihairhelmet4.util.function.FunctionWithParamOnly;

import java.util.ArrayList;
import java.util.List;

/**
 * des 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private MyPagerAdapter mAdapter;
    private String[] mTitles;
    /**
     * A list index here is also the tab index and the value passed to newInstance, so the
     * fragmentRefresh function can look fragments up by tab number.
     */
    private ArrayList<Fragment> mFagments = new ArrayList<>();
    /**
     * Comes from the position intent extra and defaults to 0, the first tab, when the extra is
     * absent.
     */
    private int position;

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.my_order);
    }

    @Override
    public void init() {
        // The order has to match the fragments added in initTab, because getPageTitle uses the
        // page position directly as an index into this array.
        mTitles = new String[]{getString(R.string.all), getString(R.string.to_pay_2), getString(R.string.to_send_good)
                , getString(R.string.to_receive_goods), getString(R.string.has_complete)};
        position = this.getIntent().getIntExtra("position",0);
    }

    @Override
    public void initListener() {
        // The tabs are built here, which relies on init having already filled mTitles and
        // position.
        initTab();
    }

    private void initTab() {
        //初始化顶部tab
        mFagments.add(MyOrderFragment.newInstance(0));
        mFagments.add(MyOrderFragment.newInstance(1));
        mFagments.add(MyOrderFragment.newInstance(2));
        mFagments.add(MyOrderFragment.newInstance(3));
        mFagments.add(MyOrderFragment.newInstance(4));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // Keeps up to three pages alive on each side of the current one. From tab 0, tabs 0 to 3
        // stay created and tab 4 may be released. From tab 2, all five stay.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(mAdapter);
        // This comes after setAdapter because the tab strip takes its tab count and titles from
        // the pager's adapter.
        tablayout.setViewPager(viewPager);
        tablayout.setCurrentTab(position);
    }

    public void setFuctionsForFragment(String functionName){
        getSupportFragmentManager();
        FunctionManager functionManager = FunctionManager.getInstance();
        // Each pass registers another fragmentRefresh function and hands the result to one
        // fragment. For example, calling it with [1, 2] calls autoRefresh on the to-pay and
        // to-ship tabs.
        for (int i = 0;i < mFagments.size();i++){
            ((MyOrderFragment)mFagments.get(i)).setmFunctionManager(functionManager.addFunction(
                    new FunctionWithParamOnly<List<Integer>>("fragmentRefresh") {
                        @Override
                        public void function(List<Integer> params) {
                            for (int i = 0;i < params.size();i++){
                                ((MyOrderFragment)mFagments.get(params.get(i))).autoRefresh();
                            }
                        }
                    }
            ));
        }
    }

    /**
     * getItem returns the prebuilt instances from mFagments instead of making new ones. Pages
     * beyond the offscreen limit can have their state saved and their views destroyed by the state
     * adapter.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFagments.get(position);
        }
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_order;
    }

    /**
     * This screen has no presenter, so the base class receives null.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
