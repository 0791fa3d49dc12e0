/*
 * Exposes the single RecyclerView of activity_my_device as rcMyDevice and provides static
 * factories for the binding. The inflate overloads inflate that layout with
 * ViewDataBinding.inflateInternal, and the short forms pass DataBindingUtil's default component.
 * bind wraps a view that was already inflated from that layout.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarix.feature_work.R;

/**
 * Holds the views of R.layout.activity_my_device that its screen reads.
 */
public abstract class ActivityMyDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcMyDevice;

  protected ActivityMyDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcMyDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcMyDevice = rcMyDevice;
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters; true also
    // adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDeviceBinding>inflateInternal(inflater, R.layout.activity_my_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityMyDeviceBinding>inflateInternal(inflater, R.layout.activity_my_device, null, false, component);
  }

  public static ActivityMyDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of activity_my_device.
    return (ActivityMyDeviceBinding)bind(component, view, R.layout.activity_my_device);
  }
}
