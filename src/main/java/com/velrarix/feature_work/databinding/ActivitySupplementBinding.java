/*
 * Holds typed references to the eight views of the activity_supplement layout: an EditText, a
 * button, three LinearLayouts, a LinearLayoutCompat and two TextViews. Instances come from
 * inflate, which builds the tree from the layout, or bind, which wraps a tree already built from
 * it. Overloads that lack a component pass DataBindingUtil's default on. The fields are final and
 * filled only by the constructor.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.R;

public abstract class ActivitySupplementBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final Button registerNext;

  /**
   * rlDay and rlSex are declared as LinearLayout, the same type as llBg, while llContent is a
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayout rlDay;

  @NonNull
  public final LinearLayout rlSex;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvSex;

  /**
   * Arguments follow field-name order, and each must already be the declared type, such as the
   * EditText for editName.
   */
  protected ActivitySupplementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editName, LinearLayout llBg, LinearLayoutCompat llContent, Button registerNext,
      LinearLayout rlDay, LinearLayout rlSex, TextView tvDay, TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.llBg = llBg;
    this.llContent = llContent;
    this.registerNext = registerNext;
    this.rlDay = rlDay;
    this.rlSex = rlSex;
    this.tvDay = tvDay;
    this.tvSex = tvSex;
  }

  @NonNull
  public static ActivitySupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the new tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ActivitySupplementBinding>inflateInternal(inflater, R.layout.activity_supplement, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySupplementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySupplementBinding>inflateInternal(inflater, R.layout.activity_supplement, null, false, bindingComponent);
  }

  public static ActivitySupplementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupplementBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from activity_supplement, because the binding class
    // is chosen from that layout id.
    return (ActivitySupplementBinding)bind(bindingComponent, view, R.layout.activity_supplement);
  }
}
