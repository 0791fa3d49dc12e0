/*
 * Binds CommunityDetailActivity's view fields to views in its layout using ButterKnife's Utils
 * lookups, and wires three clickable rows to the activity's onViewClicked. The constructor fills
 * every field of the target and keeps the clickable views in its own fields. unbind later nulls
 * those same fields and detaches the listeners. One instance serves one binding: construction
 * comes before unbind, and unbind may run only once.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;
import com.velrarix.ihairhelmet4.widget.nineImage.NineGridView;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private CommunityDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the agree row; the same holds for the
   * two fields below.
   */
  private View llAgreeView;

  private View llCommentView;

  private View llForwardView;

  /**
   * Convenience entry that binds against the activity window's decor view, so every id is searched
   * across the whole window content.
   */
  @UiThread
  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field when the id is absent
    // or the view has another type, so layout and field declarations must change together.
    target.roundIv = Utils.findRequiredViewAsType(source, R.id.round_iv, "field 'roundIv'", RoundImageView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.pubDate = Utils.findRequiredViewAsType(source, R.id.pubDate, "field 'pubDate'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", NineGridView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.recyComment = Utils.findRequiredViewAsType(source, R.id.recy_comment, "field 'recyComment'", RecyclerView.class);
    // The agree, comment and forward rows all call the same onViewClicked, which has to tell them
    // apart by the clicked view's id; the debouncing listener drops a click that quickly follows
    // another.
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forward, "field 'llForward' and method 'onViewClicked'");
    target.llForward = Utils.castView(view, R.id.ll_forward, "field 'llForward'", LinearLayout.class);
    llForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComment1 = Utils.findRequiredViewAsType(source, R.id.tv_comment1, "field 'tvComment1'", TextView.class);
    target.tvAgree1 = Utils.findRequiredViewAsType(source, R.id.tv_agree1, "field 'tvAgree1'", TextView.class);
    target.refreshComment = Utils.findRequiredViewAsType(source, R.id.refresh_comment, "field 'refreshComment'", SmartRefreshLayout.class);
    target.ivAgree1 = Utils.findRequiredViewAsType(source, R.id.iv_agree1, "field 'ivAgree1'", ImageView.class);
    target.mainLevel = Utils.findRequiredViewAsType(source, R.id.main_level, "field 'mainLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final CommunityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields turns any repeat call into the exception above instead of
    // nulling fields twice.
    this.target = null;

    target.roundIv = null;
    target.source = null;
    target.pubDate = null;
    target.container = null;
    target.desc = null;
    target.nineGrid = null;
    target.tvAgree = null;
    target.tvComment = null;
    target.recyComment = null;
    target.llAgree = null;
    target.llComment = null;
    target.llForward = null;
    target.tvComment1 = null;
    target.tvAgree1 = null;
    target.refreshComment = null;
    target.ivAgree1 = null;
    target.mainLevel = null;

    // Listeners are removed because each anonymous listener holds the activity; leaving them would
    // keep it reachable through the views.
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llForwardView.setOnClickListener(null);
    llForwardView = null;
  }
}
