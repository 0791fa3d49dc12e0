/*
 * Typed holder for the views of the activity_scan_bind layout: a ZXingView scanner, a toolbar with
 * back button and title, a scanning image, and two tappable groups, one for the flash light (icon
 * and label) and one for the album (icon). Each view is a final field assigned once by the
 * concrete ActivityScanBindBindingImpl. The static inflate methods build the tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree inflated earlier. The overloads without a
 * component use DataBindingUtil's default one.
 */
package com.velrarix.core_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.velrarix.core_common.R;

public abstract class ActivityScanBindBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView albumIv;

  @NonNull
  public final LinearLayoutCompat albumLayout;

  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final AppCompatImageView flashLightIv;

  @NonNull
  public final LinearLayoutCompat flashLightLayout;

  @NonNull
  public final TextView flashLightTv;

  @NonNull
  public final ImageView ivBaseBack;

  @NonNull
  public final AppCompatImageView ivScanning;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final ZXingView zxingView;

  /**
   * The ten views come in alphabetical field order, not in layout order; the concrete subclass
   * must pass its array slots in that same order.
   */
  protected ActivityScanBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView albumIv, LinearLayoutCompat albumLayout, Toolbar baseToolbar,
      AppCompatImageView flashLightIv, LinearLayoutCompat flashLightLayout, TextView flashLightTv,
      ImageView ivBaseBack, AppCompatImageView ivScanning, TextView tvBaseTitle,
      ZXingView zxingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumIv = albumIv;
    this.albumLayout = albumLayout;
    this.baseToolbar = baseToolbar;
    this.flashLightIv = flashLightIv;
    this.flashLightLayout = flashLightLayout;
    this.flashLightTv = flashLightTv;
    this.ivBaseBack = ivBaseBack;
    this.ivScanning = ivScanning;
    this.tvBaseTitle = tvBaseTitle;
    this.zxingView = zxingView;
  }

  @NonNull
  public static ActivityScanBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless
    // DataBindingUtil.setDefaultComponent set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.inflate(inflater, R.layout.activity_scan_bind, root, attachToRoot, component) instead.
   */
  @NonNull
  @Deprecated
  public static ActivityScanBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the layout's top view even when attachToRoot is false.
    return ViewDataBinding.<ActivityScanBindBinding>inflateInternal(inflater, R.layout.activity_scan_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for callers that place the view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.inflate(inflater, R.layout.activity_scan_bind, null, false, component) instead.
   */
  @NonNull
  @Deprecated
  public static ActivityScanBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_ attributes take effect only once the caller adds it
    // to a container.
    return ViewDataBinding.<ActivityScanBindBinding>inflateInternal(inflater, R.layout.activity_scan_bind, null, false, component);
  }

  public static ActivityScanBindBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_scan_bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityScanBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; a view from any other layout does not yield this
    // type.
    return (ActivityScanBindBinding)bind(component, view, R.layout.activity_scan_bind);
  }
}
