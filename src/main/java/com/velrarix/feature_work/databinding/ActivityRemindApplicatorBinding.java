/*
 * Holds typed references to the views of the activity_remind_applicator layout and offers two ways
 * to obtain them. The inflate overloads build the view tree from that layout, and bind wraps a
 * tree that is already built. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call into ViewDataBinding. The fields are set once in
 * the constructor from views that ActivityRemindApplicatorBindingImpl finds.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.R;

public abstract class ActivityRemindApplicatorBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked NonNull, so each view must be present in the layout when
   * the binding is built.
   */
  @NonNull
  public final LinearLayoutCompat btnAdd;

  @NonNull
  public final RelativeLayout rlRemindOne;

  @NonNull
  public final RelativeLayout rlRemindThree;

  @NonNull
  public final RelativeLayout rlRemindTwo;

  /**
   * The three switches share their One, Two, Three suffixes with the rlRemind containers and
   * tvRemind labels. This class adds no listeners to any of them.
   */
  @NonNull
  public final SwitchCompat switchRemindOne;

  @NonNull
  public final SwitchCompat switchRemindThree;

  @NonNull
  public final SwitchCompat switchRemindTwo;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final TextView tvRemindOne;

  @NonNull
  public final TextView tvRemindThree;

  @NonNull
  public final TextView tvRemindTwo;

  /**
   * The view arguments arrive in alphabetical field order, not layout order. For example,
   * rlRemindThree comes before rlRemindTwo. Several share a type, so swapped arguments would still
   * compile and store the wrong view.
   */
  protected ActivityRemindApplicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat btnAdd, RelativeLayout rlRemindOne,
      RelativeLayout rlRemindThree, RelativeLayout rlRemindTwo, SwitchCompat switchRemindOne,
      SwitchCompat switchRemindThree, SwitchCompat switchRemindTwo, AppCompatTextView tvHint,
      TextView tvRemindOne, TextView tvRemindThree, TextView tvRemindTwo) {
    // The base constructor runs first so the root view and component are in place before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.rlRemindOne = rlRemindOne;
    this.rlRemindThree = rlRemindThree;
    this.rlRemindTwo = rlRemindTwo;
    this.switchRemindOne = switchRemindOne;
    this.switchRemindThree = switchRemindThree;
    this.switchRemindTwo = switchRemindTwo;
    this.tvHint = tvHint;
    this.tvRemindOne = tvRemindOne;
    this.tvRemindThree = tvRemindThree;
    this.tvRemindTwo = tvRemindTwo;
  }

  @NonNull
  public static ActivityRemindApplicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindApplicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_remind_applicator and returns its binding. When
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityRemindApplicatorBinding>inflateInternal(inflater, R.layout.activity_remind_applicator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemindApplicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, for callers that have no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindApplicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new tree is left detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ActivityRemindApplicatorBinding>inflateInternal(inflater, R.layout.activity_remind_applicator, null, false, component);
  }

  public static ActivityRemindApplicatorBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemindApplicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view. The cast assumes the view was
    // built from activity_remind_applicator.
    return (ActivityRemindApplicatorBinding)bind(component, view, R.layout.activity_remind_applicator);
  }
}
