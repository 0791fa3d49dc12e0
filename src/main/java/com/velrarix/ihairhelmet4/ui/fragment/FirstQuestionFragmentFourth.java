/*
 * Collects one answer from a three-choice radio group. Picking a choice swaps the illustration and
 * records that button's label in bodyHairImg. The next-step click checks that a choice was made,
 * puts it in the map under "bodyHairImg", saves the map under "FirstQuestion4" and asks the host
 * activity for the next page.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.activity.FirstQuestionActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.util.SerializableMap;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.T;

public class FirstQuestionFragmentFourth extends BaseFragment {
    @BindView(R.id.first_question4)
    Button firstQuestion4;
    @BindView(R.id.first_question4_image)
    ImageView firstQuestion4Image;
    /**
     * Cast from the host in onCreate and used only to advance to the next page.
     */
    private FirstQuestionActivity firstQuestionActivity;
    @BindView(R.id.radio_btn_less)
    RadioButton radioBtnLess;
    @BindView(R.id.radio_btn_middle)
    RadioButton radioBtnMiddle;
    @BindView(R.id.radio_btn_more)
    RadioButton radioBtnMore;
    @BindView(R.id.radiogroup1)
    RadioGroup radiogroup1;
    /**
     * Lives as long as the fragment, so a later click overwrites the same key rather than adding a
     * new one.
     */
    private SerializableMap map = new SerializableMap();
    /**
     * Empty means no choice yet, and saveFirstQuestioninfo refuses to advance while it is empty.
     */
    String bodyHairImg = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.firstQuestionActivity = (FirstQuestionActivity) getActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_firstquestion4;
    }

    @Override
    public void initListener() {
        this.radiogroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Reset first, so an id outside the three cases leaves it empty and blocks the
                // next step.
                FirstQuestionFragmentFourth.this.bodyHairImg = "";
                switch (i) {
                    case R.id.radio_btn_less:
                        // Each case pairs one drawable with the label of the chosen button.
                        FirstQuestionFragmentFourth.this.firstQuestion4Image.setImageResource(R.drawable.bit);
                        FirstQuestionFragmentFourth.this.bodyHairImg = FirstQuestionFragmentFourth.this.radioBtnLess.getText().toString().trim();
                        return;
                    case R.id.radio_btn_middle:
                        FirstQuestionFragmentFourth.this.firstQuestion4Image.setImageResource(R.drawable.volume_in);
                        FirstQuestionFragmentFourth.this.bodyHairImg = FirstQuestionFragmentFourth.this.radioBtnMiddle.getText().toString().trim();
                        return;
                    case R.id.radio_btn_more:
                        FirstQuestionFragmentFourth.this.firstQuestion4Image.setImageResource(R.drawable.mickle);
                        FirstQuestionFragmentFourth.this.bodyHairImg = FirstQuestionFragmentFourth.this.radioBtnMore.getText().toString().trim();
                        return;
                    // Any other id, including -1 when the group's check is cleared, keeps the
                    // empty value.
                    default:
                        return;
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shows text and returns false when info is empty. Otherwise it puts info under key. info
     * must not be null, since equals is called on it.
     */
    private Boolean saveFirstQuestioninfo(String info, String text, String key) {
        Log.e(this.TAG, "saveFirstQuestioninfo4: " + info + text);
        if (info.equals("")) {
            T.showShort(getActivity(), text);
            return false;
        }
        // Reached only for non-empty info.
        this.map.put(key, info);
        return true;
    }

    @OnClick({R.id.first_question4})
    public void onViewClicked() {
        // Save and advance only when the choice check passes; otherwise the toast is the only
        // effect.
        if (saveFirstQuestioninfo(this.bodyHairImg, "请将信息填写完整，再点击下一步！", "bodyHairImg")) {
            // The entry added by saveFirstQuestioninfo is what gets persisted here.
            StringUtils.saveMapToSp(getActivity(), this.map, "FirstQuestion4");
            this.firstQuestionActivity.nextFragment();
        }
    }
}
