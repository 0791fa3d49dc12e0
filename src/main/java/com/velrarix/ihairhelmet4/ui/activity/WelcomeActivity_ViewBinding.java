/*
 * Connects WelcomeActivity to its layout: looks up the background image and skip button by ID,
 * stores them in the activity's fields, and sends skip-button clicks through a debouncing listener
 * to onViewClicked. unbind clears those fields and the listener, and a second call throws because
 * the stored target is already null.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View jumpBtnView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With no explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.sp_bg, "field 'imageBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sp_jump_btn, "field 'jumpBtn' and method 'onViewClicked'");
    target.jumpBtn = Utils.castView(view, R.id.sp_jump_btn, "field 'jumpBtn'", Button.class);
    jumpBtnView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked is not run twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // The null target marks bindings already cleared, so repeat calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBg = null;
    target.jumpBtn = null;

    jumpBtnView.setOnClickListener(null);
    jumpBtnView = null;
  }
}
