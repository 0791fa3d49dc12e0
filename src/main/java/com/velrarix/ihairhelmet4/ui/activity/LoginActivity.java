/*
 * Login screen. A login tap checks the network, checks the phone and password input, and hands
 * both to LoginPresenter, which answers through the LoginView callbacks. When the device is
 * offline, or after repeated failures not caused by an unknown user or a wrong password, a dialog
 * leads to ScanBleActivity instead. loginSuccessSavaInfo saves the returned user's id, and
 * toActivity closes this screen and opens the chosen next one. AppConst.IS_NET_CONNECTED is set to
 * 1 on a connected login attempt and to 2 on either dialog path.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.model.pojo.AlertErrorBean;
import com.velrarix.ihairhelmet4.model.pojo.User;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.LoginPresenter;
import com.velrarix.ihairhelmet4.ui.view.LoginView;
import com.velrarix.ihairhelmet4.ui.view.dialog.NormalDialog;
import com.velrarix.ihairhelmet4.util.DebouncedClickPredictor;
import com.velrarix.ihairhelmet4.util.L;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.ValidateUtils;

public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {

	@BindView(R.id.et_phone)
	EditText etPhone;//账号
	@BindView(R.id.et_password)
	EditText etPassword;//密码
	@BindView(R.id.btn_revise)
	Button btnRevise;//忘记密码
	@BindView(R.id.btn_register)
	Button btnRegister;//注册
	@BindView(R.id.btn_login)
	Button btnLogin;//登录
	@BindView(R.id.et_password_show)
	ImageView etPasswordShow;
	@BindView(R.id.ll_password_show)
	LinearLayout llPasswordShow;

	/**
	 * Counts every loginFail call for the life of this activity; nothing in this class resets it.
	 */
	private int mCountForFailed;//登录失败超过2次（非用户不存在/密码错误）弹出dialog引导配网
	/**
	 * Kept in a field so onDestroy can dismiss whichever dialog was created last.
	 */
	private NormalDialog normalDialog;//dialog引导配网

	private String phone_input;
	private String password_input;
	/**
	 * True while the password is shown as plain text; it starts out masked.
	 */
	private boolean isShow=false;

	@Override
	public void initListener() {

		// Pressing the keyboard's done key triggers the login button, so submitting from the
		// keyboard goes through the same checks as a tap.
		etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if(actionId==EditorInfo.IME_ACTION_DONE){
					btnLogin.performClick();
				}

				// Returns true for every action, not only done, so every editor action from the
				// password field is consumed.
				return true;
			}
		});
	}

	@Override
	protected LoginPresenter createPresenter() {
		return new LoginPresenter();
	}

	@Override
	protected String setToolBarTitle() {
		return null;
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_login;
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@OnClick({R.id.btn_revise, R.id.btn_register, R.id.btn_login,R.id.ll_password_show})
	public void onViewClicked(View view) {
		// All four handlers run only when DebouncedClickPredictor accepts this view's click.
		if (DebouncedClickPredictor.shouldDoClick(view)) {
			switch (view.getId()) {
				case R.id.btn_revise://忘记密码点击
					// Passes iscanback=true to ForgetPasswordActivity; this screen is not
					// finished, so it stays underneath.
					Intent intentReset = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
					intentReset.putExtra("iscanback",true);
					startActivity(intentReset);
					break;
				case R.id.btn_register://注册点击
					startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
					break;
				case R.id.btn_login://登录点击
					if (NetworkUtils.isConnected()) {
						//网络已连接-调用接口登录
						AppConst.IS_NET_CONNECTED = 1;
						// The trimmed copies are used only for the empty and format checks, and
						// the presenter receives the untrimmed field text.
						getInputContent();
						// Example: a phone field holding only spaces trims to empty and stops here
						// with a toast, before the format check runs.
						if (TextUtils.isEmpty(phone_input) || TextUtils.isEmpty(password_input)) {
							Toast.makeText(LoginActivity.this, R.string.phone_or_psw_cant_null, Toast.LENGTH_SHORT).show();
							return;
						}
						boolean phoneOK = ValidateUtils.validateMobile(phone_input);
						if(!phoneOK){
							//手机号码格式不正确
							etPhone.setError(getString(R.string.phone_format_error));
							etPhone.requestFocus();
							return;
						}
						mPresenter.toLogin(etPhone.getText().toString(), etPassword.getText().toString());
					} else {
						//断网操作-去到扫描页面
						AppConst.IS_NET_CONNECTED = 2;
						// Offline path: confirming the dialog opens ScanBleActivity and finishes
						// this screen.
						normalDialog = new NormalDialog(this, this.getString(R.string.tips), this.getString(R.string.code_error), this.getString(R.string.confirm));
						normalDialog.show();
						normalDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
							@Override
							public void onItemCheck(int position) {
								startActivity(new Intent(LoginActivity.this, ScanBleActivity.class));
								finish();
							}
						});
					}
					break;
				case R.id.ll_password_show:
					// Example: the first tap, with isShow false, switches to
					// HideReturnsTransformationMethod, which shows plain text with the no-show
					// icon; the next tap masks the password again.
					if (isShow) {
						etPasswordShow.setImageResource(R.drawable.login_btn_show);
						etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
						Log.e(TAG, "onViewClicked: "+1);
						isShow = false;
					} else {
						etPasswordShow.setImageResource(R.drawable.login_btn_show_no);
						etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
						Log.e(TAG, "onViewClicked: "+2);
						isShow = true;
					}
					break;
			}
		}
	}

	@Override
	public void showAlertNotify(AlertErrorBean bean) {}

	@Override
	public void loginSuccessSavaInfo(User data) {
		if (null != data) {
			UserCache.INSTANCE.setUserId(data.getId());//保存用户id
			L.e(getClass().getName(),"登录成功" + data.getRealName());
		} else {
			L.e(getClass().getName(),"后台返回数据异常！");
		}
	}

	@Override
	public void loginFail(String errorMsg) {
		mCountForFailed++;
		// Example: failures one and two always toast. A third failure with a message such as a
		// timeout opens the scan dialog, while a third whose message contains the user-not-found
		// or wrong-password text still only toasts, and so does a null message. The count is never
		// reset, so each later failure that qualifies opens a new dialog.
		if (mCountForFailed > 2 && null != errorMsg && !errorMsg.contains("用户不存在") && !errorMsg.contains("密码错误")) {
			//配网提醒
			normalDialog = new NormalDialog(this, this.getString(R.string.tips), this.getString(R.string.code_error), this.getString(R.string.confirm));
			normalDialog.show();
			normalDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
				@Override
				public void onItemCheck(int position) {
					startActivity(new Intent(LoginActivity.this, ScanBleActivity.class));
					finish();
				}
			});
			AppConst.IS_NET_CONNECTED = 2;
		} else {
			//toast提示操作
			T.showShort(this, errorMsg);
		}
	}

	@Override
	public void requestFail(String errorMsg) {
		T.showShort(this, errorMsg);
	}

	@Override
	protected void onDestroy() {
		// Dismissed here so an open dialog does not outlive its activity.
		if (null != normalDialog) normalDialog.dismiss();
		super.onDestroy();
	}

	/*******************************************************
	 * 类型  0 - ScanActivity 扫码页面
	 * 		 1 - ScanBleActivity 蓝牙扫描页面
	 * 		 2 - FirstQuestionActivity 首次问诊页面
	 * 		 3 - FollowUpActivity 复诊随访页面
	 * 		 6 - DoctorListActivity 医生列表页面
	 */
	@Override
	public void toActivity(int type) {
		// finish is called first for every type, so a type other than 0, 1, 2, 3 or 6 closes this
		// screen without opening another.
		finish();
		switch (type)
		{
			case 0:
				//去到扫码页面
				Intent intent = new Intent(LoginActivity.this, ScanActivity.class);
				intent.putExtra(ScanActivity.LoginKey, true);
				startActivity(intent);
				break;
			case 1:
				//去到扫描页面
				startActivity(new Intent(LoginActivity.this,ScanBleActivity.class));
				break;
			case 2:
				//去到首次问诊
				startActivity(new Intent(LoginActivity.this,FirstQuestionActivity.class));
				break;
			case 3:
				//去到复诊随访
				startActivity(new Intent(LoginActivity.this,FollowUpActivity.class));
				break;
			case 6:
				//去到医生列表
				startActivity(new Intent(LoginActivity.this,DoctorListActivity.class));
				break;
		}
	}

	private void getInputContent() {
		phone_input = etPhone.getText().toString().trim();
		password_input = etPassword.getText().toString().trim();
	}
}
