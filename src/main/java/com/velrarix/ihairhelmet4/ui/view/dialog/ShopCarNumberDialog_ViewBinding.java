/*
 * Binds the quantity field and both icons into ShopCarNumberDialog's fields. Clicks from the icons
 * and from the confirm and cancel buttons all go to its single onViewClicked, which branches on
 * the clicked view's id. Confirm and cancel get listeners but no fields, so their views are kept
 * here for unbind. unbind clears the three fields and all four listeners, and it fails if called
 * twice.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ShopCarNumberDialog_ViewBinding implements Unbinder {
  private ShopCarNumberDialog target;

  private View dialogReduceView;

  private View dialogAddView;

  private View btnConfirmView;

  private View btnCancelView;

  @UiThread
  public ShopCarNumberDialog_ViewBinding(ShopCarNumberDialog target) {
    // Without an explicit source, lookups run against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarNumberDialog_ViewBinding(final ShopCarNumberDialog target, View source) {
    this.target = target;

    View view;
    target.popNum = Utils.findRequiredViewAsType(source, R.id.pop_num, "field 'popNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_reduce, "field 'dialogReduce' and method 'onViewClicked'");
    target.dialogReduce = Utils.castView(view, R.id.dialog_reduce, "field 'dialogReduce'", ImageView.class);
    dialogReduceView = view;
    // Each listener passes the clicked view on so onViewClicked can switch on its id. Debouncing
    // drops a repeat click that comes before the listener re-arms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_add, "field 'dialogAdd' and method 'onViewClicked'");
    target.dialogAdd = Utils.castView(view, R.id.dialog_add, "field 'dialogAdd'", ImageView.class);
    dialogAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, since no field holds this button. If the view is
    // missing, the lookup fails with this text.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarNumberDialog target = this.target;
    // target is set to null on the first call, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popNum = null;
    target.dialogReduce = null;
    target.dialogAdd = null;

    // Detaching the listeners drops their references to the dialog.
    dialogReduceView.setOnClickListener(null);
    dialogReduceView = null;
    dialogAddView.setOnClickListener(null);
    dialogAddView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
