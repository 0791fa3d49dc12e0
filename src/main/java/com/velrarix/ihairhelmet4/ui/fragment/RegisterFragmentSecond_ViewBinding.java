/*
 * Wires RegisterFragmentSecond to its inflated layout: the constructor finds each view by id,
 * casts it to the field's type and stores it on the fragment. It gives the four clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked, and keeps those views so unbind can
 * remove the listeners. unbind clears every field and may be called only once per binding.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class RegisterFragmentSecond_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private RegisterFragmentSecond target;

    /**
     * Clickable views are kept only so unbind can detach their listeners after the fragment's
     * fields are cleared.
     */
    private View viewBtnGetCaptcha;
    private View viewBtnRegister;
    private View viewBtnPasswordIsShow;
    private View viewCodePic;

    public RegisterFragmentSecond_ViewBinding(final RegisterFragmentSecond target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // The view is looked up once and then cast, because it serves both the field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_getCaptcha, "field 'btnGetCaptcha' and method 'onViewClicked'");
        target.btnGetCaptcha = Utils.castView(view, R.id.btn_getCaptcha, "field 'btnGetCaptcha'", Button.class);
        viewBtnGetCaptcha = view;
        // All four clickable views send their clicks to the same onViewClicked, which switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
        target.cbIsAgree = Utils.findRequiredViewAsType(source, R.id.cb_is_agree, "field 'cbIsAgree'", CheckBox.class);
        target.tvAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.tv_agree_protocol, "field 'tvAgreeProtocol'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        viewBtnRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.registerIcon = Utils.findRequiredViewAsType(source, R.id.register_icon, "field 'registerIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_password_is_show, "field 'btnPasswordIsShow' and method 'onViewClicked'");
        target.btnPasswordIsShow = Utils.castView(view, R.id.btn_password_is_show, "field 'btnPasswordIsShow'", ImageButton.class);
        viewBtnPasswordIsShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.code_pic, "field 'codePic' and method 'onViewClicked'");
        target.codePic = Utils.castView(view, R.id.code_pic, "field 'codePic'", ImageView.class);
        viewCodePic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etPicCaptcha = Utils.findRequiredViewAsType(source, R.id.et_pic_captcha, "field 'etPicCaptcha'", EditText.class);
    }

    @Override
    public void unbind() {
        RegisterFragmentSecond target = this.target;
        // A second call fails at once instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared so the fragment keeps no views after the binding ends.
        target.etPhone = null;
        target.btnGetCaptcha = null;
        target.etCaptcha = null;
        target.etPassword = null;
        target.etPassword2 = null;
        target.cbIsAgree = null;
        target.tvAgreeProtocol = null;
        target.btnRegister = null;
        target.registerIcon = null;
        target.btnPasswordIsShow = null;
        target.codePic = null;
        target.etPicCaptcha = null;

        // Removing the listeners drops the views' references to the fragment held through the
        // anonymous listeners.
        viewBtnGetCaptcha.setOnClickListener(null);
        viewBtnGetCaptcha = null;
        viewBtnRegister.setOnClickListener(null);
        viewBtnRegister = null;
        viewBtnPasswordIsShow.setOnClickListener(null);
        viewBtnPasswordIsShow = null;
        viewCodePic.setOnClickListener(null);
        viewCodePic = null;
    }
}
