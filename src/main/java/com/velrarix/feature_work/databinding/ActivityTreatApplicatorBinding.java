/*
 * Wraps the activity_treat_applicator layout, whose only exposed view is a ComposeView. The
 * inflate overloads create the view tree from the layout, and bind adopts one that already exists.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * forms, which hand the layout id to ViewDataBinding.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.R;

public abstract class ActivityTreatApplicatorBinding extends ViewDataBinding {
  /**
   * Final and NonNull, and filled by ActivityTreatApplicatorBindingImpl with the layout's root
   * view.
   */
  @NonNull
  public final ComposeView mComposeView;

  /**
   * _localFieldCount goes straight to ViewDataBinding. mComposeView is stored only after the base
   * constructor has the root.
   */
  protected ActivityTreatApplicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView mComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mComposeView = mComposeView;
  }

  @NonNull
  public static ActivityTreatApplicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreatApplicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the ComposeView is not
    // added to it.
    return ViewDataBinding.<ActivityTreatApplicatorBinding>inflateInternal(inflater, R.layout.activity_treat_applicator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTreatApplicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreatApplicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityTreatApplicatorBinding>inflateInternal(inflater, R.layout.activity_treat_applicator, null, false, component);
  }

  public static ActivityTreatApplicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTreatApplicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view by this layout's id. The cast expects the view to
    // come from activity_treat_applicator.
    return (ActivityTreatApplicatorBinding)bind(component, view, R.layout.activity_treat_applicator);
  }
}
