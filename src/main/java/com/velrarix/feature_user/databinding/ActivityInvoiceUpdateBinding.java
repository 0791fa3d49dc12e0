/*
 * Exposes the three id-bearing views of the activity_invoice_update layout, a ComposeView, a back
 * ImageView and a title TextView, as public final fields. Static inflate and bind methods produce
 * an instance for that layout. Each convenience overload supplies DataBindingUtil's default
 * component to a deprecated overload. That overload delegates to ViewDataBinding's inflateInternal
 * or bind with R.layout.activity_invoice_update and returns the result typed as this class.
 */
package com.velrarix.feature_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_user.R;

public abstract class ActivityInvoiceUpdateBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public final ImageView ivBaseBack;

  public final TextView tvBaseTitle;

  /**
   * The local field count is forwarded to ViewDataBinding, and the views are kept exactly as
   * received.
   */
  protected ActivityInvoiceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, ImageView ivBaseBack, TextView tvBaseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.ivBaseBack = ivBaseBack;
    this.tvBaseTitle = tvBaseTitle;
  }

  public static ActivityInvoiceUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityInvoiceUpdateBinding>inflateInternal(inflater, R.layout.activity_invoice_update, root, attachToRoot, component);
  }

  public static ActivityInvoiceUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceUpdateBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, so the returned root still has to be placed
    // by the caller.
    return ViewDataBinding.<ActivityInvoiceUpdateBinding>inflateInternal(inflater, R.layout.activity_invoice_update, null, false, component);
  }

  public static ActivityInvoiceUpdateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceUpdateBinding bind(View view, Object component) {
    // The cast holds only when the view tree came from this layout.
    return (ActivityInvoiceUpdateBinding)bind(component, view, R.layout.activity_invoice_update);
  }
}
