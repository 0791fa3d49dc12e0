/*
 * Connects the popup's fields to views in its inflated layout and routes clicks on five of those
 * views to onViewClicked. The constructor looks up each view by id and throws an exception naming
 * the field when a view is absent or of another type. It also keeps the five clickable views in
 * fields of its own. unbind clears both the popup's view fields and those click listeners, and it
 * may run only once.
 */
package com.velrarix.ihairhelmet4.ui.view.popwindow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class CheckInchPopWindow_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private CheckInchPopWindow target;

  /**
   * The five view fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view7f0903ec;

  private View view7f0903eb;

  private View view7f0903ea;

  private View view7f0903b6;

  private View view7f0906a0;

  @UiThread
  public CheckInchPopWindow_ViewBinding(CheckInchPopWindow target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, so the first missing id throws and every later field stays unset.
    target.iv_adapter_grid_pic = Utils.findRequiredViewAsType(source, R.id.iv_adapter_grid_pic, "field 'iv_adapter_grid_pic'", ImageView.class);
    target.real_price_tv = Utils.findRequiredViewAsType(source, R.id.real_price_tv, "field 'real_price_tv'", TextView.class);
    target.inventory_tv = Utils.findRequiredViewAsType(source, R.id.inventory_tv, "field 'inventory_tv'", TextView.class);
    target.has_choose_tv = Utils.findRequiredViewAsType(source, R.id.has_choose_tv, "field 'has_choose_tv'", TextView.class);
    target.recyProductType = Utils.findRequiredViewAsType(source, R.id.recy_product_type, "field 'recyProductType'", RecyclerView.class);
    // Views that also get a click listener use findRequiredView and then castView, because the raw
    // View is kept as well.
    view = Utils.findRequiredView(source, R.id.pop_reduce, "field 'pop_reduce' and method 'onViewClicked'");
    target.pop_reduce = Utils.castView(view, R.id.pop_reduce, "field 'pop_reduce'", TextView.class);
    view7f0903ec = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier click has been
    // released, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // pop_num also gets a listener, although onViewClicked has no case for it.
    view = Utils.findRequiredView(source, R.id.pop_num, "field 'pop_num' and method 'onViewClicked'");
    target.pop_num = Utils.castView(view, R.id.pop_num, "field 'pop_num'", EditText.class);
    view7f0903eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_add, "field 'pop_add' and method 'onViewClicked'");
    target.pop_add = Utils.castView(view, R.id.pop_add, "field 'pop_add'", TextView.class);
    view7f0903ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onViewClicked'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", Button.class);
    view7f0903b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", Button.class);
    view7f0906a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInchPopWindow target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_adapter_grid_pic = null;
    target.real_price_tv = null;
    target.inventory_tv = null;
    target.has_choose_tv = null;
    target.recyProductType = null;
    target.pop_reduce = null;
    target.pop_num = null;
    target.pop_add = null;
    target.okTv = null;
    target.tvBuy = null;

    // The listeners are detached so that these views no longer call into the popup after unbind.
    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
    view7f0906a0.setOnClickListener(null);
    view7f0906a0 = null;
  }
}
