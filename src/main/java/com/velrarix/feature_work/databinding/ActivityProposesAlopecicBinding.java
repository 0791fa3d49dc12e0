/*
 * Exposes the views of activity_proposes_alopecic as final fields. They are a StateLayout, the
 * report and proposal sections, a picture, a RecyclerView of images, several text views, a bottom
 * button, and four ItemSuggestBinding objects for the included item_suggest layouts. The includes
 * are bindings, not views, so a screen reaches their inner views through inLife, inOther,
 * inPharmacy and inUse. The inflate overloads inflate the layout with
 * ViewDataBinding.inflateInternal, the short forms pass DataBindingUtil's default component, and
 * bind wraps a view already inflated from it.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airsaid.statelayout.StateLayout;
import com.velrarix.feature_work.R;

/**
 * Holds the views of R.layout.activity_proposes_alopecic that its screen reads.
 */
public abstract class ActivityProposesAlopecicBinding extends ViewDataBinding {
  @NonNull
  public final Button btWantFollowup;

  @NonNull
  public final ConstraintLayout clProposes;

  @NonNull
  public final ConstraintLayout clReport;

  /**
   * A child binding for one included item_suggest layout; its root view is reached through its own
   * getRoot, not through a field here.
   */
  @NonNull
  public final ItemSuggestBinding inLife;

  @NonNull
  public final ItemSuggestBinding inOther;

  @NonNull
  public final ItemSuggestBinding inPharmacy;

  @NonNull
  public final ItemSuggestBinding inUse;

  @NonNull
  public final ImageView ivHairLossPic;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSuggest;

  @NonNull
  public final RecyclerView rvProposesImage;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvHairSuggest;

  @NonNull
  public final TextView tvHairType;

  @NonNull
  public final TextView tvSuggestHint;

  @NonNull
  public final TextView tvTime;

  /**
   * Sixteen views arrive by position, so swapping two arguments of the same type, such as two
   * ItemSuggestBinding or two TextView arguments, still compiles but assigns the views to the
   * wrong fields.
   */
  protected ActivityProposesAlopecicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btWantFollowup, ConstraintLayout clProposes,
      ConstraintLayout clReport, ItemSuggestBinding inLife, ItemSuggestBinding inOther,
      ItemSuggestBinding inPharmacy, ItemSuggestBinding inUse, ImageView ivHairLossPic,
      LinearLayout llBottom, LinearLayout llSuggest, RecyclerView rvProposesImage,
      StateLayout stateLayout, TextView tvHairSuggest, TextView tvHairType, TextView tvSuggestHint,
      TextView tvTime) {
    // The implementation passes 0 local fields because it observes no values.
    super(_bindingComponent, _root, _localFieldCount);
    this.btWantFollowup = btWantFollowup;
    this.clProposes = clProposes;
    this.clReport = clReport;
    this.inLife = inLife;
    this.inOther = inOther;
    this.inPharmacy = inPharmacy;
    this.inUse = inUse;
    this.ivHairLossPic = ivHairLossPic;
    this.llBottom = llBottom;
    this.llSuggest = llSuggest;
    this.rvProposesImage = rvProposesImage;
    this.stateLayout = stateLayout;
    this.tvHairSuggest = tvHairSuggest;
    this.tvHairType = tvHairType;
    this.tvSuggestHint = tvSuggestHint;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityProposesAlopecicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProposesAlopecicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProposesAlopecicBinding>inflateInternal(inflater, R.layout.activity_proposes_alopecic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProposesAlopecicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProposesAlopecicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the caller must add the returned root itself.
    return ViewDataBinding.<ActivityProposesAlopecicBinding>inflateInternal(inflater, R.layout.activity_proposes_alopecic, null, false, component);
  }

  public static ActivityProposesAlopecicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProposesAlopecicBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of activity_proposes_alopecic; binding it also builds the four included
    // child bindings, because the implementation's constructor maps them.
    return (ActivityProposesAlopecicBinding)bind(component, view, R.layout.activity_proposes_alopecic);
  }
}
