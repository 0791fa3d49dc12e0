/*
 * Holds typed references to the twenty-one views of the activity_remind_common layout: a
 * ScrollView, a switch, four ConstraintLayout sections, eight NumberPickerView hour and minute
 * pickers, five text views, a RelativeLayout and a save button. Callers obtain it through inflate,
 * which creates a view tree from the layout, or bind, which wraps a tree already built from it.
 * Every overload lacking a component argument supplies DataBindingUtil's default and forwards, so
 * the layout id appears only in the two inflateInternal calls and the bind cast. The views are
 * fixed once the constructor runs, and nothing here observes data.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.velrarix.feature_work.R;

public abstract class ActivityRemindCommonBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clAlopicia;

  /**
   * The Am, Noon and Pm suffixes each recur on a ConstraintLayout, an hour picker, a minute picker
   * and a text view; these are separate fields with no grouping type, so each set is addressed
   * field by field.
   */
  @NonNull
  public final ConstraintLayout clAm;

  @NonNull
  public final ConstraintLayout clNoon;

  @NonNull
  public final ConstraintLayout clPm;

  @NonNull
  public final NumberPickerView pickerHour;

  @NonNull
  public final NumberPickerView pickerHourAm;

  @NonNull
  public final NumberPickerView pickerHourNoon;

  @NonNull
  public final NumberPickerView pickerHourPm;

  @NonNull
  public final NumberPickerView pickerMinute;

  @NonNull
  public final NumberPickerView pickerMinuteAm;

  @NonNull
  public final NumberPickerView pickerMinuteNoon;

  @NonNull
  public final NumberPickerView pickerMinutePm;

  @NonNull
  public final RelativeLayout rlOpen;

  @NonNull
  public final ScrollView svContent;

  /**
   * SwitchCompat is a CompoundButton, so its checked state and change listener come from that
   * class.
   */
  @NonNull
  public final SwitchCompat switchIsOpen;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvRemind;

  @NonNull
  public final AppCompatTextView tvRemindNameAm;

  @NonNull
  public final AppCompatTextView tvRemindNameNoon;

  @NonNull
  public final AppCompatTextView tvRemindNamePm;

  /**
   * Parameters run in field-name order, not layout order, and every view must arrive already
   * typed; the subclass casts each slot before this call, so a type mismatch fails there rather
   * than here.
   */
  protected ActivityRemindCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ConstraintLayout clAlopicia, ConstraintLayout clAm, ConstraintLayout clNoon,
      ConstraintLayout clPm, NumberPickerView pickerHour, NumberPickerView pickerHourAm,
      NumberPickerView pickerHourNoon, NumberPickerView pickerHourPm, NumberPickerView pickerMinute,
      NumberPickerView pickerMinuteAm, NumberPickerView pickerMinuteNoon,
      NumberPickerView pickerMinutePm, RelativeLayout rlOpen, ScrollView svContent,
      SwitchCompat switchIsOpen, AppCompatTextView tvHint, AppCompatTextView tvRemind,
      AppCompatTextView tvRemindNameAm, AppCompatTextView tvRemindNameNoon,
      AppCompatTextView tvRemindNamePm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clAlopicia = clAlopicia;
    this.clAm = clAm;
    this.clNoon = clNoon;
    this.clPm = clPm;
    this.pickerHour = pickerHour;
    this.pickerHourAm = pickerHourAm;
    this.pickerHourNoon = pickerHourNoon;
    this.pickerHourPm = pickerHourPm;
    this.pickerMinute = pickerMinute;
    this.pickerMinuteAm = pickerMinuteAm;
    this.pickerMinuteNoon = pickerMinuteNoon;
    this.pickerMinutePm = pickerMinutePm;
    this.rlOpen = rlOpen;
    this.svContent = svContent;
    this.switchIsOpen = switchIsOpen;
    this.tvHint = tvHint;
    this.tvRemind = tvRemind;
    this.tvRemindNameAm = tvRemindNameAm;
    this.tvRemindNameNoon = tvRemindNameNoon;
    this.tvRemindNamePm = tvRemindNamePm;
  }

  @NonNull
  public static ActivityRemindCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemindCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the new tree is added to root; either way a non-null root
    // supplies layout parameters.
    return ViewDataBinding.<ActivityRemindCommonBinding>inflateInternal(inflater, R.layout.activity_remind_common, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRemindCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemindCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, layout attributes that need a parent are not applied to the root at
    // inflation.
    return ViewDataBinding.<ActivityRemindCommonBinding>inflateInternal(inflater, R.layout.activity_remind_common, null, false, bindingComponent);
  }

  public static ActivityRemindCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemindCommonBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from activity_remind_common, as the library chooses
    // the binding class from that id.
    return (ActivityRemindCommonBinding)bind(bindingComponent, view, R.layout.activity_remind_common);
  }
}
