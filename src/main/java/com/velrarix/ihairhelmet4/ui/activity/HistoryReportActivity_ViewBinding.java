/*
 * Finds the history list, the empty-state layout and the refresh container in a source view and
 * assigns them to the activity's fields. unbind nulls them, and it can run only once.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.ihairhelmet4.R;

public class HistoryReportActivity_ViewBinding implements Unbinder {
  private HistoryReportActivity target;

  public HistoryReportActivity_ViewBinding(HistoryReportActivity target) {
    // Searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryReportActivity_ViewBinding(HistoryReportActivity target, View source) {
    this.target = target;

    // Throws if a view is absent or has the wrong type, so a layout without these ids fails at
    // bind time.
    target.rcHistoryReport = Utils.findRequiredViewAsType(source, R.id.rc_history_report, "field 'rcHistoryReport'", RecyclerView.class);
    target.lvEmpty = Utils.findRequiredViewAsType(source, R.id.lv_empty, "field 'lvEmpty'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryReportActivity target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcHistoryReport = null;
    target.lvEmpty = null;
    target.refresh = null;
  }
}
