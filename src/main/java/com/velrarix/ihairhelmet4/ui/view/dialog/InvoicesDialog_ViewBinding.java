/*
 * Connects an InvoicesDialog to its layout through ButterKnife. The constructor finds each
 * required view under the source view and stores it in the dialog's package-visible fields. It
 * also gives the close icon, the confirm button and the rules text debounced click listeners that
 * all call target.onViewClicked. unbind() undoes this once: it nulls every field it set and
 * detaches the three listeners. It must follow the constructor, and a second call throws
 * IllegalStateException.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.widget.MyRadioGroup;

public class InvoicesDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; unbind() sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private InvoicesDialog target;

  /**
   * Clickable views kept only so unbind() can remove their listeners: view2131296908 holds the
   * close icon, view2131296434 the confirm button and view2131298044 the rules text.
   */
  private View view2131296908;

  private View view2131296434;

  private View view2131298044;

  public InvoicesDialog_ViewBinding(InvoicesDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be in place, or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public InvoicesDialog_ViewBinding(final InvoicesDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description in its message when the
    // id is absent, so a layout without iv_icon_close fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_icon_close, "field 'ivIconClose' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before storing it, so a layout
    // that uses a different widget for this id fails here.
    target.ivIconClose = Utils.castView(view, R.id.iv_icon_close, "field 'ivIconClose'", ImageView.class);
    view2131296908 = view;
    // Debounced listener that drops rapid repeat taps; all three clickable views call the same
    // onViewClicked, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and type-checked in one call; a missing view or a
    // wrong widget class throws during binding.
    target.btnNormalInvoices = Utils.findRequiredViewAsType(source, R.id.btn_normal_invoices, "field 'btnNormalInvoices'", RadioButton.class);
    target.btnSpecialInvoices = Utils.findRequiredViewAsType(source, R.id.btn_special_invoices, "field 'btnSpecialInvoices'", RadioButton.class);
    target.radiogroup1 = Utils.findRequiredViewAsType(source, R.id.radiogroup_1, "field 'radiogroup1'", MyRadioGroup.class);
    target.btnPerson = Utils.findRequiredViewAsType(source, R.id.btn_person, "field 'btnPerson'", RadioButton.class);
    target.btnCompany = Utils.findRequiredViewAsType(source, R.id.btn_company, "field 'btnCompany'", RadioButton.class);
    target.radiogroup2 = Utils.findRequiredViewAsType(source, R.id.radiogroup_2, "field 'radiogroup2'", MyRadioGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvName'", TextView.class);
    target.tvOnlyNumber = Utils.findRequiredViewAsType(source, R.id.tv_only_number, "field 'tvOnlyNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.btnNotInvoices = Utils.findRequiredViewAsType(source, R.id.btn_not_invoices, "field 'btnNotInvoices'", RadioButton.class);
    target.btnInvoices = Utils.findRequiredViewAsType(source, R.id.btn_invoices, "field 'btnInvoices'", RadioButton.class);
    target.radiogroup3 = Utils.findRequiredViewAsType(source, R.id.radiogroup_3, "field 'radiogroup3'", MyRadioGroup.class);
    // The confirm button is handled like the close icon: it gets a field, a retained reference and
    // a debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onViewClicked'");
    target.btnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llInvoicesInfo = Utils.findRequiredViewAsType(source, R.id.ll_invoices_info, "field 'llInvoicesInfo'", LinearLayout.class);
    target.llInvoicesTitle = Utils.findRequiredViewAsType(source, R.id.ll_invoices_title, "field 'llInvoicesTitle'", LinearLayout.class);
    target.llInvoicesCompany = Utils.findRequiredViewAsType(source, R.id.ll_invoices_company, "field 'llInvoicesCompany'", LinearLayout.class);
    target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'editCompanyName'", EditText.class);
    target.editCompanyNumber = Utils.findRequiredViewAsType(source, R.id.edit_company_number, "field 'editCompanyNumber'", EditText.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The rules text has a click handler but no field on the dialog, so the only reference to it
    // is view2131298044, kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_invoices_rules, "method 'onViewClicked'");
    view2131298044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvoicesDialog target = this.target;
    // Makes unbind single-use: this.target is cleared right after the check, so a later call
    // always reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any dialog code that still reads these fields gets null and must
    // not dereference them.
    target.ivIconClose = null;
    target.btnNormalInvoices = null;
    target.btnSpecialInvoices = null;
    target.radiogroup1 = null;
    target.btnPerson = null;
    target.btnCompany = null;
    target.radiogroup2 = null;
    target.tvName = null;
    target.tvOnlyNumber = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvBankName = null;
    target.tvBankNumber = null;
    target.btnNotInvoices = null;
    target.btnInvoices = null;
    target.radiogroup3 = null;
    target.btnComfirm = null;
    target.llInvoicesInfo = null;
    target.llInvoicesTitle = null;
    target.llInvoicesCompany = null;
    target.editCompanyName = null;
    target.editCompanyNumber = null;
    target.progress = null;

    // Removing the listeners breaks the path from the views back to the dialog that each anonymous
    // listener holds through the captured target.
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131298044.setOnClickListener(null);
    view2131298044 = null;
  }
}
