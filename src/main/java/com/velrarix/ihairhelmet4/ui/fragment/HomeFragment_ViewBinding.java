/*
 * Looks up each view of the home screen in the given root view through ButterKnife's Utils and
 * stores it in the matching field of the target HomeFragment. It also routes eight clickable views
 * to the fragment's single onViewClicked handler, each wrapped in a DebouncingOnClickListener.
 * Each clickable view is kept in a private field of this binding so that unbind can later detach
 * its listener. unbind is meant to run once after construction: it clears the fragment's view
 * fields, removes every click listener and drops the held views, and a second call throws
 * IllegalStateException.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.widget.StatusBarHeightView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * This field and the seven below keep the clickable views so unbind can remove their listeners,
   * including ll_drug, which has no field in the fragment.
   */
  private View viewLlHelmet;

  private View viewLlHair;

  private View viewLlHealth;

  private View viewLlOther;

  private View viewRlSearch;

  private View viewTvReturn;

  private View viewTvRemind;

  private View viewLlDrug;

  /**
   * Every lookup here is a required one: if an id is missing from source or the view has the wrong
   * type, construction fails with an exception whose message quotes the field or method
   * description.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.ivHelmet = Utils.findRequiredViewAsType(source, R.id.iv_helmet, "field 'ivHelmet'", ImageView.class);
    // The view is fetched as a plain View first because it is used twice: once cast into the
    // fragment field, and once as the target of the click listener.
    view = Utils.findRequiredView(source, R.id.ll_helmet, "field 'llHelmet' and method 'onViewClicked'");
    target.llHelmet = Utils.castView(view, R.id.ll_helmet, "field 'llHelmet'", LinearLayout.class);
    viewLlHelmet = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views share this one handler, so the fragment has to tell them apart
        // by the id of v.
        target.onViewClicked(v);
      }
    });
    target.ivHair = Utils.findRequiredViewAsType(source, R.id.iv_hair, "field 'ivHair'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_hair, "field 'llHair' and method 'onViewClicked'");
    target.llHair = Utils.castView(view, R.id.ll_hair, "field 'llHair'", LinearLayout.class);
    viewLlHair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHealth = Utils.findRequiredViewAsType(source, R.id.iv_health, "field 'ivHealth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_health, "field 'llHealth' and method 'onViewClicked'");
    target.llHealth = Utils.castView(view, R.id.ll_health, "field 'llHealth'", LinearLayout.class);
    viewLlHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_other, "field 'llOther' and method 'onViewClicked'");
    target.llOther = Utils.castView(view, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    viewLlOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    // Both tvReturn and tvRemind are cast to ImageView, so the layout must declare views
    // compatible with ImageView at these ids or castView throws.
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", ImageView.class);
    viewTvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onViewClicked'");
    target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", ImageView.class);
    viewTvRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyProduct = Utils.findRequiredViewAsType(source, R.id.recy_product, "field 'recyProduct'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", StatusBarHeightView.class);
    target.refreshHome = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'refreshHome'", SmartRefreshLayout.class);
    target.tvMessagePoint = Utils.findRequiredViewAsType(source, R.id.tv_message_point, "field 'tvMessagePoint'", TextView.class);
    // ll_drug is bound only for its click; viewLlDrug is the binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_drug, "method 'onViewClicked'");
    viewLlDrug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable before the field is cleared, so the rest of the
    // method can still reach the fragment.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding the view hierarchy after
    // its views are gone.
    target.banner = null;
    target.ivHelmet = null;
    target.llHelmet = null;
    target.ivHair = null;
    target.llHair = null;
    target.ivHealth = null;
    target.llHealth = null;
    target.ivOther = null;
    target.llOther = null;
    target.rlSearch = null;
    target.tvReturn = null;
    target.tvRemind = null;
    target.recyProduct = null;
    target.scrollview = null;
    target.toolbar = null;
    target.refreshHome = null;
    target.tvMessagePoint = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from the
    // views back to the fragment.
    viewLlHelmet.setOnClickListener(null);
    viewLlHelmet = null;
    viewLlHair.setOnClickListener(null);
    viewLlHair = null;
    viewLlHealth.setOnClickListener(null);
    viewLlHealth = null;
    viewLlOther.setOnClickListener(null);
    viewLlOther = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewTvReturn.setOnClickListener(null);
    viewTvReturn = null;
    viewTvRemind.setOnClickListener(null);
    viewTvRemind = null;
    viewLlDrug.setOnClickListener(null);
    viewLlDrug = null;
  }
}
