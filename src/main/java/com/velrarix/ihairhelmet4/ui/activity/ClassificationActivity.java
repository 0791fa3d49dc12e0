/*
 * Shows five product categories as swipeable pages under a sliding tab strip, opening on the tab
 * whose index arrives in the "position" extra. init reads that index first; initListener then
 * builds one ClassificationFragment per category, hands the list to the inner pager adapter and
 * links the tabs to the pager. The adapter reads the activity's fragment list and title array by
 * the same index, so the two must keep the same order and length.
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
import com.velrarix.ihairhelmet4.ui.fragment.ClassificationFragment;

import java.util.ArrayList;

public class ClassificationActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private MyPagerAdapter mAdapter;
    private int position;
    private ArrayList<Fragment> mFagments = new ArrayList<>();
    /**
     * Title resource for each tab, indexed alongside mFagments by getPageTitle, so a new category
     * needs an entry in both lists at the same position.
     */
    private int[] mTitles = new int[]{
            R.string.laser_product,
            R.string.toiletries,
            R.string.health_care_products,
            R.string.drug,
            R.string.other};

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_classification;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.sort);
    }

    @Override
    public void init() {
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void initListener() {
        initTab();
    }

    private void initTab() {
        //  加入 Fragment
        mFagments.add(ClassificationFragment.newInstance(302));
        mFagments.add(ClassificationFragment.newInstance(303));
        mFagments.add(ClassificationFragment.newInstance(252));
        mFagments.add(ClassificationFragment.newInstance(351));
        mFagments.add(ClassificationFragment.newInstance(402));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // Keeps up to three pages on each side of the current one alive; with five pages, from the
        // middle tab (index 2) every other page stays loaded.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(mAdapter);
        //绑定
        tablayout.setViewPager(viewPager);
        // Runs after setViewPager so the strip has pages to select; the default 0 from init
        // selects the first category.
        tablayout.setCurrentTab(position);
    }

    /**
     * Serves the prebuilt fragments and their titles by position instead of creating pages on
     * demand.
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
            return getString(mTitles[position]);
        }

        @Override
        public Fragment getItem(int position) {
            return mFagments.get(position);
        }
    }
}
