/*
 * Abstract binding for the evaluation adapter layout, exposing its card and the image inside it.
 * Each inflate or bind overload without a component forwards DataBindingUtil.getDefaultComponent()
 * to a deprecated overload, which passes R.layout.fragment_evaluation_adapter to ViewDataBinding.
 * FragmentEvaluationAdapterBindingImpl supplies the two views through the protected constructor.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.R;

/**
 * Holds the views of R.layout.fragment_evaluation_adapter that its screen reads.
 */
public abstract class FragmentEvaluationAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgEvaluationDetails;

  /**
   * The Impl passes slot 1 as cardView and slot 2 as imgEvaluationDetails, with 0 observable
   * fields.
   */
  protected FragmentEvaluationAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView imgEvaluationDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgEvaluationDetails = imgEvaluationDetails;
  }

  @NonNull
  public static FragmentEvaluationAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvaluationAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false, root lends layout
    // parameters but the view stays detached.
    return ViewDataBinding.<FragmentEvaluationAdapterBinding>inflateInternal(inflater, R.layout.fragment_evaluation_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEvaluationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvaluationAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the view is created detached and without a container's layout parameters.
    return ViewDataBinding.<FragmentEvaluationAdapterBinding>inflateInternal(inflater, R.layout.fragment_evaluation_adapter, null, false, component);
  }

  public static FragmentEvaluationAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEvaluationAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from this layout, which it wraps in its binding.
    return (FragmentEvaluationAdapterBinding)bind(component, view, R.layout.fragment_evaluation_adapter);
  }
}
