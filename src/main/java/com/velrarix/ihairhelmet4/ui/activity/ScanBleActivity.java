/*
 * Runs the main screen that scans for a BLE helmet, connects to it and exchanges hex command
 * strings with it, switching between a scan fragment and a treatment fragment as the connection
 * changes. Binding BleService posts SERVICE_BIND to MyHandler, which installs the GATT listeners.
 * A scan-finished broadcast posts SCAN_FINISH, which either reconnects to the last saved address
 * or lists the found devices whose names contain iHelmet. Service discovery chooses the write and
 * notify characteristics. Notifications are reassembled, split into commands and passed to the
 * treatment fragment and an optional command listener. Static fields share the connection flag,
 * the scan fragment and the activity context with the static MyHandler.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.common_tools.utils.CollectionUtils;
import com.example.common_tools.utils.DecimalUtils;
import com.junkchen.blelib.BleListener;
import com.junkchen.blelib.BleService;
import com.velrarix.ihairhelmet4.Listener.MyLocationListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.Constants;
import com.velrarix.feature_work.utils.HelmetUtils;
import com.velrarix.ihairhelmet4.bluetooth.BlueToothManager;
import com.velrarix.ihairhelmet4.bluetooth.MyGattAttributes;
import com.velrarix.ihairhelmet4.cache.AppCache;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.manager.DialogController;
import com.velrarix.ihairhelmet4.manager.HelmetCommandManager;
import com.velrarix.ihairhelmet4.model.pojo.NotificationBean;
import com.velrarix.ihairhelmet4.model.pojo.QuestionnaireBean;
import com.velrarix.ihairhelmet4.service.SplashDownLoadService;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.fragment.BleScanFragment;
import com.velrarix.ihairhelmet4.ui.fragment.TreatFragment;
import com.velrarix.ihairhelmet4.ui.presenter.ScanBlePresenter;
import com.velrarix.ihairhelmet4.ui.view.ScanBleView;
import com.velrarix.ihairhelmet4.ui.view.dialog.LoadingDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.NormalDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.QuestionnaireDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TwoButtonDialog;
import com.velrarix.ihairhelmet4.util.AboutConsult;
import com.velrarix.core_common.utils.AppUtils;
import com.velrarix.ihairhelmet4.util.HeLog;
import com.velrarix.ihairhelmet4.util.HelmetCommandUtils;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.RongCloudHelper;
import com.velrarix.ihairhelmet4.util.SharePreferencesConfig;
import com.velrarix.ihairhelmet4.util.SharePreferencesUtils;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.SystemBarUtil.StatusBarUtil;
import com.velrarix.ihairhelmet4.util.Utils;
import com.velrarix.feature_work.utils.CalendarEventUtils;
import com.fenrilio.fast_permission_runtime.annotation.NeedPermission;
import com.fenrilio.fast_permission_runtime.annotation.PermissionCanceled;
import com.fenrilio.fast_permission_runtime.annotation.PermissionDenied;
import com.fenrilio.fast_permission_runtime.aspect.PermissionMethodAspect;
import com.fenrilio.fast_permission_runtime.bean.PermissionBeforeBean;
import com.fenrilio.fast_permission_runtime.bean.PermissionCanceledBean;
import com.fenrilio.fast_permission_runtime.bean.PermissionDeniedBean;
import com.fenrilio.fast_permission_runtime.listener.PermissionListener;
import com.fenrilio.fast_permission_runtime.util.PermissionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The permissionCanceled and permissionDenied keys (BLUETOOTH) link this class-level request to
 * the two handlers at the end of the class that are annotated with the same key.
 */
@NeedPermission(value = {
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionCanceled = Manifest.permission.BLUETOOTH, permissionDenied = Manifest.permission.BLUETOOTH, isAllowExecution = true)
public class ScanBleActivity extends BaseActivity<ScanBleView, ScanBlePresenter> implements ScanBleView, HelmetCommandManager.HelmetImpl {
    // Bundle keys used by onSaveInstanceState and savedInstanceState to store and look up the two
    // fragments.
    private static final String ScanfragmentTag = "scanfragment";
    private static final String TreatfragmentTag = "treatfragment";
    private static final String TAG = "ScanBleActivity";
    // Static so that the static MyHandler can call showResult and set coonAddr on it. It keeps its
    // value across activity instances until savedInstanceState or initFragment reassigns it.
    private static BleScanFragment scanfragment;
    // Created in initView. onDestroy unregisters its mSearchDevicesReceiver, so that field must be
    // registered by the time the activity is destroyed.
    public static BlueToothManager mBlueToothManager;
    // Written only by the connection-state callback. onResume reads it to pick a fragment,
    // sendData and sendCommandData read it to allow writes, and the reconnect runnable reads it to
    // decide whether to rebind.
    public static boolean isConnected = false;
    // Message what codes that MyHandler.handleMessage switches on.
    public final static int SERVICE_BIND = 0x001;
    public static final int SERVICE_SHOW = 0x002;
    public static final int SCAN_FINISH = 0x003;
    public final static int RE_CONNECT = 0x004;
    public final static int REQUEST_CODE_ACCESS_COARSE_LOCATION = 0x001;
    // Permission name kept as a literal string. doBindService requests it, and onPermissionDenied
    // compares denied entries against it.
    public static final String PERMISSION_BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT";
    public static final int PERMISSION_BLUETOOTH_CONNECT_CODE = 0x003;
    // Set in init. The SCAN_FINISH branch of MyHandler casts it back to ScanBleActivity to call
    // runOnUiThread.
    private static Context context;
    @BindView(R.id.fl_main)
    FrameLayout flMain;
    private static final String mContent = "mContentFragment";
    // Request code that onRequestPermissionsResult matches before it scans. Other codes fall
    // through to the superclass.
    private int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 1;//自定义的权限请求码
    // When onActivityResult sees this code on return from the location-settings screen, it starts
    // a new scan.
    private int INTENT_RC_GPS = 2;//定义去开启GPS时的请求码
    // Created, configured and started in initView. Address lookup is switched on before the start
    // call.
    public LocationClient mLocationClient = null;//百度地图定位的服务的SDK中的客户端
    private MyLocationListener myListener = new MyLocationListener();//定位的回掉函数
    private Fragment mContentFragment;
    private FragmentManager mFragmentMan;
    public BleService mBleService;
    private Handler mHandler;
    // Each entry is a map with the keys name, address and isConnect. bleReceiver appends entries
    // and clears the list on disconnect. MyHandler reads it on SCAN_FINISH.
    public List<Map<String, Object>> deviceList;
    private List<BluetoothGattService> gattServiceList;
    private List<String> serviceList;
    // Holds one String array per discovered service, and each element reads "lookup name\nuuid".
    // The list is replaced on every successful discovery.
    private List<String[]> characteristicList;
    private boolean IS_TREAT_OVER = false;
    // FIFO buffer of split notification commands. It is recreated in setBleServiceListener and
    // drained completely inside each onCharacteristicChanged call.
    private LinkedList<String> commands;
    // charUuid, pro and character are scratch values that the discovery loop overwrites for every
    // characteristic.
    private String charUuid;
    private int pro;
    private BluetoothGattCharacteristic character;
    // Chosen during service discovery. While it is null, sendData and sendCommandData write
    // nothing.
    private BluetoothGattCharacteristic writeCharacter;
    private BluetoothGattCharacteristic notifyCharacter;
    public TreatFragment treatFragment;
    // While it equals RECONNECT, SCAN_FINISH does not show the result list. The reconnect runnable
    // sets it to RECONNECT and puts 111 back when the service is missing.
    private Integer scanMode = 111;
    private static Integer RECONNECT = 0x00DE;
    private String recieve;
    public LoadingDialog loadingDialog;
    // trycount counts reconnect attempts. The RE_CONNECT runnable stops reposting itself once the
    // count reaches 10.
    private Runnable reconn_runnable;
    private double trycount;
    // Address of the last connected device, loaded in doBindService. SCAN_FINISH compares it with
    // each found address.
    private String last;
    private String[] datas;
    // Optional, and null-checked before every use. It receives write completions, parsed commands
    // and connection-state changes.
    private HelmetCommandManager.CommandListener mCommandListener;
    private TwoButtonDialog twoButtonDialog;
    // Set when the service connects and cleared on disconnect or unbind. It stops doUnBindService
    // from unbinding a connection that is not bound.
    private boolean mIsBind;
    // True between onResume and onPause. Connection-state changes switch fragments only while this
    // is true and otherwise leave the switch to onResume.
    private boolean isFront;

    
    @Override
    protected ScanBlePresenter createPresenter() {
        return new ScanBlePresenter();
    }

    // A language extra of 1 starts a new ScanBleActivity through the App context and finishes this
    // one. NEW_TASK is added because the start does not go through this activity's own context.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int intExtra = intent.getIntExtra("language", 0);
        if (intExtra == 1) {//初始化中英文
            Intent intent1 = new Intent(App.getmContext(), ScanBleActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getmContext().startActivity(intent1);
            finish();
        }


    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_scanble;
    }

    @Override
    protected String setToolBarTitle() {
        return null;
    }


    // After recreation, the fragments come back from the bundle. A fragment missing from the
    // bundle is replaced by a new instance, so later code can dereference both. Without a bundle,
    // initFragment builds them fresh.
    @Override
    protected void savedInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            scanfragment = (BleScanFragment) getFragmentManager().getFragment(savedInstanceState, ScanfragmentTag);
            treatFragment = (TreatFragment) getFragmentManager().getFragment(savedInstanceState, TreatfragmentTag);
            if (scanfragment == null) {
                scanfragment = new BleScanFragment();
            }
            if (treatFragment == null) {
                treatFragment = new TreatFragment();
            }
            mContentFragment = getFragmentManager().getFragment(savedInstanceState, mContent);
        } else {
            initFragment();
        }

    }

    // FragmentManager.putFragment throws for a fragment that is not attached, so each fragment is
    // saved only if isAdded.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (scanfragment.isAdded())
            getFragmentManager().putFragment(outState, ScanfragmentTag, scanfragment);
        if (treatFragment.isAdded())
            getFragmentManager().putFragment(outState, TreatfragmentTag, treatFragment);
        if (mContentFragment.isAdded()) {
            getFragmentManager().putFragment(outState, mContent, mContentFragment);
        }
    }

    // Stores the static context used by MyHandler. It also registers this activity as the
    // HelmetImpl, so the command manager routes setCommandListener and sendCommandData here.
    @Override
    public void init() {
        context = this;
        //获取融云token
        RongCloudHelper.getRongCloudToken();
        //获取会话状态
        RongCloudHelper.getInquiryInfo();
        //阿里推送绑定账号
        PushServiceFactory.getCloudPushService().bindAccount(String.valueOf(UserCache.INSTANCE.getUserId()), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                HeLog.i("阿里推送绑定账号成功:" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                HeLog.i("阿里推送绑定账号失败:" + errorCode + errorMessage);
            }
        });
        //未读消息数
        AboutConsult.getConsultingStatusNumber();
        //开启处理回复
        AboutConsult.startConsultingStatusNumber();
        //初始化指令处理
        HelmetCommandManager.INSTANCE.setHelmetImpl(this);
    }

    // The handler must exist before the receiver is registered, because bleReceiver posts to
    // mHandler. RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app, and
    // onDestroy unregisters it.
    @Override
    public void initView() {
        mHandler = new MyHandler(this);
        deviceList = new ArrayList<>();
        serviceList = new ArrayList<>();
        mBlueToothManager = new BlueToothManager(this);
        ContextCompat.registerReceiver(this, bleReceiver, makeIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
        startImageDownLoad();

        //百度地图开启定位
        mLocationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        //配置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        //开启定位
        mLocationClient.start();

        //第一次进入APP提示注意事项
        initShowFirstEnterTip();
    }

    // Starts three presenter requests. Their results come back through the ScanBleView callbacks
    // such as getReportSuccess and questionnaireSuccess.
    @Override
    public void initData() {
        super.initData();
        //获取医生报告(获取后，通知Fragment，Fragment开始更新UI)
        getPresenter().getReport();
        //报告列表
        getPresenter().getReportList();
        //问卷
        getPresenter().queryQuestionnaire();
    }

    // The preference defaults to true, so the tip appears on the first run. The flag is cleared
    // only inside the button callback, so closing the dialog any other way leaves it set.
    private void initShowFirstEnterTip() {
        if (PrefUtils.getBoolean(App.getmContext(), SharePreferencesConfig.isFirstScanBle_Key, true)) {
            NormalDialog normalDialog = new NormalDialog(this, getString(R.string.dialog_title_tip), getString(R.string.dialog_scan_ble), getString(R.string.confirm));
            normalDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int itemId) {
                    PrefUtils.putBoolean(App.getmContext(), SharePreferencesConfig.isFirstScanBle_Key, false);
                    normalDialog.dismiss();
                }
            });
            normalDialog.show();
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    private void startImageDownLoad() {
        SplashDownLoadService.startDownLoadSplashImage(this, Constants.DOWNLOAD_SPLASH);
    }

    // Filled once by the static initializer before any instance exists, then read by
    // initCalendarEvent to build its join point.
    private static JoinPoint.StaticPart calendarEventJoinPoint = null;

    // Builds a join point for this method and passes a CalendarEventClosure to the permission
    // aspect's around advice. The calendar check itself lives in initCalendarEventBody, which runs
    // when the aspect runs the closure.
    @NeedPermission(value = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    private void initCalendarEvent() {
        JoinPoint point = Factory.makeJP(calendarEventJoinPoint, this, this);
        PermissionMethodAspect aspect = PermissionMethodAspect.aspectOf();
        Object[] args = {this, point};
        //由权限切面请求日历权限后执行initCalendarEventBody
        aspect.requestPermissionAround(new CalendarEventClosure(args).linkClosureAndJoinPoint(69648));
    }

    static {
        initJoinPoints();
    }

    // Describes initCalendarEvent as a method-execution join point: modifier value 2
    // (java.lang.reflect.Modifier.PRIVATE), no parameters and a void return, declared on this
    // class.
    private static void initJoinPoints() {
        /*工厂创建一个joinPoint（切点）*/
        Factory factory = new Factory("ScanBleActivity.java", ScanBleActivity.class);
        calendarEventJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "2",
                        "initCalendarEvent",
                        "com.velrarix.ihairhelmet4.ui.activity.ScanBleActivity",
                        "",
                        "",
                        "",
                        "void"),
                329);
    }

    // Static so that CalendarEventClosure.run can call it with the activity. It acts only when the
    // reminder flag is on and CalendarEventUtils reports an event id. If the stored event is no
    // longer in the calendar, it adds the event again with the cached time and daily flag and
    // shows a long toast.
    final static void initCalendarEventBody(ScanBleActivity activity, JoinPoint point) {
        boolean remind = AppCache.INSTANCE.isRemind();
        Long eventId = AppCache.INSTANCE.getRemindEventId();
        Long remindTime = AppCache.INSTANCE.getRemindTime();
        boolean isEveryDay = AppCache.INSTANCE.isEveryDay();
        //如果用户设置了光照提醒
        if (remind && CalendarEventUtils.isHaveEventId(activity)) {
            //如果日历事件被删除
            boolean isFindEvent = CalendarEventUtils.queryEvent(activity, eventId + "");
            if (!isFindEvent) {
                CalendarEventUtils.addCalenderEvent(activity, "i 黑密提醒您:" + "已到达光照时间，请使用 i 黑密 。", "", remindTime, isEveryDay);
                Toast.makeText(activity, "请勿在日历中关闭光照提醒，如果您不需要提醒，请取消提醒勾选并且保存", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 动态更换fragment
     */
    private void switchFragment(Fragment from, Fragment to) {
        if (mContentFragment != to) {
            mContentFragment = to;
            if (mFragmentMan == null) {
                mFragmentMan = getFragmentManager();
            }
            FragmentTransaction transaction = mFragmentMan.beginTransaction();

            if (to instanceof TreatFragment) {
                transaction.setCustomAnimations(R.animator.slide_in_top, R.animator.slide_out_bottom);
            } else {
                transaction.setCustomAnimations(R.animator.slide_in_bottom, R.animator.slide_out_top);
            }
            if (!to.isAdded()) {
                // 先判断是否被add过
                transaction.hide(from).add(R.id.fl_main, to).commitAllowingStateLoss();
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
            // Switching back to the scan fragment fetches a fresh report.
            if (mContentFragment == scanfragment) {
                //获取最新数据的报告并且更新
                getPresenter().getReport();
            }
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        scanfragment = new BleScanFragment();
        treatFragment = new TreatFragment();
        mContentFragment = scanfragment;
        mFragmentMan = getFragmentManager();
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        transaction.add(R.id.fl_main, scanfragment);
        transaction.commit();
        mPresenter.getNotification();
    }

    // Picks the fragment from the static isConnected flag. This covers connection changes that
    // happened while isFront was false and the callbacks skipped the switch.
    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        Log.e(TAG, "onResume: ");
        if (!isConnected) {//没连接上是搜索界面
            Log.e(TAG, "onResume:switchFragment ");
            switchFragment(mContentFragment, scanfragment);
        } else {
            switchFragment(mContentFragment, treatFragment);
            //连接上则切换治疗界面
            dismissDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "onRestart: ");
    }

    // The GATT disconnect comes before doUnBindService, because unbinding sets mBleService to
    // null. Both receivers registered earlier are removed here.
    @Override
    protected void onDestroy() {
        if (mBleService != null)
            mBleService.disconnect();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (twoButtonDialog != null)
            twoButtonDialog.dismiss();

        doUnBindService();
        unregisterReceiver(bleReceiver);
        unregisterReceiver(mBlueToothManager.mSearchDevicesReceiver);
        super.onDestroy();
    }

    public boolean isConnected() {
        return isConnected;
    }

    // Each action here matches a branch in bleReceiver. The "1000" action is received but its
    // branch has no statements.
    private static IntentFilter makeIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.junkchen.blelib.ACTION_BLUETOOTH_DEVICE");
        intentFilter.addAction("com.junkchen.blelib.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.junkchen.blelib.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.junkchen.blelib.ACTION_SCAN_FINISHED");
        intentFilter.addAction("com.hugh.WRITE_COMPLETE");
        intentFilter.addAction("1000");
        return intentFilter;
    }

    /*********************************
     * 服务连接
     *************************/

    private ServiceConnection serviceConnection = new ServiceConnection() {

        // SERVICE_BIND makes MyHandler install the GATT listeners on its own turn of the message
        // queue. Scanning starts only if initialize succeeds and enableBluetooth returns true.
        // mIsBind is set even when initialization fails, so the later unbind still runs.
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {//绑定成功后获取服务
            mBleService = ((BleService.LocalBinder) binder).getService();
            if (mBleService != null)
                mHandler.sendEmptyMessage(SERVICE_BIND);
            if (mBleService != null && mBleService.initialize()) {
                if (mBleService.enableBluetooth(true)) {
                    verifyIfRequestPermission();
                }
            } else {
                Toast.makeText(ScanBleActivity.this, "not support Bluetooth", Toast.LENGTH_SHORT).show();
            }
            mIsBind = true;
        }

        // Clearing mBleService makes sendData and sendCommandData skip writes, and makes the
        // reconnect runnable rebind.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBleService = null;
            mIsBind = false;
        }
    };


    // Dispatches on the intent action. Found devices, connect and disconnect updates, scan
    // completion and write completion all arrive here.
    private BroadcastReceiver bleReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //搜索到设备
            if ("com.junkchen.blelib.ACTION_BLUETOOTH_DEVICE".equals(intent.getAction())) {
                // Each broadcast appends a new map without checking for duplicates, so one address
                // can appear more than once. SCAN_FINISH acts on the first matching entry.
                String name = intent.getStringExtra("name");
                String address = intent.getStringExtra("address");
                Log.i(TAG, "name: " + name + ", address: " + address);
                Map<String, Object> deviceMap = new HashMap<>();
                deviceMap.put("name", name);
                deviceMap.put("address", address);
                deviceMap.put("isConnect", false);
                deviceList.add(deviceMap);//将搜索到的设备加入列表
            } else if ("com.junkchen.blelib.ACTION_GATT_CONNECTED".equals(intent.getAction())) {//连接上设备之后


                if (deviceList.size() > 0) {
                    deviceList.get(0).put("isConnect", true);
                }

                dismissDialog();
                Log.e(TAG, "蓝牙已经连接");
                //通知scanFragment已经连接上了设备
                scanfragment.BluetoothConnected();
            } else if (intent.getAction().equals("com.junkchen.blelib.ACTION_GATT_DISCONNECTED")) {
                Log.e(TAG, "蓝牙已经断开");
                // Clears the device, service and characteristic lists so the next scan and
                // discovery start from empty lists.
                deviceList.clear();
                if (serviceList != null)
                    serviceList.clear();
                if (characteristicList != null)
                    characteristicList.clear();
                dismissDialog();
            } else if (intent.getAction().equals("com.junkchen.blelib.ACTION_SCAN_FINISHED")) {//结束扫描
                // Scan completion is handed to MyHandler, which decides between reconnecting to
                // the last device and showing the result list.
                Message message = mHandler.obtainMessage();
                message.what = SCAN_FINISH;
                mHandler.sendMessage(message);
                scanfragment.content.stopRippleAnimation();
            } else if (intent.getAction().equals("com.hugh.WRITE_COMPLETE")) {
                // The address extra must parse as a decimal integer. Otherwise the broadcast is
                // logged and ignored. The parsed number selects which part of the command to send
                // next.
                String address = intent.getStringExtra("address");
                String value = intent.getStringExtra("value");

                int add;
                try {
                    add = Integer.parseInt(address);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "WRITE_COMPLETE address: " + address);
                    return;
                }
                //按写入完成的指令地址继续发送后续部分
                switch (add) {
                    // 34 sends the presenter's end_part, 36 its secondPart, 38 a fixed string, 40
                    // any tail that getSubEnd extracts from the written value, and any other
                    // number a fixed default command.
                    case 34:
                        sendData(treatFragment.mPresenter.end_part);
                        break;
                    case 36:
                        sendData(treatFragment.mPresenter.secondPart);
                        break;
                    case 38:
                        sendData("0000584D");
                        break;
                    case 40:
                        String end = HelmetCommandUtils.INSTANCE.getSubEnd(value);
                        if (!StringUtils.isEmpty(end)) {
                            // The tail goes out 40 ms later on mHandler. An empty tail sends
                            // nothing.
                            mHandler.postDelayed(() -> {
                                sendData(end);
                            }, 40);
                        }
                        break;
                    default:
                        sendData("5A010101370000584D");
                        break;
                }
            } else if (intent.getAction().equals("1000")) {

            }
        }
    };


    // Only the first notification is shown. Its dialog is kept in a field so onDestroy can dismiss
    // it.
    @Override
    public void getNotificationSuccess(List<NotificationBean> s) {
        if (s.size() > 0) {
            final NotificationBean notificationBean = s.get(0);
            twoButtonDialog = new TwoButtonDialog(this, notificationBean.getTitle(),
                    notificationBean.getContext(), notificationBean.getButtonName(), getString(R.string.confirm));
            twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int itemId) {
                    switch (itemId) {
                        // The button with id btn_close dismisses the dialog and opens the
                        // notification's jump URL with ACTION_VIEW. The button with id btn_confirm
                        // only dismisses.
                        case R.id.btn_close:
                            twoButtonDialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationBean.getJumpUrl()));
                            startActivity(intent);
                            break;
                        case R.id.btn_confirm:
                            twoButtonDialog.dismiss();
                            break;
                    }
                }
            });
            twoButtonDialog.show();
        }
    }

    // The report refreshes the treatment fragment only while it is the current fragment. Otherwise
    // the result is not applied here.
    @Override
    public void getReportSuccess(String distance) {
        if (mContentFragment == treatFragment) {
            treatFragment.updateReport();
        }
    }

    // A non-empty list is shown one dialog at a time, starting at index 0.
    @Override
    public void questionnaireSuccess(List<QuestionnaireBean> s) {
        if (!CollectionUtils.isEmpty(s)) {
            questionnaireIndex = 0;
            showQuestionnaireDialog(s, 0);
        }
    }

    private int questionnaireIndex;

    // Each dialog's dismiss listener opens the next one. For example, with 3 items, dismissing
    // index 0 shows 1, dismissing 1 shows 2, and dismissing 2 checks 3 > 3, which is false, so the
    // chain stops.
    private void showQuestionnaireDialog(List<QuestionnaireBean> s, int index) {
        QuestionnaireDialog questionnaireDialog = new QuestionnaireDialog(this, s.get(index));
        questionnaireDialog.setOnDismissListener(dialog -> {
            int i = index + 1;
            if (s.size() > i) {
                showQuestionnaireDialog(s, i);
            }
        });
        questionnaireDialog.show();
    }

    @Override
    public void setCommandListener(HelmetCommandManager.CommandListener listener) {
        this.mCommandListener = listener;
    }

    // Starts the calendar-permission flow and then starts scanning at once. The calendar body may
    // run later, depending on when the aspect runs the closure.
    private void verifyIfRequestPermission() {
        initCalendarEvent();
        scanDevice();
    }

    // If location services are off, it returns without scanning after offering the settings
    // screen. onActivityResult then calls this method again. The scan listener only logs, and
    // deviceList is filled by bleReceiver's ACTION_BLUETOOTH_DEVICE branch.
    private void scanDevice() {
        boolean result = localServiceEnable();
        if (!result) return;
        mBleService.scanLeDevice(true);
        mBleService.setOnLeScanListener(new BleListener.OnLeScanListener() {
            @Override
            public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
                Log.e(TAG, "onLeScan: " + device.getAddress());
            }
        });
    }

    /**
     * 检查本地服务是否开启，未开启定位服务则不能搜索
     *
     * @return 定位服务是否开启
     */
    private boolean localServiceEnable() {
        // The dialog is shown only when the location service is off. Its button opens the
        // location-source settings with INTENT_RC_GPS, and the cancel action is null.
        final boolean localServiceEnable = Utils.isLocalServiceEnable(this);
        if (!localServiceEnable)                    //未开启定位服务则弹出设置
            DialogController.INSTANCE.showPermissionDialog(this, R.string.permission_local_service, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent enableGpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(enableGpsIntent, INTENT_RC_GPS);//这里回来后继续搜索
                }
            }, null);
        return localServiceEnable;
    }

    //获取到位置权限结果并且开启服务
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only the first grant result is checked. A refusal shows a toast and opens this app's
        // details page through an explicit component in the system settings app.
        if (requestCode == MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scanDevice();
            } else {
                Toast.makeText(this, "请开启位置权限,否则无法正常使用头盔", Toast.LENGTH_SHORT).show();
                //权限没有获取到，跳转至设置界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetails");
                intent.setComponent(comp);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //开启定位服务,返回后继续搜索
        if (requestCode == INTENT_RC_GPS) {
            scanDevice();
        }
    }


    // Called when SERVICE_BIND is handled. It installs the discovery, data, connection and RSSI
    // listeners, and recreates the command queue on each call.
    private void setBleServiceListener() {
        if (mBleService == null) return;
        mBleService.setOnServicesDiscoveredListener(new BleListener.OnServicesDiscoveredListener() {
            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                // Walks every characteristic of every service. A characteristic becomes
                // writeCharacter if it has the WRITE property and UUID ffe1 or fff2. It becomes
                // notifyCharacter if it has the NOTIFY property and UUID ffe1 or fff1. When
                // several match, the last one wins.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    gattServiceList = gatt.getServices();
                    characteristicList = new ArrayList<>();
                    for (final BluetoothGattService gattService : gattServiceList) {
                        final String uuid = gattService.getUuid().toString();
                        serviceList.add(MyGattAttributes.lookup(uuid, "Unknown") + "\n" + uuid);
                        Log.i(TAG, MyGattAttributes.lookup(uuid, "Unknown") + "\n" + uuid);
                        List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                        String[] charas = new String[gattCharacteristics.size()];
                        for (int i = 0; i < gattCharacteristics.size(); i++) {
                            charUuid = gattCharacteristics.get(i).getUuid().toString();
                            character = gattCharacteristics.get(i);
                            pro = character.getProperties();
                            Log.e(TAG, charUuid + "---" + pro + "---" + gattCharacteristics.size());
                            if ((pro & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                                if ("0000ffe1-0000-1000-8000-00805f9b34fb".equals(charUuid) ||
                                        "0000fff2-0000-1000-8000-00805f9b34fb".equals(charUuid))
                                    writeCharacter = character;
                            }
                            if ((pro & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                if ("0000ffe1-0000-1000-8000-00805f9b34fb".equals(charUuid) ||
                                        "0000fff1-0000-1000-8000-00805f9b34fb".equals(charUuid))
                                    notifyCharacter = character;
                            }
                            charas[i] = MyGattAttributes.lookup(charUuid, "Unknown") + "\n" + charUuid;
                        }
                        characteristicList.add(charas);
                    }
                    mHandler.sendEmptyMessage(SERVICE_SHOW);
                    // One second after discovery, the treatment fragment sends the fixed default
                    // command. Notifications are then enabled on the chosen notify characteristic.
                    mHandler.postDelayed(() -> treatFragment.sendData("5A010101370000584D"), 1000);

                    mBleService.setCharacteristicNotification(
                            notifyCharacter, true);
                }
            }
        });

        commands = new LinkedList<>();
        mBleService.setOnDataAvailableListener(new BleListener.OnDataAvailableListener() {
            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                // Reports each completed write to the command listener as the hex form of the
                // written value, together with the GATT status.
                if (mCommandListener != null) {
                    String s = DecimalUtils.toHexString(characteristic.getValue());
                    mCommandListener.onSendComplete(s, status);
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                byte[] value = characteristic.getValue();
                recieve = bytesToHexString(value).toUpperCase();
                Log.e("onCharacteristicChanged", recieve);
                String datas = HelmetUtils.getCompleteReadData(recieve);
                if (StringUtils.isEmpty(datas)) return;
                String[] datas1 = HelmetUtils.splitData(datas);
                if (datas1 == null) return;
                for (String d : datas1) {
                    if (StringUtils.isEmpty(d)) continue;
                    commands.offer(d);
                }
                if (commands != null && commands.size() > 0) {
                    Log.e("Size", commands.size() + "_" + commands.toString());
                    while (true) {
                        String poll = commands.poll();
                        if (poll == null)
                            break;
                        else {
                            treatFragment.disposeData(poll);
                            Log.e("处理", poll);
                            if (mCommandListener != null) {
                                mCommandListener.disposeData(poll);
                            }
                        }
                    }
                }
            }

            @Override
            public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                Log.e("onDescriptorRead", descriptor.getValue().toString());
            }

        });
        mBleService.setOnConnectListener(new BleListener.OnConnectionStateChangeListener() {

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                // The listener sees every state change before the fragments are updated.
                if (mCommandListener != null) {
                    mCommandListener.onConnectionStateChange(gatt, status, newState);
                }
                // 断开
                if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    isConnected = false;
                    scanfragment.BluetoothDisConnected();
                    if (treatFragment != null) {
                        treatFragment.initLightData();
                        treatFragment.disconnected();
                    }
                    if (isFront == true) switchFragment(mContentFragment, scanfragment);
                    Log.e("onConnectionStateChange", "Ble连接已断开");
                }
                // 这是正在连接
                else if (newState == BluetoothGatt.STATE_CONNECTING) {
                    Log.e("onConnectionStateChange", "Ble正在连接");

                } else if (newState == BluetoothGatt.STATE_CONNECTED) {
                    //连接上之后切换到治疗界面
                    if (isFront == true) {
                        switchFragment(mContentFragment, treatFragment);
                        ScanBleActivity.this.dismissDialog();
                    }
                    isConnected = true;
                    Log.e("onConnectionStateChange", "Ble已连接");
                }

                else if (newState == BluetoothGatt.STATE_DISCONNECTING) {
                    Log.e("onConnectionStateChange", "Ble正在断开连接");
                }
            }
        });
        mBleService.setOnReadRemoteRssiListener(new BleListener.OnReadRemoteRssiListener() {
            @Override
            public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
                Log.i(TAG, "onReadRemoteRssi: rssi = " + rssi);
            }
        });
    }

    // Trims the string with getSubFirst before converting it to bytes. The write is dropped
    // without notice when the service, the write characteristic or the connection is missing.
    public void sendData(String s) {
        if (s == null) return;
        s = HelmetCommandUtils.INSTANCE.getSubFirst(s);
        if (mBleService != null && writeCharacter != null && ScanBleActivity.isConnected) {
            mBleService.writeCharacteristic(writeCharacter, hexStringToByte(s));
            HeLog.e("单独发送", s + "--时间：" + new Date().getTime());
            HeLog.i("发送的指令:"+s);
        }
    }
    // Same guards as sendData, but it writes the string unchanged. This is the path used through
    // HelmetImpl.
    @Override
    public void sendCommandData(String s) {
        if (s == null) return;
        if (mBleService != null && writeCharacter != null && ScanBleActivity.isConnected) {
            mBleService.writeCharacteristic(writeCharacter, hexStringToByte(s));
            HeLog.e("单独发送", s + "--时间：" + new Date().getTime());
            HeLog.i("发送的指令:"+s);
        }
    }


    // Two characters make one byte, high nibble first. For example, "5A01" gives len 2: '5'=5 and
    // 'A'=10 make 0x5A, then '0' and '1' make 0x01. A trailing odd character is ignored.
    public static byte[] hexStringToByte(String hex) {
        int len = (hex.length() / 2);
        byte[] result = new byte[len];
        char[] achar = hex.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));
        }
        return result;
    }

    // The index in "0123456789ABCDEF" is the nibble value, so digits and uppercase A–F map to
    // 0–15.
    private static byte toByte(char c) {
        byte b = (byte) "0123456789ABCDEF".indexOf(c);
        return b;
    }

    // Holds the activity through a WeakReference, so queued messages do not keep it alive. A
    // message that arrives after collection is ignored.
    private static class MyHandler extends Handler {
        WeakReference<ScanBleActivity> mainActivityWeakReference;
        private boolean isShowResult = true;

        public MyHandler(ScanBleActivity mainActivity) {
            mainActivityWeakReference = new WeakReference<ScanBleActivity>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final ScanBleActivity activity = mainActivityWeakReference.get();
            if (activity == null) return;
            switch (msg.what) {
                case SERVICE_BIND://设置服务监听
                    activity.setBleServiceListener();
                    break;
                // When not connected, the first found address equal to last gets a loading dialog
                // and a connect call, and processing stops there. With no match, and outside
                // reconnect mode, only devices whose names contain iHelmet are listed. For
                // example, the names iHelmet-A, Phone and null leave only iHelmet-A.
                case SCAN_FINISH:
                    if (activity.isConnected()) { //已连接直接返回

                    } else {
                        if (activity.deviceList.size() > 0) {
                            for (int i = 0; i < activity.deviceList.size(); i++) {
                                String current_device = (String) activity.deviceList.get(i).get("address");
                                Log.e(TAG, "current_device:"+current_device+"||||"+activity.last);
                                if (current_device.equals(activity.last)) {
                                    ((ScanBleActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.showDialog("正在连接");

                                        }
                                    });
                                    scanfragment.coonAddr = current_device;
                                    activity.mBleService.connect(activity.last);
                                    Log.e(TAG, "连接上次设备 " + activity.last);
                                    return;
                                }

                            }
                        }

                        //如果是重连，不弹出搜索列表
                        isShowResult = activity.scanMode.intValue() != RECONNECT;

                        if (isShowResult) {
                            //筛选
                            List<Map<String, Object>> temp = new ArrayList<>();
                            for (int i = 0; i < activity.deviceList.size(); i++) {
                                Map<String, Object> item = activity.deviceList.get(i);
                                String name = (String) item.get("name");
                                if (name != null && name.contains("iHelmet")) {
                                    temp.add(item);
                                }
                            }
                            scanfragment.showResult(temp, activity.mBleService);
                        }
                        Log.e(TAG, "连接上次设备2 ");
                    }
                    break;
                // Runs every 10 s. For each trycount from 0 to 9, it rescans in RECONNECT mode
                // when the service exists. Without the service, it resets scanMode, removes any
                // queued copy of the runnable and, if still disconnected, rebinds. The run that
                // sees trycount 10 stops reposting itself.
                case RE_CONNECT:
                    Toast.makeText(activity, "蓝牙连接断开，正在自动重连···", Toast.LENGTH_SHORT).show();
                    activity.reconn_runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (activity.trycount < 10) {
                                activity.scanMode = RECONNECT;
                                if (activity.mBleService != null)
                                    activity.mBleService.scanLeDevice(true);
                                else {
                                    activity.scanMode = 111;
                                    if (activity.reconn_runnable != null) {
                                        activity.mHandler.removeCallbacks(activity.reconn_runnable);
                                    }
                                    //没连接上，重新绑定服务
                                    if (!isConnected) {
                                        activity.doUnBindService();
                                        activity.deviceList.clear();
                                        activity.doBindService();
                                    }
                                    activity.invalidateOptionsMenu();
                                }
                                activity.trycount++;
                                activity.mHandler.postDelayed(this, 10000L);
                            }
                        }
                    };
                    activity.mHandler.postDelayed(activity.reconn_runnable, 10000L);
                    break;
            }
        }

    }

    /**
     * 绑定服务
     */
    public void doBindService() {
        last = SharePreferencesUtils.getString(this, "lastdevice", "");
        last = SharePreferencesUtils.getString(this, "last", last);
        if (!last.isEmpty()) {
            Log.e("上次连接的设备的地址", last);
        }
        if (AppUtils.INSTANCE.isSdkS()) {
            PermissionUtils.requestPermissions(this, new String[]{PERMISSION_BLUETOOTH_CONNECT}, PERMISSION_BLUETOOTH_CONNECT_CODE, new PermissionListener() {
                @Override
                public void onPermissionBefore(PermissionBeforeBean permissionBeforeBean) {
                    HeLog.e(TAG, "onPermissionBefore:" + permissionBeforeBean.getNotPermissions());
                    permissionBeforeBean.proceed(true);
                }

                @Override
                public void onPermissionGranted() {
                    HeLog.e(TAG, "onPermissionGranted:");
                    bindService();
                }

                @Override
                public void onPermissionCanceled(PermissionCanceledBean permissionCanceledBean) {
                    HeLog.e(TAG, "onPermissionCanceled:" + permissionCanceledBean.getCancelList());
                }

                @Override
                public void onPermissionDenied(PermissionDeniedBean permissionDeniedBean) {
                    HeLog.e(TAG, "onPermissionDenied:" + permissionDeniedBean.getDeniedList());
                }
            });
        } else {
            bindService();
        }
    }

    // BIND_AUTO_CREATE creates the service if it is not running. The binder arrives in
    // serviceConnection.onServiceConnected.
    private void bindService() {
        Intent gattServiceIntent = new Intent(this, BleService.class);
        bindService(gattServiceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * 解绑服务
     */
    public void doUnBindService() {
        if (mIsBind) {
            unbindService(serviceConnection);
            mBleService = null;
            mIsBind = false;
        }
    }

    // Dismisses any earlier loading dialog before creating a new one, so the field always refers
    // to the dialog currently shown.
    public void showDialog(String title) {
        dismissDialog();
        Log.e(TAG, "showDialog");
        loadingDialog = new LoadingDialog(this, R.style.NobackDialog);
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            Log.e(TAG, "dismissDialog:");
            loadingDialog.dismiss();
        }
    }


    //实现按两次退出
    private long mPressedTime = 0;

    // A second press within 2000 ms of the previous one exits. For example, pressing at 10000 and
    // then 11500 gives 1500 and exits, while 12500 gives 2500 and only shows the toast again. The
    // initial 0 means the first press always shows the toast.
    @Override
    public void onBackIconClicked() {
        long mNowTime = System.currentTimeMillis();//获取当前时间
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            Toast.makeText(this, R.string.double_press_exit, Toast.LENGTH_SHORT).show();
            mPressedTime = mNowTime;
        } else {//退出程序
            App.exit();
        }
    }

    // Both buttons share okListener, which can tell them apart by the which argument it receives.
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 255;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    // Handles a cancellation of the class-level permission request. The dialog's first action
    // requests the permissions again, and the second does nothing.
    @PermissionCanceled(Manifest.permission.BLUETOOTH)
    public void onPermissionCancel(PermissionCanceledBean permissionCanceledBean) {
        DialogController.INSTANCE.showPermissionDialog(this, R.string.permission_local, v -> permissionCanceledBean.againRequest(), v -> {
        });
    }


    @PermissionDenied(Manifest.permission.BLUETOOTH)
    public void onPermissionDenied(PermissionDeniedBean permissionDeniedBean) {
        List<String> deniedList = permissionDeniedBean.getDeniedList();
        // When isSdkS is false, a denial whose only entry is BLUETOOTH_CONNECT is allowed to
        // proceed, since that permission was introduced in Android 12. Any other denial shows a
        // dialog that leads to the settings screen.
        if (!AppUtils.INSTANCE.isSdkS()) {
            //sdk<12
            if (deniedList.size() == 1 && PERMISSION_BLUETOOTH_CONNECT.equals(deniedList.get(0))) {
                permissionDeniedBean.proceed();
                return;
            }
        }
        DialogController.INSTANCE.showPermissionDialog(this, R.string.permission_local, v -> permissionDeniedBean.toSettingActivity(), v -> {
        });
    }
}
