/*
 * Asks where a helmet or comb was bought: it lists the given source names as radio buttons, lets
 * the user type another source instead, and on confirm hands the answer to the view model. The
 * buySource field carries the current answer between the button clicks, the text watcher, the area
 * picker callback and the confirm button. Choosing the "公立医院" button reveals a city line that
 * opens an area picker; for an answer containing the public_hospital string, the city is appended
 * after a comma. init and initListener read the type and source list set by the four-argument
 * constructor.
 */
package com.velrarix.feature_work.dialog.buySource;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.common_tools.utils.ResourcesUtils;
import com.example.common_tools.utils.StringUtils;
import com.example.common_tools.utils.ToastUtils;
import com.velrarix.feature_work.R;
import com.velrarix.feature_work.devices.base.work.TreatBaseViewModel;
import com.velrarix.feature_work.dialog.DialogManagerKt;

import java.util.List;

public class PurchasingChannelDialog extends BaseDialog implements View.OnClickListener {

    private TextView content;
    private RadioGroup mRgChannel;
    private AppCompatEditText mAcetOther;
    private Button btConfirm;
    private Context mContext;

    private TreatBaseViewModel viewModel;

    /**
     * TYPE_HELMET selects the helmet wording and the helmet slot of addBuySource; any other value
     * is handled as a comb.
     */
    private int type;
    private List<String> sources;

    private static final int TYPE_HELMET = 1;
    private static final int TYPE_COMB = 2;

    /**
     * City line added after the "公立医院" button; hidden until that button is chosen, and its text is
     * read back on confirm.
     */
    private TextView tvAddress; //选择城市

    @Override
    public int getLayoutId() {
        return R.layout.dialog_questionbuysource;
    }

    public PurchasingChannelDialog(Context context) {
        super(context);

        this.mContext = context;
    }


    public PurchasingChannelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public PurchasingChannelDialog(Context mContext, TreatBaseViewModel viewModel, int type, List<String> sources) {
        super(mContext);
        this.mContext = mContext;
        this.viewModel = viewModel;
        this.type = type;
        this.sources = sources;
    }

    @Override
    public void init() {
        // super.init() must run first because it inflates view, which initViews searches.
        super.init();
        initViews();

        if (type == TYPE_HELMET) {
            content.setText(ResourcesUtils.getString(R.string.questionnaire_description));
        } else {
            content.setText(ResourcesUtils.getString(R.string.questionnaire_description_comb));
        }

        getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_center_dark);
    }

    private void initViews() {
        content = view.findViewById(R.id.dialog_content);
        mRgChannel = view.findViewById(R.id.rg_channel);
        mAcetOther = view.findViewById(R.id.acet_other);
        btConfirm = view.findViewById(R.id.btn_confirm);
        btConfirm.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Adds one radio button per source in list order; after the "公立医院" button a hidden
        // TextView with id hospital_select is inserted, so group child indices count it too.
        // Example: sources A, 公立医院, B give button 0, button 1, text 2, button 3.
        for (int i = 0; i < sources.size(); i++) {
            RadioButton chkA = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.my_radiobutton, null);
            chkA.setText(sources.get(i));
            final RadioGroup.LayoutParams calLayoutPar1 = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mRgChannel.addView(chkA, calLayoutPar1);
            if (sources.get(i).equals("公立医院")) {
                TextView tvL = new TextView(mContext);
                tvL.setTextColor(Color.WHITE);
                tvL.setText("请选择城市");
                tvL.setVisibility(View.GONE);
                tvL.setId(R.id.hospital_select);
                final RadioGroup.LayoutParams tvLayoutPar1 = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvLayoutPar1.setMargins(20, 10, 0, 10);
                mRgChannel.addView(tvL, tvLayoutPar1);
            }
        }
        // Runs after the loop because it looks up hospital_select and hooks the buttons just
        // added.
        setRadioGroupCheckedListener(mRgChannel);
        mAcetOther.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Only text with a non-space character counts: "  " keeps the selection, while "a
                // b" clears the radio choice and buySource so the typed text is used on confirm.
                // The empty setText from a button click therefore leaves that click's choice
                // intact.
                if (s.toString().trim().replaceAll(" ", "").length() > 0) {
                    mRgChannel.clearCheck();
                    buySource = "";
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void showLocalSelect(TextView tvAddress) {

        DialogManagerKt.showAreaPicker(mContext, (ViewGroup) view, true,
                ResourcesUtils.getColor(com.velrarix.core_common.R.color.bg_dialog_dark),
                ResourcesUtils.getColor(com.velrarix.core_common.R.color.text_action_title_dark),
                ResourcesUtils.getColor(R.color.text_primary_dark),
                ResourcesUtils.getColor(R.color.text_primary_dark), (province, city, area, dialogView) -> {
                    // Each non-empty part but the area is followed by a dash, e.g. province A,
                    // city B and no area give "A-B-".
                    String arr = "" + (StringUtils.isEmpty(province) ? "" : province + "-")
                            + (StringUtils.isEmpty(city) ? "" : city + "-")
                            + (StringUtils.isEmpty(area) ? "" : area);
                    tvAddress.setText(arr);

                    // Attaches the city, replacing any earlier one, only while the hospital is the
                    // current choice, e.g. "公立医院,广东-深圳-"; onClick treats the comma as meaning
                    // the city is set.
                    String publicHospital = ResourcesUtils.getString(R.string.public_hospital);
                    if (publicHospital.equals(buySource) || buySource.startsWith(publicHospital + ",")) {
                        buySource = publicHospital + "," + arr;
                    }
                });
    }

    /**
     * Current answer: a source name, possibly followed by a comma and a city, or empty when
     * nothing is chosen.
     */
    String buySource = "";
    /**
     * Group child index of the checked button, or -1 when none is; a second click on the same
     * index unchecks it.
     */
    private int position = -1;

    private void setRadioGroupCheckedListener(final RadioGroup chkgroup) {
        tvAddress = chkgroup.findViewById(R.id.hospital_select);
        tvAddress.setOnClickListener((v) -> {
            showLocalSelect(tvAddress);
        });

        for (int i = 0; i < chkgroup.getChildCount(); i++) {
            View v = chkgroup.getChildAt(i);
            if (v instanceof RadioButton) {
                final RadioButton chk = (RadioButton) v;
                final int index = i;
                chk.setOnClickListener(v1 -> {
                    // The group's own check is cleared and set by hand so that clicking the
                    // checked button again can uncheck it.
                    chkgroup.clearCheck();
                    if (position == index) {
                        chk.setChecked(false);
                        position = -1;
                        buySource = "";
                    } else {
                        chk.setChecked(true);
                        position = index;
                        // Choosing a button resets the answer to its bare text, dropping any city
                        // attached earlier.
                        buySource = (String) chk.getText();

                        if (buySource.equals("公立医院")) {
                            tvAddress.setVisibility(View.VISIBLE);
                            showLocalSelect(tvAddress);
                        } else {
                            tvAddress.setVisibility(View.GONE);
                        }
                    }
                    // Clears the typed alternative so a click leaves only the radio choice as the
                    // answer.
                    mAcetOther.setText("");
                });
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            String public_hospital = ResourcesUtils.getString(R.string.public_hospital);
            //等于public_hospital，得继续把具体的城市在也显示
            if (TextUtils.isEmpty(buySource)) {
                // With no radio choice, the trimmed typed text becomes the answer.
                buySource = mAcetOther.getText().toString().trim();
            }

            // Keeps the dialog open with a type-specific message when neither a choice nor text
            // was given.
            if (TextUtils.isEmpty(buySource)) {
                if (type == TYPE_HELMET) {
                    ToastUtils.showShort(getContext(), "请选择或输入头盔渠道");
                } else {
                    ToastUtils.showShort(getContext(), "请选择或输入梳子渠道");
                }
                return;
            }
            //公立医院
            if (buySource.contains(public_hospital) && !buySource.contains(",")) {//没有， 说明大家还没有选择具体的城市
                String local_str = tvAddress.getText().toString().trim();
                String hint_select_city = ResourcesUtils.getString(R.string.hint_select_city);
                if (StringUtils.isEmpty(local_str) || hint_select_city.equals(local_str)) {
                    ToastUtils.showShort(getContext().getApplicationContext(), "请选择公立医院所在城市");
                    return;
                } else {
                    buySource = buySource + "," + local_str;
                }
            }

            // Helmet answers go in the first argument and comb answers in the second, with the
            // other left null.
            if (type == TYPE_HELMET) {
                viewModel.addBuySource(buySource, null);
            } else {
                viewModel.addBuySource(null, buySource);
            }

            // Reached only after a valid answer was handed over; each failed check above returns
            // first.
            dismiss();
        }
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

}
