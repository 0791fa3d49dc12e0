/*
 * Declares typed view references for the activity_proposes_gray_hair layout and the static entry
 * points that build them. The inflate overloads turn the layout resource into a view tree and a
 * binding in one step. The bind overloads wrap a view tree that already exists. Each overload
 * without a component argument supplies DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one. The concrete subclass resolves each view and passes it to
 * the protected constructor, which stores it once in a final field.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds the views of R.layout.activity_proposes_gray_hair that its screen reads.
 */
public abstract class ActivityProposesGrayHairBinding extends ViewDataBinding {
  @NonNull
  public final Button btWantFollowup;

  @NonNull
  public final Button btWantMall;

  @NonNull
  public final ConstraintLayout clProposes;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final RecyclerView rvProposesImage;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvHairDegree;

  @NonNull
  public final TextView tvHairType;

  @NonNull
  public final TextView tvLifeProposes;

  @NonNull
  public final TextView tvProposes;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout, so a caller must match each argument by name. _localFieldCount is handed straight to
   * ViewDataBinding.
   */
  protected ActivityProposesGrayHairBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btWantFollowup, Button btWantMall, ConstraintLayout clProposes,
      ConstraintLayout clReport, RecyclerView rvProposesImage, StateLayout stateLayout,
      TextView tvHairDegree, TextView tvHairType, TextView tvLifeProposes, TextView tvProposes,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btWantFollowup = btWantFollowup;
    this.btWantMall = btWantMall;
    this.clProposes = clProposes;
    this.clReport = clReport;
    this.rvProposesImage = rvProposesImage;
    this.stateLayout = stateLayout;
    this.tvHairDegree = tvHairDegree;
    this.tvHairType = tvHairType;
    this.tvLifeProposes = tvLifeProposes;
    this.tvProposes = tvProposes;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityProposesGrayHairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root is used only to
    // build the layout params for the tree's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProposesGrayHairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_proposes_gray_hair with the given component and
    // returns the binding, typed by the type argument.
    return ViewDataBinding.<ActivityProposesGrayHairBinding>inflateInternal(inflater, R.layout.activity_proposes_gray_hair, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProposesGrayHairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProposesGrayHairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the tree comes back detached and its top
    // view gets no layout params from a parent.
    return ViewDataBinding.<ActivityProposesGrayHairBinding>inflateInternal(inflater, R.layout.activity_proposes_gray_hair, null, false, component);
  }

  public static ActivityProposesGrayHairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProposesGrayHairBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that is already inflated. The cast holds only when the view
    // came from R.layout.activity_proposes_gray_hair.
    return (ActivityProposesGrayHairBinding)bind(component, view, R.layout.activity_proposes_gray_hair);
  }
}
