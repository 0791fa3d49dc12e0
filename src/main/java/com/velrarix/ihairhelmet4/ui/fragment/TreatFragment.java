/*
 * Drives the treatment screen for a connected helmet. It shows light-therapy progress, temperature
 * and humidity readings, the reminder time, the monthly treatment count and the device model, and
 * it sends hex command strings to the device through the hosting ScanBleActivity. Data arrives
 * through TreatView callbacks from TreatPresenter and through disposeData, and most of those
 * callbacks wrap their view updates in runOnUiThread. Commands with one of six listed codes are
 * resent once after 2 s, and if nothing cancels them a fallback step follows 2 s later in
 * sendDefaultData; clearHandler removes both pending steps. A separate 10 s timer shows an error
 * unless disposeData reports incoming device data first, and the switch between the light panel
 * and the mode panel is animated as a 3D flip or as a fade.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import com.velrarix.feature_work.devices.helmet.remind.RemindHelmetActivity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import com.example.common_tools.dialog.NormalCenterDialog;
import com.example.common_tools.utils.ResourcesUtils;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.cache.AppCache;
import com.velrarix.ihairhelmet4.manager.DialogController;
import com.velrarix.ihairhelmet4.manager.TimerController;
import com.velrarix.ihairhelmet4.model.pojo.ConsultingStatusNumber;
import com.velrarix.ihairhelmet4.model.pojo.HelmetFirmwareBean;
import com.velrarix.ihairhelmet4.ui.activity.CalendarActivity;
import com.velrarix.ihairhelmet4.ui.activity.CommunityActivity;
import com.velrarix.ihairhelmet4.ui.activity.FirmwareUpdateActivity;
import com.velrarix.ihairhelmet4.ui.activity.MainActivity;
import com.velrarix.ihairhelmet4.ui.activity.MallHomeActivity;
import com.velrarix.ihairhelmet4.ui.activity.MyDeviceActivity;
import com.velrarix.ihairhelmet4.ui.activity.RemoteConsultActivity;
import com.velrarix.ihairhelmet4.ui.activity.ScanBleActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseAppFragment;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.TreatPresenter;
import com.velrarix.ihairhelmet4.ui.view.CircleProgressBar;
import com.velrarix.ihairhelmet4.ui.view.TreatView;
import com.velrarix.ihairhelmet4.ui.view.dialog.ImageTipDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TipDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TwoButtonDialog;
import com.velrarix.ihairhelmet4.util.HeLog;
import com.velrarix.ihairhelmet4.util.HelmetUtils;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.SharePreferencesConfig;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TreatView so the presenter can push readings, tips and command requests back into
 * this screen; sendData, clearHandler and the dialog callbacks are the main entry points it uses.
 */
public class TreatFragment extends BaseAppFragment<TreatView, TreatPresenter> implements TreatView {

    private static final String TAG = "TreatFragment";
    /**
     * Time in milliseconds (10 000) that the first start-flow command may wait for any device data
     * before the single-model error dialog appears.
     */
    private static final int SINGLE_MODEL_DELAY = 10 * 1000;
    @BindView(R.id.arcProgressBar_progress)
    CircleProgressBar arcProgressBarProgress;
    @BindView(R.id.con_container)
    ConstraintLayout container;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_greasydegrees)
    TextView tvGreasydegrees;
    @BindView(R.id.iv_device_icon1)
    ImageView ivDeviceIcon1;
    @BindView(R.id.iv_device_icon)
    ImageView ivDeviceIcon;
    @BindView(R.id.ll_device)
    RelativeLayout llDevice;
    @BindView(R.id.iv_remind_icon)
    ImageView ivRemindIcon;
    @BindView(R.id.iv_remind_icon1)
    ImageView ivRemindIcon1;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.ll_remind)
    RelativeLayout llRemind;
    @BindView(R.id.iv_time_icon)
    ImageView ivTimeIcon;
    @BindView(R.id.iv_time_icon1)
    ImageView ivTimeIcon1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    RelativeLayout llTime;
    @BindView(R.id.tv_degree)
    TextView tvDegree;
    @BindView(R.id.rl_firmware)
    View rlFirmware;
    @BindView(R.id.iv_mode_example)
    ImageView ivModeExample;
    @BindView(R.id.iv_shard_area)
    ImageView ivShardArea;
    @BindView(R.id.iv_first)
    ImageView ivFirst;
    @BindView(R.id.iv_secend)
    ImageView ivSecend;
    @BindView(R.id.iv_third)
    ImageView ivThird;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    @BindView(R.id.iv_six)
    ImageView ivSix;
    @BindView(R.id.iv_seven)
    ImageView ivSeven;
    @BindView(R.id.rel_view_left)
    View relViewLeft;
    @BindView(R.id.linear_view_right)
    RelativeLayout LinearViewRight;
    @BindView(R.id.frame_view_right)
    FrameLayout frameViewRight;
    @BindView(R.id.btn_turn)
    LinearLayout btnTurn;
    @BindView(R.id.btn_turn1)
    LinearLayout btnTurn1;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.btn_sound)
    ImageButton btnSound;
    @BindView(R.id.treat_re_bottom)
    LinearLayout treatReBottom;
    @BindView(R.id.degree)
    TextView degree;
    @BindView(R.id.iv_mall)
    TextView ivMall;
    @BindView(R.id.iv_community)
    TextView ivCommunity;
    @BindView(R.id.tv_remote_consult)
    TextView tvRemoteConsult;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.temperature_progress)
    TextView temperatureProgress;
    @BindView(R.id.humidity_progress)
    TextView humidityProgress;
    @BindView(R.id.icon)
    View ivIcon;
    @BindView(R.id.iv_main_info)
    TextView ivMainInfo;
    @BindView(R.id.view_unread_treat)
    View mViewUnread;

    /**
     * The seven mode image slots in list order; initView fills the list once, and initImage maps
     * iconList index i to slot i.
     */
    List<ImageView> imageViews = new ArrayList<>();
    /**
     * Endless alpha blink on ivBottom, built once on the first flip to the mode panel and reused
     * after that; turnRightAnimation pauses it.
     */
    private ObjectAnimator yBouncer;
    /**
     * Host activity, cast in init; every BLE send, connection check and screen launch goes through
     * it, so the fragment must be attached to a ScanBleActivity or the cast throws
     * ClassCastException.
     */
    private ScanBleActivity scanBleActivity;
    /**
     * Reminder switch and time, copied from AppCache in init and again by setRmind on every
     * resume.
     */
    private boolean isRemind;
    private int hour;
    private int min;
    /**
     * Shared by wearHelmetTip, errorMsg and the mall and community network checks, so only one of
     * those tip dialogs is tracked at a time.
     */
    private TipDialog tipDialog;
    private TipDialog hourDialog;
    /**
     * Humidity help dialog, created on the first tap and reused afterwards.
     */
    private TipDialog tipDialog1;
    /**
     * Latest pending fallback step and resend step posted on handlerFirst; each new one overwrites
     * its field, so clearHandler can remove only the most recent pair.
     */
    private defaultHandler defaultHandler;
    private reSendHandler reSendHandler;
    /**
     * Guide overlay from onCreateAnimator; it is removed when the highlighted flip button is
     * tapped.
     */
    private Controller controller;
    /**
     * Bound to the looper of the first worker thread that sendData spawns. Nothing in this class
     * sets it back to null, so later worker threads reuse it.
     */
    private Handler handlerFirst;
    /**
     * Set by showFirmwareTip and read when the firmware entry is tapped; the update screen opens
     * only when both are present.
     */
    private HelmetFirmwareBean firmwareBean;
    private String currFirmwareVersion;
    private NormalCenterDialog firmwareUpdateDialog;
    /**
     * Failure dialog for the fallback steps of codes "26" and "10"; clearHandler and onDestroy
     * also dismiss it.
     */
    private TipDialog modeFailTipDialog;
    private ImageTipDialog imageTipDialog;
    /**
     * Starts true and is cleared by disposeData when device data arrives; the 10 s timer sets it
     * back to true. While it is true, sendDefaultData shows no failure dialog for codes "26" and
     * "10".
     */
    private boolean mSingleModel = true;
    /**
     * Token returned by TimerController for the 10 s check, kept so disposeData can stop it before
     * it fires.
     */
    private Runnable mSingleModelRunnable;
    //调整控件位置用的约束
    private ConstraintSet mChangedSet;
    /**
     * Chooses 3D rotation flips (true) or alpha fades (false) for the panel switch; it is fixed
     * once in init.
     */
    private boolean isShowTurn;
    /**
     * Set by the first start-flow command and not reset anywhere in this class, so the 10 s timer
     * is armed at most once per fragment instance.
     */
    private boolean isCheckSingleModel = false;

    /**
     * 初始化前的数据
     */
    @Override
    public void init() {
        // Set first because createPresenter and every click handler build BLE calls and intents on
        // scanBleActivity.
        scanBleActivity = (ScanBleActivity) getActivity();
        //读取本地配置
        isRemind = AppCache.INSTANCE.isRemind();
        hour = AppCache.INSTANCE.getRemindTimeHour();
        min = AppCache.INSTANCE.getRemindTimeMinute();
        //华为手机的特殊处理
        if (StringUtils.getEMUI().contains("EmotionUI_5.")) {
            // A system string containing "EmotionUI_5." selects the fade variant instead of the 3D
            // rotation.
            isShowTurn = false;
        } else {
            isShowTurn = true;
        }
        // Registered here and unregistered at the end of onDestroy, so onGetConsultingStatusNumber
        // receives events for the whole fragment lifetime.
        EventBus.getDefault().register(this);
        // Runs on every init, so the prompt appears each time the fragment is created while
        // reminders are off.
        initShowSettingRemindTip();
    }

    /**
     * Offers to open the reminder screen when reminders are off. The confirm button starts
     * RemindHelmetActivity; any button, confirm included, then closes the dialog.
     */
    private void initShowSettingRemindTip() {
        //未开启提醒时弹窗提示设置提醒
        if (!isRemind) {
            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getActivity(),
                    getString(R.string.tips), getString(R.string.dialog_light_remind),
                    getString(R.string.dialog_not_setting_btn), getString(R.string.dialog_setting_btn));
            twoButtonDialog.show();
            twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int id) {
                    if (id == R.id.btn_confirm) {
                        startActivity(new Intent(scanBleActivity, RemindHelmetActivity.class));
                    }
                    twoButtonDialog.dismiss();
                }
            });
        }
    }

    @Override
    protected TreatPresenter createPresenter() {
        // Built from scanBleActivity, so init must have run first or the presenter receives null.
        return new TreatPresenter(scanBleActivity);
    }

    /**
     * Loads the shop, consultation and community visibility flags from preferences only once,
     * using -1 as the not-yet-loaded marker and 0 as the stored default, then shows or hides the
     * three entries. Example: shop 0, community 0 and consultation 1 hide mall and community and
     * move the consultation entry onto the ivIcon position.
     */
    private void initTitleStatus() {
        if (AppConst.IS_SHOW_SHOP == -1) {
            AppConst.IS_SHOW_SHOP = PrefUtils.getInt(App.getmContext(), "isShowShop", 0);
        }
        if (AppConst.IS_SHOW_CONSULTAN == -1) {
            AppConst.IS_SHOW_CONSULTAN = PrefUtils.getInt(App.getmContext(), "isShowConsultan", 0);
        }
        if (AppConst.IS_SHOW_COMMUNITY == -1) {
            AppConst.IS_SHOW_COMMUNITY = PrefUtils.getInt(App.getmContext(), "isShowCommunity", 0);
        }
        // The consultation entry is re-anchored only when both shop and community are hidden; in
        // every other case it keeps its layout position.
        if (AppConst.IS_SHOW_SHOP == 0 && AppConst.IS_SHOW_COMMUNITY == 0) {

            if (AppConst.IS_SHOW_CONSULTAN == 0) {
                tvRemoteConsult.setVisibility(View.GONE);
            } else {
                tvRemoteConsult.setVisibility(View.VISIBLE);
                // Needs mChangedSet, which initView clones just before it calls this method.
                showAtLocationWithRatio(tvRemoteConsult, ivIcon.getId());
            }
            ivMall.setVisibility(AppConst.IS_SHOW_SHOP == 0 ? View.GONE : View.VISIBLE);
            ivCommunity.setVisibility(AppConst.IS_SHOW_COMMUNITY == 0 ? View.GONE : View.VISIBLE);
        } else {
            ivMall.setVisibility(AppConst.IS_SHOW_SHOP == 0 ? View.GONE : View.VISIBLE);
            ivCommunity.setVisibility(AppConst.IS_SHOW_COMMUNITY == 0 ? View.GONE : View.VISIBLE);
            tvRemoteConsult.setVisibility(AppConst.IS_SHOW_CONSULTAN == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Removes every constraint of view and pins its four sides to the matching sides of refId,
     * which centres it over that view, then applies the whole cloned set to container. Any other
     * change already recorded in mChangedSet is applied at the same time.
     */
    protected void showAtLocationWithRatio(View view, int refId) {
        mChangedSet.clear(view.getId());
        mChangedSet.connect(view.getId(), ConstraintSet.LEFT, refId, ConstraintSet.LEFT);
        mChangedSet.connect(view.getId(), ConstraintSet.RIGHT, refId, ConstraintSet.RIGHT);
        mChangedSet.connect(view.getId(), ConstraintSet.TOP, refId, ConstraintSet.TOP);
        mChangedSet.connect(view.getId(), ConstraintSet.BOTTOM, refId, ConstraintSet.BOTTOM);
        mChangedSet.applyTo(container);
    }

    /**
     * 控件相关
     *
     * @param view
     */
    @Override
    public void initView(View view) {
        HeLog.e(TAG, "initView初始化");

        // This order fixes which icon index lands in which slot in initImage; running initView a
        // second time would append the seven views again.
        imageViews.add(ivFirst);
        imageViews.add(ivSecend);
        imageViews.add(ivThird);
        imageViews.add(ivFour);
        imageViews.add(ivFive);
        imageViews.add(ivSix);
        imageViews.add(ivSeven);
        // The mode panel starts hidden; only the flip animations swap it with the left panel.
        LinearViewRight.setVisibility(View.GONE);
        // Progress values passed to upDateInterface are read on this 0 to 100 scale.
        arcProgressBarProgress.setMax(100);

        // The set must be cloned from container before initTitleStatus runs, because that method
        // may call showAtLocationWithRatio.
        mChangedSet = new ConstraintSet();
        mChangedSet.clone(container);
        initTitleStatus();
        upHairLossDegree();
        // Applies any count already cached in AppConst before the first event arrives.
        onGetConsultingStatusNumber(AppConst.sConsultingStatusNumber);
        ivHelp.setColorFilter(ResourcesUtils.getColor(R.color.gray));
    }

    /**
     * 获取未读取消息数
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConsultingStatusNumber(ConsultingStatusNumber event) {
        // Guards against a null event, since initView passes the cached value straight in, and
        // against an unbound view. A pending count above zero shows the unread dot.
        if (event == null || mViewUnread == null) return;
        int consultingNumber = event.getPendingCallNumber();
        mViewUnread.setVisibility(consultingNumber > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        HeLog.e("TreatFragment", "onCreateAnimator: " + nextAnim);
        // Stays null if loading throws; the catch below then returns null, which means no custom
        // transition.
        Animator anim = null;
        try {
            // A nextAnim of 0 means no animation was requested, so the default slide-in is used.
            if (nextAnim == 0) {
                anim = AnimatorInflater.loadAnimator(getActivity(), R.animator.slide_in_top);
            } else {
                anim = AnimatorInflater.loadAnimator(getActivity(), nextAnim);
            }
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator a) {
                    // After the enter transition ends, a one-page guide highlights btnTurn with a
                    // white dashed outline: a 10 px stroke with 20 px dashes and 20 px gaps.
                    // Tapping the highlight flips to the mode panel and removes the guide.
                    HighlightOptions cOptions = new HighlightOptions.Builder()//配置高亮的参数
                            .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                                @Override
                                public void onHighlightDrew(Canvas canvas, RectF rectF) {
                                    Paint redPaint = new Paint();
                                    redPaint.setColor(Color.WHITE);
                                    redPaint.setStyle(Paint.Style.STROKE);
                                    redPaint.setStrokeWidth(10);
                                    redPaint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
                                    canvas.drawRect(rectF, redPaint);
                                }
                            }).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    turnLeftAnimation();
                                    if (controller != null) {
                                        controller.remove();
                                    }
                                }
                            })
                            .build();
                    Activity activity = getActivity();
                    // The fragment may be detached by the time the transition ends, and in that
                    // case the guide is skipped.
                    if (activity == null) return;
                    controller = NewbieGuide.with(activity)
                            .setLabel("guide1") // 设置引导层标示，以区分不同引导层
                            .addGuidePage(GuidePage.newInstance() // 添加一页引导页
                                    .addHighLightWithOptions(btnTurn, cOptions)
                                    .setEverywhereCancelable(true) // 是否点击任意区域跳转到下一页
                                    .setLayoutRes(R.layout.view_guide_simple) // 设置引导页布局
                            )
                            .build(); // 创建controller对象
                    controller.show();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return anim;
    }

    @Override
    public void initData() {
        // Requests the treatment records; results come back through the TreatView callbacks.
        mPresenter.getTreamentRecords();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only when the fragment becomes visible while the device is connected is the activity's
        // dialog dismissed; a null host or no connection leaves it open.
        if (!hidden) {
            if (scanBleActivity == null || !scanBleActivity.isConnected()) {
                return;
            }
            scanBleActivity.dismissDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both refresh on every resume, so values changed while another screen was on top show on
        // return.
        setRmind();
        getMarkData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels the pending resend and fallback steps before anything else, so they do not run
        // after teardown starts.
        clearHandler();
        if (hourDialog != null) {
            hourDialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (tipDialog1 != null) {
            tipDialog1.dismiss();
        }
        if (imageTipDialog != null) {
            imageTipDialog.dismiss();
        }
        if (modeFailTipDialog != null) {
            modeFailTipDialog.dismiss();
        }
        super.onDestroy();
        // Unregistered after super.onDestroy, matching the registration in init.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the presenter to rebuild the mode icons; it answers through initImage.
     */
    public void updateReport() {
        mPresenter.initImage();
    }

    @Override
    public void initImage(final List<Integer> iconList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Slot i gets iconList entry i, and a null or 0 entry is replaced by
                // initImageFirst(size, "28", i). Slots past the end of the list are cleared.
                // Example: a 5-entry list fills slots 0 to 4 and empties slots 5 and 6.
                for (int i = 0; i < imageViews.size(); i++) {
                    if (i < iconList.size()) {
                        Integer image = iconList.get(i);
                        if (image == null || image == 0) {
                            image = mPresenter.initImageFirst(iconList.size(), "28", i);
                        }
                        Glide.with(getActivity()).load(image).into(imageViews.get(i));
                    } else {
                        imageViews.get(i).setImageDrawable(null);
                    }
                }
                // Background chosen by AppConst.HELMET_VERSION, with light_film for any version
                // not listed, such as 1 or 5.
                int drawableId = R.drawable.light_film;
                switch (AppConst.HELMET_VERSION) {
                    case 20:
                        drawableId = R.drawable.helmet_120_bg;
                        break;
                    case 4:
                        drawableId = R.drawable.helmet_66_bg;
                        break;
                    case 0:
                        drawableId = R.drawable.third_bg_intensity;
                        break;
                    case 2:
                        drawableId = R.drawable.one_bg_intensity;
                        break;
                    case 3:
                        drawableId = R.drawable.five_bg_intensity;
                        break;
                    default:
                        break;
                }
                ivBottom.setImageResource(drawableId);
            }
        });

    }

    @Override
    public void tip_24Hour() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds a new dialog on every call, and only the confirm button dismisses it.
                hourDialog = new TipDialog(getActivity(), getString(R.string.tip_24Hour), getString(R.string.confirm));
                hourDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                    @Override
                    public void onItemCheck(int id) {
                        if (id == R.id.btn_confirm) {
                            hourDialog.dismiss();
                        }
                    }
                });
                hourDialog.show();
            }
        });
    }

    @Override
    public void upHairLossDegree() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty cached value is reloaded from preferences, falling back to the default
                // label. That label is shown as is in both views, while any other value gets the
                // mode suffix in tvDegree.
                if (AppConst.USER_HAIR_LOSS_DEGREE.isEmpty()) {
                    AppConst.USER_HAIR_LOSS_DEGREE = PrefUtils.getString(getActivity(), "user_hair_loss_degree", "体验模式");
                }
                if ("体验模式".equals(AppConst.USER_HAIR_LOSS_DEGREE)) {
                    degree.setText("体验模式");
                    tvDegree.setText("体验模式");
                } else {
                    String hairLossDegree = AppConst.USER_HAIR_LOSS_DEGREE;
                    degree.setText(hairLossDegree);
                    tvDegree.setText(hairLossDegree + "光照模式");
                }
            }
        });


    }

    @Override
    public void pauseLightData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Orange readings mark a paused session; onRestartLightData and initLightData
                // restore the normal colour.
                temperatureProgress.setTextColor(getResources().getColor(R.color.button_orange));
                humidityProgress.setTextColor(getResources().getColor(R.color.button_orange));
            }
        });

    }

    @Override
    public void onRestartLightData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                temperatureProgress.setTextColor(getResources().getColor(R.color.dialog_title));
                humidityProgress.setTextColor(getResources().getColor(R.color.dialog_title));
            }
        });
    }

    @Override
    public void wearHelmetTip() {
        //显示弹窗
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If an earlier tip is still open the call does nothing, and a closed one is
                // dropped and replaced, so only one tipDialog shows at a time. errorMsg uses the
                // same field, so an open error blocks this tip and the other way round.
                if (tipDialog != null && !tipDialog.isShowing()) {
                    tipDialog = null;
                } else {
                    if (tipDialog != null && tipDialog.isShowing()) {
                        return;
                    }
                }
                tipDialog = new TipDialog(getActivity(), getString(R.string.wear_helmet_tip), getString(R.string.know));
                tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                    @Override
                    public void onItemCheck(int id) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
            }
        });
    }

    @Override
    public void showWorkTypeTip() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call builds a new dialog held only in this local variable, separate from
                // the tipDialog1 field used for the humidity tip.
                TipDialog tipDialog1 = new TipDialog(getActivity(), getString(R.string.work_type_tip), getString(R.string.know));
                tipDialog1.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                    @Override
                    public void onItemCheck(int id) {
                        tipDialog1.dismiss();
                    }
                });
                tipDialog1.show();
            }
        });
    }

    @Override
    public void showSingleModeTip() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same pattern as showWorkTypeTip: a new dialog on every call, closed by any
                // button.
                TipDialog tipDialog2 = new TipDialog(getActivity(), getString(R.string.single_mode_tip), getString(R.string.know));
                tipDialog2.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                    @Override
                    public void onItemCheck(int id) {
                        tipDialog2.dismiss();
                    }
                });
                tipDialog2.show();
            }
        });
    }

    @Override
    public void showFirmwareTip(HelmetFirmwareBean firmwareBean, String currFirmwareVersion) {
        // Touches rlFirmware directly, without runOnUiThread, so callers must be on the main
        // thread. The stored bean and version are what the firmware entry click passes to
        // FirmwareUpdateActivity.
        this.firmwareBean = firmwareBean;
        this.currFirmwareVersion = currFirmwareVersion;
        rlFirmware.setVisibility(View.VISIBLE);
    }

    @Override
    public void sendData(String Data) {
        // With no host, no BLE service or no connection, the command is dropped with only a log
        // line and no retry is scheduled.
        if (scanBleActivity == null || scanBleActivity.mBleService == null || !ScanBleActivity.isConnected) {
            HeLog.e("TreatFragment", "BleService已经断开");
            return;
        }
        scanBleActivity.sendData(Data);
        // The command code is characters 8 and 9 of the hex string, so Data must have at least 10
        // characters or substring throws. Example: "5A01010101" + "0000" + "584D" gives "01".
        String cmd = Data.substring(8, 10);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            //在主线程
            HeLog.e(TAG, "主线程" + android.os.Process.myTid());
        } else {
            //在子线程
            HeLog.e(TAG, "子线程" + android.os.Process.myTid());
        }

        // Only these six codes get the retry chain and the 10 s check. The sound command built in
        // onViewClicked has code "25", for example, and is sent just once.
        if (cmd.equals("37") || cmd.equals("01") || cmd.equals("02") || cmd.equals("33") || cmd.equals("26") || cmd.equals("10")) {
            HeLog.e(TAG, "发送启动流程的指令" + cmd);
            if (!isCheckSingleModel) {
                isCheckSingleModel = true;
                //10秒没回调则进行弹窗显示
                mSingleModelRunnable = TimerController.INSTANCE.startMain(SINGLE_MODEL_DELAY, () -> {
                    errorMsg(ResourcesUtils.getString(R.string.single_model_err_msg));
                    mSingleModel = true;
                });
            }
            // Timeline when nothing cancels it: the same command is resent at 2 s and
            // sendDefaultData runs at 4 s, both on handlerFirst's thread rather than the caller's.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The worker thread needs its own Looper before a Handler can be built on it.
                    // Only the thread that builds handlerFirst calls Looper.loop() at the end, which
                    // keeps it running so delayed runnables posted to handlerFirst can execute.
                    Looper.prepare();
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        //在主线程
                        HeLog.e(TAG, "第一次重发主线程" + android.os.Process.myTid());
                    } else {
                        //在子线程
                        HeLog.e(TAG, "第一次重发子线程" + android.os.Process.myTid());
                    }
                    // True only for the thread that creates handlerFirst; any other thread returns
                    // straight after posting its resend.
                    boolean ownLooper = false;
                    if (handlerFirst == null) {
                        Looper myLooper = Looper.myLooper();
                        handlerFirst = new Handler(myLooper);
                        ownLooper = true;
                    }
                    // Overwrites any earlier pending resend reference, so clearHandler removes
                    // only this newest one.
                    reSendHandler = new reSendHandler(Data);
                    handlerFirst.postDelayed(reSendHandler, 2000L);//第一次重发，延时是毫秒
                    if (ownLooper) {
                        Looper.loop();
                    }
                }
            }).start();

        }
    }

    /**
     * 重发后仍未成功时，按指令发送默认的后续指令或提示失败
     *
     * @param data
     */
    public void sendDefaultData(String data) {
        // Runs on handlerFirst's thread when defaultHandler calls it, and reads the code the same
        // way sendData does, so the same 10-character minimum applies.
        String cmd = data.substring(8, 10);
        HeLog.e(TAG, "发送默认指令：" + cmd);
        switch (cmd) {
            case "37":
                // Re-derives the helmet version from the stored helmet code, then sends a code
                // "01" command; that goes through sendData and starts its own retry chain, because
                // "01" is in the retry list.
                AppConst.HELMET_VERSION = StringUtils.getHelmetInfo(PrefUtils.getString(getActivity(), SharePreferencesConfig.HELMET_CODE_key, "")).getHelmetVersion();
                sendData("5A01010101" + "0000" + "584D");
                break;

            case "01":
                // Sends a code "02" command, which falls back in turn to queryHelmetTemp if it
                // also goes unanswered. The full chain is "37", then "01", then "02".
                sendData("5A01010102" + "0000" + "584D");
                break;
            case "02":
                mPresenter.queryHelmetTemp();
                break;
            case "33":
                //默认温度设置
                mPresenter.TEMP = TreatPresenter.DEFAULT_TEMP;
                // Rounds the default temperature to an int work pattern, then redraws the screen
                // with the presenter's current values.
                mPresenter.setWorkPattern(Math.round(mPresenter.TEMP));
                upDateInterface(mPresenter.getTimeLeft(), mPresenter.getHumidity(),
                        mPresenter.getTemp(), mPresenter.getNowProgress());
                break;
            // No failure dialog while the session is in single-model state, which holds before any
            // device data has arrived or after the 10 s timer has fired.
            case "26":
                //默认强度设置
                if (mSingleModel) {
                    return;
                }
                // Same one-at-a-time dialog rule as wearHelmetTip, applied here to
                // modeFailTipDialog.
                if (modeFailTipDialog != null && !modeFailTipDialog.isShowing()) {
                    modeFailTipDialog = null;
                } else {
                    if (modeFailTipDialog != null && modeFailTipDialog.isShowing()) {
                        return;
                    }
                }
                modeFailTipDialog = new TipDialog(getActivity(), getString(R.string.set_mode_fail), getString(R.string.confirm));
                modeFailTipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                    @Override
                    public void onItemCheck(int id) {
                        modeFailTipDialog.dismiss();

                    }
                });
                modeFailTipDialog.show();
                break;

            case "10":
                // Same rule as code "26", with the start-failure text.
                if (mSingleModel) {
                    return;
                }
                if (modeFailTipDialog != null && !modeFailTipDialog.isShowing()) {
                    modeFailTipDialog = null;
                } else {
                    if (modeFailTipDialog != null && modeFailTipDialog.isShowing()) {
                        return;
                    }
                }
                modeFailTipDialog = new TipDialog(getActivity(), getString(R.string.start_treat_fail), getString(R.string.confirm));
                modeFailTipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                    @Override
                    public void onItemCheck(int id) {
                        modeFailTipDialog.dismiss();

                    }
                });
                modeFailTipDialog.show();
                break;

        }
    }

    @Override
    public void initLightData() {
        // Resets the presenter first, then zeroes the dial and the readings and restores their
        // normal colour; the null checks let this run even when the views are not bound.
        mPresenter.initData();

        runOnUiThread(() -> {
            if (arcProgressBarProgress != null) {
                arcProgressBarProgress.setProgress(0);
                arcProgressBarProgress.setProgressTextFormatPattern("" + 0);
            }
            if (temperatureProgress != null) {
                temperatureProgress.setText("" + "0");
                temperatureProgress.setTextColor(getResources().getColor(R.color.dialog_title));
            }
            if (humidityProgress != null) {
                humidityProgress.setText("" + "0");
                humidityProgress.setTextColor(getResources().getColor(R.color.dialog_title));
            }
        });
    }

    /**
     * Rebuilds the reminder text with a zero-padded hour and minute. Example: hour 7 and min 5
     * give "07:05"; with reminders off the unopen string is shown.
     */
    private void setRmind() {
        isRemind = AppCache.INSTANCE.isRemind();
        hour = AppCache.INSTANCE.getRemindTimeHour();
        min = AppCache.INSTANCE.getRemindTimeMinute();
        String remindTime = isRemind ? (hour < 10 ? "0" + hour : "" + hour) + ":" + (min < 10 ? "0" + min : "" + min)
                : getString(R.string.unopen);
        tvRemind.setText(remindTime);
    }

    @Override
    public void initDeviceData() {
        // Maps AppConst.HELMET_VERSION to a model label: 0, 2 and 3 come from HelmetUtils, 1 and 4
        // to 9 are fixed names, 20 and 120 come from string resources, and any other value gets
        // the unknown-model string. The label is computed on the calling thread and only the
        // setText is posted to the UI thread.
        String helmetType;
        if (AppConst.HELMET_VERSION == 0) {
            helmetType = HelmetUtils.getTypeLTD88S();
        } else if (AppConst.HELMET_VERSION == 1) {
            helmetType = "LTD200S";
        } else if (AppConst.HELMET_VERSION == 2) {
            helmetType = HelmetUtils.getTypeLTD36S();
        } else if (AppConst.HELMET_VERSION == 3) {
            helmetType = HelmetUtils.getTypeLTD160S();
        } else if (AppConst.HELMET_VERSION == 4) {
            helmetType = "LTD66S";
        } else if (AppConst.HELMET_VERSION == 5) {
            helmetType = "LTD88B(单机版)";
        } else if (AppConst.HELMET_VERSION == 6) {
            helmetType = "LTD36B(单机版)";
        } else if (AppConst.HELMET_VERSION == 7) {
            helmetType = "LTD200B(单机版)";
        } else if (AppConst.HELMET_VERSION == 8) {
            helmetType = "LTD160B(单机版)";
        } else if (AppConst.HELMET_VERSION == 9) {
            helmetType = "LTD66B(单机版)";
        } else if (AppConst.HELMET_VERSION == 20) {
            helmetType = getString(R.string.helmet_type_120s);
        } else if (AppConst.HELMET_VERSION == 120) {
            helmetType = getString(R.string.helmet_type_120B_offline);
        } else {
            helmetType = getString(R.string.unknown_model);
        }
        runOnUiThread(() -> tvDevice.setText(helmetType));
    }

    /**
     * Sets tvTime without runOnUiThread, so this must be called on the main thread, as onResume
     * does.
     */
    @Override
    public void getMarkData() {
        //本月治疗次数
        tvTime.setText(String.format(getString(R.string.times_in_this_month), AppConst.currMonthTreatTimes));
    }

    @Override
    public void getSoundStatus(final String soundStatus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only "00" means muted, and every other status string turns sound on. The choice
                // is saved as 0 or 1 both in AppConst and in preferences, and the sound button
                // reads the AppConst value to decide which command to send.
                if (soundStatus.equals("00")) {
                    AppConst.USER_EQUIPMENT_VOLUME = 0;
                    btnSound.setBackground(getResources().getDrawable(R.drawable.mute));
                    PrefUtils.putInt(getActivity(), "volume", 0);
                } else {
                    AppConst.USER_EQUIPMENT_VOLUME = 1;
                    btnSound.setBackground(getResources().getDrawable(R.drawable.voice));
                    PrefUtils.putInt(getActivity(), "volume", 1);

                }
            }
        });

    }

    @Override
    public void invalidateSound() {
    }

    @Override
    public void errorMsg(final String s) {

        runOnUiThread(() -> {
            // Same single-dialog rule as wearHelmetTip; while a tip or an error is open, a new
            // message is dropped rather than queued.
            if (tipDialog != null && !tipDialog.isShowing()) {
                tipDialog = null;
            } else {
                if (tipDialog != null && tipDialog.isShowing()) {
                    return;
                }
            }
            tipDialog = new TipDialog(getActivity(), s, getString(R.string.confirm));
            tipDialog.setOnItemCheckListener(id -> tipDialog.dismiss());
            tipDialog.show();
        });
    }

    @Override
    public void upDateInterface(final int time_left, final float humi, final float temp, final int nowProcress) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // nowProcress is read on the 0 to 100 scale set in initView, and time_left is
                // shown as the dial text.
                arcProgressBarProgress.setProgress(nowProcress);
                arcProgressBarProgress.setProgressTextFormatPattern("" + time_left);

                // Rounds to one decimal place: 36.47 becomes Math.round(364.7) = 365, shown as
                // 36.5.
                temperatureProgress.setText(String.format("%s", Math.round(temp * 10f) / 10f));
                humidityProgress.setText(String.format("%s", Math.round(humi * 10f) / 10f));
                // Decoded only to size the icons, because setCompoundDrawables uses each
                // drawable's bounds exactly as given.
                Bitmap bitmap_temperature = BitmapFactory.decodeResource(getResources(), R.drawable.temperature);
                Bitmap bitmap_humidity = BitmapFactory.decodeResource(getResources(), R.drawable.greasy_degrees);
                Drawable drawable_temperature = null;
                Drawable drawable_humidity = null;
                // Each reading has three icon levels: below 30, 30 to 40 inclusive, and above 40.
                // Example: 41.2 picks temperature_2. A NaN reading fails both tests and also lands
                // in the last branch.
                if (temp < 30) {
                    drawable_temperature = getResources().getDrawable(R.drawable.temperature);
                } else if (temp >= 30 && temp <= 40) {
                    drawable_temperature = getResources().getDrawable(R.drawable.temperature_1);
                } else {
                    drawable_temperature = getResources().getDrawable(R.drawable.temperature_2);
                }
                if (humi < 30) {
                    drawable_humidity = getResources().getDrawable(R.drawable.greasy_degrees);
                } else if (humi >= 30 && humi <= 40) {
                    drawable_humidity = getResources().getDrawable(R.drawable.greasydegrees_1);
                } else {
                    drawable_humidity = getResources().getDrawable(R.drawable.greasydegrees_2);
                }

                // Each level icon takes the size of its base bitmap, so the icon keeps one size
                // across the three levels.
                drawable_temperature.setBounds(0, 0, bitmap_temperature.getWidth(), bitmap_temperature.getHeight());
                drawable_humidity.setBounds(0, 0, bitmap_humidity.getWidth(), bitmap_humidity.getHeight());
                tvTemperature.setCompoundDrawables(drawable_temperature, null, null, null);
                tvGreasydegrees.setCompoundDrawables(drawable_humidity, null, null, null);

            }
        });


    }

    /**
     * ButterKnife routes taps on these ids here; R.id.ll_humidity has no bound field but is still
     * handled below.
     */
    @OnClick({R.id.ll_device, R.id.ll_humidity, R.id.ll_remind, R.id.ll_time, R.id.btn_sound,
            R.id.btn_turn, R.id.btn_turn1, R.id.iv_mode_example, R.id.rl_firmware,
            R.id.iv_mall, R.id.iv_community, R.id.iv_main_info, R.id.tv_remote_consult})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sound:
                // The icon and the AppConst value change at once, without waiting for a reply, and
                // code "25" is outside sendData's retry list. A volume other than 0 or 1 only
                // shows a toast.
                if (AppConst.USER_EQUIPMENT_VOLUME == 0) {
                    sendData("5A01010225" + "01" + "0000" + "584D");
                    AppConst.USER_EQUIPMENT_VOLUME = 1;
                    btnSound.setBackground(getResources().getDrawable(R.drawable.voice));
                } else if (AppConst.USER_EQUIPMENT_VOLUME == 1) {
                    sendData("5A01010225" + "00" + "0000" + "584D");
                    AppConst.USER_EQUIPMENT_VOLUME = 0;
                    btnSound.setBackground(getResources().getDrawable(R.drawable.mute));
                } else {
                    T.showShort(getActivity(), getString(R.string.volume_tip));
                }
                break;
            case R.id.ll_device:
                Intent intent4 = new Intent(scanBleActivity, MyDeviceActivity.class);
                startActivity(intent4);
                break;
            case R.id.ll_humidity:
                // Created on the first tap and reused afterwards, so its listener is set only
                // once.
                if (tipDialog1 == null) {
                    tipDialog1 = new TipDialog(getActivity(), getString(R.string.humidity_tips), getString(R.string.confirm));
                    tipDialog1.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck(int id) {
                            tipDialog1.dismiss();
                        }
                    });
                }
                tipDialog1.show();
                break;
            case R.id.ll_remind:
                Intent tipIntent = new Intent(scanBleActivity, RemindHelmetActivity.class);
                startActivity(tipIntent);
                break;
            case R.id.ll_time:
                Intent calendarIntent = new Intent(scanBleActivity, CalendarActivity.class);
                startActivity(calendarIntent);
                break;
            case R.id.tv_remote_consult:
                // When AppConst.IS_NET_CONNECTED is 2, the shared no-network dialog is shown and
                // the screen is not opened; the firmware entry uses the same check.
                if (AppConst.IS_NET_CONNECTED == 2) {
                    DialogController.INSTANCE.showNotNetworkDialog(mContext);
                    return;
                }
                RemoteConsultActivity.start(mContext);

                break;
            case R.id.iv_mall:
                if (AppConst.IS_NET_CONNECTED == 2) {
                    // Mall and community build their own no-network dialog in tipDialog, replacing
                    // any reference already held there.
                    tipDialog = new TipDialog(mContext, getString(R.string.not_network_tip), getString(R.string.confirm));
                    tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck(int id) {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.show();
                    return;
                }
                startActivity(new Intent(scanBleActivity, MallHomeActivity.class));
                break;
            case R.id.iv_community:
                if (AppConst.IS_NET_CONNECTED == 2) {
                    tipDialog = new TipDialog(mContext, getString(R.string.not_network_tip), getString(R.string.confirm));
                    tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck(int id) {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.show();
                    return;
                }
                startActivity(new Intent(scanBleActivity, CommunityActivity.class));
                break;
            case R.id.iv_main_info:
                startActivity(new Intent(scanBleActivity, MainActivity.class));
                break;
            case R.id.rl_firmware:
                if (AppConst.IS_NET_CONNECTED == 2) {
                    DialogController.INSTANCE.showNotNetworkDialog(mContext);
                    return;
                }
                // Both values come from showFirmwareTip; without them a toast is shown and the
                // update screen stays closed.
                if (firmwareBean == null || StringUtils.isEmpty(currFirmwareVersion)) {
                    T.showShort(mContext, "未发现新版本内容");
                    return;
                }
                Intent intent1 = new Intent(getActivity(), FirmwareUpdateActivity.class);
                intent1.putExtra("intent_bean", firmwareBean);
                intent1.putExtra("intent_curr_version", currFirmwareVersion);
                startActivity(intent1);
                break;
            case R.id.iv_mode_example:
                // Help image chosen by helmet version, defaulting to seven_mode_help for any
                // version not listed; a new dialog is built on each tap.
                int imageRes = R.drawable.seven_mode_help;
                switch (AppConst.HELMET_VERSION) {
                    case 0:
                        imageRes = R.drawable.third_mode_help;
                        break;
                    case 2:
                        imageRes = R.drawable.first_mode_help;
                        break;
                    case 4:
                        imageRes = R.drawable.helmet_66_help;
                        break;
                    case 3:
                        imageRes = R.drawable.five_mode_help;
                        break;
                    case 20:
                        imageRes = R.drawable.helmet_120_help;
                        break;
                    default:
                        break;
                }
                imageTipDialog = new ImageTipDialog(getActivity(), getString(R.string.mode_help), getString(R.string.know), imageRes);
                imageTipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                    @Override
                    public void onItemCheck(int id) {
                        imageTipDialog.dismiss();
                    }
                });
                imageTipDialog.show();
                break;
            case R.id.btn_turn:
                // btn_turn opens the mode panel and btn_turn1 returns to the light panel; the
                // guide overlay also calls turnLeftAnimation.
                turnLeftAnimation();
                break;
            case R.id.btn_turn1:
                turnRightAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * Flips from the light panel to the mode panel in two 500 ms halves. The left panel turns from
     * 0 to 90 degrees, edge-on, and is hidden; the right panel then appears at 270 degrees and
     * turns to 360, facing forward again. frameViewRight stays invisible until the second half
     * ends and then fades in through a layout animation, and when that finishes ivBottom starts
     * blinking.
     */
    private void turnLeftAnimation() {
        if (isShowTurn) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(relViewLeft, "rotationY", 0.f, 90f);
            animator.setDuration(500);
            animator.start();

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    relViewLeft.setVisibility(View.GONE);
                    LinearViewRight.setVisibility(View.VISIBLE);
                    //隐藏按钮
                    frameViewRight.setVisibility(View.INVISIBLE);
                    // Starting at 270 rather than 0 keeps the panel edge-on at first, so the two
                    // halves read as one continuous turn.
                    ObjectAnimator rightAnimator = ObjectAnimator.ofFloat(LinearViewRight, "rotationY", 270f, 360f);
                    rightAnimator.setDuration(500);
                    rightAnimator.start();
                    rightAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            frameViewRight.setVisibility(View.VISIBLE);
                            Animation mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_splash_alpha);
                            final LayoutAnimationController mLayoutAnimationController = new LayoutAnimationController(mAnimation);
                            // With a delay of 1f, each child of frameViewRight starts one full
                            // animation duration after the previous one, in normal order.
                            mLayoutAnimationController.setDelay(1f);
                            mLayoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
                            frameViewRight.setLayoutAnimation(mLayoutAnimationController);
                            mAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // Created only on the first pass; start() is called again on
                                    // every flip to this panel.
                                    if (yBouncer == null) {
                                        yBouncer = ObjectAnimator.ofFloat(ivBottom, "Alpha", 1f, 0.2F);
                                        yBouncer.setDuration(900);//闪烁时间间隔
                                        yBouncer.setInterpolator(new LinearInterpolator());//线性变化
                                        yBouncer.setRepeatCount(ObjectAnimator.INFINITE);//无限循环
                                        yBouncer.setRepeatMode(ObjectAnimator.REVERSE);//曲线回归
                                        yBouncer.setStartDelay(1000);//延迟1秒播放闪烁框
                                    }
                                    yBouncer.start();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        } else {
            //动画渐变消失
            ObjectAnimator animator = ObjectAnimator.ofFloat(relViewLeft, "alpha", 1.0f, 0.0f);
            animator.setDuration(500);
            animator.start();

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Same sequence as the rotation branch, using alpha fades from 0 to 1 in place
                    // of turns.
                    relViewLeft.setVisibility(View.GONE);
                    LinearViewRight.setVisibility(View.VISIBLE);
                    //隐藏按钮
                    frameViewRight.setVisibility(View.INVISIBLE);
                    ObjectAnimator rightAnimator = ObjectAnimator.ofFloat(LinearViewRight, "alpha", 0.f, 1.0f);
                    rightAnimator.setDuration(500);
                    rightAnimator.start();
                    rightAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            frameViewRight.setVisibility(View.VISIBLE);
                            Animation mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_splash_alpha);
                            final LayoutAnimationController mLayoutAnimationController = new LayoutAnimationController(mAnimation);
                            mLayoutAnimationController.setDelay(1f);
                            mLayoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
                            frameViewRight.setLayoutAnimation(mLayoutAnimationController);
                            mAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                    if (yBouncer == null) {
                                        yBouncer = ObjectAnimator.ofFloat(ivBottom, "Alpha", 1f, 0.2F);
                                        yBouncer.setDuration(900);//闪烁时间间隔
                                        yBouncer.setInterpolator(new LinearInterpolator());//线性变化
                                        yBouncer.setRepeatCount(ObjectAnimator.INFINITE);//无限循环
                                        yBouncer.setRepeatMode(ObjectAnimator.REVERSE);//曲线回归
                                        yBouncer.setStartDelay(1000);//延迟1秒播放闪烁框
                                    }
                                    yBouncer.start();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }

    }

    /**
     * Returns from the mode panel to the light panel. The blink is paused rather than cancelled,
     * so yBouncer keeps its settings for the next flip. The right panel turns from 0 to 90 degrees
     * and hides, then the left panel turns from -90 to 0; when isShowTurn is false, both halves
     * fade instead.
     */
    private void turnRightAnimation() {
        Log.e("TreatFragment", "闪烁动画结束");
        // clearAnimation stops only view animations; yBouncer is a property animator, so it needs
        // the separate pause below.
        ivBottom.clearAnimation();
        if (yBouncer != null) yBouncer.pause();
        if (isShowTurn) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(LinearViewRight, "rotationY", 0.0f, 90.0f);
            animator.setDuration(500);
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    LinearViewRight.setVisibility(View.GONE);
                    relViewLeft.setVisibility(View.VISIBLE);

                    // -90 to 0 mirrors the exit turn, so the light panel swings in from edge-on.
                    ObjectAnimator rightAnimator = ObjectAnimator.ofFloat(relViewLeft, "rotationY", -90f, 0f);
                    rightAnimator.setDuration(500);
                    rightAnimator.start();
                    Log.e("TreatFragment", "翻转动画结束，显示光照");
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(LinearViewRight, "alpha", 1.0f, 0.0f);
            animator.setDuration(500);
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    LinearViewRight.setVisibility(View.GONE);
                    relViewLeft.setVisibility(View.VISIBLE);

                    ObjectAnimator rightAnimator = ObjectAnimator.ofFloat(relViewLeft, "alpha", 0f, 1f);
                    rightAnimator.setDuration(500);
                    rightAnimator.start();
                    Log.e("TreatFragment", "翻转动画结束，显示光照");
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
    }

    /**
     * 移除重发和默认指令定时器
     */
    @Override
    public void clearHandler() {
        // Removes the resend and fallback steps currently held in the fields from handlerFirst,
        // then closes an open mode-failure dialog. Each runnable nulls its own field when it runs,
        // so a step that already ran is not looked up again.
        if (handlerFirst != null) {
            if (reSendHandler != null) {
                handlerFirst.removeCallbacks(reSendHandler);
                Log.e("TreatFragment", "移除重发指令定时器");
            }
            if (defaultHandler != null) {
                handlerFirst.removeCallbacks(defaultHandler);
                Log.e("TreatFragment", "移除默认指令定时器");
            }
        }
        if (modeFailTipDialog != null && modeFailTipDialog.isShowing()) {
            modeFailTipDialog.dismiss();
        }
    }

    /**
     * 断开连接清除工作
     */
    public void disconnected() {
        // Posted to the UI thread so this can be called from any thread; the update dialog is
        // dismissed and its reference dropped.
        runOnUiThread(() -> rlFirmware.setVisibility(View.GONE));
        dismissFirmwareUpdateDialog();
    }

    private void dismissFirmwareUpdateDialog() {
        if (firmwareUpdateDialog != null) {
            firmwareUpdateDialog.dismissDialog();
            firmwareUpdateDialog = null;
        }
    }


    /**
     * Any incoming device data ends the single-model state and stops the pending 10 s error before
     * the presenter parses it; the stop is skipped if the timer has already fired or was never
     * armed.
     */
    public void disposeData(String data) {
        mSingleModel = false;
        if (mSingleModelRunnable != null && TimerController.INSTANCE.hasMain(mSingleModelRunnable)) {
            TimerController.INSTANCE.stopMain(mSingleModelRunnable);
        }
        mPresenter.disposeData(data);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_treat;
    }


    /**
     * First retry step, posted 2 s after a start command. When still connected, it clears its own
     * field, resends the same string straight through the activity (not through sendData, so no
     * new chain or thread starts) and schedules defaultHandler 2 s later. When disconnected it
     * does nothing and the chain ends.
     */
    private class reSendHandler implements Runnable {
        String data;

        public reSendHandler(String data) {
            this.data = data;
        }

        @Override
        public void run() {
            HeLog.e(TAG, "重发指令定时器开始工作：" + data);
            if (scanBleActivity.mBleService != null && ScanBleActivity.isConnected) {
                // Nulled before the fallback is posted, so clearHandler does not try to remove a
                // step that has already run.
                reSendHandler = null;
                defaultHandler = new defaultHandler(data);
                scanBleActivity.sendData(data);
                handlerFirst.postDelayed(defaultHandler, 2000L);//延时是毫秒

            }
        }
    }

    /**
     * Second step, run 2 s after the resend on handlerFirst's thread. When the device is connected
     * it hands the original command to sendDefaultData.
     */
    private class defaultHandler implements Runnable {
        String data;

        public defaultHandler(String data) {
            this.data = data;
        }

        @Override
        public void run() {
            Log.e("TreatFragment", "默认指令定时器开始工作：" + data);
            // 判断蓝牙连接状态
            if (scanBleActivity.mBleService != null && scanBleActivity.isConnected()) {
                sendDefaultData(data);
            }
            // Cleared whether or not the device was connected, so clearHandler never holds a step
            // that has already run.
            defaultHandler = null;

        }
    }
}
