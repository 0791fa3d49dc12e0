/*
 * Feeds four photo-guide card fragments to a ViewPager: top, hairline, rear and side views. Each
 * card is built from a TakePhotoCardDate holding a background image, a title, a notice and an
 * index from 1 to 4. The constructor creates the fragments and stores them in mFragments.
 * instantiateItem then overwrites each entry with the fragment the pager actually attached, which
 * may be a restored instance, so getCardViewAt returns the card of the live fragment.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.model.pojo.TakePhotoCardDate;
import com.velrarix.ihairhelmet4.ui.fragment.CardFragment;

import java.util.ArrayList;
import java.util.List;

public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter
        implements CardAdapter {

    private String TAG = "CardFragmentPagerAdapter";
    private List<CardFragment> mFragments;
    private float mBaseElevation;
    private List<TakePhotoCardDate> photoCardDates = new ArrayList<>();

    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation) {
        super(fm);
        mFragments = new ArrayList<>();
        mBaseElevation = baseElevation;

        photoCardDates.add(new TakePhotoCardDate(R.mipmap.photo_test_bg_1, App.getmContext().getString(R.string.top_view), App.getmContext().getString(R.string.top_view_notice),1));
        photoCardDates.add(new TakePhotoCardDate(R.mipmap.photo_test_bg_2, App.getmContext().getString(R.string.hair_line_view), App.getmContext().getString(R.string.hair_line_view_notice),2));
        photoCardDates.add(new TakePhotoCardDate(R.mipmap.photo_test_bg_3, App.getmContext().getString(R.string.rear_view), App.getmContext().getString(R.string.rear_view_notice),3));
        photoCardDates.add(new TakePhotoCardDate(R.mipmap.photo_test_bg_4, App.getmContext().getString(R.string.side_view), App.getmContext().getString(R.string.side_view_notice),4));


        // The bound 4 matches the four entries added above; adding or removing an entry needs this
        // bound changed too.
        for (int i = 0; i < 4; i++) {
            addCardFragment(CardFragment.newInstance(photoCardDates.get(i)));
        }
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Any position outside the range of mFragments throws IndexOutOfBoundsException from get.
        Log.e(TAG, "getCardViewAt: "+mFragments.size()+String.valueOf(mFragments.get(position)));
        return mFragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public float getPageWidth(int position) {
        // Every page takes 90% of the pager's width, so part of the next card shows beside the
        // current one.
        return 0.9f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // FragmentStatePagerAdapter can return a restored fragment instead of the one from
        // getItem. Storing it keeps getCardViewAt and getFragments pointing at the fragment that
        // is on screen.
        mFragments.set(position, (CardFragment) fragment);
        return fragment;
    }

    public void addCardFragment(CardFragment fragment) {
        mFragments.add(fragment);
    }

    public List<CardFragment> getFragments() {
        return mFragments;
    }
}
