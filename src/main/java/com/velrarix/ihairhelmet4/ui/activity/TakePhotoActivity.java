/*
 * Holds the picked photos in a four-slot array that onActivityResult fills from each card's pick.
 * updatatakephoto checks the array for gaps before anything is sent. If a photo is missing, it
 * names it and turns the pager to its card. Otherwise it locks the button and hands the photos and
 * a copy of the answers to the presenter. Success opens the next screen, and failure shows the
 * message and unlocks the button.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.UploadBack;
import com.velrarix.ihairhelmet4.ui.adapter.CardFragmentPagerAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.fragment.CardFragment;
import com.velrarix.ihairhelmet4.ui.presenter.TakePhotoPresenter;
import com.velrarix.ihairhelmet4.ui.view.TakePhotoView;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.UnitUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The four scalp photos (top, hair line, rear, side), one card each; a card's picture answers
 * with its page (1-4) as request code. The last card uploads the photos with the questionnaire's
 * answers: "Where" FirstInquiry sends "First_Info" as a first inquiry, FollowUp sends "FU_Info" as
 * a follow-up; once uploaded the expert-advice screen follows.
 */
public class TakePhotoActivity extends BaseActivity<TakePhotoView, TakePhotoPresenter>
        implements TakePhotoView, CardFragment.OnCardFragmentListener {
    ViewPager viewPager;
    /**
     * Slot i holds the photo for page i + 1 (request code i + 1). A slot is null until that card's
     * pick succeeds, and a new pick replaces the old file.
     */
    private final File[] files = new File[4];

    @Override
    protected TakePhotoPresenter createPresenter() {
        return new TakePhotoPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.take_photo_legacy);
    }

    @Override
    public void initView() {
        // The adapter gets 2dp converted to pixels, and every card gets this activity as its
        // listener before the pager shows them.
        CardFragmentPagerAdapter adapter = new CardFragmentPagerAdapter(getSupportFragmentManager(), UnitUtils.dip2px(this, 2));
        for (CardFragment fragment : adapter.getFragments()) {
            fragment.setOnCardFragmentListener(this);
        }
        // With four pages, a limit of 3 keeps every card alive while swiping, so none loses its
        // state.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and request codes outside 1 to 4, such as 0 or 5, so only this
        // screen's cards write into files.
        if (resultCode != RESULT_OK || requestCode < 1 || requestCode > files.length) return;
        List<String> paths = Matisse.obtainPathResult(data);
        // Only the first path is kept. An empty result leaves the slot as it was.
        if (paths != null && !paths.isEmpty()) files[requestCode - 1] = new File(paths.get(0));
    }

    @Override
    public void nextCard() {
        // ViewPager clamps the index, so calling this on the last card leaves the pager where it
        // is.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @Override
    public void updatatakephoto(Button view) {
        // Checks the slots in order and stops at the first gap. With slots 0 and 2 empty, the
        // message names photo 1 and the pager turns to page 0.
        for (int i = 0; i < files.length; i++) {
            if (files[i] == null) {
                T.showShort(this, String.format(getString(R.string.tip_not_null_photo_tip), i + 1));
                viewPager.setCurrentItem(i);
                return;
            }
        }
        // Locked before sending so a second tap cannot start another upload; upDataFail makes it
        // clickable again.
        view.setClickable(false);
        // Any value other than "FollowUp", including no extra at all, takes the first-inquiry
        // path.
        boolean followUp = "FollowUp".equals(getIntent().getStringExtra("Where"));
        Map<String, String> answers = (Map<String, String>) getIntent().getSerializableExtra(followUp ? "FU_Info" : "First_Info");
        // The answers are copied into a new map with Object values for the presenter. A missing
        // extra gives an empty map.
        HashMap<String, Object> map = answers == null ? new HashMap<>() : new HashMap<>(answers);
        if (followUp) {
            mPresenter.UploadFollowUp(map, files, view);
        } else {
            mPresenter.UpLoadFirstInquiry(map, files, view);
        }
    }

    @Override
    public void showProgress(String clickType) {
        // The click type is not used; the plain progress view is shown.
        showProgress();
    }

    @Override
    public void upDataFirstSuccess(UploadBack uploadBack) {
        // finish is called so back does not return to the photo cards.
        startActivity(new Intent(this, ExpertAdviceActivity.class));
        finish();
    }

    @Override
    public void upDataFail(String clickType, Button upButton) {
        // The text passed as clickType is what gets shown.
        T.showShort(this, clickType);
        upButton.setClickable(true);
    }
}
