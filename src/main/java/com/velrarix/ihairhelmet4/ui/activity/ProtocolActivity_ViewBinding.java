/*
 * Binds the back image view of a protocol screen to the activity's ivBaseBack field and calls
 * onViewClicked when it is tapped. The view is kept in its own field as well, so unbind can remove
 * the listener after nulling the activity field. unbind throws if it is called a second time.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  private View view7f080087;

  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup both fills the field and gets the click listener. castView throws if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'ivBaseBack' and method 'onViewClicked'");
    target.ivBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, because only one view is bound to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBack = null;

    // The listener captures target, so it is removed to stop the view from keeping the activity
    // reachable.
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
  }
}
