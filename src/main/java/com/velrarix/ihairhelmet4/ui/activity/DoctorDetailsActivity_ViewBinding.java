/*
 * Connects DoctorDetailsActivity's view fields to the views in its layout and clears them again.
 * The constructor looks up each id in the given root view and assigns the result to the matching
 * field. unbind sets them all back to null and may be called only once per instance.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;

public class DoctorDetailsActivity_ViewBinding implements Unbinder {
  private DoctorDetailsActivity target;

  public DoctorDetailsActivity_ViewBinding(DoctorDetailsActivity target) {
    // With no root given, the activity window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorDetailsActivity_ViewBinding(DoctorDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the stated class;
    // the quoted field name is used in that error message.
    target.ivDoctorIcon = Utils.findRequiredViewAsType(source, R.id.iv_doctor_icon, "field 'ivDoctorIcon'", RoundImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorProject = Utils.findRequiredViewAsType(source, R.id.tv_doctor_project, "field 'tvDoctorProject'", TextView.class);
    target.tvDoctorHospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'", TextView.class);
    target.tvDoctorContect = Utils.findRequiredViewAsType(source, R.id.tv_doctor_contect, "field 'tvDoctorContect'", TextView.class);
    target.tvDoctorGoodTo = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_to, "field 'tvDoctorGoodTo'", TextView.class);
    target.btnSelectDoctor = Utils.findRequiredViewAsType(source, R.id.btn_select_doctor, "field 'btnSelectDoctor'", Button.class);
  }

  @Override
  public void unbind() {
    DoctorDetailsActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail with IllegalStateException
    // rather than repeat silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoctorIcon = null;
    target.tvDoctorName = null;
    target.tvDoctorProject = null;
    target.tvDoctorHospital = null;
    target.tvDoctorContect = null;
    target.tvDoctorGoodTo = null;
    target.btnSelectDoctor = null;
  }
}
