/*
 * Looks up the views of a consult detail screen inside a root view, stores them in the activity's
 * fields and routes clicks on one view to the activity's onCopyClick. The constructor does all the
 * lookups at once and fails as soon as one is missing or has the wrong type. unbind is the only
 * way back: it may run once, and it nulls every field and detaches the click listener so that
 * nothing still links the activity to its views.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.velrarix.ihairhelmet4.R;

public class PhoneVideoConsultDetailActivity_ViewBinding implements Unbinder {
  private PhoneVideoConsultDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity holds no field for this view.
   */
  private View view7f0800be;

  public PhoneVideoConsultDetailActivity_ViewBinding(PhoneVideoConsultDetailActivity target) {
    // The window's decor view is the root of the whole window, so an id anywhere in the activity's
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneVideoConsultDetailActivity_ViewBinding(final PhoneVideoConsultDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvDocAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'mIvDocAvatar'", ImageView.class);
    target.mTvConsultCost = Utils.findRequiredViewAsType(source, R.id.tv_consult_cost, "field 'mTvConsultCost'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDocName'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'mTvHospital'", TextView.class);
    target.mNineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid, "field 'mNineGridView'", NineGridImageView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNum'", TextView.class);
    target.mTvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'mTvPayNum'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'mTvOption1'", TextView.class);
    target.mTvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'mTvOption2'", TextView.class);
    target.mTvConsultType = Utils.findRequiredViewAsType(source, R.id.tv_consult_type, "field 'mTvConsultType'", TextView.class);
    target.mTvPastTime = Utils.findRequiredViewAsType(source, R.id.tv_past_time, "field 'mTvPastTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_consult_status, "field 'mTvStatus'", TextView.class);
    target.mTvConsultIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_consult_introduction, "field 'mTvConsultIntroduction'", TextView.class);
    target.mTvPatientPhone = Utils.findRequiredViewAsType(source, R.id.tv_patient_phone, "field 'mTvPatientPhone'", TextView.class);
    target.mTvConsultContent = Utils.findRequiredViewAsType(source, R.id.tv_consult_content, "field 'mTvConsultContent'", TextView.class);
    target.mTvOrderOutOfDate = Utils.findRequiredViewAsType(source, R.id.tv_order_outofdate, "field 'mTvOrderOutOfDate'", TextView.class);
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_medical_record, "field 'mTvRecord'", TextView.class);
    // Only a plain View lookup is needed here, since the activity gets the click and not a field.
    view = Utils.findRequiredView(source, R.id.tv_copy_order_num, "method 'onCopyClick'");
    view7f0800be = view;
    // DebouncingOnClickListener drops a click that comes in while an earlier debounced click is
    // still being handled, so a quick double tap calls onCopyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneVideoConsultDetailActivity target = this.target;
    // A second unbind throws here instead of passing silently, because the fields were already
    // nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mIvDocAvatar = null;
    target.mTvConsultCost = null;
    target.mTvJob = null;
    target.mTvDocName = null;
    target.mTvHospital = null;
    target.mNineGridView = null;
    target.mTvOrderNum = null;
    target.mTvPayNum = null;
    target.mTvCreateTime = null;
    target.mTvOption1 = null;
    target.mTvOption2 = null;
    target.mTvConsultType = null;
    target.mTvPastTime = null;
    target.mTvStatus = null;
    target.mTvConsultIntroduction = null;
    target.mTvPatientPhone = null;
    target.mTvConsultContent = null;
    target.mTvOrderOutOfDate = null;
    target.mTvRecord = null;

    // The anonymous listener captures target, so it is removed here. Otherwise the view would keep
    // the activity reachable after unbind.
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
  }
}
