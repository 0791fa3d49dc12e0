package com.velrarix.feature_work.devices.base.effect;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pager that builds one `EvaluationDetailsItemFragment` per picture URL, pairing each URL
 * with the date at the same index. Each page takes the full pager width. `instantiateItem` keeps
 * the fragment list in step with the instances the `FragmentManager` actually uses.
 */
public class EvaluationPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {

    private List<EvaluationDetailsItemFragment> mFragments;
    private List<EvaluationCardDate> evaluationCardDates;
    private float mBaseElevation;


    public EvaluationPagerAdapter(FragmentManager fm, float baseElevation, ArrayList<String> days, ArrayList<String> picUrl) {
        super(fm);
        mFragments = new ArrayList<>();
        evaluationCardDates = new ArrayList<>();
        mBaseElevation = baseElevation;

        // The loop runs over `picUrl`, so `days` must hold at least as many entries. Extra dates
        // are ignored.
        for (int i = 0; i < picUrl.size(); i++) {
            evaluationCardDates.add(new EvaluationCardDate(days.get(i), picUrl.get(i)));
            addCardFragment(EvaluationDetailsItemFragment.newInstance(evaluationCardDates.get(i)));
        }
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public float getPageWidth(int position) {
        return 1f;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //重写这个方法，把 FragmentManager 实际返回的实例同步到 mFragments 中
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Uses `set` rather than `add` because the constructor already filled one slot per
        // position.
        mFragments.set(position, (EvaluationDetailsItemFragment) fragment);
        return fragment;
    }

    public void addCardFragment(EvaluationDetailsItemFragment fragment) {
        mFragments.add(fragment);
    }
}
