/*
 * Holds the compose view and back-arrow image of activity_invoice_apply as final public fields,
 * set once in the constructor. Callers get an instance through inflate(), which inflates that
 * layout, or through bind(), which wraps a view already inflated from it. The short overloads fill
 * in DataBindingUtil's default component and hand off to the deprecated long ones.
 */
package com.velrarix.feature_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_home.R;

/**
 * Typed handles for the views of the activity_invoice_apply layout; the subclass fills them from
 * views found by id.
 */
public abstract class ActivityInvoiceApplyBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public final ImageView ivBaseBack;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0, so no observed
   * fields are tracked.
   */
  protected ActivityInvoiceApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, ImageView ivBaseBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.ivBaseBack = ivBaseBack;
  }

  public static ActivityInvoiceApplyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceApplyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityInvoiceApplyBinding>inflateInternal(inflater, R.layout.activity_invoice_apply, root, attachToRoot, component);
  }

  public static ActivityInvoiceApplyBinding inflate(LayoutInflater inflater) {
    // This amounts to a null root and attachToRoot false, so the root view's layout_ attributes
    // from the XML become no layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceApplyBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityInvoiceApplyBinding>inflateInternal(inflater, R.layout.activity_invoice_apply, null, false, component);
  }

  public static ActivityInvoiceApplyBinding bind(View view) {
    // The view must come from activity_invoice_apply; this overload only supplies the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceApplyBinding bind(View view, Object component) {
    // The layout id makes data binding build this layout's binding for the view, and the cast
    // narrows the result to this class.
    return (ActivityInvoiceApplyBinding)bind(component, view, R.layout.activity_invoice_apply);
  }
}
