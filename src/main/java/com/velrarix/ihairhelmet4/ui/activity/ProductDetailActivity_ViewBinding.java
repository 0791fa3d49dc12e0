/*
 * Binds the product detail screen's tabs, pager, title views, buttons and toolbar to the
 * activity's fields. It also sends clicks from four views to one handler, onViewClicked, which
 * receives the clicked view and so has to tell the four apart by that view. Each clickable view is
 * also kept in its own field, so unbind can detach every listener after nulling the activity's
 * fields. unbind may be called only once.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.widget.CustomViewPager;
import com.velrarix.ihairhelmet4.widget.StatusBarHeightView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * These four fields hold the clickable views only so unbind can clear their listeners; two of
   * them are also stored on the activity as buttons.
   */
  private View view7f080074;

  private View view7f080075;

  private View view7f080084;

  private View view7f080085;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups run eagerly in this constructor, and the first missing id or wrong view class
   * throws, leaving the binding unusable.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.rlProductDetailTitleFirst = Utils.findRequiredViewAsType(source, R.id.rl_product_detail_title_first, "field 'rlProductDetailTitleFirst'", RelativeLayout.class);
    target.tvProductDetailTitleSceond = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_title_sceond, "field 'tvProductDetailTitleSceond'", TextView.class);
    // One lookup serves both the button field and the click binding. castView checks the type and
    // names the field in its error if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    view7f080075 = view;
    // The debouncing listener ignores a second tap that comes in while an earlier debounced click
    // is still being handled, which keeps buy and add-to-cart from firing twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_shop, "field 'btnAddShop' and method 'onViewClicked'");
    target.btnAddShop = Utils.castView(view, R.id.btn_add_shop, "field 'btnAddShop'", Button.class);
    view7f080074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_number, "field 'tvShopCarNumber'", TextView.class);
    target.statusbar = Utils.findRequiredViewAsType(source, R.id.statusbar, "field 'statusbar'", StatusBarHeightView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // These two views get only a click listener and no activity field, so they show up only in the
    // view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_custom, "method 'onViewClicked'");
    view7f080085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onViewClicked'");
    view7f080084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second call throws, because the fields and listeners were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
    target.rlProductDetailTitleFirst = null;
    target.tvProductDetailTitleSceond = null;
    target.btnBuy = null;
    target.btnAddShop = null;
    target.tvShopCarNumber = null;
    target.statusbar = null;
    target.toolbar = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // activity.
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
    view7f080084.setOnClickListener(null);
    view7f080084 = null;
  }
}
