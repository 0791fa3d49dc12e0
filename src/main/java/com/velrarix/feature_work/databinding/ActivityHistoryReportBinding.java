/*
 * Exposes the refresh wrapper, the history list and the empty-state container of
 * activity_history_report as final fields, and offers static ways to create the binding. The
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and the shorter
 * ones fill in DataBindingUtil's default component. bind attaches to a view that was already
 * inflated from the same layout.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.feature_work.R;

/**
 * Holds the views of R.layout.activity_history_report that its screen reads.
 */
public abstract class ActivityHistoryReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lvEmpty;

  @NonNull
  public final RecyclerView rcHistoryReport;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Views arrive by position, so callers must pass them in parameter order (lvEmpty,
   * rcHistoryReport, refresh), not in the order of the implementation's slots.
   */
  protected ActivityHistoryReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lvEmpty, RecyclerView rcHistoryReport,
      SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvEmpty = lvEmpty;
    this.rcHistoryReport = rcHistoryReport;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityHistoryReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: root gives layout parameters, and
    // true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryReportBinding>inflateInternal(inflater, R.layout.activity_history_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so layout_ attributes on the root element have nothing to resolve
    // against, and the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityHistoryReportBinding>inflateInternal(inflater, R.layout.activity_history_report, null, false, component);
  }

  public static ActivityHistoryReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_history_report layout.
    return (ActivityHistoryReportBinding)bind(component, view, R.layout.activity_history_report);
  }
}
