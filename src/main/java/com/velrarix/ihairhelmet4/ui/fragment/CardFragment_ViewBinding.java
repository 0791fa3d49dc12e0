/*
 * Connects CardFragment's annotated fields to views found in the inflated layout and sends clicks
 * on the next button and the top image button to onViewClicked. The constructor does the lookups
 * and sets the listeners; unbind undoes both and may run only once.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  private View viewBtnTakephotoNext;

  private View viewImgTop;

  @UiThread
  public CardFragment_ViewBinding(final CardFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the view is missing from the layout. The
    // view is also kept so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_takephoto_next, "field 'btnTakephotoNext' and method 'onViewClicked'");
    target.btnTakephotoNext = Utils.castView(view, R.id.btn_takephoto_next, "field 'btnTakephotoNext'", Button.class);
    viewBtnTakephotoNext = view;
    // The debouncing listener ignores a click that follows another too quickly, on top of the
    // fragment's own check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTakephotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_takephoto_title, "field 'tvTakephotoTitle'", TextView.class);
    target.tvTakephotoContext = Utils.findRequiredViewAsType(source, R.id.tv_takephoto_context, "field 'tvTakephotoContext'", TextView.class);
    target.ivTakephotoExample = Utils.findRequiredViewAsType(source, R.id.iv_takephoto_example, "field 'ivTakephotoExample'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'onViewClicked'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", ImageButton.class);
    viewImgTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTakephotoNext = null;
    target.tvTakephotoTitle = null;
    target.tvTakephotoContext = null;
    target.ivTakephotoExample = null;
    target.imgTop = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    viewBtnTakephotoNext.setOnClickListener(null);
    viewBtnTakephotoNext = null;
    viewImgTop.setOnClickListener(null);
    viewImgTop = null;
  }
}
