/*
 * Connects MyDoctorActivity's annotated fields to views in its layout by id and sends
 * select-button clicks to onViewClicked. unbind undoes this and may run only once. The
 * one-argument constructor searches the window's decor view, so it only works after the content
 * view is set. Any id that is missing or has the wrong view type makes the lookup throw.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;

public class MyDoctorActivity_ViewBinding implements Unbinder {
  private MyDoctorActivity target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View viewSelectDoctor;

  public MyDoctorActivity_ViewBinding(MyDoctorActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MyDoctorActivity_ViewBinding(final MyDoctorActivity target, View source) {
    this.target = target;

    View view;
    target.ivDoctorIcon = Utils.findRequiredViewAsType(source, R.id.iv_doctor_icon, "field 'ivDoctorIcon'", RoundImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorProject = Utils.findRequiredViewAsType(source, R.id.tv_doctor_project, "field 'tvDoctorProject'", TextView.class);
    target.tvDoctorHospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'", TextView.class);
    target.tvDoctorContect = Utils.findRequiredViewAsType(source, R.id.tv_doctor_contect, "field 'tvDoctorContect'", TextView.class);
    target.tvDoctorGoodTo = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_to, "field 'tvDoctorGoodTo'", TextView.class);
    // The button is looked up as a plain View first so the same instance can be both cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_select_doctor, "field 'btnSelectDoctor' and method 'onViewClicked'");
    target.btnSelectDoctor = Utils.castView(view, R.id.btn_select_doctor, "field 'btnSelectDoctor'", Button.class);
    viewSelectDoctor = view;
    // A DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a fast double tap makes only one progress request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyDoctorActivity target = this.target;
    // A null target means unbind has already run, so calling it twice fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoctorIcon = null;
    target.tvDoctorName = null;
    target.tvDoctorProject = null;
    target.tvDoctorHospital = null;
    target.tvDoctorContect = null;
    target.tvDoctorGoodTo = null;
    target.btnSelectDoctor = null;

    // Removing the listener lets go of the anonymous class's reference to the activity as well as
    // the view reference.
    viewSelectDoctor.setOnClickListener(null);
    viewSelectDoctor = null;
  }
}
