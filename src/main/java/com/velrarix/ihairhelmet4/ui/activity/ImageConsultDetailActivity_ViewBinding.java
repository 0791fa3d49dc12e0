/*
 * Connects an ImageConsultDetailActivity to the views of its layout by looking each one up by id
 * and storing it in one of the activity's fields, and later clears those fields again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root view. Every lookup is required, so the activity can use its fields
 * without null checks between binding and unbind. unbind may be called only once per binding.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.widget.nineImage.NineGridView;

public class ImageConsultDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; it becomes null after unbind, which is how a
   * second call is detected.
   */
  private ImageConsultDetailActivity target;

  public ImageConsultDetailActivity_ViewBinding(ImageConsultDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view is not of the requested class,
   * and the quoted field name appears in that error message.
   */
  public ImageConsultDetailActivity_ViewBinding(ImageConsultDetailActivity target, View source) {
    this.target = target;

    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvDocAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'mIvDocAvatar'", ImageView.class);
    target.mTvConsultCost = Utils.findRequiredViewAsType(source, R.id.tv_consult_cost, "field 'mTvConsultCost'", TextView.class);
    target.mTvConsultContent = Utils.findRequiredViewAsType(source, R.id.tv_consult_content, "field 'mTvConsultContent'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDocName'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'mTvHospital'", TextView.class);
    target.mNineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid, "field 'mNineGridView'", NineGridView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNum'", TextView.class);
    target.mTvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'mTvPayNum'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    // The delete-order and consult-again buttons are stored in fields named mBtnLeft and
    // mBtnRight, not in fields named for their actions.
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_delete_order, "field 'mBtnLeft'", Button.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_consult_again, "field 'mBtnRight'", Button.class);
    target.mTvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'mTvNothing'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageConsultDetailActivity target = this.target;
    // A second unbind fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mIvDocAvatar = null;
    target.mTvConsultCost = null;
    target.mTvConsultContent = null;
    target.mTvJob = null;
    target.mTvDocName = null;
    target.mTvHospital = null;
    target.mNineGridView = null;
    target.mTvOrderNum = null;
    target.mTvPayNum = null;
    target.mTvCreateTime = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvNothing = null;
  }
}
