/*
 * Binds the doctor homepage's views and click handlers onto a DoctorHomepageActivity, then
 * releases them again in unbind. Each required view is looked up by id under a root view and
 * written straight into the activity's fields, and required lookups throw if an id is missing or
 * has the wrong type. Seven views get debounced click listeners, and every one forwards to the
 * single onViewClicked method. The listener-bearing views are also kept here so that unbind can
 * detach their listeners. The binding must be built after the layout exists, and unbind may run
 * only once.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;

public class DoctorHomepageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private DoctorHomepageActivity target;

  /**
   * These seven view fields exist only so unbind can remove their listeners, because the activity
   * has no field for most of them.
   */
  private View imagebtnOpenView;

  private View llImageInquiryView;

  private View llPhoneInquiryView;

  private View llVideoInquiryView;

  private View tvCommentMoreView;

  private View rlPatientCommentsView;

  private View tvSendWishView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole content and the
   * content view must already be set.
   */
  public DoctorHomepageActivity_ViewBinding(DoctorHomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorHomepageActivity_ViewBinding(final DoctorHomepageActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each view that needs both a lookup and a listener.
    View view;
    // The quoted description only feeds the exception message thrown when the id is absent or the
    // view is not a RoundImageView.
    target.ivDoctorIcon = Utils.findRequiredViewAsType(source, R.id.iv_doctor_icon, "field 'ivDoctorIcon'", RoundImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorJob = Utils.findRequiredViewAsType(source, R.id.tv_doctor_job, "field 'tvDoctorJob'", TextView.class);
    target.tvDoctorHospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'", TextView.class);
    target.tvDoctorGoodCount = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_count, "field 'tvDoctorGoodCount'", TextView.class);
    target.tvInquiryCount = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_count, "field 'tvInquiryCount'", TextView.class);
    target.tvDoctorGoodTo = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_to, "field 'tvDoctorGoodTo'", TextView.class);
    target.tvDoctorIntro = Utils.findRequiredViewAsType(source, R.id.tv_doctor_intro, "field 'tvDoctorIntro'", TextView.class);
    target.tvImageParse = Utils.findRequiredViewAsType(source, R.id.tv_image_parse, "field 'tvImageParse'", TextView.class);
    target.tvPhoneParse = Utils.findRequiredViewAsType(source, R.id.tv_phone_parse, "field 'tvPhoneParse'", TextView.class);
    target.tvVideoParse = Utils.findRequiredViewAsType(source, R.id.tv_video_parse, "field 'tvVideoParse'", TextView.class);
    target.tvImageInquiryContext = Utils.findRequiredViewAsType(source, R.id.tv_image_inquiry_context, "field 'tvImageInquiryContext'", TextView.class);
    target.tvPhoneInquiryContext = Utils.findRequiredViewAsType(source, R.id.tv_phone_inquiry_context, "field 'tvPhoneInquiryContext'", TextView.class);
    target.tvVideoInquiryContext = Utils.findRequiredViewAsType(source, R.id.tv_video_inquiry_context, "field 'tvVideoInquiryContext'", TextView.class);
    // This view is both a field and a click target, so it is found once, then cast for the field,
    // and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.imagebtn_open, "field 'imagebtnOpen' and method 'onViewClicked'");
    target.imagebtnOpen = Utils.castView(view, R.id.imagebtn_open, "field 'imagebtnOpen'", ImageView.class);
    imagebtnOpenView = view;
    // The debouncing listener drops rapid repeat taps before they reach doClick, so a double tap
    // fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.recyclerComments = Utils.findRequiredViewAsType(source, R.id.recycler_comments, "field 'recyclerComments'", RecyclerView.class);
    // The three mask views are bound as plain View, so no cast check is applied to them.
    target.mViewImageMask = Utils.findRequiredView(source, R.id.view_image_mask, "field 'mViewImageMask'");
    target.mViewPhoneMask = Utils.findRequiredView(source, R.id.view_phone_mask, "field 'mViewPhoneMask'");
    target.mViewVideoMask = Utils.findRequiredView(source, R.id.view_video_mask, "field 'mViewVideoMask'");
    // The remaining clickable views have no activity field, so their only use is to route taps to
    // onViewClicked, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_image_inquiry, "method 'onViewClicked'");
    llImageInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_inquiry, "method 'onViewClicked'");
    llPhoneInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_inquiry, "method 'onViewClicked'");
    llVideoInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "method 'onViewClicked'");
    tvCommentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_patient_comments, "method 'onViewClicked'");
    rlPatientCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_wish, "method 'onViewClicked'");
    tvSendWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorHomepageActivity target = this.target;
    // A second unbind call fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a reentrant call hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the old view hierarchy.
    target.ivDoctorIcon = null;
    target.tvDoctorName = null;
    target.tvDoctorJob = null;
    target.tvDoctorHospital = null;
    target.tvDoctorGoodCount = null;
    target.tvInquiryCount = null;
    target.tvDoctorGoodTo = null;
    target.tvDoctorIntro = null;
    target.tvImageParse = null;
    target.tvPhoneParse = null;
    target.tvVideoParse = null;
    target.tvImageInquiryContext = null;
    target.tvPhoneInquiryContext = null;
    target.tvVideoInquiryContext = null;
    target.imagebtnOpen = null;
    target.tvCommentCount = null;
    target.recyclerComments = null;
    target.mViewImageMask = null;
    target.mViewPhoneMask = null;
    target.mViewVideoMask = null;

    // The anonymous listeners capture the activity, so they are detached here, and the stored
    // views are dropped as well.
    imagebtnOpenView.setOnClickListener(null);
    imagebtnOpenView = null;
    llImageInquiryView.setOnClickListener(null);
    llImageInquiryView = null;
    llPhoneInquiryView.setOnClickListener(null);
    llPhoneInquiryView = null;
    llVideoInquiryView.setOnClickListener(null);
    llVideoInquiryView = null;
    tvCommentMoreView.setOnClickListener(null);
    tvCommentMoreView = null;
    rlPatientCommentsView.setOnClickListener(null);
    rlPatientCommentsView = null;
    tvSendWishView.setOnClickListener(null);
    tvSendWishView = null;
  }
}
