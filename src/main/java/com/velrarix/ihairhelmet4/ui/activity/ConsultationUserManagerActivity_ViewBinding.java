/*
 * Butter Knife binding for the add-consultant form. It fills the activity's name field, default
 * switch, birthday text and the two sex icons. It routes clicks from both icons, the birthday row
 * and the add button to onViewClicked, which switches on the view id. The four clickable views are
 * kept here, so unbind can drop their listeners after the activity's fields are cleared. A second
 * unbind throws.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ConsultationUserManagerActivity_ViewBinding implements Unbinder {
  private ConsultationUserManagerActivity target;

  /**
   * Saved click sources. unbind needs them because the activity's own fields are nulled first, and
   * rl_day and add_user have no activity field at all.
   */
  private View mIvMaleView;

  private View mIvFemaleView;

  private View rlDayView;

  private View addUserView;

  public ConsultationUserManagerActivity_ViewBinding(ConsultationUserManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationUserManagerActivity_ViewBinding(final ConsultationUserManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mCbIsRemind = Utils.findRequiredViewAsType(source, R.id.switch_is_default, "field 'mCbIsRemind'", Switch.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // The sex icons are both stored on the activity and clickable, so one lookup serves the field,
    // and the listener and the cast only check the type.
    view = Utils.findRequiredView(source, R.id.iv_male, "field 'mIvMale' and method 'onViewClicked'");
    target.mIvMale = Utils.castView(view, R.id.iv_male, "field 'mIvMale'", ImageView.class);
    mIvMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_female, "field 'mIvFemale' and method 'onViewClicked'");
    target.mIvFemale = Utils.castView(view, R.id.iv_female, "field 'mIvFemale'", ImageView.class);
    mIvFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The birthday row and the add button are bound only for their click handler. The activity
    // holds no field for them.
    view = Utils.findRequiredView(source, R.id.rl_day, "method 'onViewClicked'");
    rlDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_user, "method 'onViewClicked'");
    addUserView = view;
    // All four listeners call the same activity method. Adding a new clickable id needs a matching
    // case in onViewClicked, or the default branch ignores the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationUserManagerActivity target = this.target;
    // The guard prevents a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditName = null;
    target.mCbIsRemind = null;
    target.tvDay = null;
    target.mIvMale = null;
    target.mIvFemale = null;

    // Each listener is cleared through the saved view, then the reference is dropped, so no view
    // keeps the activity reachable.
    mIvMaleView.setOnClickListener(null);
    mIvMaleView = null;
    mIvFemaleView.setOnClickListener(null);
    mIvFemaleView = null;
    rlDayView.setOnClickListener(null);
    rlDayView = null;
    addUserView.setOnClickListener(null);
    addUserView = null;
  }
}
