/*
 * Gives typed access to twenty-three views of activity_treat_comb: eight ConstraintLayouts, two
 * ImageViews, one LinearLayoutCompat and twelve TextViews. Callers get it through inflate, which
 * builds the view tree and the binding together, or through bind, which wraps an existing tree.
 * Each overload without a component argument supplies DataBindingUtil's default and forwards to
 * the deprecated overload that does the work. All fields are final and set once by the protected
 * constructor. The concrete subclass calls that constructor after resolving every view from the
 * layout.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.R;

/**
 * Holds the views of R.layout.activity_treat_comb that its screen reads.
 */
public abstract class ActivityTreatCombBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDeviceInfo;

  @NonNull
  public final ConstraintLayout clDeviceServiceTimes;

  @NonNull
  public final ConstraintLayout clEffect;

  @NonNull
  public final ConstraintLayout clGreasy;

  @NonNull
  public final ConstraintLayout clProposes;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clRemind;

  @NonNull
  public final ConstraintLayout clVibration;

  @NonNull
  public final ImageView ivConnecting;

  @NonNull
  public final ImageView ivWorkMode;

  @NonNull
  public final LinearLayoutCompat llcItems;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvDeviceInfoName;

  @NonNull
  public final TextView tvGreasy;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeUnit;

  /**
   * The three vibration text views are separate fields. Sorted by name, they appear as High, Low,
   * Middle in the parameter list, not in level order.
   */
  @NonNull
  public final TextView tvVibrationHigh;

  @NonNull
  public final TextView tvVibrationLow;

  @NonNull
  public final TextView tvVibrationMiddle;

  /**
   * Parameters follow the alphabetical order of the field names, so clDeviceInfo comes first and
   * tvVibrationMiddle last. The subclass must pass every view in exactly this order. Two swapped
   * arguments of the same type would still compile and would bind the wrong view.
   */
  protected ActivityTreatCombBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDeviceInfo, ConstraintLayout clDeviceServiceTimes,
      ConstraintLayout clEffect, ConstraintLayout clGreasy, ConstraintLayout clProposes,
      ConstraintLayout clRecord, ConstraintLayout clRemind, ConstraintLayout clVibration,
      ImageView ivConnecting, ImageView ivWorkMode, LinearLayoutCompat llcItems,
      TextView tvDeviceInfo, TextView tvDeviceInfoName, TextView tvGreasy, TextView tvRecord,
      TextView tvRecordName, TextView tvRemind, TextView tvStatus, TextView tvTime,
      TextView tvTimeUnit, TextView tvVibrationHigh, TextView tvVibrationLow,
      TextView tvVibrationMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeviceInfo = clDeviceInfo;
    this.clDeviceServiceTimes = clDeviceServiceTimes;
    this.clEffect = clEffect;
    this.clGreasy = clGreasy;
    this.clProposes = clProposes;
    this.clRecord = clRecord;
    this.clRemind = clRemind;
    this.clVibration = clVibration;
    this.ivConnecting = ivConnecting;
    this.ivWorkMode = ivWorkMode;
    this.llcItems = llcItems;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvDeviceInfoName = tvDeviceInfoName;
    this.tvGreasy = tvGreasy;
    this.tvRecord = tvRecord;
    this.tvRecordName = tvRecordName;
    this.tvRemind = tvRemind;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeUnit = tvTimeUnit;
    this.tvVibrationHigh = tvVibrationHigh;
    this.tvVibrationLow = tvVibrationLow;
    this.tvVibrationMiddle = tvVibrationMiddle;
  }

  @NonNull
  public static ActivityTreatCombBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, root is used only for the top
    // view's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreatCombBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_treat_comb with the given component and returns
    // the binding, typed by the type argument.
    return ViewDataBinding.<ActivityTreatCombBinding>inflateInternal(inflater, R.layout.activity_treat_comb, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTreatCombBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreatCombBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the tree is returned on its own.
    return ViewDataBinding.<ActivityTreatCombBinding>inflateInternal(inflater, R.layout.activity_treat_comb, null, false, component);
  }

  public static ActivityTreatCombBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTreatCombBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_treat_comb.
    return (ActivityTreatCombBinding)bind(component, view, R.layout.activity_treat_comb);
  }
}
