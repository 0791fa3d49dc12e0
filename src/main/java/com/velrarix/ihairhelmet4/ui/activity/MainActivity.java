/*
 * Runs the home screen. It shows a menu of features, the number of expert services left and the
 * user's name, avatar and level. init builds one of two menu lists: six entries when the
 * institutional flag is set, or when AppConst.IS_NET_CONNECTED or HELMET_SOFTWARE_VERSION equals
 * 2. Otherwise it builds seven entries, with "my expert" second. initView must pick the click
 * listener using the same condition, so that each tapped position opens the screen of the entry
 * shown there. Presenter callbacks update the service count and the profile, and cache the profile
 * in preferences and AppConst for later fallback.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.velrarix.feature_work.devices.helmet.remind.RemindHelmetActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.model.pojo.Communityinfo;
import com.velrarix.ihairhelmet4.model.pojo.modules;
import com.velrarix.ihairhelmet4.ui.adapter.MainAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.MainPresenter;
import com.velrarix.ihairhelmet4.ui.view.MainView;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;
import com.velrarix.ihairhelmet4.ui.view.dialog.TipDialog;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.SharePreferencesConfig;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.SystemBarUtil.StatusBarUtil;
import com.velrarix.ihairhelmet4.util.T;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity<MainView, MainPresenter> implements MainView {
    @BindView(R.id.iv_head_portrait)
    RoundImageView ivHeadPortrait;
    @BindView(R.id.main_name_context)
    TextView mainNameContext;
    @BindView(R.id.main_level)
    TextView mainLevel;
    @BindView(R.id.ibtn_close)
    ImageButton ibtnClose;
    @BindView(R.id.main_rc_context)
    RecyclerView mainRcContext;
    @BindView(R.id.service_time)
    TextView serviceTime;
    private Context context;
    /**
     * This request code marks the PersonalInformationActivity launch, whose result
     * onActivityResult handles.
     */
    public static int REQUEST_CODE = 1;
    /**
     * The menu entries, in display order. Each list position is the index the click listeners
     * switch on.
     */
    private List<modules> modules;

    private boolean isInstitutional;
    private TipDialog tipDialog;
    private MainAdapter mainAdapter;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected String setToolBarTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void init() {
        context = MainActivity.this;
        modules = new ArrayList<>();
        // When the preference has never been saved, the institutional layout is used.
        isInstitutional = PrefUtils.getBoolean(context, SharePreferencesConfig.isInstitutional, true);
        // A value of 2 in IS_NET_CONNECTED is the case in which this class skips network requests
        // and shows the no-network tip. It also selects the six-entry menu here.
        if (isInstitutional || (AppConst.IS_NET_CONNECTED == 2 || AppConst.HELMET_SOFTWARE_VERSION == 2)) {
            modules.add(new modules(R.drawable.advice, getString(R.string.expert_advice)));
            modules.add(new modules(R.drawable.evaluation, getString(R.string.effect_evaluation)));
            modules.add(new modules(R.drawable.remind, getString(R.string.use_reminder)));
            modules.add(new modules(R.drawable.sweep_code_binding, getString(R.string.scan_code_binding)));
            modules.add(new modules(R.drawable.my_device, getString(R.string.my_device)));
            modules.add(new modules(R.drawable.my_customer_service, getString(R.string.my_custom_service)));
        } else {
            modules.add(new modules(R.drawable.advice, getString(R.string.expert_advice)));
            modules.add(new modules(R.drawable.doctor, getString(R.string.my_expert)));
            modules.add(new modules(R.drawable.evaluation, getString(R.string.effect_evaluation)));
            modules.add(new modules(R.drawable.remind, getString(R.string.use_reminder)));
            modules.add(new modules(R.drawable.sweep_code_binding, getString(R.string.scan_code_binding)));
            modules.add(new modules(R.drawable.my_device, getString(R.string.my_device)));
            modules.add(new modules(R.drawable.my_customer_service, getString(R.string.my_custom_service)));
        }
    }

    @Override
    public void initView() {

        // Remaining count is total minus used: 10 total and 3 used shows 7. Unlike updataSuccess,
        // nothing here clamps a negative result.
        int i = UserCache.INSTANCE.getTotalServiceTimes() - UserCache.INSTANCE.getUsedServiceTimes();
        serviceTime.setText(String.format(getString(R.string.rest_of_expert_service), i));
        // Both requests need the network, so they are skipped when IS_NET_CONNECTED is 2. The
        // cached avatar and level are then not refreshed here.
        if (AppConst.IS_NET_CONNECTED != 2) {
            mPresenter.getReportList();
            mPresenter.getCommunityinfo();
        }

        mainNameContext.setText(UserCache.INSTANCE.getRealname());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mainRcContext.setLayoutManager(linearLayoutManager);
        mainAdapter = new MainAdapter(R.layout.main_adapter, modules);
        // The adapter is registered so it can receive EventBus events directly. onDestroy
        // unregisters it, and registering again without that would throw.
        EventBus.getDefault().register(mainAdapter);
        mainRcContext.setAdapter(mainAdapter);
        // The adapter starts with the consulting count already stored in AppConst, before any new
        // event arrives.
        mainAdapter.onGetConsultingNumber(AppConst.sConsultingStatusNumber);
        // This must match the condition in init. Otherwise tapped positions would open the screens
        // of the neighbouring entries.
        if (isInstitutional || (AppConst.IS_NET_CONNECTED == 2 || AppConst.HELMET_SOFTWARE_VERSION == 2)) {
            setOnInstitutionalClickListener();
        } else {
            setOnUnInstitutionalClickListener();
        }
    }

    @Override
    protected void onDestroy() {
        // The last dialog shown is dismissed while the activity still exists, so its window does
        // not outlive the activity.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        super.onDestroy();
        // Checked for null because onDestroy can run before initView created the adapter.
        if (mainAdapter != null) {
            EventBus.getDefault().unregister(mainAdapter);
        }
    }


    /**
     * This listener matches the seven-entry list from init, where position 1 is "my expert" and
     * position 6 is customer service.
     */
    private void setOnUnInstitutionalClickListener() {
        mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        startActivity(new Intent(MainActivity.this, ExpertAdviceActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(MainActivity.this, MyDoctorActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(MainActivity.this, EvaluationActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(MainActivity.this, RemindHelmetActivity.class));
                        break;
                    case 4:
                        Intent intent = new Intent(MainActivity.this, ScanActivity.class);
                        // "iscanback" is set to true so the scanner screen knows it was opened
                        // from here.
                        intent.putExtra("iscanback", true);
                        startActivity(intent);
                        break;
                    case 5:
                        startActivity(new Intent(MainActivity.this, MyDeviceActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(MainActivity.this, MyCustomerActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * This listener matches the six-entry list. Expert advice (0), evaluation (1) and scan binding
     * (3) show the no-network tip when IS_NET_CONNECTED is 2. Reminder, device and customer
     * service open in every case.
     */
    private void setOnInstitutionalClickListener() {
        mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                switch (position) {
                    case 0:
                        if (AppConst.IS_NET_CONNECTED == 2) {
                            // Each tap creates a new TipDialog and overwrites the field. The
                            // confirm handler dismisses whichever dialog the field holds at that
                            // moment.
                            tipDialog = new TipDialog(MainActivity.this, getString(R.string.not_network_tip), getString(R.string.confirm));
                            tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                                @Override
                                public void onItemCheck(int id) {
                                    tipDialog.dismiss();
                                }
                            });
                            tipDialog.show();
                        } else {
                            startActivity(new Intent(MainActivity.this, ExpertAdviceActivity.class));
                        }
                        break;
                    case 1:
                        if (AppConst.IS_NET_CONNECTED == 2) {
                            tipDialog = new TipDialog(MainActivity.this, getString(R.string.not_network_tip), getString(R.string.confirm));
                            tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                                @Override
                                public void onItemCheck(int id) {
                                    tipDialog.dismiss();
                                }
                            });
                            tipDialog.show();
                        } else {
                            startActivity(new Intent(MainActivity.this, EvaluationActivity.class));
                        }
                        break;
                    case 2:
                        startActivity(new Intent(MainActivity.this, RemindHelmetActivity.class));
                        break;
                    case 3:
                        if (AppConst.IS_NET_CONNECTED == 2) {
                            tipDialog = new TipDialog(MainActivity.this, getString(R.string.not_network_tip), getString(R.string.confirm));
                            tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                                @Override
                                public void onItemCheck(int id) {
                                    tipDialog.dismiss();
                                }
                            });
                            tipDialog.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, ScanActivity.class);
                            intent.putExtra("iscanback", true);
                            startActivity(intent);
                        }
                        break;
                    case 4:
                        startActivity(new Intent(MainActivity.this, MyDeviceActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(MainActivity.this, MyCustomerActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the PersonalInformationActivity launched with REQUEST_CODE is
        // handled, and its "path" extra names a local image file.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // A null data intent or a null "path" extra makes this step throw
            // NullPointerException.
            String path = data.getStringExtra("path");
            File file = new File(path);
            // Glide loads the returned local file straight into the avatar, without waiting for a
            // community-info refresh.
            Glide.with(MainActivity.this).load(file).into(ivHeadPortrait);

        }
    }

    /**
     * Tapping the avatar opens the profile screen for a result, unless IS_NET_CONNECTED is 2, in
     * which case only the tip is shown. The close button finishes this activity.
     */
    @OnClick({R.id.iv_head_portrait, R.id.ibtn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_portrait:
                if (AppConst.IS_NET_CONNECTED == 2) {
                    tipDialog = new TipDialog(this, getString(R.string.not_network_tip), getString(R.string.confirm));
                    tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck(int id) {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.show();
                } else {
                    startActivityForResult(new Intent(MainActivity.this, PersonalInformationActivity.class), REQUEST_CODE);
                }
                break;
            case R.id.ibtn_close:
                finish();
                break;
            default:
        }
    }

    @Override
    public void updataSuccess(int expertTimes) {
        // Negative counts are shown as 0: a count of -2 displays 0, while 5 displays 5.
        if (expertTimes < 0) {
            serviceTime.setText(String.format(getString(R.string.rest_of_expert_service), 0));
        } else {
            serviceTime.setText(String.format(getString(R.string.rest_of_expert_service), expertTimes));
        }
    }

    @Override
    public void updataFail(String msg) {
        // The server message is appended directly after the localized failure text.
        T.showShort(context, getString(R.string.expert_service_failed) + msg);
    }

    @Override
    public void upCommunityInfoSuccess(Communityinfo body) {
        // The nickname, avatar URL and community id are written both to preferences and to
        // AppConst. upCommunityInfoFail can then restore them from preferences in a later session.
        PrefUtils.putString(this, "user_username", body.getNickname());
        PrefUtils.putString(this, "heard_image", body.getHeadImg());
        PrefUtils.putInt(this, "community_id", body.getId());
        AppConst.HEARD_IMAGE = body.getHeadImg();
        AppConst.USER_USERNAME = body.getNickname();
        AppConst.COMMUNITY_ID = body.getId();
        Glide.with(this).load(body.getHeadImg()).into(ivHeadPortrait);
        // The level is converted to text by concatenation before it is shown.
        mainLevel.setText(body.getLevel() + "");
    }

    @Override
    public void upCommunityInfoFail(String msg) {
        T.showLong(this, msg);
        // On failure, each AppConst value is refilled from preferences only if it is still empty,
        // or 0 for the id. Values already in memory are kept.
        if (StringUtils.isEmpty(AppConst.HEARD_IMAGE)) {
            AppConst.HEARD_IMAGE = PrefUtils.getString(this, "heard_image", "");
        }
        if (StringUtils.isEmpty(AppConst.USER_USERNAME)) {
            AppConst.USER_USERNAME = PrefUtils.getString(this, "user_username", "");
        }
        if (AppConst.COMMUNITY_ID == 0) {
            AppConst.COMMUNITY_ID = PrefUtils.getInt(this, "community_id", 0);
        }
        // The avatar is loaded only when a URL is known. Otherwise the image view keeps whatever
        // it showed.
        if (!StringUtils.isEmpty(AppConst.HEARD_IMAGE)) {
            Glide.with(this).load(AppConst.HEARD_IMAGE).into(ivHeadPortrait);
        }
    }
}
