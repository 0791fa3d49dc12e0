/*
 * Shows two CommunityRemindFragment pages in a swipeable pager under a tab strip. Each page learns
 * its index through a "position" argument, and that index picks which list the page shows. There
 * is no presenter, and all the wiring happens in initListener.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.fragment.CommunityRemindFragment;

/**
 * The community's reminders, two tabs of CommunityRemindFragment: comments (position 0) and
 * notices (position 1).
 */
public class CommunityRemindActivity extends BaseActivity {
    TabLayout tablayout;
    ViewPager viewPager;
    /**
     * String resource ids for the tab titles. The array's length sets the page count, and its
     * order fixes the index each page receives.
     */
    private final int[] mTitles = new int[]{R.string.remind_comment_legacy, R.string.remind_notice_legacy};

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_community_remind;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.remind_legacy);
    }

    @Override
    public void initListener() {
        // FragmentStatePagerAdapter may drop off-screen fragments and call getItem again, so each
        // page is rebuilt from its "position" argument instead of being kept in a field.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // position is 0 or 1 here, since getCount returns the array's length.
                return getString(mTitles[position]);
            }

            @Override
            public Fragment getItem(int position) {
                CommunityRemindFragment fragment = new CommunityRemindFragment();
                Bundle args = new Bundle();
                args.putInt("position", position);
                fragment.setArguments(args);
                return fragment;
            }
        });
        // Called after setAdapter so the tabs take their count and titles from getPageTitle. From
        // then on, a tab tap moves the pager and a swipe moves the selected tab.
        tablayout.setupWithViewPager(viewPager);
    }
}
