/*
 * Typed holder for the views of the activity_base layout: a toolbar with back button, main and
 * second titles and a second icon, a frame container, and the root LinearLayout. Each view sits in
 * a final field that is set once, in the constructor, by the concrete ActivityBaseBindingImpl. The
 * static inflate methods create the view tree through ViewDataBinding.inflateInternal, and bind
 * wraps a tree that has already been inflated. The overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.velrarix.core_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrarix.core_common.R;

public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final FrameLayout flBase;

  @NonNull
  public final ImageView ivBaseBack;

  @NonNull
  public final ImageView ivBaseSecondIcon;

  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final TextView tvBaseSecondTitle;

  @NonNull
  public final TextView tvBaseTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the views arrive
   * already looked up, so the fields need no later assignment.
   */
  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar baseToolbar, FrameLayout flBase, ImageView ivBaseBack, ImageView ivBaseSecondIcon,
      LinearLayout llContentRoot, TextView tvBaseSecondTitle, TextView tvBaseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbar = baseToolbar;
    this.flBase = flBase;
    this.ivBaseBack = ivBaseBack;
    this.ivBaseSecondIcon = ivBaseSecondIcon;
    this.llContentRoot = llContentRoot;
    this.tvBaseSecondTitle = tvBaseSecondTitle;
    this.tvBaseTitle = tvBaseTitle;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.inflate(inflater, R.layout.activity_base, root, attachToRoot, component) instead.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the layout's top view even when attachToRoot is false.
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.inflate(inflater, R.layout.activity_base, null, false, component) instead.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_ attributes take effect only once the caller adds it
    // to a container.
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, component);
  }

  public static ActivityBaseBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_base.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build; a view from another layout
    // does not yield this type.
    return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
  }
}
