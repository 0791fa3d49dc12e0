/*
 * Collects a free-text reason for changing doctors and passes it to the presenter once it is long
 * enough. init reads from the intent whether an earlier application failed, along with its
 * message. initView then shows that message in a tip dialog, and the dialog's button only
 * dismisses it. A text watcher keeps a character counter beside the input. The presenter reports
 * back through applicationDoctorFail or applicationDoctorSuccess, and the success path closes the
 * screen.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.ExchangeDoctorPresenter;
import com.velrarix.ihairhelmet4.ui.view.ExchangeDoctorView;
import com.velrarix.ihairhelmet4.ui.view.dialog.TipDialog;
import com.velrarix.ihairhelmet4.util.T;

public class ExchangeDoctorActivity extends BaseActivity<ExchangeDoctorView, ExchangeDoctorPresenter> implements ExchangeDoctorView {
    @BindView(R.id.edt_order_note_text)
    EditText edtOrderNoteText;
    @BindView(R.id.tv_input_size)
    TextView tvInputSize;
    @BindView(R.id.btn_select_doctor)
    Button btnSelectDoctor;
    /**
     * Holds the trimmed reason text from the last submit attempt, not an Android Context.
     */
    private String context;
    private boolean isFail = false;
    private String requestInfo = "";
    private TipDialog tipDialog;

    @Override
    protected ExchangeDoctorPresenter createPresenter() {
        return new ExchangeDoctorPresenter();
    }

    @Override
    public void init() {
        isFail = getIntent().getBooleanExtra("showApplicationDoctorFail", false);
        requestInfo = getIntent().getStringExtra("requestInfo");
    }

    @Override
    public void initView() {
        if (isFail) {
            // The fixed note goes after a line break that follows the request info from the
            // intent.
            tipDialog = new TipDialog(this, requestInfo + "\n\r(Ps:如果您要继续申请更换请在三天后再提交申请)", "确定");
            tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int index) {
                    tipDialog.dismiss();
                }
            });
            tipDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog, if one was created, before the activity is destroyed, so it does
        // not outlive its window.
        if (tipDialog != null)
            tipDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void initListener() {
        edtOrderNoteText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, spaces included, for example "45/300". The submit check
                // below uses the trimmed text instead.
                tvInputSize.setText(s.toString().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected String setToolBarTitle() {
        return "申请更换医生";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exchange_doctor;
    }


    @OnClick(R.id.btn_select_doctor)
    public void onViewClicked() {
        // Padding does not count toward the length: 25 characters that include 7 surrounding
        // spaces trim to 18 and are rejected.
        context = edtOrderNoteText.getText().toString().trim();
        // The reason must be at least 20 characters long
        if (context.isEmpty() || context.length() < 20) {
            T.showLong(this, getString(R.string.exchangedoctor_tip));
        } else {
            mPresenter.applicationDoctor(this.context);
        }
    }

    @Override
    public void applicationDoctorFail(String message) {
        T.showShort(this, message);
    }

    @Override
    public void applicationDoctorSuccess() {
        T.showShort(this, "成功提交申请！请耐心等待");
        finish();
    }
}
