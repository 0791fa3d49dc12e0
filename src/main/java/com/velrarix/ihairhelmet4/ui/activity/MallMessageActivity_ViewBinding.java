/*
 * Binds MallMessageActivity's message list view by id into recyMallMessage and sets it to null on
 * unbind. When only the activity is given, the search starts from its decor view.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class MallMessageActivity_ViewBinding implements Unbinder {
  private MallMessageActivity target;

  public MallMessageActivity_ViewBinding(MallMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallMessageActivity_ViewBinding(MallMessageActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is not a RecyclerView.
    target.recyMallMessage = Utils.findRequiredViewAsType(source, R.id.recy_mall_message, "field 'recyMallMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MallMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding twice throws. The activity reference is dropped before its field is cleared.
    this.target = null;

    target.recyMallMessage = null;
  }
}
