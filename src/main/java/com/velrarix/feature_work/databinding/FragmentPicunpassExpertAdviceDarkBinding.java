/*
 * Abstract binding for the dark expert advice layout, giving the screen its list and its button.
 * The overloads without a component fall back to DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones, which call ViewDataBinding with
 * R.layout.fragment_picunpass_expert_advice_dark. FragmentPicunpassExpertAdviceDarkBindingImpl
 * fills both fields.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarix.feature_work.R;

/**
 * Holds the views of R.layout.fragment_picunpass_expert_advice_dark that its screen reads.
 */
public abstract class FragmentPicunpassExpertAdviceDarkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdataPicunpass;

  @NonNull
  public final RecyclerView rcPicunpassList;

  /**
   * The Impl passes slot 2 as the button and slot 1 as the list, and 0 as the local field count,
   * since the layout observes nothing.
   */
  protected FragmentPicunpassExpertAdviceDarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUpdataPicunpass, RecyclerView rcPicunpassList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdataPicunpass = btnUpdataPicunpass;
    this.rcPicunpassList = rcPicunpassList;
  }

  @NonNull
  public static FragmentPicunpassExpertAdviceDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicunpassExpertAdviceDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated view is added to root; otherwise it
    // is returned detached.
    return ViewDataBinding.<FragmentPicunpassExpertAdviceDarkBinding>inflateInternal(inflater, R.layout.fragment_picunpass_expert_advice_dark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPicunpassExpertAdviceDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicunpassExpertAdviceDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout, inflated with no parent, so the result has no container layout parameters.
    return ViewDataBinding.<FragmentPicunpassExpertAdviceDarkBinding>inflateInternal(inflater, R.layout.fragment_picunpass_expert_advice_dark, null, false, component);
  }

  public static FragmentPicunpassExpertAdviceDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPicunpassExpertAdviceDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout.
    return (FragmentPicunpassExpertAdviceDarkBinding)bind(component, view, R.layout.fragment_picunpass_expert_advice_dark);
  }
}
