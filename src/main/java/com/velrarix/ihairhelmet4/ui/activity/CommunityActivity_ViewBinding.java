/*
 * Connects CommunityActivity's annotated fields to views found under a root view and sends taps on
 * the fab to onViewClicked through a debouncing listener. The binding keeps the target and the fab
 * view so that unbind can clear the fields and detach the listener. unbind can run only once and
 * throws IllegalStateException on a second call.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.ihairhelmet4.R;

public class CommunityActivity_ViewBinding implements Unbinder {
  private CommunityActivity target;

  private View fabView;

  public CommunityActivity_ViewBinding(CommunityActivity target) {
    // Given only an activity, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    this.target = target;

    View view;
    target.recyCommunity = Utils.findRequiredViewAsType(source, R.id.recy_community, "field 'recyCommunity'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // The fab view is kept here because unbind must remove its listener after target.fab is set to
    // null.
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyCommunity = null;
    target.refresh = null;
    target.fab = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
