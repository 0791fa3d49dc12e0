/*
 * Binds SearchDoctorActivity's search box and history list from a root view, and routes tv_cancel
 * clicks to onCancelClick through a debouncing listener. unbind nulls both fields, detaches the
 * listener, and throws if it is called a second time.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class SearchDoctorActivity_ViewBinding implements Unbinder {
  private SearchDoctorActivity target;

  private View view7f0906a2;

  public SearchDoctorActivity_ViewBinding(SearchDoctorActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDoctorActivity_ViewBinding(final SearchDoctorActivity target, View source) {
    this.target = target;

    View view;
    target.mEtCondition = Utils.findRequiredViewAsType(source, R.id.et_doctor_search, "field 'mEtCondition'", EditText.class);
    target.mRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerViewHistory'", RecyclerView.class);
    // tv_cancel has no field; it is found only to attach the handler, and the view is kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    view7f0906a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCondition = null;
    target.mRecyclerViewHistory = null;

    view7f0906a2.setOnClickListener(null);
    view7f0906a2 = null;
  }
}
