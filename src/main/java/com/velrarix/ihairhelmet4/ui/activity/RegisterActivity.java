/*
 * Runs a two-step sign-up in one frame. initView adds the first step, and switchFragment hides one
 * step and shows or adds the other on the back stack, so the first step's inputs survive the move.
 * mContentFragment tracks the step on screen, and back resets it to the first step.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.fragment.RegisterFragmentFirst;
import com.velrarix.ihairhelmet4.ui.fragment.RegisterFragmentSecond;

/**
 * Registration in two steps: the first fragment takes name, phone, password, birthday and sex,
 * the second the captchas and the agreement; both write what was typed into this screen's fields.
 */
public class RegisterActivity extends BaseActivity {

    /**
     * The text fields start empty rather than null, so a step can read them before the other step
     * has written to them.
     */
    public String realname = "";
    public String phone = "";
    public String password = "";
    public String password2 = "";
    public String age = "";
    public int gendercode;
    public String captcha = "";
    public String etPicCaptcha = "";
    public boolean checked;

    public Fragment registerfragmentfirst;
    public Fragment registerfragmentsecond;
    /**
     * The step on screen; switchFragment and onBackPressed keep it current.
     */
    public Fragment mContentFragment;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.register_legacy);
    }

    @Override
    public void initView() {
        registerfragmentfirst = new RegisterFragmentFirst();
        registerfragmentsecond = new RegisterFragmentSecond();
        mContentFragment = registerfragmentfirst;
        // Only the first step is added here. The second joins the frame on its first switch.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_register, registerfragmentfirst).commit();
    }

    /** shows the step to, keeping the one from on the back stack */
    public void switchFragment(Fragment from, Fragment to) {
        // Switching to the step already on screen does nothing, so no empty back-stack entry is
        // pushed.
        if (mContentFragment == to) return;
        mContentFragment = to;
        // The back-stack entry lets Back undo the hide and add, bringing the earlier step back.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().addToBackStack(null);
        // A step that is already added is only shown again, because adding it twice would throw.
        if (to.isAdded()) transaction.hide(from).show(to);
        else transaction.hide(from).add(R.id.fl_register, to);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super so the field matches the step Back returned to. With an empty back
        // stack, super closes the screen instead.
        mContentFragment = registerfragmentfirst;
    }
}
