/*
 * Looks up the password-reset form's views in a source view and stores them in the activity's
 * fields. Four of them also get click listeners, and every listener forwards to the activity's
 * single onViewClicked. The four clicked views are also kept here so that unbind can detach their
 * listeners after the activity's fields are nulled. unbind works once; a second call throws.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. It is set back to null there, and that null is how a
   * repeated unbind is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * Holds the confirm button view past unbind's nulling of target.btnSure, so its listener can
   * still be removed.
   */
  private View view7f0900dd;

  private View view7f0900cb;

  private View view7f090129;

  private View view7f0900c0;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole layout
   * can be found.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etNewPassword'", EditText.class);
    target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etSurePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view7f0900dd = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on confirm reaches the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same method, which must tell the source apart by the clicked
        // view.
        target.onViewClicked(clicked);
      }
    });
    target.etPicCaptcha = Utils.findRequiredViewAsType(source, R.id.et_pic_captcha, "field 'etPicCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_password_is_show, "field 'btnPasswordIsShow' and method 'onViewClicked'");
    target.btnPasswordIsShow = Utils.castView(view, R.id.btn_password_is_show, "field 'btnPasswordIsShow'", ImageButton.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_pic, "field 'codePic' and method 'onViewClicked'");
    target.codePic = Utils.castView(view, R.id.code_pic, "field 'codePic'", ImageView.class);
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getCaptcha, "field 'btnGetCaptcha' and method 'onViewClicked'");
    target.btnGetCaptcha = Utils.castView(view, R.id.btn_getCaptcha, "field 'btnGetCaptcha'", Button.class);
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Fails loudly instead of running a second time and calling setOnClickListener on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCaptcha = null;
    target.etNewPassword = null;
    target.etSurePassword = null;
    target.btnSure = null;
    target.etPicCaptcha = null;
    target.btnPasswordIsShow = null;
    target.codePic = null;
    target.btnGetCaptcha = null;

    // Removing each listener stops the views from keeping the anonymous listeners alive, since
    // those listeners capture target.
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
  }
}
