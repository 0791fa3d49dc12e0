/*
 * Collects a unit's invoice details (name, taxpayer identification number, registered address,
 * phone, bank name and account) and submits them through InvoicesPresenter. The boolean extra
 * "isExchangeInvoices" picks the mode. When it is false, save calls addInvoices. When it is true,
 * initView asks the presenter for the stored record, getInvoicesSuccess fills the form and keeps
 * the record, and save calls exchangeInvoices with that record's id. The presenter reports back
 * through the InvoicesView callbacks implemented here. On save, the inputs are checked in a fixed
 * order and only the first failure is shown as a toast; the agreement box must be ticked as well.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.InvoicesInfo;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.InvoicesPresenter;
import com.velrarix.ihairhelmet4.ui.view.InvoicesView;
import com.velrarix.ihairhelmet4.util.UnitUtils;
import com.velrarix.ihairhelmet4.util.ValidateUtils;

/**
 * Acts as its own InvoicesView, so the presenter's result callbacks land on the methods below.
 */
public class CreateInvoicesActivity extends BaseActivity<InvoicesView, InvoicesPresenter> implements InvoicesView {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_only_number)
    EditText editOnlyNumber;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_bank_name)
    EditText editBankName;
    @BindView(R.id.edit_bank_number)
    EditText editBankNumber;
    @BindView(R.id.btn_save_address)
    Button btnSaveAddress;
    @BindView(R.id.check_invoices)
    CheckBox checkInvoices;
    @BindView(R.id.tv_invoices)
    TextView tvInvoices;
    /**
     * Trimmed copies of the six inputs. isEmpty refreshes them on each save tap, and the later
     * checks and presenter calls read them.
     */
    private String name;
    private String onlynumber;
    private String address;
    private String phone;
    private String bankname;
    private String banknumber;
    private String title;
    /**
     * Read once in init and defaults to false, which means add mode when the extra is absent.
     */
    private boolean isExchangeInvoices;  //是否是修改发票资质
    /**
     * Null until getInvoicesSuccess runs; only edit mode fills it, and the edit save path needs
     * its id.
     */
    InvoicesInfo invoicesInfo; //要修改的发票信息


    @Override
    protected InvoicesPresenter createPresenter() {
        return new InvoicesPresenter();
    }

    /**
     * Relies on init having run first; before that, title is still null.
     */
    @Override
    protected String setToolBarTitle() {
        return title;
    }

    @Override
    public void init() {
        isExchangeInvoices = getIntent().getBooleanExtra("isExchangeInvoices", false);
        if (isExchangeInvoices) {  //是否是修改发票
            title = getString(R.string.modify_invoice_qualify);
        } else {
            title = getString(R.string.add_invoice_qualify);
        }
    }

    @Override
    public void initView() {
        if (isExchangeInvoices) {  //是否是修改发票
            // The record arrives later through getInvoicesSuccess or getInvoicesFail; until then
            // the fields stay empty and invoicesInfo stays null.
            mPresenter.getInvoicesInfo(); //获取发票信息
        }
        setGoToCommonProblemListener();
    }

    @Override
    public void initListener() {
        //输入框不能输入空格
        UnitUtils.setEditTextInhibitInputSpace(editName);
        UnitUtils.setEditTextInhibitInputSpace(editOnlyNumber);
        UnitUtils.setEditTextInhibitInputSpace(editAddress);
        UnitUtils.setEditTextInhibitInputSpace(editPhone);
        UnitUtils.setEditTextInhibitInputSpace(editBankName);
        UnitUtils.setEditTextInhibitInputSpace(editBankNumber);
        //过滤特殊字符
        UnitUtils.setEditTextInhibitInputSpeChat(editName);
        UnitUtils.setEditTextInhibitInputSpeChat(editBankName);
    }

    @OnClick(R.id.btn_save_address)
    public void onViewClicked() {
        // isEmpty must run first because, besides checking, it reads and trims the six fields that
        // every later branch and presenter call uses. It already shows a toast naming the first
        // blank field, and this line adds a general one.
        if (isEmpty()) {
            Toast.makeText(this, "请将发票信息填写完整！", Toast.LENGTH_SHORT).show();
        } else if (name.length() > 50) {
            Toast.makeText(this, "填写的单位名字过长！", Toast.LENGTH_SHORT).show();
        } else if (!ValidateUtils.validateCompanyNumber(onlynumber)) {
            Toast.makeText(this, "填写的纳税人识别码格式不正确！", Toast.LENGTH_SHORT).show();
        } else if (!ValidateUtils.validateBankNumber(banknumber)) {
            Toast.makeText(this, "填写的银行卡号不正确！", Toast.LENGTH_SHORT).show();
        } else if (!checkInvoices.isChecked()) {
            Toast.makeText(this, "请阅读增票资质确认书后同意并勾选！", Toast.LENGTH_LONG).show();
        } else {
            if (isExchangeInvoices) {  //是否是修改发票
                // In edit mode the record may not have loaded yet, or its load failed; without it
                // there is no id to update, so nothing is sent.
                if (invoicesInfo == null) {
                    Toast.makeText(this, "获取发票资质信息失败!", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.exchangeInvoices(invoicesInfo.getId(), name, onlynumber, address, phone, bankname, banknumber);
            } else {
                mPresenter.addInvoices(name, onlynumber, address, phone, bankname, banknumber);
            }
        }
    }

    /**
     * Returns true as soon as one field is blank after trimming, checking name, number, address,
     * phone, bank name and account in that order. For example, if both address and phone are
     * empty, only the address toast appears.
     */
    private boolean isEmpty() {
        name = editName.getText().toString().trim();
        onlynumber = editOnlyNumber.getText().toString().trim();
        address = editAddress.getText().toString().trim();
        phone = editPhone.getText().toString().trim();
        bankname = editBankName.getText().toString().trim();
        banknumber = editBankNumber.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, "单位名称不能为空", Toast.LENGTH_SHORT).show();
            return true;
        } else if (onlynumber.isEmpty()) {
            Toast.makeText(this, "纳税人识别码不能为空", Toast.LENGTH_SHORT).show();
            return true;
        } else if (address.isEmpty()) {
            Toast.makeText(this, "注册地址不能为空", Toast.LENGTH_SHORT).show();
            return true;
        } else if (phone.isEmpty()) {
            Toast.makeText(this, "注册号码不能为空", Toast.LENGTH_SHORT).show();
            return true;
        } else if (bankname.isEmpty()) {
            Toast.makeText(this, "开户银行不能为空", Toast.LENGTH_SHORT).show();
            return true;
        } else if (banknumber.isEmpty()) {
            Toast.makeText(this, "银行账户不能为空", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void addInvoicesSuccess() {
        // Closes the form once the presenter reports that the add succeeded.
        finish();
        Toast.makeText(this, "添加发票资质成功!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addInvoicesFail() {
        Toast.makeText(this, "添加发票资质失败!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getInvoicesSuccess(InvoicesInfo invoicesInfo) {
        // Kept so that a later save can pass its id to exchangeInvoices.
        this.invoicesInfo = invoicesInfo;
        //显示基本信息
        editName.setText(invoicesInfo.getUnitName());
        editOnlyNumber.setText(invoicesInfo.getIdentificationNo());
        editAddress.setText(invoicesInfo.getAddress());
        editPhone.setText(invoicesInfo.getPhone());
        editBankName.setText(invoicesInfo.getBank());
        editBankNumber.setText(invoicesInfo.getBankAccount());

    }

    @Override
    public void getInvoicesFail(String msg) {
        // The presenter's msg is not shown. invoicesInfo stays null, so a later save in edit mode
        // stops at the null check in onViewClicked.
        Toast.makeText(this, "获取发票资质信息失败!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exchangeInvoicesSuccess() {
        Toast.makeText(this, "修改发票资质成功!", Toast.LENGTH_SHORT).show();
        // After a successful edit this opens MallHomeActivity instead of only closing the form.
        startActivity(new Intent(this, MallHomeActivity.class));
    }

    @Override
    public void exchangeInvoicesFail() {
        Toast.makeText(this, "修改发票资质失败!", Toast.LENGTH_SHORT).show();
    }


    /**
     * Builds the agreement line from R.string.invoices_agree and makes it clickable from index 7
     * to the end. For a 20-character string, that covers characters 7 through 19.
     */
    private void setGoToCommonProblemListener() {
        if (tvInvoices != null) {
            String string = getString(R.string.invoices_agree);
            SpannableString spannableString = new SpannableString(string);
            // Draws the link in a fixed red with no underline and opens InvoicesAgreeActivity when
            // tapped.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    //设置文字颜色
                    ds.setColor(Color.parseColor("#e21100"));
                    //去除下划线
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    startActivity(new Intent(CreateInvoicesActivity.this, InvoicesAgreeActivity.class));
                }
            };
            spannableString.setSpan(clickableSpan, 7, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red_del));
            // A second span over the same range sets its colour from R.color.red_del.
            spannableString.setSpan(colorSpan, 7, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Sets the background colour shown while the link is being pressed.
            tvInvoices.setHighlightColor(getResources().getColor(R.color.blueapp));
            tvInvoices.setText(spannableString);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            tvInvoices.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invoices;
    }
}
