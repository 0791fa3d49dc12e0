/*
 * Holds typed references to the fourteen views of the activity_remind_helmet layout: a ScrollView,
 * a switch, two NumberPickerView pickers, two ConstraintLayout sections, a Guideline, two
 * RelativeLayout rows, four text views and a save button. Instances come from inflate, which
 * builds the tree from the layout, or bind, which wraps a tree already built from it. Overloads
 * without a component fill in DataBindingUtil's default and forward. The fields are final and set
 * once in the constructor.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.velrarix.feature_work.R;

public abstract class ActivityRemindHelmetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clDays;

  @NonNull
  public final ConstraintLayout clTime;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing; it only gives sibling views a
   * line to constrain against.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final NumberPickerView pickerHour;

  @NonNull
  public final NumberPickerView pickerMinute;

  @NonNull
  public final RelativeLayout rlInterval;

  @NonNull
  public final RelativeLayout rlOpen;

  @NonNull
  public final ScrollView svContent;

  /**
   * switchIsOpen is a SwitchCompat, so its on/off state is read and changed through the
   * CompoundButton API.
   */
  @NonNull
  public final SwitchCompat switchIsOpen;

  @NonNull
  public final AppCompatTextView tvDayEvery;

  @NonNull
  public final AppCompatTextView tvDayNext;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvRemind;

  /**
   * Takes the views in field-name order; the subclass must cast each slot to the exact type
   * listed, such as Guideline for glCenter.
   */
  protected ActivityRemindHelmetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ConstraintLayout clDays, ConstraintLayout clTime, Guideline glCenter,
      NumberPickerView pickerHour, NumberPickerView pickerMinute, RelativeLayout rlInterval,
      RelativeLayout rlOpen, ScrollView svContent, SwitchCompat switchIsOpen,
      AppCompatTextView tvDayEvery, AppCompatTextView tvDayNext, AppCompatTextView tvHint,
      AppCompatTextView tvRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clDays = clDays;
    this.clTime = clTime;
    this.glCenter = glCenter;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.rlInterval = rlInterval;
    this.rlOpen = rlOpen;
    this.svContent = svContent;
    this.switchIsOpen = switchIsOpen;
    this.tvDayEvery = tvDayEvery;
    this.tvDayNext = tvDayNext;
    this.tvHint = tvHint;
    this.tvRemind = tvRemind;
  }

  @NonNull
  public static ActivityRemindHelmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemindHelmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root supplies layout parameters; attachToRoot true also adds the new tree to it.
    return ViewDataBinding.<ActivityRemindHelmetBinding>inflateInternal(inflater, R.layout.activity_remind_helmet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRemindHelmetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemindHelmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflating with a null parent means layout parameters meant for a parent are not applied to
    // the root at this point.
    return ViewDataBinding.<ActivityRemindHelmetBinding>inflateInternal(inflater, R.layout.activity_remind_helmet, null, false, bindingComponent);
  }

  public static ActivityRemindHelmetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemindHelmetBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works only on a view inflated from activity_remind_helmet, because the library chooses the
    // binding class from this id before the cast.
    return (ActivityRemindHelmetBinding)bind(bindingComponent, view, R.layout.activity_remind_helmet);
  }
}
