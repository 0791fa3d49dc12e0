/*
 * Screen for retaking photos whose positions arrive as abnormal. The comma-separated position
 * codes from the intent become one file slot each, shown as rows: a normal row for each code 0 to
 * 3 and a single grouped part row for codes 4 to 6. Tapping a row button opens the gallery, and
 * the chosen file goes into files at row plus sub-slot while the row shows its path. The upload
 * button checks that every slot is filled and hands files and positions to
 * ProposesImgUnPassPresenter. The presenter's upload result and failure messages are observed
 * here, and success opens ProposesWhiteCombActivity and closes this screen.
 */
package com.velrarix.feature_work.common.proposes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common_tools.utils.ToastUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.velrarix.core_common.manager.ActivityManager;
import com.velrarix.core_common.manager.DialogManager;
import com.velrarix.core_common.manager.ImageManager;
import com.velrarix.feature_work.R;
import com.velrarix.feature_work.base.BaseStarryMvvmActivity;
import com.velrarix.feature_work.databinding.FragmentPicunpassExpertAdviceDarkBinding;
import com.velrarix.feature_work.devices.comb.proposes.white.ProposesWhiteCombActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public class ProposesImgUnPassActivity extends BaseStarryMvvmActivity<FragmentPicunpassExpertAdviceDarkBinding, ProposesImgUnPassPresenter> {


    /**
     * Intent extras read by this screen: the question level given to the presenter (default
     * INTENT_VALUE_LEVEL_FIRST), the comma-separated photo positions, and whether back should lead
     * home.
     */
    public static final String INTENT_KEY_LEVEL = "intent_key_level";
    public static final int INTENT_VALUE_LEVEL_FIRST = 1;
    public static final int INTENT_VALUE_LEVEL_FOLLOW = 2;

    public static final String INTENT_KEY_POSITIONS = "intent_key_positions";

    public static final String INTENT_KEY_TO_HOME = "intent_key_home";

    private static final String TAG = "ProposesImgUnPassActivi";
    RecyclerView rcPicunpassList;
    public Button btnUpdataPicunpass;

    private  String positions; //传进来的异常的图片位置

    /**
     * Rows shown by the adapter. setData swaps in a new list, and toSelectPicture edits rows in it
     * in place before asking the adapter to redraw.
     */
    private List<UnPicPass> unPicPasses = new ArrayList<>();


    /**
     * Read from INTENT_KEY_TO_HOME with default false. It decides the back action and is inverted
     * into the next screen's back hint.
     */
    private boolean isToHome;
    protected File[] files; //上传的文件list

    @Override
    protected void initContentBefore(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // positions is required: initPicUnPass splits it, so a missing extra leaves it null and
        // initView throws NullPointerException.
        positions = intent.getStringExtra(INTENT_KEY_POSITIONS);
        isToHome = intent.getBooleanExtra(INTENT_KEY_TO_HOME, false);
    }

    @Override
    protected ProposesImgUnPassPresenter createViewModel() {
        // ViewModelProvider reuses an existing presenter for this activity after a configuration
        // change, so the factory, and the level it captures, only take effect the first time.
        int question_level = getIntent().getIntExtra(INTENT_KEY_LEVEL, INTENT_VALUE_LEVEL_FIRST);
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ProposesImgUnPassPresenter(question_level);
            }
        }).get(ProposesImgUnPassPresenter.class);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_picunpass_expert_advice_dark;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Views are taken from the binding before initPicUnPass runs, because setData wires the
        // list only when rcPicunpassList is non-null.
        rcPicunpassList = mDataBinding.rcPicunpassList;
        btnUpdataPicunpass = mDataBinding.btnUpdataPicunpass;
        btnUpdataPicunpass.setOnClickListener(v -> onViewClicked());
        initPicUnPass(positions);
    }

    @Override
    public void initObserver() {
        // A failed upload re-enables the button that onViewClicked disabled, so the user can
        // retry.
        mViewModel.getUploadImgResult().observe(this, isSuccess -> {
            if (!isSuccess) {
                if (btnUpdataPicunpass != null) {
                    btnUpdataPicunpass.setClickable(true);
                }
            } else {
                // On success the loading dialog is closed, and this screen finishes after starting
                // the next one, so back from there does not return here.
                DialogManager.INSTANCE.dismissLoadingDialog();
                // the white-hair proposals (the photos go to a white-hair follow-up visit); the hint flag, whether
                // that screen may go back, is the inverse of isToHome.
                Intent intent = new Intent(this, ProposesWhiteCombActivity.class);
                intent.putExtra("param_back_hint", !isToHome);
                startActivity(intent);
                finish();
            }
        });


        // Failure messages only close the loading dialog and show a toast; the upload button is
        // re-enabled only through a false upload result.
        mViewModel.getShowFail().observe(this, s -> {
            DialogManager.INSTANCE.dismissLoadingDialog();
            ToastUtils.showShort(s);
        });
    }


    @Override
    protected String initToolBarTitle() {
        return "图片更新";
    }

    private void initPicUnPass(String positions) {
        Log.e(TAG, "initPicUnPass: " + positions);
        // Sorting is by string, which orders single-digit codes numerically, so codes 4 to 6 end
        // up after codes 0 to 3. initWhiteData relies on that order to merge them into one part
        // row; for example, "5,0,4" sorts to 0, 4, 5.
        String[] codes = positions.split(",");
        Arrays.sort(codes);
        // Allocates one file slot per code in sorted order. A code outside 0 to 6 still takes a
        // slot but gets no row to pick it from.
        files = new File[codes.length];
        // white-hair rows: the presenter sends them with ProposesImgUnPassFollowWhiteRepository
        setData(initWhiteData(codes));
    }

    private List<UnPicPass> initWhiteData(String[] codes) {
        List<UnPicPass> list = new ArrayList<>();
        // Loops over files.length, which initPicUnPass set to codes.length, so files must be
        // allocated first. Example: codes 0, 4, 5 give a top-view normal row and one part row with
        // count 2, backed by files[0], files[1] and files[2].
        for (int i = 0; i < files.length; i++) {
            String code = codes[i];
            UnPicPass part;
            switch (code) {
                case "0":
                    list.add(new UnPicPass(
                            getResources().getString(R.string.question_top_view),
                            getResources().getString(R.string.question_img_hint_top),
                            R.drawable.sample_diagnose_top,
                            ProposesImgUnPassAdapter.ITEM_TYPE_NORMAL
                    ));
                    break;
                case "1":
                    list.add(new UnPicPass(
                            getResources().getString(R.string.question_front_view),
                            getResources().getString(R.string.question_img_hint_front),
                            R.drawable.sample_diagnose_front,
                            ProposesImgUnPassAdapter.ITEM_TYPE_NORMAL
                    ));
                    break;
                case "2":
                    list.add(new UnPicPass(
                            getResources().getString(R.string.question_right_view),
                            getResources().getString(R.string.question_img_hint_right),
                            R.drawable.sample_diagnose_right,
                            ProposesImgUnPassAdapter.ITEM_TYPE_NORMAL
                    ));
                    break;
                case "3":
                    list.add(new UnPicPass(
                            getResources().getString(R.string.question_left_view),
                            getResources().getString(R.string.question_img_hint_left),
                            R.drawable.sample_diagnose_left,
                            ProposesImgUnPassAdapter.ITEM_TYPE_NORMAL
                    ));
                    break;
                case "4":
                case "5":
                case "6":
                    try {
                        // Looks at the last row. On an empty list get throws and part becomes
                        // null, which the check below treats as no part row yet.
                        part = list.get(list.size() - 1);

                    } catch (Exception e) {
                        e.printStackTrace();
                        part = null;
                    }
                    // A new part row starts with count 1, and each later code 4 to 6 raises its
                    // count, so codes 4, 5 and 6 together make one row with count 3.
                    if (part == null || part.getItemType() != ProposesImgUnPassAdapter.ITEM_TYPE_PART) {
                        part = new UnPicPass(
                                getResources().getString(R.string.question_part_view),
                                getResources().getString(R.string.question_img_hint_part),
                                R.drawable.sample_diagnose_part,
                                ProposesImgUnPassAdapter.ITEM_TYPE_PART
                        );
                        part.setCount(1);
                        list.add(part);
                    } else {
                        part.setCount(part.getCount() + 1);
                    }
                    break;
            }
        }

        return list;
    }

    /**
     * Builds rows for codes 0 to 3 only, one row each with null as the last constructor argument,
     * and skips any other code; unlike initWhiteData it does no grouping. It also loops over
     * files.length, so files must be sized to the codes first.
     */
    private List<UnPicPass> initAlopeciaData(String[] codes) {
        List<UnPicPass> list = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            String code = codes[i];

            switch (code) {
                case "0":
                    list.add(new UnPicPass(
                            getResources().getString(R.string.question_top_view),
                            getResources().getString(R.string.top_view_notice),
                            R.drawable.photo_test_bg_1,
                            null
                    ));
                    break;
                case "1":
                    list.add(new UnPicPass(
                            getResources().getString(R.string.question_hairline_view),
                            getResources().getString(R.string.hair_line_view_notice),
                            R.drawable.photo_test_bg_2,
                            null
                    ));
                    break;
                case "2":
                    list.add(new UnPicPass(
                            getResources().getString(R.string.question_rear_view),
                            getResources().getString(R.string.rear_view_notice),
                            R.drawable.photo_test_bg_3,
                            null
                    ));
                    break;
                case "3":
                    list.add(new UnPicPass(
                            getResources().getString(R.string.question_part_view),
                            getResources().getString(R.string.side_view_notice),
                            R.drawable.photo_test_bg_4,
                            null
                    ));
                    break;
            }
        }

        return list;
    }

    /**
     * rcPicunpassList is assigned in initView; before that the list is stored but nothing is
     * attached.
     */
    public void setData(List<UnPicPass> unPicPasses) {
        this.unPicPasses = unPicPasses;
        Log.e(TAG, "setData: " + unPicPasses.size());
        if (rcPicunpassList != null) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rcPicunpassList.setLayoutManager(layoutManager);

            // The adapter wraps this.unPicPasses, the same list toSelectPicture edits, so
            // notifyItemChanged shows the new path.
            ProposesImgUnPassAdapter adapter = new ProposesImgUnPassAdapter(ProposesImgUnPassActivity.this.unPicPasses, getContentView());

            rcPicunpassList.setAdapter(adapter);
            adapter.onAttachedToRecyclerView(rcPicunpassList);

            //itemChild点击
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                // btn_unPicPass keeps sub 0, and the second and third buttons give 1 and 2. The
                // row and sub go through the presenter's generatePosition and are read back
                // through getPosition in toSelectPicture.
                int sub = 0;
                if (view.getId() == R.id.btn_unPicPass2) {
                    sub = 1;
                } else if (view.getId() == R.id.btn_unPicPass3) {
                    sub = 2;
                }
                toSelectPicture(mViewModel.generatePosition(position, sub));
            });
        }
    }

    //上传图片
    public void onViewClicked() {
        // The button stays disabled until an upload fails or an empty slot is found, which blocks
        // repeat taps while a request is running.
        btnUpdataPicunpass.setClickable(false);
        upDataUnPassPic();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs here; the picked image arrives through the selectorPicture callback in
        // toSelectPicture.
        Log.d("Matisse", "mSelected: 1");
    }

    /** Picks a photo from the gallery for the slot [position] names; normal rows come first, so the slot is row + index. */
    private void toSelectPicture(final int position) {
        // Limits the gallery to one image, so only result.get(0) is read. The callback returns
        // Unit.INSTANCE because it is a Kotlin function type.
        ImageManager.INSTANCE.selectorPicture(this, SelectMimeType.ofImage(), 1, result -> {
            Pair<Integer, Integer> at = mViewModel.getPosition(position);
            String path = result.get(0).getRealPath();
            // Example: a tap on the second button of part row 1 gives row 1 and sub 1, so the file
            // goes to files[2]. A later pick for the same slot replaces the earlier file.
            files[at.getFirst() + at.getSecond()] = new File(path);
            UnPicPass row = unPicPasses.get(at.getFirst());
            if (at.getSecond() == 0) row.setBtn_unPicPass(path);
            else if (at.getSecond() == 1) row.setUnPicPass2(path);
            else row.setUnPicPass3(path);
            rcPicunpassList.getAdapter().notifyItemChanged(at.getFirst());
            return Unit.INSTANCE;
        });
    }


    public void upDataUnPassPic() {
        // The first empty slot stops the upload with a toast that numbers it from 1 (slot 0 is
        // reported as photo 1), and the button is re-enabled.
        for (int i = 0; i < files.length; i++) {
            if (files[i] == null) {
                Log.e(TAG, "upDataUnPassPic:上传不通过的照片null " + i);
                ToastUtils.showShort(ProposesImgUnPassActivity.this, String.format(getString(R.string.tip_not_null_photo_tip), i + 1));
                btnUpdataPicunpass.setClickable(true);
                return;
            }
        }
        // Passes the positions string exactly as it came from the intent, together with the filled
        // slots.
        mViewModel.uploadImg(files, positions);
    }

    @Override
    public void onBackIconClicked() {
        // When opened with INTENT_KEY_TO_HOME, back first calls ActivityManager.toWorkComb; either
        // way this screen then finishes.
        if (isToHome) {
            ActivityManager.INSTANCE.toWorkComb();
        }
        finish();
    }
}
