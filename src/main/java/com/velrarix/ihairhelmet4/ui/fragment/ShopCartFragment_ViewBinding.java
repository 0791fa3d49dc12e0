/*
 * Connects a ShopCartFragment to the views in its inflated layout: each required view is looked up
 * by id and stored in the matching fragment field. The title and the bottom button also get
 * DebouncingOnClickListener instances that pass clicks to onViewClicked. unbind undoes this by
 * clearing the fields and those two listeners, and can be called only once per binding.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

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

public class ShopCartFragment_ViewBinding implements Unbinder {
  private ShopCartFragment target;

  /**
   * Keeps the title view whose click listener is set here, so unbind can remove it.
   */
  private View view2131297950;

  /**
   * Keeps the bottom button view whose click listener is set here, so unbind can remove it.
   */
  private View view2131296443;

  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so a missing view is reported with
    // both names.
    view = Utils.findRequiredView(source, R.id.tv_base_second_title, "field 'tvBaseSecondTitle' and method 'onViewClicked'");
    target.tvBaseSecondTitle = Utils.castView(view, R.id.tv_base_second_title, "field 'tvBaseSecondTitle'", TextView.class);
    view2131297950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_del_or_buy, "field 'btnDelOrBuy' and method 'onViewClicked'");
    target.btnDelOrBuy = Utils.castView(view, R.id.btn_del_or_buy, "field 'btnDelOrBuy'", Button.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvShopCartTotalParse = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_total_parse, "field 'tvShopCartTotalParse'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.llOrderParse = Utils.findRequiredViewAsType(source, R.id.ll_order_parse, "field 'llOrderParse'", LinearLayout.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'rlBottomBar'", RelativeLayout.class);
    target.refreshFragmentOrder = Utils.findRequiredViewAsType(source, R.id.refresh_fragment_order, "field 'refreshFragmentOrder'", SmartRefreshLayout.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its fragment reference before the fields are cleared.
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

    // The listeners are removed because they still hold the fragment through the final target
    // parameter.
    view2131297950.setOnClickListener(null);
    view2131297950 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}
