/*
 * Connects SexDialog's annotated fields to views in its window and routes the select button's
 * clicks to onViewClicked. Construction looks up and casts each required view and keeps the button
 * so unbind can detach its listener. unbind clears those references and may run only once.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class SexDialog_ViewBinding implements Unbinder {
  private SexDialog target;

  private View btnSelectSexView;

  @UiThread
  public SexDialog_ViewBinding(SexDialog target) {
    // With no explicit root, views are looked up in the dialog window's decor view, so the
    // dialog's content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexDialog_ViewBinding(final SexDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its description string if the id is absent or the view is not of the
    // given type.
    target.boyId = Utils.findRequiredViewAsType(source, R.id.boy_id, "field 'boyId'", RadioButton.class);
    target.girlId = Utils.findRequiredViewAsType(source, R.id.girl_id, "field 'girlId'", RadioButton.class);
    target.radioGroupSexId = Utils.findRequiredViewAsType(source, R.id.radioGroup_sex_id, "field 'radioGroupSexId'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_select_sex, "field 'btnSelectSex' and method 'onViewClicked'");
    target.btnSelectSex = Utils.castView(view, R.id.btn_select_sex, "field 'btnSelectSex'", Button.class);
    btnSelectSexView = view;
    // The debouncing listener drops a repeat click that arrives before it re-arms, so a fast
    // double tap calls onViewClicked once.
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
    SexDialog target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boyId = null;
    target.girlId = null;
    target.radioGroupSexId = null;
    target.btnSelectSex = null;

    btnSelectSexView.setOnClickListener(null);
    btnSelectSexView = null;
  }
}
