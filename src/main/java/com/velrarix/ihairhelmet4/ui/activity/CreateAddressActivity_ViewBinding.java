/*
 * Butter Knife binding for the address form. It stores the region button, title text, save button
 * and the three edit fields on the activity. It routes clicks on the region button and the save
 * button to onViewClicked, which tells them apart by view id. Both clickable views are also kept
 * here, so unbind can remove their listeners once the activity's fields are nulled. A second
 * unbind throws.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class CreateAddressActivity_ViewBinding implements Unbinder {
  private CreateAddressActivity target;

  /**
   * Kept so unbind can reach the button's listener after target.btnAddress is set to null.
   */
  private View btnAddressView;

  private View btnSaveAddressView;

  public CreateAddressActivity_ViewBinding(CreateAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateAddressActivity_ViewBinding(final CreateAddressActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding, and the cast only checks the
    // type against Button.
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", Button.class);
    btnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text has no click handler, so it needs only a typed lookup.
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_address, "field 'btnSaveAddress' and method 'onViewClicked'");
    target.btnSaveAddress = Utils.castView(view, R.id.btn_save_address, "field 'btnSaveAddress'", Button.class);
    btnSaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editDetailsAddress = Utils.findRequiredViewAsType(source, R.id.edit_details_address, "field 'editDetailsAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateAddressActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddress = null;
    target.tvAddressTitle = null;
    target.btnSaveAddress = null;
    target.editName = null;
    target.editPhone = null;
    target.editDetailsAddress = null;

    // Removing the listeners drops the anonymous objects that refer to the activity.
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
    btnSaveAddressView.setOnClickListener(null);
    btnSaveAddressView = null;
  }
}
