/*
 * Binds PatientWishActivity's wish RecyclerView by id, searching from the decor view or a given
 * root, and fails if the id is absent or is not a RecyclerView. unbind nulls the field and throws
 * if it is called a second time, because the first call already cleared target.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class PatientWishActivity_ViewBinding implements Unbinder {
  private PatientWishActivity target;

  public PatientWishActivity_ViewBinding(PatientWishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientWishActivity_ViewBinding(PatientWishActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_wish, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PatientWishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
