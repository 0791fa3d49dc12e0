/*
 * Holds the two compose views, back icon and container of activity_update_order as final public
 * fields, set once in the constructor. inflate() creates the views from that layout, and bind()
 * wraps views already inflated from it. The overloads without a component pass DataBindingUtil's
 * default one to the deprecated overloads that take it.
 */
package com.velrarix.feature_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_home.R;

/**
 * Typed handles for the views of the activity_update_order layout (the order's receiver change); the subclass fills them from
 * views found by id.
 */
public abstract class ActivityUpdateOrderBinding extends ViewDataBinding {
  public final ComposeView composeViewContent;

  public final ComposeView composeViewTop;

  public final ImageView ivBaseBack;

  public final LinearLayout llContainer;

  /**
   * _localFieldCount passes straight to ViewDataBinding, and the subclass gives 0. The views
   * follow in the order of the fields, with two ComposeViews side by side, so swapping them would
   * still compile.
   */
  protected ActivityUpdateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeViewContent, ComposeView composeViewTop, ImageView ivBaseBack, LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeViewContent = composeViewContent;
    this.composeViewTop = composeViewTop;
    this.ivBaseBack = ivBaseBack;
    this.llContainer = llContainer;
  }

  public static ActivityUpdateOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters, and the returned root is
    // not attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityUpdateOrderBinding>inflateInternal(inflater, R.layout.activity_update_order, root, attachToRoot, component);
  }

  public static ActivityUpdateOrderBinding inflate(LayoutInflater inflater) {
    // This is equivalent to a null root with attachToRoot false, so no layout parameters are built
    // from the root's layout_ attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateOrderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityUpdateOrderBinding>inflateInternal(inflater, R.layout.activity_update_order, null, false, component);
  }

  public static ActivityUpdateOrderBinding bind(View view) {
    // For views inflated from activity_update_order; this overload adds only the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateOrderBinding bind(View view, Object component) {
    // The layout id selects this layout's binding for the view, and the cast narrows the result.
    return (ActivityUpdateOrderBinding)bind(component, view, R.layout.activity_update_order);
  }
}
