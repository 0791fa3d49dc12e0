/*
 * Binds ChangePhoneActivity's phone field, code field, code button, layout container and change
 * button, and routes clicks on the two buttons to onViewClicked. The two button views are kept
 * here so that unbind can remove their listeners; unbind also sets all five activity fields to
 * null.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View getCaptchaView;

  private View changePhoneView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all five views.
    target.etChangePhone = Utils.findRequiredViewAsType(source, R.id.et_change_phone, "field 'etChangePhone'", EditText.class);
    target.etChangeVer = Utils.findRequiredViewAsType(source, R.id.et_change_ver, "field 'etChangeVer'", EditText.class);
    // The code button is both a field and a click target, so it is fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_get_captcha, "field 'btnGetCaptcha' and method 'onViewClicked'");
    target.btnGetCaptcha = Utils.castView(view, R.id.btn_get_captcha, "field 'btnGetCaptcha'", Button.class);
    getCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flVerLogin = Utils.findRequiredViewAsType(source, R.id.fl_ver_login, "field 'flVerLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_change_phone, "field 'btnChangePhone' and method 'onViewClicked'");
    target.btnChangePhone = Utils.castView(view, R.id.btn_change_phone, "field 'btnChangePhone'", Button.class);
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy allows the activity's fields to be cleared after this.target is set to null;
    // calling unbind twice throws.
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChangePhone = null;
    target.etChangeVer = null;
    target.btnGetCaptcha = null;
    target.flVerLogin = null;
    target.btnChangePhone = null;

    getCaptchaView.setOnClickListener(null);
    getCaptchaView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
  }
}
