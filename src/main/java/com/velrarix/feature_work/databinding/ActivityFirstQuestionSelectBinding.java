/*
 * Exposes the two CardView children of activity_first_question_select as fields and offers static
 * ways to build the binding. Each inflate overload inflates that layout through
 * ViewDataBinding.inflateInternal, and the shorter overloads fill in DataBindingUtil's default
 * component. bind wraps a view that has already been inflated. The constructor sets the fields
 * once, and being final they never change.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.R;

/**
 * Holds the views of R.layout.activity_first_question_select that its screen reads.
 */
public abstract class ActivityFirstQuestionSelectBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAlopeciaProblem;

  @NonNull
  public final CardView cvWhiteProblem;

  protected ActivityFirstQuestionSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvAlopeciaProblem, CardView cvWhiteProblem) {
    // _localFieldCount is the number of observed fields the subclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAlopeciaProblem = cvAlopeciaProblem;
    this.cvWhiteProblem = cvWhiteProblem;
  }

  @NonNull
  public static ActivityFirstQuestionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout parameters for the inflated root view, and
    // attachToRoot true also adds that view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstQuestionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirstQuestionSelectBinding>inflateInternal(inflater, R.layout.activity_first_question_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstQuestionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstQuestionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_ attributes have nothing to resolve against, and
    // the caller must add the returned view to a container itself.
    return ViewDataBinding.<ActivityFirstQuestionSelectBinding>inflateInternal(inflater, R.layout.activity_first_question_select, null, false, component);
  }

  public static ActivityFirstQuestionSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirstQuestionSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_first_question_select layout; the cast assumes that
    // layout resolves to this binding type.
    return (ActivityFirstQuestionSelectBinding)bind(component, view, R.layout.activity_first_question_select);
  }
}
