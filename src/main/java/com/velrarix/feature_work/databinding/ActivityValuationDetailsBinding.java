/*
 * Abstract binding for the valuation details layout, holding the two text views and the view pager
 * that the screen reads. The static factories come in pairs: each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which hands
 * R.layout.activity_valuation_details to ViewDataBinding's inflateInternal or bind.
 * ActivityValuationDetailsBindingImpl subclasses it and fills the three final fields from the
 * views it maps.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velrarix.feature_work.R;

/**
 * Holds the views of R.layout.activity_valuation_details that its screen reads.
 */
public abstract class ActivityValuationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgTimeEvaluationDetails;

  @NonNull
  public final TextView imgTitleEvaluationDetails;

  @NonNull
  public final ViewPager viewPagerEvaluationDetails;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the Impl passes 0.
   */
  protected ActivityValuationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView imgTimeEvaluationDetails, TextView imgTitleEvaluationDetails,
      ViewPager viewPagerEvaluationDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTimeEvaluationDetails = imgTimeEvaluationDetails;
    this.imgTitleEvaluationDetails = imgTitleEvaluationDetails;
    this.viewPagerEvaluationDetails = viewPagerEvaluationDetails;
  }

  @NonNull
  public static ActivityValuationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityValuationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is
    // returned unattached.
    return ViewDataBinding.<ActivityValuationDetailsBinding>inflateInternal(inflater, R.layout.activity_valuation_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityValuationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityValuationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityValuationDetailsBinding>inflateInternal(inflater, R.layout.activity_valuation_details, null, false, component);
  }

  public static ActivityValuationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityValuationDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast holds only for that layout.
    return (ActivityValuationDetailsBinding)bind(component, view, R.layout.activity_valuation_details);
  }
}
