/*
 * Binds PersonalInformationActivity's profile views to its fields and sends clicks from eight
 * views to its onViewClicked. Two of the clickable views, back_icon and setting_info, are also
 * stored in activity fields. The six rl_ row views are kept only here so unbind can detach them.
 * Lookups run once per instance against a root view. unbind may run once; it nulls the nine fields
 * and removes all eight listeners.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  /**
   * Each of these eight references exists only so unbind can clear the listener set on that view.
   */
  private View viewBackIcon;

  private View viewSettingInfo;

  private View viewHeardImage;

  private View viewRealname;

  private View viewName;

  private View viewPhone;

  private View viewSex;

  private View viewBirthday;

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Binding against the decor view lets ids anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing required id throws at bind time, and the message names the field or method from
    // this description string.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    viewBackIcon = view;
    // Debounced, so a second click arriving before the first is handled is dropped and
    // onViewClicked runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_info, "field 'settingInfo' and method 'onViewClicked'");
    target.settingInfo = Utils.castView(view, R.id.setting_info, "field 'settingInfo'", ImageView.class);
    viewSettingInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with this id must be a RoundImageView; findRequiredViewAsType casts it and fails
    // with the field name if the type differs.
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", RoundImageView.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    // llPersonalInformation is the anchor over which showIconPopBody shows the head-image popup.
    target.llPersonalInformation = Utils.findRequiredViewAsType(source, R.id.ll_personal_information, "field 'llPersonalInformation'", LinearLayout.class);
    // Row views are found by id but not stored on the activity; the click listener is their only
    // binding.
    view = Utils.findRequiredView(source, R.id.rl_heard_image, "method 'onViewClicked'");
    viewHeardImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_realname, and below it rl_sex and rl_birthday, are wired here although onViewClicked has
    // no case for them.
    view = Utils.findRequiredView(source, R.id.rl_realname, "method 'onViewClicked'");
    viewRealname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // Calling unbind twice throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.settingInfo = null;
    target.ivHeadPortrait = null;
    target.realname = null;
    target.name = null;
    target.phone = null;
    target.sex = null;
    target.birthday = null;
    target.llPersonalInformation = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewSettingInfo.setOnClickListener(null);
    viewSettingInfo = null;
    viewHeardImage.setOnClickListener(null);
    viewHeardImage = null;
    viewRealname.setOnClickListener(null);
    viewRealname = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
  }
}
