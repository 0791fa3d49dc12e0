/*
 * Abstract binding for the suggestion item layout, holding its LinearLayout and the title and
 * content text views. Every no-component overload hands DataBindingUtil.getDefaultComponent() to a
 * deprecated overload, which passes R.layout.item_suggest to ViewDataBinding's inflateInternal or
 * bind. ItemSuggestBindingImpl provides the three views.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.R;

/**
 * Holds the views of R.layout.item_suggest that its screen reads.
 */
public abstract class ItemSuggestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSuggest;

  @NonNull
  public final TextView tvSuggestContent;

  @NonNull
  public final TextView tvSuggestTitle;

  /**
   * In the Impl llSuggest is slot 0, the layout's root view itself, while the content and title
   * are slots 2 and 1.
   */
  protected ItemSuggestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSuggest, TextView tvSuggestContent,
      TextView tvSuggestTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSuggest = llSuggest;
    this.tvSuggestContent = tvSuggestContent;
    this.tvSuggestTitle = tvSuggestTitle;
  }

  @NonNull
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ItemSuggestBinding>inflateInternal(inflater, R.layout.item_suggest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the row is returned detached, without container layout parameters.
    return ViewDataBinding.<ItemSuggestBinding>inflateInternal(inflater, R.layout.item_suggest, null, false, component);
  }

  public static ItemSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.item_suggest.
    return (ItemSuggestBinding)bind(component, view, R.layout.item_suggest);
  }
}
