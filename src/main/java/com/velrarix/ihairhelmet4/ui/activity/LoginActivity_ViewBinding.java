/*
 * Binds a LoginActivity to its layout. It stores the phone and password fields, the three buttons,
 * the password-eye icon and ll_password_show in the activity's fields. The three buttons and
 * ll_password_show each get a click listener that forwards to onViewClicked. Each clickable view
 * is also kept here so unbind can detach its listener, and unbind nulls every bound field and may
 * run only once.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The four view fields hold exactly the views that received listeners, and unbind clears them in
   * the same order.
   */
  private View viewBtnRevise;

  private View viewBtnRegister;

  private View viewBtnLogin;

  private View viewPasswordShow;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // For a view that is both a field and a click target, the view is looked up once and cast to
    // the field's type, and that same view gets the listener; the label lists both uses, so an
    // error for a missing id names each of them.
    view = Utils.findRequiredView(source, R.id.btn_revise, "field 'btnRevise' and method 'onViewClicked'");
    target.btnRevise = Utils.castView(view, R.id.btn_revise, "field 'btnRevise'", Button.class);
    viewBtnRevise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The eye icon gets no listener; onViewClicked's password toggle, which changes this icon's
    // image, is reached only through ll_password_show.
    target.etPasswordShow = Utils.findRequiredViewAsType(source, R.id.et_password_show, "field 'etPasswordShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_password_show, "field 'llPasswordShow' and method 'onViewClicked'");
    target.llPasswordShow = Utils.castView(view, R.id.ll_password_show, "field 'llPasswordShow'", LinearLayout.class);
    viewPasswordShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws instead of touching an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.btnRevise = null;
    target.btnRegister = null;
    target.btnLogin = null;
    target.etPasswordShow = null;
    target.llPasswordShow = null;

    // Removing the listeners means these views no longer reference the activity through the
    // anonymous listeners after unbind.
    viewBtnRevise.setOnClickListener(null);
    viewBtnRevise = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewPasswordShow.setOnClickListener(null);
    viewPasswordShow = null;
  }
}
