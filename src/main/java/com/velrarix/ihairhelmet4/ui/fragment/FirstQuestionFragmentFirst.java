/*
 * Collects one page of answers. A seek bar position is shown as years and months, nine relative
 * checkboxes have a ninth that excludes the rest, four disease checkboxes have a fourth that
 * excludes the rest, and there is a free-text field. initView gathers the checkboxes into lists,
 * which initListener then wires, and the seek bar listener lazily finds the indicator's text view
 * to write its label into. On the next-step click the labels are read back into a SerializableMap
 * and checked for completeness. The map is then saved under "FirstQuestion1", and the host
 * activity is asked to show the next page.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.activity.FirstQuestionActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.util.SerializableMap;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.T;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

public class FirstQuestionFragmentFirst extends BaseFragment {
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.checkbox5)
    CheckBox checkbox5;
    @BindView(R.id.checkbox6)
    CheckBox checkbox6;
    @BindView(R.id.checkbox7)
    CheckBox checkbox7;
    @BindView(R.id.checkbox8)
    CheckBox checkbox8;
    @BindView(R.id.checkbox9)
    CheckBox checkbox9;
    @BindView(R.id.disease_1)
    CheckBox disease1;
    @BindView(R.id.disease_2)
    CheckBox disease2;
    @BindView(R.id.disease_3)
    CheckBox disease3;
    @BindView(R.id.disease_4)
    CheckBox disease4;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.first_question1)
    Button firstQuestion1;
    /**
     * Host activity, cast in onCreate; its nextFragment is called once a save succeeds.
     */
    private FirstQuestionActivity firstQuestionActivity;
    @BindView(R.id.IndicatorSeekBar)
    public IndicatorSeekBar indicatorSeekBar;
    @BindView(R.id.ll_disease_1)
    LinearLayout llDisease1;
    @BindView(R.id.ll_disease_2)
    LinearLayout llDisease2;
    @BindView(R.id.rl_flowlayout_is_relative)
    RelativeLayout rlFlowlayoutIsRelative;
    /**
     * Comma-joined relative labels, rebuilt from scratch on every click.
     */
    private StringBuilder sb1;
    private StringBuilder sb2;
    /**
     * Stays null until the first progress callback looks it up; onViewClicked uses that null to
     * pick a default label.
     */
    private TextView textView;
    /**
     * Content view of the seek bar's indicator. While it is null, the lookup in the progress
     * listener has not run yet.
     */
    public LinearLayout top;
    /**
     * Order matters: the listeners treat index 8, which is checkbox9, as the exclusive option.
     */
    private List<CheckBox> checkBoxes;
    /**
     * Index 3, which is disease4, is the exclusive option of this list.
     */
    private List<CheckBox> diseases;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The host must be a FirstQuestionActivity, or this cast throws.
        this.firstQuestionActivity = (FirstQuestionActivity) getActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_firstquestion1;
    }

    @Override
    public void initView(View view) {
        // initListener walks these lists, so they must be filled before it runs.
        this.checkBoxes = new ArrayList<>();
        this.diseases = new ArrayList<>();
        this.checkBoxes.add(this.checkbox1);
        this.checkBoxes.add(this.checkbox2);
        this.checkBoxes.add(this.checkbox3);
        this.checkBoxes.add(this.checkbox4);
        this.checkBoxes.add(this.checkbox5);
        this.checkBoxes.add(this.checkbox6);
        this.checkBoxes.add(this.checkbox7);
        this.checkBoxes.add(this.checkbox8);
        this.checkBoxes.add(this.checkbox9);
        this.diseases.add(this.disease1);
        this.diseases.add(this.disease2);
        this.diseases.add(this.disease3);
        this.diseases.add(this.disease4);
    }

    @Override
    public void initListener() {
        this.indicatorSeekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onSectionChanged(IndicatorSeekBar indicatorSeekBar, int i, String str, boolean z) {
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar, int i) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
            }

            @Override
            public void onProgressChanged(IndicatorSeekBar indicatorSeekBar, int progress, float f, boolean z) {
                if (FirstQuestionFragmentFirst.this.top == null) {
                    // Found on the first progress change and reused after that. findViewById can
                    // return null if the id is absent, and the check below guards against that.
                    FirstQuestionFragmentFirst.this.top = (LinearLayout) FirstQuestionFragmentFirst.this.indicatorSeekBar.getIndicator().getmContentView();
                    FirstQuestionFragmentFirst.this.textView = (TextView) FirstQuestionFragmentFirst.this.top.findViewById(R.id.top_contect_view);
                }
                if (FirstQuestionFragmentFirst.this.textView != null) {
                    // each step is two months; six steps make a year
                    if (progress < 6) {
                        // For example, progress 3 shows "6个月".
                        FirstQuestionFragmentFirst.this.textView.setText((progress * 2) + "个月");
                        return;
                    }
                    // Example: progress = 10 gives 10 / 6 = 1 year and 10 % 6 = 4, which is 8 months.
                    // progress = 12 gives "2年". progress = 4 gives "8个月".
                    int remainder = progress % 6;
                    if (remainder == 0) {
                        FirstQuestionFragmentFirst.this.textView.setText((progress / 6) + "年");
                        return;
                    }
                    FirstQuestionFragmentFirst.this.textView.setText((progress / 6) + "年" + (remainder * 2) + "个月");
                }
            }
        });
        // i is used by the while loop below and is still 0 when that loop starts.
        int i = 0;
        for (int j = 0; j < this.checkBoxes.size(); j++) {
            // Each listener captures its own index.
            final int position = j;
            this.checkBoxes.get(j).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Only checking reacts. The setChecked(false) calls below fire these listeners
                    // with isChecked false, which return at once, so there is no loop.
                    if (isChecked) {
                        // Checking the ninth box clears boxes 0 to 7. The loop stops before index
                        // 8, so it never unchecks the box that was just checked.
                        if (position == 8) {
                            for (int k = 0; k < 8; k++) {
                                FirstQuestionFragmentFirst.this.checkBoxes.get(k).setChecked(false);
                            }
                            return;
                        }
                        // Checking any of the first eight clears the ninth, so the ninth box and
                        // the others are never left checked together.
                        FirstQuestionFragmentFirst.this.checkbox9.setChecked(false);
                    }
                }
            });
        }
        while (i < this.diseases.size()) {
            final int position = i;
            this.diseases.get(i).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        // Same exclusive rule for diseases: checking disease4 clears diseases 0 to
                        // 2, and checking any of those clears disease4.
                        if (position == 3) {
                            for (int k = 0; k < 3; k++) {
                                FirstQuestionFragmentFirst.this.diseases.get(k).setChecked(false);
                            }
                            return;
                        }
                        FirstQuestionFragmentFirst.this.disease4.setChecked(false);
                    }
                }
            });
            i++;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This page has no presenter.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.first_question1})
    public void onViewClicked() {
        SerializableMap serializableMap = new SerializableMap();
        // If the seek bar never moved, textView is still null and the fixed label "1年8个月" is
        // stored; the listener would show the same text at progress 10.
        TextView textView = this.textView;
        if (textView != null) {
            serializableMap.put("historyOfDisease", textView.getText().toString().trim());
        } else {
            serializableMap.put("historyOfDisease", "1年8个月");
        }
        this.sb1 = new StringBuilder();
        // Scans the layout's child views rather than the checkBoxes list. Every checked CheckBox
        // child counts, other child types are skipped, and each label is followed by a comma.
        for (int i = 0; i < this.rlFlowlayoutIsRelative.getChildCount(); i++) {
            if ((this.rlFlowlayoutIsRelative.getChildAt(i) instanceof CheckBox) && ((CheckBox) this.rlFlowlayoutIsRelative.getChildAt(i)).isChecked()) {
                this.sb1.append(((CheckBox) this.rlFlowlayoutIsRelative.getChildAt(i)).getText().toString().trim());
                this.sb1.append(",");
                Log.e(this.TAG, "onViewClicked1: " + ((CheckBox) this.rlFlowlayoutIsRelative.getChildAt(i)).getText().toString().trim());
            }
        }
        String relatives = this.sb1.toString();
        Log.e(this.TAG, "onViewClicked:——" + relatives);
        if (!TextUtils.isEmpty(relatives)) {
            // Drops the trailing comma, so "A,B," becomes "A,B"; the non-empty check guarantees
            // there is a comma to remove.
            relatives = relatives.substring(0, relatives.length() - 1);
            // The raw labels are stored in both branches. Only the 是/否 flag depends on whether the
            // joined text contains 无.
            if (relatives.contains("无")) {
                serializableMap.put("hereditaryHairLoss", relatives);
                serializableMap.put("flowlayout_is_relative", "否");
            } else {
                serializableMap.put("hereditaryHairLoss", relatives);
                serializableMap.put("flowlayout_is_relative", "是");
            }
            this.sb2 = new StringBuilder();
            // Disease labels come from both rows, llDisease1 first, and go into one comma list.
            for (int i = 0; i < this.llDisease1.getChildCount(); i++) {
                if ((this.llDisease1.getChildAt(i) instanceof CheckBox) && ((CheckBox) this.llDisease1.getChildAt(i)).isChecked()) {
                    this.sb2.append(((CheckBox) this.llDisease1.getChildAt(i)).getText().toString().trim());
                    this.sb2.append(",");
                    Log.e(this.TAG, "onViewClicked2: " + ((CheckBox) this.llDisease1.getChildAt(i)).getText().toString().trim());
                }
            }
            for (int i = 0; i < this.llDisease2.getChildCount(); i++) {
                if ((this.llDisease2.getChildAt(i) instanceof CheckBox) && ((CheckBox) this.llDisease2.getChildAt(i)).isChecked()) {
                    this.sb2.append(((CheckBox) this.llDisease2.getChildAt(i)).getText().toString().trim());
                    this.sb2.append(",");
                    Log.e(this.TAG, "onViewClicked2: " + ((CheckBox) this.llDisease2.getChildAt(i)).getText().toString().trim());
                }
            }
            String diseaseLabels = this.sb2.toString();
            if (!TextUtils.isEmpty(diseaseLabels)) {
                String substring = diseaseLabels.substring(0, diseaseLabels.length() - 1);
                // The free-text entry is added only when no label contains 无, and with no
                // separator: labels "A,B" and text "x" give "A,Bx".
                if (!substring.contains("无")) {
                    if (!TextUtils.isEmpty(this.etOther.getText().toString().trim())) {
                        substring = substring + this.etOther.getText().toString().trim();
                    }
                    serializableMap.put("flowlayout_is_disease", "是");
                    serializableMap.put("diseaseHistory", substring);
                } else {
                    serializableMap.put("flowlayout_is_disease", "否");
                    serializableMap.put("diseaseHistory", substring);
                }
                // Saving and advancing happen only when both sections have at least one checked
                // box.
                StringUtils.saveMapToSp(getActivity(), serializableMap, "FirstQuestion1");
                this.firstQuestionActivity.nextFragment();
                return;
            }
            // Reached when relatives were chosen but no disease box is checked.
            T.showLong(getActivity(), "请补全有无其他系统性疾病");
            return;
        }
        // Reached when no relative box is checked; the disease rows are not read in this case.
        T.showLong(getActivity(), "请补全有无家族遗传脱发史");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            // The seek bar follows the fragment's hidden state.
            this.indicatorSeekBar.setVisibility(View.GONE);
            return;
        }
        new SerializableMap();
        this.indicatorSeekBar.setVisibility(View.VISIBLE);
        StringUtils.getMapFromSp(getActivity(), "FirstQuestion1");
    }
}
