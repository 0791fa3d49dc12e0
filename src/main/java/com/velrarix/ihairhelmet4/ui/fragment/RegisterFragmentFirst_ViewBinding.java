/*
 * Binds RegisterFragmentFirst to its layout by filling six fields. Three of them, the Next button
 * and the gender and birthday rows, also get click listeners that pass the clicked view to
 * onViewClicked. Each of those three is found once with findRequiredView and then type-checked
 * with castView, so one lookup serves both the field and the listener. The clickable views are
 * also kept here so unbind can remove their listeners. unbind clears every field and throws if it
 * runs a second time.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class RegisterFragmentFirst_ViewBinding implements Unbinder {
  private RegisterFragmentFirst target;

  private View registerNextView;
  private View rlSexView;
  private View rlDayView;

  public RegisterFragmentFirst_ViewBinding(final RegisterFragmentFirst target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing register_next id reports
    // both of its uses.
    view = Utils.findRequiredView(source, R.id.register_next, "field 'registerNext' and method 'onViewClicked'");
    // castView fails if the view is not a Button; the rows below are checked against
    // RelativeLayout the same way.
    target.registerNext = Utils.castView(view, R.id.register_next, "field 'registerNext'", Button.class);
    registerNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_day, "field 'rlDay' and method 'onViewClicked'");
    target.rlDay = Utils.castView(view, R.id.rl_day, "field 'rlDay'", RelativeLayout.class);
    rlDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterFragmentFirst target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerNext = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvDay = null;
    target.rlDay = null;
    target.editName = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call onViewClicked.
    registerNextView.setOnClickListener(null);
    registerNextView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlDayView.setOnClickListener(null);
    rlDayView = null;
  }
}
