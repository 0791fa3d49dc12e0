/*
 * Connects RefundOfRefundsActivity to its layout. The constructor finds each view by id and stores
 * it in the activity field of the same role. It also wires the commit button and the address row
 * to onViewClicked. unbind reverses this by nulling every field and detaching both click
 * listeners. unbind can succeed only once per binding.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.widget.MyRadioGroup;

public class RefundOfRefundsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; unbind uses it to detect a second call.
   */
  private RefundOfRefundsActivity target;

  /**
   * Kept only so unbind can remove the click listener attached here.
   */
  private View btnCommitView;

  private View rlAddressView;

  public RefundOfRefundsActivity_ViewBinding(RefundOfRefundsActivity target) {
    // Binds against the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public RefundOfRefundsActivity_ViewBinding(final RefundOfRefundsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout change
    // shows up at bind time rather than as a later null.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    target.tvProductParse = Utils.findRequiredViewAsType(source, R.id.tv_product_parse, "field 'tvProductParse'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rbtn1 = Utils.findRequiredViewAsType(source, R.id.rbtn_1, "field 'rbtn1'", RadioButton.class);
    target.rbtn2 = Utils.findRequiredViewAsType(source, R.id.rbtn_2, "field 'rbtn2'", RadioButton.class);
    target.rbtn3 = Utils.findRequiredViewAsType(source, R.id.rbtn_3, "field 'rbtn3'", RadioButton.class);
    target.rbtn4 = Utils.findRequiredViewAsType(source, R.id.rbtn_4, "field 'rbtn4'", RadioButton.class);
    target.rbtn5 = Utils.findRequiredViewAsType(source, R.id.rbtn_5, "field 'rbtn5'", RadioButton.class);
    target.radiogroup1 = Utils.findRequiredViewAsType(source, R.id.radiogroup_1, "field 'radiogroup1'", MyRadioGroup.class);
    target.edtOrderNoteText = Utils.findRequiredViewAsType(source, R.id.edt_order_note_text, "field 'edtOrderNoteText'", EditText.class);
    target.tvInputSize = Utils.findRequiredViewAsType(source, R.id.tv_input_size, "field 'tvInputSize'", TextView.class);
    target.recyPhoto = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recyPhoto'", RecyclerView.class);
    // The commit button is both a field and a click source, so it is looked up once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener skips clicks that come in too fast, before onViewClicked applies its
    // own filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvAddressContext = Utils.findRequiredViewAsType(source, R.id.tv_address_context, "field 'tvAddressContext'", TextView.class);
    // The address row is wired the same way as the commit button, and onViewClicked tells the two
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundOfRefundsActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvProductName = null;
    target.tvProductType = null;
    target.tvProductParse = null;
    target.tvCount = null;
    target.rbtn1 = null;
    target.rbtn2 = null;
    target.rbtn3 = null;
    target.rbtn4 = null;
    target.rbtn5 = null;
    target.radiogroup1 = null;
    target.edtOrderNoteText = null;
    target.tvInputSize = null;
    target.recyPhoto = null;
    target.btnCommit = null;
    target.llPhoto = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llUserInfo = null;
    target.tvAddressContext = null;
    target.rlAddress = null;
    target.tvAddress = null;

    // Detaching the listeners keeps the retained views from calling into the released activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
