/*
 * Gives typed access to three views of activity_effect_gray_hair_comb: a RecyclerView, a
 * StateLayout and a TextView. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id. The bind overloads attach to a view tree that has already been inflated.
 * Overloads without a component argument pass DataBindingUtil's default component. The class is
 * abstract, so a subclass must supply the three views through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airsaid.statelayout.StateLayout;
import com.velrarix.feature_work.R;

/**
 * Holds the views of R.layout.activity_effect_gray_hair_comb that its screen reads.
 */
public abstract class ActivityEffectGrayHairCombBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so these references stay fixed for the binding's
   * life.
   */
  @NonNull
  public final RecyclerView rvEffect;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvTip;

  /**
   * Passes the component, root and local field count to ViewDataBinding before storing the three
   * views.
   */
  protected ActivityEffectGrayHairCombBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvEffect, StateLayout stateLayout, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEffect = rvEffect;
    this.stateLayout = stateLayout;
    this.tvTip = tvTip;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root, which may be null; in that case
   * there is no parent to attach to.
   */
  @NonNull
  public static ActivityEffectGrayHairCombBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEffectGrayHairCombBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEffectGrayHairCombBinding>inflateInternal(inflater, R.layout.activity_effect_gray_hair_comb, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place binding.getRoot() in a
   * view tree, for example with setContentView.
   */
  @NonNull
  public static ActivityEffectGrayHairCombBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEffectGrayHairCombBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEffectGrayHairCombBinding>inflateInternal(inflater, R.layout.activity_effect_gray_hair_comb, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout; the result of the lookup is cast to this
   * binding type.
   */
  public static ActivityEffectGrayHairCombBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEffectGrayHairCombBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEffectGrayHairCombBinding)bind(component, view, R.layout.activity_effect_gray_hair_comb);
  }
}
