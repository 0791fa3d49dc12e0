/*
 * Binds UserInfoListDialog's list and two text views from its window. No click listeners are set
 * here, because the dialog attaches its own in initView. unbind only sets the three fields to null
 * and throws if the bindings were already cleared.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class UserInfoListDialog_ViewBinding implements Unbinder {
  private UserInfoListDialog target;

  @UiThread
  public UserInfoListDialog_ViewBinding(UserInfoListDialog target) {
    // The window decor view is the lookup root when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoListDialog_ViewBinding(UserInfoListDialog target, View source) {
    this.target = target;

    // Each lookup fails with its description string if the id is missing or the view is not of the
    // given type.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.mTvAdd = null;
    target.mTvCancel = null;
  }
}
