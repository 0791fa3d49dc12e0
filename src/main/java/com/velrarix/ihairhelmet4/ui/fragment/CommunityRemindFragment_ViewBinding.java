/*
 * Assigns the fragment's text view, list and refresh layout from the inflated layout, failing with
 * the field name if any is missing or of the wrong type. unbind nulls the same three fields and
 * rejects a second call with IllegalStateException.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.ihairhelmet4.R;

public class CommunityRemindFragment_ViewBinding implements Unbinder {
  private CommunityRemindFragment target;

  @UiThread
  public CommunityRemindFragment_ViewBinding(CommunityRemindFragment target, View source) {
    this.target = target;

    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.recyRemindCommunity = Utils.findRequiredViewAsType(source, R.id.recy_remind_community, "field 'recyRemindCommunity'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityRemindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.tvTest = null;
    target.recyRemindCommunity = null;
    target.refresh = null;
  }
}
