/*
 * Binds the activity's view fields from the layout and connects the title and bottom-button clicks
 * to onViewClicked. The constructor looks up every field in the source view, casting each to its
 * declared type. It also keeps the two clickable views so their listeners can be removed later.
 * unbind clears all those references and may be called only once.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.ihairhelmet4.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  private View tvBaseSecondTitleView;
  private View btnDelOrBuyView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity.
   */
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    // Reused for the two views that are both stored in a field and given a click listener.
    View view;
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_second_title, "field 'tvBaseSecondTitle' and method 'onViewClicked'");
    target.tvBaseSecondTitle = Utils.castView(view, R.id.tv_base_second_title, "field 'tvBaseSecondTitle'", TextView.class);
    tvBaseSecondTitleView = view;
    // DebouncingOnClickListener ignores clicks that arrive too quickly after one another and
    // forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_del_or_buy, "field 'btnDelOrBuy' and method 'onViewClicked'");
    target.btnDelOrBuy = Utils.castView(view, R.id.btn_del_or_buy, "field 'btnDelOrBuy'", Button.class);
    btnDelOrBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopCartTotalParse = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_total_parse, "field 'tvShopCartTotalParse'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.llOrderParse = Utils.findRequiredViewAsType(source, R.id.ll_order_parse, "field 'llOrderParse'", LinearLayout.class);
    // The id ll_bottom_bar is cast to RelativeLayout, matching the field's declared type.
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'rlBottomBar'", RelativeLayout.class);
    target.refreshFragmentOrder = Utils.findRequiredViewAsType(source, R.id.refresh_fragment_order, "field 'refreshFragmentOrder'", SmartRefreshLayout.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
  }

  /**
   * Throws if the bindings were already cleared. Otherwise it clears target first, then nulls
   * every bound field and detaches both click listeners, so the views no longer reference the
   * activity.
   */
  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.tvBaseTitle = null;
    target.tvBaseSecondTitle = null;
    target.check = null;
    target.btnDelOrBuy = null;
    target.tvShopCartTotalParse = null;
    target.baseToolbar = null;
    target.llOrderParse = null;
    target.rlBottomBar = null;
    target.refreshFragmentOrder = null;
    target.tvPromotionPrice = null;

    tvBaseSecondTitleView.setOnClickListener(null);
    tvBaseSecondTitleView = null;
    btnDelOrBuyView.setOnClickListener(null);
    btnDelOrBuyView = null;
  }
}
