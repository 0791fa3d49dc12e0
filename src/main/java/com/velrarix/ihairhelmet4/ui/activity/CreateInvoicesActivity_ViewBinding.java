/*
 * Connects CreateInvoicesActivity's Butterknife fields to views in its layout and routes taps on
 * the save button to onViewClicked. The one-argument constructor searches the activity window's
 * decor view; the two-argument one accepts any root view. unbind undoes all of this exactly once
 * and throws if it is called again.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class CreateInvoicesActivity_ViewBinding implements Unbinder {
  private CreateInvoicesActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the activity's field has
   * been cleared.
   */
  private View btnSaveAddressView;

  @UiThread
  public CreateInvoicesActivity_ViewBinding(CreateInvoicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateInvoicesActivity_ViewBinding(final CreateInvoicesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editOnlyNumber = Utils.findRequiredViewAsType(source, R.id.edit_only_number, "field 'editOnlyNumber'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", EditText.class);
    target.editBankNumber = Utils.findRequiredViewAsType(source, R.id.edit_bank_number, "field 'editBankNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save_address, "field 'btnSaveAddress' and method 'onViewClicked'");
    target.btnSaveAddress = Utils.castView(view, R.id.btn_save_address, "field 'btnSaveAddress'", Button.class);
    btnSaveAddressView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not start two
    // saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.checkInvoices = Utils.findRequiredViewAsType(source, R.id.check_invoices, "field 'checkInvoices'", CheckBox.class);
    target.tvInvoices = Utils.findRequiredViewAsType(source, R.id.tv_invoices, "field 'tvInvoices'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateInvoicesActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editOnlyNumber = null;
    target.editAddress = null;
    target.editPhone = null;
    target.editBankName = null;
    target.editBankNumber = null;
    target.btnSaveAddress = null;
    target.checkInvoices = null;
    target.tvInvoices = null;

    // Removing the listener stops the button from calling back into the activity.
    btnSaveAddressView.setOnClickListener(null);
    btnSaveAddressView = null;
  }
}
