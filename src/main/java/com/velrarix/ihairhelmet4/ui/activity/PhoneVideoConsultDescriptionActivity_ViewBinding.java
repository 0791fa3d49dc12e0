/*
 * Binds the two status images of PhoneVideoConsultDescriptionActivity and sends clicks on
 * ll_solved and ll_unsolved to its onViewClick. The row views are kept here only so that unbind,
 * which may run once, can remove their listeners after nulling the two image fields.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class PhoneVideoConsultDescriptionActivity_ViewBinding implements Unbinder {
  private PhoneVideoConsultDescriptionActivity target;

  private View viewSolved;

  private View viewUnsolved;

  public PhoneVideoConsultDescriptionActivity_ViewBinding(
      PhoneVideoConsultDescriptionActivity target) {
    // Looks up every id across the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneVideoConsultDescriptionActivity_ViewBinding(
      final PhoneVideoConsultDescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.mIvSolved = Utils.findRequiredViewAsType(source, R.id.iv_solved, "field 'mIvSolved'", ImageView.class);
    target.mIvUnsolved = Utils.findRequiredViewAsType(source, R.id.iv_unsolved, "field 'mIvUnsolved'", ImageView.class);
    // Throws at bind time if the layout lacks ll_solved, naming onViewClick in the message.
    view = Utils.findRequiredView(source, R.id.ll_solved, "method 'onViewClick'");
    viewSolved = view;
    // The debounced listener drops a repeat click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unsolved, "method 'onViewClick'");
    viewUnsolved = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneVideoConsultDescriptionActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSolved = null;
    target.mIvUnsolved = null;

    viewSolved.setOnClickListener(null);
    viewSolved = null;
    viewUnsolved.setOnClickListener(null);
    viewUnsolved = null;
  }
}
