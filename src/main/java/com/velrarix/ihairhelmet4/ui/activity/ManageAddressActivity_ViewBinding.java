/*
 * Binds ManageAddressActivity's address list and create button from a root view and routes button
 * clicks to onViewClicked. unbind undoes all of these bindings.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ManageAddressActivity_ViewBinding implements Unbinder {
  private ManageAddressActivity target;

  private View btnCreateAddressView;

  @UiThread
  public ManageAddressActivity_ViewBinding(ManageAddressActivity target) {
    // Uses the window's decor view as the root, so lookups cover the activity's whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageAddressActivity_ViewBinding(final ManageAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyAddressList = Utils.findRequiredViewAsType(source, R.id.recy_address_list, "field 'recyAddressList'", RecyclerView.class);
    // A missing or mistyped view fails here at bind time. The button view is also kept in its own
    // field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_create_address, "field 'btnCreateAddress' and method 'onViewClicked'");
    target.btnCreateAddress = Utils.castView(view, R.id.btn_create_address, "field 'btnCreateAddress'", Button.class);
    btnCreateAddressView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not start
    // CreateAddressActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAddressActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyAddressList = null;
    target.btnCreateAddress = null;

    btnCreateAddressView.setOnClickListener(null);
    btnCreateAddressView = null;
  }
}
