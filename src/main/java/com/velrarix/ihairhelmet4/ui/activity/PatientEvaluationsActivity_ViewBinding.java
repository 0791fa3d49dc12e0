/*
 * Finds the comment list, tag flow layout, expand text and arrow, refresh layout and rating text
 * by id, and stores them in PatientEvaluationsActivity's @BindView fields. It also routes clicks
 * on the expand row to the activity's click method. Every lookup is required, so the layout must
 * contain each id with a matching view type. unbind nulls those fields and removes the expand
 * row's listener.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.ihairhelmet4.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PatientEvaluationsActivity_ViewBinding implements Unbinder {
  private PatientEvaluationsActivity target;

  /**
   * The expand row has no field on the activity, so this is the only reference used to detach its
   * listener.
   */
  private View viewLlExpandTag;

  public PatientEvaluationsActivity_ViewBinding(PatientEvaluationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientEvaluationsActivity_ViewBinding(final PatientEvaluationsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_evaluation_tag, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
    target.mIvExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'mIvExpand'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mTvOverAllRating = Utils.findRequiredViewAsType(source, R.id.tv_overall_rating, "field 'mTvOverAllRating'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_expand_tag, "method 'click'");
    viewLlExpandTag = view;
    // A debounced click calls target.click, which toggles the tag area between 78dp and its full
    // height.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PatientEvaluationsActivity target = this.target;
    // A second unbind throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFlowLayout = null;
    target.mTvExpand = null;
    target.mIvExpand = null;
    target.mRefresh = null;
    target.mTvOverAllRating = null;

    viewLlExpandTag.setOnClickListener(null);
    viewLlExpandTag = null;
  }
}
