/*
 * Shows the user's profile (real name, phone, sex, birthday, username and head image) and lets the
 * user change the head image, username and phone. Profile values come from UserCache and from
 * AppConst statics, which are filled from PrefUtils when blank. Name and phone are edited in child
 * activities, and onActivityResult writes their results back. A head-image change runs from the
 * click to showIconPop, which a camera-permission aspect wraps through ShowIconPopClosure. From
 * there it goes to the popup, a picker result under REQUEST_Head_CODE, Luban compression and a
 * presenter upload, and ends in exChangeImageSuccess or exChangeImageFail.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.library_common.controller.ZipController;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.PersonalInformationPresenter;
import com.velrarix.ihairhelmet4.ui.view.PersonalInformationView;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;
import com.velrarix.ihairhelmet4.ui.view.dialog.LoadingDialog;
import com.velrarix.ihairhelmet4.ui.view.popwindow.exchangeHeardImagePopwindow;
import com.velrarix.ihairhelmet4.util.BitmapUtils;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.T;
import com.fenrilio.fast_permission_runtime.annotation.NeedPermission;
import com.fenrilio.fast_permission_runtime.aspect.PermissionMethodAspect;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonalInformationActivity extends BaseActivity<PersonalInformationView, PersonalInformationPresenter>
        implements PersonalInformationView {
    /**
     * Built once by the static block and passed to Factory.makeJP on every showIconPop call, so it
     * is set before any instance can call that method.
     */
    private static JoinPoint.StaticPart showIconPopJoinPoint = null;
    /**
     * Matched against requestCode in onActivityResult; each value selects one branch there, so the
     * three must stay distinct.
     */
    public static int REQUEST_Head_CODE = 1;
    public static int REQUEST_Name_CODE = 2;
    public static int REQUEST_phone_CODE = 3;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.birthday)
    TextView birthday;
    private Context context;
    @BindView(R.id.iv_head_portrait)
    RoundImageView ivHeadPortrait;
    @BindView(R.id.ll_personal_information)
    LinearLayout llPersonalInformation;
    private LoadingDialog loadingDialog;
    @BindView(R.id.name)
    TextView name;
    /**
     * Set in onActivityResult before compression starts and read by the compress callback, which
     * uses only the first entry.
     */
    private List<String> paths;
    @BindView(R.id.phone)
    TextView phone;
    private exchangeHeardImagePopwindow popwindow;
    @BindView(R.id.realname)
    TextView realname;
    @BindView(R.id.setting_info)
    ImageView settingInfo;
    @BindView(R.id.sex)
    TextView sex;
    /**
     * One-slot array handed to the presenter; slot 0 holds the latest compressed head image and is
     * read again in exChangeImageSuccess.
     */
    private File[] files = new File[1];

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalInformationActivity.java", PersonalInformationActivity.class);
        showIconPopJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showIconPop",
                "com.velrarix.ihairhelmet4.ui.activity.PersonalInformationActivity", "", "", "", "void"), 168);
    }

    @Override
    protected PersonalInformationPresenter createPresenter() {
        return new PersonalInformationPresenter();
    }

    @Override
    public void init() {
        this.context = this;
    }

    @Override
    public void initView() {
        // Each AppConst value is loaded from preferences only when blank, so a value already in
        // memory, such as HEARD_IMAGE after a successful upload, takes precedence over the stored
        // one.
        if (AppConst.USER_SEX.isEmpty()) {
            AppConst.USER_SEX = PrefUtils.getString(App.getmContext(), "user_sex", "");
        }
        if (AppConst.USER_BIRTHDAY.isEmpty()) {
            AppConst.USER_BIRTHDAY = PrefUtils.getString(App.getmContext(), "user_birthday", "");
        }
        if (AppConst.USER_USERNAME.isEmpty()) {
            AppConst.USER_USERNAME = PrefUtils.getString(App.getmContext(), "user_username", "");
        }
        if (AppConst.HEARD_IMAGE.isEmpty()) {
            AppConst.HEARD_IMAGE = PrefUtils.getString(App.getmContext(), "heard_image", "");
        }
        this.realname.setText(UserCache.INSTANCE.getRealname());
        this.phone.setText(UserCache.INSTANCE.getPhone());
        this.sex.setText(AppConst.USER_SEX);
        this.birthday.setText(AppConst.USER_BIRTHDAY);
        this.name.setText(AppConst.USER_USERNAME);
        Glide.with(this).load(AppConst.HEARD_IMAGE).into(this.ivHeadPortrait);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the phone label is reset from AppConst.USER_PHONE, replacing
        // whatever text it held.
        this.phone.setText(AppConst.USER_PHONE);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog or popup that is still showing from outliving the window
        // it is attached to.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        if (this.popwindow != null) {
            this.popwindow.dismiss();
        }
    }

    @Override
    protected String setToolBarTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_personal_information;
    }

    @OnClick({R.id.back_icon, R.id.rl_heard_image, R.id.rl_realname, R.id.rl_name, R.id.rl_phone, R.id.rl_sex, R.id.rl_birthday, R.id.setting_info})
    public void onViewClicked(View view) {
        // rl_realname, rl_sex and rl_birthday are bound to this method but reach the default
        // branch and do nothing.
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                return;
            case R.id.rl_heard_image:
                showIconPop();
                return;
            case R.id.rl_name:
                // Name and phone editors are started for a result so onActivityResult can refresh
                // the label from the returned extra.
                startActivityForResult(new Intent(this, ChangeNameActivity.class), REQUEST_Name_CODE);
                return;
            case R.id.rl_phone:
                startActivityForResult(new Intent(this, ChangePhoneActivity.class), REQUEST_phone_CODE);
                return;
            case R.id.setting_info:
                startActivity(new Intent(this, SettingActivity.class));
                return;
            default:
                return;
        }
    }

    @NeedPermission(value = "android.permission.CAMERA", permissionCanceled = "android.permission.CAMERA", permissionDenied = "android.permission.CAMERA")
    private void showIconPop() {
        // The body does not run here. The closure carries this activity and the join point, and
        // the permission aspect decides whether to invoke it, which reaches showIconPopBody
        // through ShowIconPopClosure.run.
        PermissionMethodAspect.aspectOf().requestPermissionAround(new ShowIconPopClosure(new Object[]{this, Factory.makeJP(showIconPopJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of showIconPop. The popup is shown at the bottom of the page layout.
     */
    static final void showIconPopBody(PersonalInformationActivity personalInformationActivity, JoinPoint joinPoint) {
        // A new popup replaces the field on each call; this field is the one that onDestroy and
        // exChangeImageSuccess dismiss.
        personalInformationActivity.popwindow = new exchangeHeardImagePopwindow(personalInformationActivity);
        personalInformationActivity.popwindow.showAtLocation(personalInformationActivity.llPersonalInformation, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_Head_CODE) {
                Matisse.obtainResult(data);
                this.paths = Matisse.obtainPathResult(data);
                // Luban writes compressed copies into the directory from getPath; by Luban's
                // ignoreBy, images under 100 KB are not compressed.
                Luban.with(this).load(this.paths).ignoreBy(100).setTargetDir(getPath()).setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        Log.e(PersonalInformationActivity.this.TAG, "onStart: ");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Dimensions and sizes of the original and compressed files are gathered
                        // only for the two log lines below; nothing after them depends on these
                        // values.
                        Long originalLength = BitmapUtils.getFileSize(new File(PersonalInformationActivity.this.paths.get(0)));
                        Long compressedLength = BitmapUtils.getFileSize(file);
                        int[] originalSize = BitmapUtils.computeSize(PersonalInformationActivity.this.paths.get(0));
                        int[] compressedSize = BitmapUtils.computeSize(file.getAbsolutePath());
                        String before = String.format(Locale.CHINA, "原图参数：%d*%d, %dk", Integer.valueOf(originalSize[0]), Integer.valueOf(originalSize[1]), originalLength);
                        String after = String.format(Locale.CHINA, "压缩后参数：%d*%d, %dk", Integer.valueOf(compressedSize[0]), Integer.valueOf(compressedSize[1]), compressedLength);
                        Log.e("鲁班前", before);
                        Log.e("鲁班后", after);
                        // The dialog is created before the presenter call because
                        // exChangeImageSuccess dismisses it without a null check.
                        PersonalInformationActivity.this.files[0] = file;
                        PersonalInformationActivity.this.loadingDialog = new LoadingDialog(PersonalInformationActivity.this.context, R.style.NobackDialog);
                        PersonalInformationActivity.this.loadingDialog.show();
                        PersonalInformationActivity.this.mPresenter.exChangeImage(PersonalInformationActivity.this.files);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(PersonalInformationActivity.this.TAG, "onError: " + e.getMessage());
                    }
                }).launch();
            } else if (requestCode == REQUEST_Name_CODE) {
                // Expects a non-null data carrying a name extra. The value is saved under
                // user_username, the key initView reads when AppConst.USER_USERNAME is blank.
                String stringExtra = data.getStringExtra("name");
                PrefUtils.putString(this, "user_username", stringExtra);
                this.name.setText(stringExtra);
            } else if (requestCode == REQUEST_phone_CODE) {
                this.phone.setText(data.getStringExtra("phone"));
            }
        }
    }

    private String getPath() {
        return ZipController.INSTANCE.getImageDirPath();
    }

    @Override
    public void exChangeImageSuccess() {
        // Relies on onSuccess having created the dialog before the upload began.
        this.loadingDialog.dismiss();
        T.showShort(this, "修改头像成功");
        if (this.files[0] != null) {
            Glide.with(this).load(this.files[0]).into(this.ivHeadPortrait);
            // The local path goes back to the caller as the path extra with RESULT_OK and is kept
            // in AppConst.HEARD_IMAGE, so a later initView loads the new image without reading
            // preferences.
            Intent intent = new Intent();
            intent.putExtra("path", this.files[0].getAbsolutePath());
            setResult(RESULT_OK, intent);
            AppConst.HEARD_IMAGE = this.files[0].getAbsolutePath();
        }
        if (this.popwindow != null) {
            this.popwindow.dismiss();
        }
    }

    @Override
    public void exChangeImageFail(String errMsg) {
        // Hides the loading dialog if one was shown and reports the presenter's message in a short
        // toast.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        T.showShort(this, errMsg);
    }
}
