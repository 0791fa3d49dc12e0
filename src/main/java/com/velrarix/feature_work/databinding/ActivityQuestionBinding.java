/*
 * Exposes the single FrameLayout of activity_question as a final field and offers the inflate and
 * bind factories for it. Each short overload adds DataBindingUtil's default component and defers
 * to the deprecated form. The deprecated form calls ViewDataBinding to inflate or look up this
 * layout and casts the result to this type.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.R;

/**
 * Holds the views of R.layout.activity_question that its screen reads.
 */
public abstract class ActivityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFirstQuestion;

  /**
   * Stores the frame once. The concrete subclass supplies it after resolving the layout's views,
   * and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFirstQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFirstQuestion = flFirstQuestion;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root only shapes the top
    // view's layout params.
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree comes back detached.
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, component);
  }

  public static ActivityQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_question.
    return (ActivityQuestionBinding)bind(component, view, R.layout.activity_question);
  }
}
