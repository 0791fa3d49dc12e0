/*
 * Holds typed references to the views of the activity_treat_helmet layout, and static factories
 * that either inflate that layout or attach to a view already inflated from it. The inflate
 * overloads that take no component fill in the library's default component and then call
 * inflateInternal with the layout id. bind goes through the base class lookup for the same id. A
 * subclass passes the concrete views to the protected constructor, which stores each one in a
 * final public field, so every reference is set once and never changes.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.R;

@SuppressWarnings("unchecked")
public abstract class ActivityTreatHelmetBinding extends ViewDataBinding {
  /**
   * The fields are in alphabetical order of their names, and the constructor takes them in that
   * same order. A subclass must pass each view in the matching position, because neighbours of the
   * same type, such as these four ConstraintLayouts, would swap without any error if misordered.
   */
  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ConstraintLayout clPage;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clRemind;

  @NonNull
  public final LinearLayoutCompat clVibration;

  @NonNull
  public final FrameLayout flDeviceLight;

  @NonNull
  public final FrameLayout frameViewRight;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final AppCompatImageView ivConnecting;

  @NonNull
  public final AppCompatImageView ivDeviceHelmet;

  /**
   * ivFirst through ivThird are listed alphabetically, so their order here does not follow the
   * numbers in their names.
   */
  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivFive;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final AppCompatImageView ivIcRecord;

  @NonNull
  public final AppCompatImageView ivIcRemind;

  @NonNull
  public final ImageView ivSecend;

  @NonNull
  public final ImageView ivSeven;

  @NonNull
  public final ImageView ivSix;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final AppCompatImageView ivWorkMode;

  @NonNull
  public final GridLayout llcItems;

  @NonNull
  public final AppCompatTextView tvDeviceInfo;

  @NonNull
  public final AppCompatTextView tvEffect;

  @NonNull
  public final AppCompatTextView tvGreasy;

  /**
   * Despite its tv prefix this field holds an AppCompatImageView, so text setters do not apply to
   * it.
   */
  @NonNull
  public final AppCompatImageView tvGreasyHelp;

  @NonNull
  public final AppCompatTextView tvGreasyName;

  @NonNull
  public final AppCompatTextView tvGreasyUnit;

  @NonNull
  public final TextView tvHighDes;

  @NonNull
  public final TextView tvHighDot;

  @NonNull
  public final AppCompatTextView tvLightModel;

  @NonNull
  public final AppCompatTextView tvLightModelSearch;

  @NonNull
  public final TextView tvLowDes;

  @NonNull
  public final TextView tvLowDot;

  @NonNull
  public final TextView tvMidDes;

  @NonNull
  public final TextView tvMidDot;

  @NonNull
  public final AppCompatTextView tvProposes;

  @NonNull
  public final AppCompatTextView tvRecord;

  @NonNull
  public final AppCompatTextView tvRecordName;

  @NonNull
  public final AppCompatTextView tvRecordPre;

  @NonNull
  public final AppCompatTextView tvRemind;

  @NonNull
  public final AppCompatTextView tvRemindName;

  @NonNull
  public final AppCompatTextView tvServiceTimes;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTemp;

  @NonNull
  public final AppCompatTextView tvTempName;

  @NonNull
  public final AppCompatTextView tvTempUnit;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeUnit;

  @NonNull
  public final AppCompatTextView tvVocality;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * ActivityTreatHelmetBindingImpl passes 0. The views arrive in the same alphabetical order as
   * the fields. None is checked for null here even though the fields are marked NonNull.
   */
  protected ActivityTreatHelmetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDevice, ConstraintLayout clPage, ConstraintLayout clRecord,
      ConstraintLayout clRemind, LinearLayoutCompat clVibration, FrameLayout flDeviceLight,
      FrameLayout frameViewRight, Group group, ImageView ivBottom, AppCompatImageView ivConnecting,
      AppCompatImageView ivDeviceHelmet, ImageView ivFirst, ImageView ivFive, ImageView ivFour,
      AppCompatImageView ivIcRecord, AppCompatImageView ivIcRemind, ImageView ivSecend,
      ImageView ivSeven, ImageView ivSix, ImageView ivThird, AppCompatImageView ivWorkMode,
      GridLayout llcItems, AppCompatTextView tvDeviceInfo, AppCompatTextView tvEffect,
      AppCompatTextView tvGreasy, AppCompatImageView tvGreasyHelp, AppCompatTextView tvGreasyName,
      AppCompatTextView tvGreasyUnit, TextView tvHighDes, TextView tvHighDot,
      AppCompatTextView tvLightModel, AppCompatTextView tvLightModelSearch, TextView tvLowDes,
      TextView tvLowDot, TextView tvMidDes, TextView tvMidDot, AppCompatTextView tvProposes,
      AppCompatTextView tvRecord, AppCompatTextView tvRecordName, AppCompatTextView tvRecordPre,
      AppCompatTextView tvRemind, AppCompatTextView tvRemindName,
      AppCompatTextView tvServiceTimes, AppCompatTextView tvStatus, AppCompatTextView tvTemp,
      AppCompatTextView tvTempName, AppCompatTextView tvTempUnit, AppCompatTextView tvTime,
      AppCompatTextView tvTimeUnit, AppCompatTextView tvVocality) {
    // super must be the first statement, so the base class records the component and root before
    // any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDevice = clDevice;
    this.clPage = clPage;
    this.clRecord = clRecord;
    this.clRemind = clRemind;
    this.clVibration = clVibration;
    this.flDeviceLight = flDeviceLight;
    this.frameViewRight = frameViewRight;
    this.group = group;
    this.ivBottom = ivBottom;
    this.ivConnecting = ivConnecting;
    this.ivDeviceHelmet = ivDeviceHelmet;
    this.ivFirst = ivFirst;
    this.ivFive = ivFive;
    this.ivFour = ivFour;
    this.ivIcRecord = ivIcRecord;
    this.ivIcRemind = ivIcRemind;
    this.ivSecend = ivSecend;
    this.ivSeven = ivSeven;
    this.ivSix = ivSix;
    this.ivThird = ivThird;
    this.ivWorkMode = ivWorkMode;
    this.llcItems = llcItems;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvEffect = tvEffect;
    this.tvGreasy = tvGreasy;
    this.tvGreasyHelp = tvGreasyHelp;
    this.tvGreasyName = tvGreasyName;
    this.tvGreasyUnit = tvGreasyUnit;
    this.tvHighDes = tvHighDes;
    this.tvHighDot = tvHighDot;
    this.tvLightModel = tvLightModel;
    this.tvLightModelSearch = tvLightModelSearch;
    this.tvLowDes = tvLowDes;
    this.tvLowDot = tvLowDot;
    this.tvMidDes = tvMidDes;
    this.tvMidDot = tvMidDot;
    this.tvProposes = tvProposes;
    this.tvRecord = tvRecord;
    this.tvRecordName = tvRecordName;
    this.tvRecordPre = tvRecordPre;
    this.tvRemind = tvRemind;
    this.tvRemindName = tvRemindName;
    this.tvServiceTimes = tvServiceTimes;
    this.tvStatus = tvStatus;
    this.tvTemp = tvTemp;
    this.tvTempName = tvTempName;
    this.tvTempUnit = tvTempUnit;
    this.tvTime = tvTime;
    this.tvTimeUnit = tvTimeUnit;
    this.tvVocality = tvVocality;
  }

  /**
   * Uses the default component. When attachToRoot is true the new views are added under root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityTreatHelmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreatHelmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_treat_helmet and returns the binding for that
    // layout, typed by the explicit type argument.
    return ViewDataBinding.<ActivityTreatHelmetBinding>inflateInternal(inflater, R.layout.activity_treat_helmet, root, attachToRoot, component);
  }

  /**
   * Has no parent, so the new root is detached and gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityTreatHelmetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreatHelmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTreatHelmetBinding>inflateInternal(inflater, R.layout.activity_treat_helmet, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout, filling in the default component
   * as inflate does.
   */
  public static ActivityTreatHelmetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTreatHelmetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind returns a general ViewDataBinding, so the cast narrows it; the layout id
    // passed here selects which binding is built for the view.
    return (ActivityTreatHelmetBinding)bind(component, view, R.layout.activity_treat_helmet);
  }
}
