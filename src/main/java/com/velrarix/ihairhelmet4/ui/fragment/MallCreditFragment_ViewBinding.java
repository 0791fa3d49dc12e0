/*
 * Looks up the list and refresh views in the given root view through ButterKnife's Utils, assigns
 * them to the MallCreditFragment fields, and clears those fields in unbind.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.ihairhelmet4.R;

public class MallCreditFragment_ViewBinding implements Unbinder {
  private MallCreditFragment target;

  public MallCreditFragment_ViewBinding(MallCreditFragment target, View source) {
    this.target = target;

    target.recyRemindCommunity = Utils.findRequiredViewAsType(source, R.id.recy_remind_community, "field 'recyRemindCommunity'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MallCreditFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyRemindCommunity = null;
    target.refresh = null;
  }
}
