/*
 * Binds the MyTalkTipActivity community RecyclerView and SmartRefreshLayout by id, searching from
 * the decor view or a given root, and unbind clears both fields so the activity stops holding the
 * views.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.ihairhelmet4.R;

public class MyTalkTipActivity_ViewBinding implements Unbinder {
  private MyTalkTipActivity target;

  public MyTalkTipActivity_ViewBinding(MyTalkTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTalkTipActivity_ViewBinding(MyTalkTipActivity target, View source) {
    this.target = target;

    target.recyCommunity = Utils.findRequiredViewAsType(source, R.id.recy_community, "field 'recyCommunity'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTalkTipActivity target = this.target;
    // A binding can be unbound only once: target is nulled before the fields, so a second call
    // finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyCommunity = null;
    target.refresh = null;
  }
}
