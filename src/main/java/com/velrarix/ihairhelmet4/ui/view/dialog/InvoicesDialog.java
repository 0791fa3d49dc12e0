/*
 * Shows a bottom sheet where the buyer picks whether the order gets an invoice, whether it is
 * ordinary or special, and whether an ordinary one is titled to a person or a company. The choice
 * is then written into the CommitOrderActivity that opened the sheet. On init the sheet shows the
 * special invoice details passed in, or disables the special option if there are none. It also
 * fetches saved ordinary invoice data from the mall API to fill in the company fields. Three
 * radio-group listeners keep the isOpenInvoices, isSpecialInvoices and isCompanyInvoices flags in
 * step with which panels are visible, and the confirm click reads those flags to choose which
 * activity setters to call.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.InvoicesInfo;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.activity.CommitOrderActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.ValidateUtils;
import com.velrarix.ihairhelmet4.widget.MyRadioGroup;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InvoicesDialog extends BaseDialog {

    @BindView(R.id.iv_icon_close)
    ImageView ivIconClose;
    @BindView(R.id.tv_doctor_name)
    TextView tvName;
    @BindView(R.id.tv_only_number)
    TextView tvOnlyNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.radiogroup_1)
    MyRadioGroup radiogroup1;
    @BindView(R.id.radiogroup_2)
    MyRadioGroup radiogroup2;
    @BindView(R.id.btn_person)
    RadioButton btnPerson;
    @BindView(R.id.btn_company)
    RadioButton btnCompany;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;
    @BindView(R.id.ll_invoices_title)
    LinearLayout llInvoicesTitle;
    @BindView(R.id.ll_invoices_company)
    LinearLayout llInvoicesCompany;
    @BindView(R.id.edit_company_name)
    EditText editCompanyName;
    @BindView(R.id.edit_company_number)
    EditText editCompanyNumber;
    @BindView(R.id.btn_normal_invoices)
    RadioButton btnNormalInvoices;
    @BindView(R.id.btn_special_invoices)
    RadioButton btnSpecialInvoices;
    @BindView(R.id.ll_invoices_info)
    LinearLayout llInvoicesInfo;
    @BindView(R.id.btn_invoices)
    RadioButton btnInvoices;
    @BindView(R.id.btn_not_invoices)
    RadioButton btnNotInvoices;
    @BindView(R.id.radiogroup_3)
    MyRadioGroup radiogroup3;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * All three flags start false; only the radio-group listeners change them, and the confirm
     * click reads them.
     */
    private boolean isOpenInvoices = false;
    private boolean isSpecialInvoices = false;
    private boolean isCompanyInvoices = false;
    private InvoicesInfo invoicesInfo;
    /**
     * Cast from the constructor's context, so this dialog can only be built from a
     * CommitOrderActivity; any other context throws ClassCastException.
     */
    private CommitOrderActivity commitOrderActivity;

    /**
     * Private, so callers have to go through the constructor that takes invoicesInfo.
     */
    private InvoicesDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public InvoicesDialog(Context context, InvoicesInfo invoicesInfo) {
        this(context, R.style.product_parameter_dialog);
        this.invoicesInfo = invoicesInfo;
        this.commitOrderActivity = (CommitOrderActivity) context;

    }

    @Override
    protected void initView() {
        // The fetch starts first and runs in the background while the fields below are filled from
        // the passed-in record.
        getCompanyInfo();
        // A record with a non-null id counts as existing special invoice data; without one, the
        // special option is greyed out and made unclickable.
        if (invoicesInfo != null && invoicesInfo.getId() != null) {
            tvName.setText(invoicesInfo.getUnitName());
            tvOnlyNumber.setText(invoicesInfo.getIdentificationNo());
            tvAddress.setText(invoicesInfo.getAddress());
            tvPhone.setText(invoicesInfo.getPhone());
            tvBankName.setText(invoicesInfo.getBank());
            tvBankNumber.setText(invoicesInfo.getBankAccount());
        } else {
            btnSpecialInvoices.setTextColor(Color.parseColor("#999999"));
            btnSpecialInvoices.setClickable(false);
            // Returning false means the touch is not consumed, so the button's own touch handling
            // still runs after the toast appears.
            btnSpecialInvoices.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Toast.makeText(context, "请您至“商城主页--我的--发票资质”中开通与维护增票信息", Toast.LENGTH_LONG).show();
                    return false;
                }
            });
        }
    }

    /**
     * 查询公司发票信息
     */
    private void getCompanyInfo() {
        // The phone is loaded from preferences only while AppConst.USER_PHONE is still empty, and
        // the value is cached there for later calls.
        if (AppConst.USER_PHONE.equals("")) {
            String userPhone = PrefUtils.getString(App.getmContext(), "user_phone", "");
            AppConst.USER_PHONE = userPhone;
        }
        // The ordinary invoice record is requested on an IO thread and delivered on the main
        // thread, because every callback below touches views or shows toasts.
        Network.getMallApi().queryInvoices(AppConst.USER_PHONE, "ordinary")
                .compose(RxResultHelper.<InvoicesInfo>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvoicesInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    // The progress bar stays visible from subscription until onError or onComplete
                    // hides it.
                    showProgress();
                    }

                    @Override
                    public void onNext(InvoicesInfo invoicesInfo) {
                        // Only the company name and identification number inputs are filled in;
                        // the person or company choice is left to the user.
                        if (invoicesInfo != null) {
                            editCompanyName.setText(invoicesInfo.getUnitName());
                            editCompanyNumber.setText(invoicesInfo.getIdentificationNo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error whose message is exactly The item is null gets no toast; any
                        // other error shows a toast saying the company invoice data could not be
                        // loaded.
                        if(!"The item is null".equals(e.getMessage())){
                            Toast.makeText(context,"网络状况较差！无法获取公司发票信息！",Toast.LENGTH_SHORT).show();
                        }
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void showProgress() {
        progress.setVisibility(View.VISIBLE);

    }

    private void hideProgress() {
        progress.setVisibility(View.GONE);
    }
    @Override
    protected void initListener() {

            // Ordinary versus special: the two panels switch only while invoicing is on, so
            // changing the type with invoicing off just records the flag for later.
            radiogroup1.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.btn_normal_invoices://普通发票
                            isSpecialInvoices = false;
                            if (isOpenInvoices) {
                                llInvoicesInfo.setVisibility(View.GONE);
                                llInvoicesTitle.setVisibility(View.VISIBLE);
                            }
                            break;
                        case R.id.btn_special_invoices://增值发票
                            isSpecialInvoices = true;
                            if (isOpenInvoices) {
                                llInvoicesTitle.setVisibility(View.GONE);
                                llInvoicesInfo.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
            });
            // Person versus company: the company input panel shows or hides whatever
            // isOpenInvoices is.
            radiogroup2.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.btn_person://个人
                            isCompanyInvoices = false;
                            llInvoicesCompany.setVisibility(View.GONE);
                            break;
                        case R.id.btn_company://公司
                            llInvoicesCompany.setVisibility(View.VISIBLE);
                            isCompanyInvoices = true;
                            break;
                    }
                }
            });
            // Turning invoicing on or off toggles only the panel for the current type. For
            // example, with special chosen, picking btn_invoices shows llInvoicesInfo and leaves
            // llInvoicesTitle as it was.
            radiogroup3.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.btn_invoices:
                            isOpenInvoices = true;
                            if (isSpecialInvoices) {
                                llInvoicesInfo.setVisibility(View.VISIBLE);
                            } else {
                                llInvoicesTitle.setVisibility(View.VISIBLE);
                            }
                            break;
                        case R.id.btn_not_invoices:
                            isOpenInvoices = false;
                            if (isSpecialInvoices) {
                                llInvoicesInfo.setVisibility(View.GONE);
                            } else {
                                llInvoicesTitle.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            });
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public float getHeightMultiple() {
        // The sheet's height fraction; the width fraction below is full at 1F.
        return 0.746f;
    }

    @Override
    public float getWidthMultiple() {
        return 1F;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invoices;
    }


    @OnClick({R.id.btn_comfirm, R.id.tv_invoices_rules, R.id.iv_icon_close})
    public void onViewClicked(View view) {
        // Both inputs are read on every click, although only the company path of confirm uses
        // them.
        String entName = editCompanyName.getText().toString().trim();
        String entID = editCompanyNumber.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_icon_close:
                // Close only hides the sheet; nothing is written to the activity and the listener
                // is not called.
                hide();
                break;
            case R.id.tv_invoices_rules:
                // The rules link is passed to the listener while the sheet stays open.
                onItemCheckListener.onItemCheck(view.getId());
                break;
            case R.id.btn_comfirm:
                // With invoicing off the invoice type is cleared to null. With it on, special
                // sends the special record's id, and ordinary sets a title type of unit or
                // personal.
                if(isOpenInvoices){
                    if(isSpecialInvoices){
                        commitOrderActivity.setInvoiceType("special");
                        // Uses the invoicesInfo given to the constructor, not the ordinary record
                        // fetched in getCompanyInfo.
                        commitOrderActivity.setSpecialInvoiceId(invoicesInfo.getId());

                    } else {
                        commitOrderActivity.setInvoiceType("ordinary");
                        if(isCompanyInvoices){
                            // If either field is empty, a toast is shown and the method returns
                            // early, so the sheet stays open for correction and the listener is
                            // not called.
                            if (entName.isEmpty()||entID.isEmpty()){
                                Toast.makeText(commitOrderActivity,"请将公司发票信息填写完整！",Toast.LENGTH_SHORT).show();
                                return;
                            } else{
                                // Names longer than 50 characters are rejected: a 51-character
                                // name fails even with a valid ID, while exactly 50 passes the
                                // length check.
                                if(!ValidateUtils.validateCompanyNumber(entID)||entName.length() > 50){
                                    Toast.makeText(commitOrderActivity,"公司发票信息格式不正确！",Toast.LENGTH_SHORT).show();
                                    return;
                                }else {
                                    commitOrderActivity.setTitleType("unit");
                                    commitOrderActivity.setUnitName(entName);
                                    commitOrderActivity.setIdentificationNo(entID);
                                }
                            }
                        }else {
                            commitOrderActivity.setTitleType("personal");
                        }
                    }
                } else{
                    commitOrderActivity.setInvoiceType(null);
                }
                // Runs only after every setter above has been called, so the listener sees the
                // activity already updated.
                hide();
                onItemCheckListener.onItemCheck(view.getId());
                break;
        }

    }

}
