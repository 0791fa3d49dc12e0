/*
 * Connects the fragment's fields to views in the inflated layout and routes clicks on five of them
 * to onViewClicked. The constructor looks up each required view by id, casts it to the field's
 * type and, for clickable views, keeps its own reference so unbind can later remove the listener.
 * Clicks pass through Butterknife's DebouncingOnClickListener, which ignores rapid repeat clicks.
 * unbind nulls every field it set, which is why the fragment null-checks views in its callbacks.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.skyfishjy.library.RippleBackground;
import com.velrarix.ihairhelmet4.R;

public class BleScanFragment_ViewBinding implements Unbinder {
  private BleScanFragment target;

  /**
   * Each clickable view is held here separately, because unbind clears the target's fields before
   * removing listeners.
   */
  private View mainInfoView;

  private View remoteConsultView;

  private View mallView;

  private View communityView;

  private View centerImageView;

  @UiThread
  public BleScanFragment_ViewBinding(final BleScanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not the
    // requested type.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RippleBackground.class);
    target.lvDevice = Utils.findRequiredViewAsType(source, R.id.lv_device, "field 'lvDevice'", ListView.class);
    View view;
    // The local view variable is reused for each clickable view: it is looked up, cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_main_info, "field 'ivMainInfo' and method 'onViewClicked'");
    target.ivMainInfo = Utils.castView(view, R.id.iv_main_info, "field 'ivMainInfo'", TextView.class);
    mainInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_consult, "field 'tvRemoteConsult' and method 'onViewClicked'");
    target.tvRemoteConsult = Utils.castView(view, R.id.tv_remote_consult, "field 'tvRemoteConsult'", TextView.class);
    remoteConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mall, "field 'ivMall' and method 'onViewClicked'");
    target.ivMall = Utils.castView(view, R.id.iv_mall, "field 'ivMall'", TextView.class);
    mallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivIcon is bound as a plain View; the fragment only reads its id, as the anchor for the
    // consult button.
    target.ivIcon = Utils.findRequiredView(source, R.id.icon, "field 'ivIcon'");
    target.tvScanStatus = Utils.findRequiredViewAsType(source, R.id.tv_scan_status, "field 'tvScanStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_community, "field 'ivCommunity' and method 'onViewClicked'");
    target.ivCommunity = Utils.castView(view, R.id.iv_community, "field 'ivCommunity'", TextView.class);
    communityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerImage, "field 'centerImage' and method 'onViewClicked'");
    target.centerImage = Utils.castView(view, R.id.centerImage, "field 'centerImage'", ImageView.class);
    centerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoDevice = Utils.findRequiredViewAsType(source, R.id.tv_no_device, "field 'tvNoDevice'", TextView.class);
    target.llNoDevice = Utils.findRequiredViewAsType(source, R.id.ll_no_device, "field 'llNoDevice'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.con_container, "field 'container'", ConstraintLayout.class);
    // mViewUnread is also bound as a plain View, since only its visibility is changed.
    target.mViewUnread = Utils.findRequiredView(source, R.id.view_unread_scan, "field 'mViewUnread'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BleScanFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.lvDevice = null;
    target.ivMainInfo = null;
    target.tvRemoteConsult = null;
    target.ivMall = null;
    target.ivIcon = null;
    target.tvScanStatus = null;
    target.ivCommunity = null;
    target.centerImage = null;
    target.tvNoDevice = null;
    target.llNoDevice = null;
    target.container = null;
    target.mViewUnread = null;

    // Listeners are removed so the views no longer keep references that reach back to the
    // fragment.
    mainInfoView.setOnClickListener(null);
    mainInfoView = null;
    remoteConsultView.setOnClickListener(null);
    remoteConsultView = null;
    mallView.setOnClickListener(null);
    mallView = null;
    communityView.setOnClickListener(null);
    communityView = null;
    centerImageView.setOnClickListener(null);
    centerImageView = null;
  }
}
