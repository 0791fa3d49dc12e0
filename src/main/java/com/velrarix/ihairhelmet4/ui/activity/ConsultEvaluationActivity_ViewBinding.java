/*
 * Binds ConsultEvaluationActivity's rating, text, photo, tag and doctor views, and routes clicks
 * on the submit button and the doctor info container to the activity's onClick. Those two views
 * get no activity fields; this object keeps them itself so unbind can detach their listeners.
 * unbind nulls each bound field, removes both listeners and can run only once.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ConsultEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a later call sees null and throws.
   */
  private ConsultEvaluationActivity target;

  private View btnSubmitEvaluationView;

  private View doctorInfoContainerView;

  @UiThread
  public ConsultEvaluationActivity_ViewBinding(ConsultEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultEvaluationActivity_ViewBinding(final ConsultEvaluationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the layout or the
    // view is not of the given type, so renaming an id in the layout breaks binding when the
    // screen is created.
    target.mLlOverall = Utils.findRequiredViewAsType(source, R.id.ll_overall_container, "field 'mLlOverall'", LinearLayout.class);
    target.mTvOverall = Utils.findRequiredViewAsType(source, R.id.tv_overall_rating, "field 'mTvOverall'", TextView.class);
    target.mEtEvaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'mEtEvaluation'", EditText.class);
    target.mTvCharCount = Utils.findRequiredViewAsType(source, R.id.tv_char_count, "field 'mTvCharCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo, "field 'mRecyclerView'", RecyclerView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'mTvType'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'mTvHospital'", TextView.class);
    View view;
    // The message names only the method because no field is bound to this view; the debounced
    // listener passes the clicked view to onClick, which picks the action by its id.
    view = Utils.findRequiredView(source, R.id.btn_submit_evaluation, "method 'onClick'");
    btnSubmitEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor_info_container, "method 'onClick'");
    doctorInfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final ConsultEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second call fail at the check above.
    this.target = null;

    target.mLlOverall = null;
    target.mTvOverall = null;
    target.mEtEvaluation = null;
    target.mTvCharCount = null;
    target.mRecyclerView = null;
    target.mTagFlowLayout = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mIvAvatar = null;
    target.mTvHospital = null;

    // Removing the listeners drops the references from these views back to the activity, which the
    // anonymous listeners hold.
    btnSubmitEvaluationView.setOnClickListener(null);
    btnSubmitEvaluationView = null;
    doctorInfoContainerView.setOnClickListener(null);
    doctorInfoContainerView = null;
  }
}
