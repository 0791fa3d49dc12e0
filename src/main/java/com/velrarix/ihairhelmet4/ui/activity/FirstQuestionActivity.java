/*
 * Steps the user through a seven-page first questionnaire, one fragment per page, all shown in the
 * same container. On a fresh start, initFragment reads the saved answers for pages
 * "FirstQuestion1" to "FirstQuestion7" from preferences. If any page has no answers, it shows page
 * one; otherwise it merges the answers into map and goes straight to TakePhotoActivity.
 * nextFragment and onBackIconClicked move mContentFragmentNum forward and back through the
 * fragments list, and switchFragment hides the current page and adds or shows the target. The page
 * fragments and the index are saved in onSaveInstanceState and restored in savedInstanceState,
 * which relies on initView having already created the fragments list.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.fragment.FirstQuestionFragmentFifth;
import com.velrarix.ihairhelmet4.ui.fragment.FirstQuestionFragmentFirst;
import com.velrarix.ihairhelmet4.ui.fragment.FirstQuestionFragmentFourth;
import com.velrarix.ihairhelmet4.ui.fragment.FirstQuestionFragmentSecond;
import com.velrarix.ihairhelmet4.ui.fragment.FirstQuestionFragmentSeventh;
import com.velrarix.ihairhelmet4.ui.fragment.FirstQuestionFragmentSixth;
import com.velrarix.ihairhelmet4.ui.fragment.FirstQuestionFragmentThird;
import com.velrarix.ihairhelmet4.ui.view.dialog.TwoButtonDialog;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.SerializableMap;
import com.velrarix.ihairhelmet4.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FirstQuestionActivity extends BaseActivity {
    private static final String TAG = "FirstQuestionActivity";
    /**
     * Holds the seven pages in page order, so mContentFragmentNum is a direct index into this list
     * (0 to 6).
     */
    private List<Fragment> fragments;
    private FragmentManager mFragmentMan;
    /**
     * 当前显示的fragment
     */
    private Fragment mContentFragment;
    /**
     * A value of -1 means no page has been shown yet. initFragment relies on it still being -1 to
     * tell that all seven pages already had saved answers.
     */
    private int mContentFragmentNum = -1;
    /**
     * Bundle keys for the current page index and the current fragment.
     */
    private static final String mContentNum="mContentNum";
    private static final String mContent="mContentFragment";
    private FirstQuestionFragmentFirst firstquestionfragmentfirst;
    private FirstQuestionFragmentSecond firstquestionfragmentsecond;
    private FirstQuestionFragmentThird firstquestionfragmentthird;
    private FirstQuestionFragmentFourth firstquestionfragmentfourth;
    private FirstQuestionFragmentFifth firstquestionfragmentfifth;
    private FirstQuestionFragmentSixth firstquestionfragmentsixth;
    private FirstQuestionFragmentSeventh firstquestionfragmentseventh;
    /**
     * Per-page keys under which FragmentManager.putFragment stores each added fragment, so the
     * same instances can be found again after the activity is recreated.
     */
    private static final String firstfragmentfirst="firstfragmentfirst";
    private static final String firstfragmentsecond="firstfragmentsecond";
    private static final String firstfragmentthird="firstfragmentthird";
    private static final String firstfragmentfourth="firstfragmentfourth";
    private static final String firstfragmentfifth="firstfragmentfifth";
    private static final String firstfragmentsixth="firstfragmentsixth";
    private static final String firstfragmentseventh="firstfragmentseventh";
    /**
     * Answers merged from the per-page preference maps, then sent to TakePhotoActivity as the
     * serializable extra "First_Info".
     */
    public SerializableMap map = new SerializableMap();
    private TwoButtonDialog twoButtonDialog;
    /**
     * Read from the launching intent. It decides whether confirming the skip dialog only closes
     * this screen or also opens ScanBleActivity, and it is passed on to TakePhotoActivity.
     */
    private boolean iscanback;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_first_question;
    }

    @Override
    public void init() {
        Intent intent=getIntent();
        // Defaults to false when the caller did not pass the extra.
        iscanback=intent.getBooleanExtra("iscanback",false);
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        // Only fragments currently in the manager can be stored; putFragment throws
        // IllegalStateException otherwise. Pages never visited are skipped and are rebuilt as new
        // instances on restore.
        if (firstquestionfragmentfirst != null&&firstquestionfragmentfirst.isAdded()) {

            getSupportFragmentManager().putFragment(savedInstanceState,
                    firstfragmentfirst,firstquestionfragmentfirst);
        }
        if (firstquestionfragmentsecond != null && firstquestionfragmentsecond.isAdded()) {
            getSupportFragmentManager().putFragment(savedInstanceState,
                    firstfragmentsecond,firstquestionfragmentsecond);
        }
        if (firstquestionfragmentthird != null && firstquestionfragmentthird.isAdded()) {
            getSupportFragmentManager().putFragment(savedInstanceState,
                    firstfragmentthird,firstquestionfragmentthird);
        }
        if (firstquestionfragmentfourth != null && firstquestionfragmentfourth.isAdded()) {
            getSupportFragmentManager().putFragment(savedInstanceState,
                    firstfragmentfourth,firstquestionfragmentfourth);
        }
        if (firstquestionfragmentfifth != null && firstquestionfragmentfifth.isAdded()) {
            getSupportFragmentManager().putFragment(savedInstanceState,
                    firstfragmentfifth,firstquestionfragmentfifth);
        }
        if (firstquestionfragmentsixth != null && firstquestionfragmentsixth.isAdded()) {
            getSupportFragmentManager().putFragment(savedInstanceState,
                    firstfragmentsixth,firstquestionfragmentsixth);
        }
        if (firstquestionfragmentseventh != null && firstquestionfragmentseventh.isAdded()) {
            getSupportFragmentManager().putFragment(savedInstanceState,
                    firstfragmentseventh,firstquestionfragmentseventh);
        }
        // The visible fragment is also stored under its own key. That fragment is therefore saved
        // twice: under its page key and under mContent.
        if (mContentFragment!=null&&mContentFragment.isAdded()){
            getSupportFragmentManager().putFragment(savedInstanceState,
                    mContent,mContentFragment);
        }
        // Saved so that the recreated activity resumes on the same page of the questionnaire.
        savedInstanceState.putInt(mContentNum,mContentFragmentNum);
        Log.e(TAG, "savedInstanceState1: "+mContentFragmentNum );
       super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void savedInstanceState(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so the pages and the first transaction come from
        // initFragment instead.
        if (savedInstanceState != null) {

            // getFragment returns null for keys that were never saved, such as pages not yet
            // added. Those are replaced with new instances below.
            firstquestionfragmentfirst = (FirstQuestionFragmentFirst) getSupportFragmentManager().getFragment(savedInstanceState
                    , firstfragmentfirst);
            firstquestionfragmentsecond = (FirstQuestionFragmentSecond) getSupportFragmentManager().getFragment(savedInstanceState
                    , firstfragmentsecond);
            firstquestionfragmentthird = (FirstQuestionFragmentThird) getSupportFragmentManager().getFragment(savedInstanceState
                    , firstfragmentthird);
            firstquestionfragmentfourth = (FirstQuestionFragmentFourth) getSupportFragmentManager().getFragment(savedInstanceState
                    , firstfragmentfourth);
            firstquestionfragmentfifth = (FirstQuestionFragmentFifth) getSupportFragmentManager().getFragment(savedInstanceState
                    , firstfragmentfifth);
            firstquestionfragmentsixth = (FirstQuestionFragmentSixth) getSupportFragmentManager().getFragment(savedInstanceState
                    , firstfragmentsixth);
            firstquestionfragmentseventh = (FirstQuestionFragmentSeventh) getSupportFragmentManager().getFragment(savedInstanceState
                    , firstfragmentseventh);

            if (firstquestionfragmentfirst==null)
                firstquestionfragmentfirst=new FirstQuestionFragmentFirst();
            if (firstquestionfragmentsecond==null)
                firstquestionfragmentsecond=new FirstQuestionFragmentSecond();
            if (firstquestionfragmentthird==null)
                firstquestionfragmentthird=new FirstQuestionFragmentThird();
            if (firstquestionfragmentfourth==null)
                firstquestionfragmentfourth=new FirstQuestionFragmentFourth();
            if (firstquestionfragmentfifth==null)
                firstquestionfragmentfifth=new FirstQuestionFragmentFifth();
            if (firstquestionfragmentsixth==null)
                firstquestionfragmentsixth=new FirstQuestionFragmentSixth();
            if (firstquestionfragmentseventh==null)
                firstquestionfragmentseventh=new FirstQuestionFragmentSeventh();
            // This can be null if no fragment was added when the state was saved.
            mContentFragment = getSupportFragmentManager().getFragment(savedInstanceState,mContent);
            // getInt returns 0 when the key is missing, so a missing index falls back to page one.
            mContentFragmentNum=savedInstanceState.getInt(mContentNum);
            // Added in the same order as in initFragment, so saved indices still point at the same
            // pages.
            fragments.add(firstquestionfragmentfirst);
            fragments.add(firstquestionfragmentsecond);
            fragments.add(firstquestionfragmentthird);
            fragments.add(firstquestionfragmentfourth);
            fragments.add(firstquestionfragmentfifth);
            fragments.add(firstquestionfragmentsixth);
            fragments.add(firstquestionfragmentseventh);
            Log.e(TAG, "savedInstanceState2: "+mContentFragmentNum +fragments.size());
        } else {
            initFragment();
        }

    }

    @Override
    protected void onDestroy() {
        // Closes an open skip dialog so it does not outlive the activity window.
        if (twoButtonDialog!=null)twoButtonDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Builds the seven page fragments, then decides whether the questionnaire is needed at all
     * from what is already stored in preferences.
     */
    private void initFragment() {
        firstquestionfragmentfirst = new FirstQuestionFragmentFirst();
        firstquestionfragmentsecond = new FirstQuestionFragmentSecond();
        firstquestionfragmentthird = new FirstQuestionFragmentThird();
        firstquestionfragmentfourth=new FirstQuestionFragmentFourth();
        firstquestionfragmentfifth=new FirstQuestionFragmentFifth();
        firstquestionfragmentsixth=new FirstQuestionFragmentSixth();
        firstquestionfragmentseventh=new FirstQuestionFragmentSeventh();
        fragments.add(firstquestionfragmentfirst);
        fragments.add(firstquestionfragmentsecond);
        fragments.add(firstquestionfragmentthird);
        fragments.add(firstquestionfragmentfourth);
        fragments.add(firstquestionfragmentfifth);
        fragments.add(firstquestionfragmentsixth);
        fragments.add(firstquestionfragmentseventh);
        // Checks pages 1 to 7 in order and stops at the first page with no stored answers.
        for (int i = 1; i <= 7; i++) {
            HashMap<String, String> firstquestion = StringUtils.getMapFromSp(this, "FirstQuestion" + i);
            // Any empty page restarts at page one, even when earlier pages already have answers.
            // For example, if pages 1 to 3 are stored and page 4 is empty, i reaches 4 and page
            // one is shown; map keeps the answers from pages 1 to 3.
            if (firstquestion.size() == 0) {
                Log.e(TAG, "initFragment: i=" +i);
            mContentFragmentNum=0;
                mContentFragment = firstquestionfragmentfirst;
                // mFragmentMan is only set on this path. switchFragment fetches it lazily when the
                // activity was restored instead.
                mFragmentMan = getSupportFragmentManager();
                FragmentTransaction transaction = mFragmentMan.beginTransaction();
                transaction.add(R.id.fl_first_question,mContentFragment);
                transaction.commit();
                return;
            } else map.putAll(firstquestion);

        }

            // Reached only after all seven pages had answers. The index is still -1, so the user
            // goes straight to the photo step and no fragment is ever shown.
            if (mContentFragmentNum==-1) {

                Intent intent = new Intent(this, TakePhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("First_Info", map);
                intent.putExtras(bundle);
                intent.putExtra("Where", "FirstInquiry");
                intent.putExtra("iscanback", iscanback);
                startActivity(intent);
                finish();
            }

    }

    /**
     * Does nothing when the target is already current. A page is added the first time it is
     * reached and only shown afterwards, so its fragment instance and view state are kept while
     * the user moves between pages.
     */
    private void switchFragment(Fragment from, Fragment to) {
        if (mContentFragment != to) {
            mContentFragment = to;
            if (mFragmentMan == null)
                mFragmentMan = getSupportFragmentManager();
            FragmentTransaction transaction = mFragmentMan.beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.fl_first_question, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }
    /**
     * With seven pages the last index is 6. From index 2 the user moves to page 3; from index 6
     * the questionnaire ends and the photo step starts.
     */
    public void nextFragment() {
        int c = mContentFragmentNum;
        if (c < (fragments.size()-1)) {
            switchFragment(fragments.get(c), fragments.get(c + 1));
            mContentFragmentNum = c + 1;
        } else {
            Log.e(TAG, "nextFragment: "+map.toString() );
            // map is cleared and rebuilt from preferences, so it matches what is stored right now
            // rather than what initFragment merged at startup. Empty pages are skipped here
            // instead of stopping the loop.
            map.clear();
        for (int i = 1; i <= 7; i++) {
            HashMap<String, String> firstquestion = StringUtils.getMapFromSp(this, "FirstQuestion" + i);

            if (firstquestion.size() != 0) {
                map.putAll(firstquestion);
                Log.e(TAG, "nextFragment: "+firstquestion.toString() );
            }
        }
            Log.e(TAG, "nextFragment: "+map.toString() );
            Intent intent = new Intent(this, TakePhotoActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("First_Info", map);
            intent.putExtras(bundle);
            intent.putExtra("Where","FirstInquiry");
            intent.putExtra("iscanback",iscanback);
            startActivity(intent);
            // Finishing removes the questionnaire from the back stack, so going back from the
            // photo screen does not return here.
            finish();
        }
    }
    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
    @Override
    public void onBackIconClicked() {
        // On any page after the first, back returns one page. On the first page it offers to skip
        // the questionnaire instead.
        int c = mContentFragmentNum;
        if (c > 0) {
            switchFragment(fragments.get(c), fragments.get(c - 1));
            mContentFragmentNum = c - 1;
        }else {
            // Loads the helmet software version from preferences only while it still has the -1
            // value.
            if (AppConst.HELMET_SOFTWARE_VERSION == -1) {
                AppConst.HELMET_SOFTWARE_VERSION  = PrefUtils.getInt(this, "helmet_software_version", -1);
            }

            // The dialog asks whether to skip the first consultation and enter experience mode,
            // with cancel and confirm buttons.
            twoButtonDialog = new TwoButtonDialog(this,this.getString(R.string.tips),"跳过首次问诊为体验模式，是否跳过？","取消","确定");
            twoButtonDialog.show();
            twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int id) {

                    switch (id) {
                        case R.id.btn_close:
                            twoButtonDialog.dismiss();
                            break;
                        case R.id.btn_confirm:
                            twoButtonDialog.dismiss();
                            // Skipping records experience mode as the hair-loss degree, both in
                            // memory and in preferences, so the choice persists.
                            AppConst.USER_HAIR_LOSS_DEGREE="体验模式";
                            PrefUtils.putString(App.getmContext(), "user_hair_loss_degree", "体验模式");
                            // When the caller allows going back, closing this screen returns the
                            // user there. Otherwise ScanBleActivity is opened next; calling finish
                            // first does not stop the new activity from starting.
                            if (iscanback){finish();}
                            else {
                                finish();
                                startActivity(new Intent(FirstQuestionActivity.this, ScanBleActivity.class));}
                            break;
                    }
                }
            });
        }

    }

    @Override
    protected String setToolBarTitle() {
        return "首次问诊";
    }
}
