/*
 * Wires GoodsDetailFragment's annotated fields to the views of its layout by id, and routes taps
 * on the two product rows to onViewClicked. The constructor fills every field and fails through
 * Utils if a required view is missing or has the wrong type. unbind then clears the fields and the
 * two click listeners, and it may run only once.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.widget.ScrollWebView;
import com.ysnows.page.Page;
import com.ysnows.page.PageContainer;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that any second call throws.
   */
  private GoodsDetailFragment target;

  /**
   * The product-type and parameters rows are kept so that unbind can remove their listeners.
   */
  private View viewSource;
  private View viewSource1;

  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.pageOne = Utils.findRequiredViewAsType(source, R.id.pageOne, "field 'pageOne'", Page.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ScrollWebView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", PageContainer.class);
    view = Utils.findRequiredView(source, R.id.ll_product_type, "field 'llProductType' and method 'onViewClicked'");
    target.llProductType = Utils.castView(view, R.id.ll_product_type, "field 'llProductType'", LinearLayout.class);
    viewSource = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a quick double tap
    // on either row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product_parameters, "field 'llProductParameters' and method 'onViewClicked'");
    target.llProductParameters = Utils.castView(view, R.id.ll_product_parameters, "field 'llProductParameters'", LinearLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'tvProductInfo'", TextView.class);
    target.tvProductParse = Utils.findRequiredViewAsType(source, R.id.tv_product_parse, "field 'tvProductParse'", TextView.class);
    target.tvSelectProductType = Utils.findRequiredViewAsType(source, R.id.tv_select_product_type, "field 'tvSelectProductType'", TextView.class);
    target.tvProductPurchaseParse = Utils.findRequiredViewAsType(source, R.id.tv_product_purchase_parse, "field 'tvProductPurchaseParse'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this is what makes any later call fail the check above.
    this.target = null;

    target.banner = null;
    target.pageOne = null;
    target.webview = null;
    target.container = null;
    target.llProductType = null;
    target.llProductParameters = null;
    target.tvProductName = null;
    target.tvProductInfo = null;
    target.tvProductParse = null;
    target.tvSelectProductType = null;
    target.tvProductPurchaseParse = null;

    // Removing the listeners lets the row views drop their references to the fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
