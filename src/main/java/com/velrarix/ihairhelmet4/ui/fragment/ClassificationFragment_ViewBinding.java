/*
 * Looks up the fragment's list, progress bar and refresh layout in the inflated layout and assigns
 * them to its fields. unbind clears those fields again and throws if it is called a second time.
 * No click listeners are involved here.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.ihairhelmet4.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  @UiThread
  public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
    this.target = target;

    // Each lookup fails with the field name in the message if the id is absent or the view has
    // another type.
    target.recyClassification = Utils.findRequiredViewAsType(source, R.id.recy_classification, "field 'recyClassification'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.refreshClassification = Utils.findRequiredViewAsType(source, R.id.refresh_classification, "field 'refreshClassification'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyClassification = null;
    target.progress = null;
    target.refreshClassification = null;
  }
}
