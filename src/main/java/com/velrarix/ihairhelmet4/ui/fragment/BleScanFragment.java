/*
 * Runs the Bluetooth scan screen hosted by ScanBleActivity and shows what the scan finds. On view
 * setup, and each time the fragment is shown again while no device is connected, it restarts the
 * ripple, clears the activity's shared deviceList and rebinds the BLE service; results come back
 * through showResult. showResult shows either a no-device panel or a list with a Connect button
 * per device, and that button stores the chosen address in coonAddr before calling
 * BleService.connect. BluetoothConnected later saves that address and BluetoothDisConnected resets
 * the view, while AppConst flags and an EventBus subscription decide which shortcut buttons and
 * unread marker appear.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.junkchen.blelib.BleService;
import com.skyfishjy.library.RippleBackground;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.model.pojo.ConsultingStatusNumber;
import com.velrarix.ihairhelmet4.ui.activity.CommonProblemActivity;
import com.velrarix.ihairhelmet4.ui.activity.CommunityActivity;
import com.velrarix.ihairhelmet4.ui.activity.MainActivity;
import com.velrarix.ihairhelmet4.ui.activity.MallHomeActivity;
import com.velrarix.ihairhelmet4.ui.activity.RemoteConsultActivity;
import com.velrarix.ihairhelmet4.ui.activity.ScanBleActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseAppFragment;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.BleScanPresenter;
import com.velrarix.ihairhelmet4.ui.view.BleScanView;
import com.velrarix.ihairhelmet4.ui.view.dialog.TipDialog;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.SharePreferencesConfig;
import com.velrarix.ihairhelmet4.util.SharePreferencesUtils;
import com.velrarix.ihairhelmet4.util.T;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleScanFragment extends BaseAppFragment<BleScanView, BleScanPresenter> implements BleScanView {

    private static final String TAG = "BleScanFragment";
    @BindView(R.id.content)
    public RippleBackground content;
    @BindView(R.id.lv_device)
    ListView lvDevice;
    @BindView(R.id.iv_main_info)
    TextView ivMainInfo;
    @BindView(R.id.tv_remote_consult)
    TextView tvRemoteConsult;
    @BindView(R.id.iv_mall)
    TextView ivMall;

    @BindView(R.id.icon)
    View ivIcon;
    @BindView(R.id.tv_scan_status)
    TextView tvScanStatus;
    @BindView(R.id.iv_community)
    TextView ivCommunity;
    @BindView(R.id.centerImage)
    ImageView centerImage;
    @BindView(R.id.tv_no_device)
    TextView tvNoDevice;
    @BindView(R.id.ll_no_device)
    LinearLayout llNoDevice;
    @BindView(R.id.con_container)
    ConstraintLayout container;


    @BindView(R.id.view_unread_scan)
    View mViewUnread;
    /**
     * Set in initView from getActivity(); onHiddenChanged and the click handlers use it, so they
     * rely on initView having run first.
     */
    private ScanBleActivity scanBleActivity;
    /**
     * if_name, if_address and connstate are overwritten by every row getView builds; only if_name
     * is read, to set that row's text.
     */
    private String if_name;
    private String if_address;
    private boolean connstate;
    /**
     * Address of the device whose Connect button was pressed last; BluetoothConnected stores it
     * under the key "last", and it stays null until a button is pressed.
     */
    public String coonAddr;
    /**
     * Copy of the container's constraints taken in initView; showAtLocationWithRatio edits it and
     * writes it back to the layout.
     */
    private ConstraintSet mChangedSet;
    boolean click = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy rather than per view, so events can arrive
        // while no view is bound.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConsultingStatusNumber(ConsultingStatusNumber consultingStatusNumber) {
        // mViewUnread is null before binding and after the binding's unbind clears it, so the
        // event is dropped then.
        if (consultingStatusNumber == null || mViewUnread == null) return;
        int pendingCallNumber =consultingStatusNumber.getPendingCallNumber();
        // For example, 3 pending calls make the marker visible, and 0 removes it from the layout.
        mViewUnread.setVisibility(pendingCallNumber > 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_ble_scan;
    }

    @Override
    public void initView(View view) {
        scanBleActivity = (ScanBleActivity) getActivity();
        content.startRippleAnimation();
        mChangedSet = new ConstraintSet();
        // Cloning the current layout means a later applyTo changes only the constraints that were
        // edited, not the whole container.
        mChangedSet.clone(container);
        initTitleStatus();
        tvNoDevice.setText(R.string.searching);
        // Unbinding, then clearing the shared list, then binding again restarts scanning from an
        // empty device list.
        scanBleActivity.doUnBindService();
        scanBleActivity.deviceList.clear();
        scanBleActivity.doBindService();
        // Applies the last cached count so the marker is right before any new event is posted.
        onGetConsultingStatusNumber(AppConst.sConsultingStatusNumber);
    }

    private void initTitleStatus() {
        // -1 marks a flag not yet loaded; it then falls back to the stored preference, which
        // defaults to 0 (button hidden).
        if (AppConst.IS_SHOW_SHOP == -1) {
            AppConst.IS_SHOW_SHOP = PrefUtils.getInt(App.getmContext(), "isShowShop", 0);
        }
        if (AppConst.IS_SHOW_CONSULTAN == -1) {
            AppConst.IS_SHOW_CONSULTAN = PrefUtils.getInt(App.getmContext(), "isShowConsultan", 0);
        }
        if (AppConst.IS_SHOW_COMMUNITY == -1) {
            AppConst.IS_SHOW_COMMUNITY = PrefUtils.getInt(App.getmContext(), "isShowCommunity", 0);
        }
        // When shop or community is shown, each button simply follows its own flag; otherwise a
        // shown consult button is moved onto the icon view. Example: shop 0, community 0, consult
        // 1 puts the consult button over the icon.
        if (AppConst.IS_SHOW_SHOP != 0 || AppConst.IS_SHOW_COMMUNITY != 0) {
            /**有一个存在时*/
            ivMall.setVisibility(AppConst.IS_SHOW_SHOP == 0 ? View.GONE : View.VISIBLE);
            ivCommunity.setVisibility(AppConst.IS_SHOW_COMMUNITY == 0 ? View.GONE : View.VISIBLE);
            tvRemoteConsult.setVisibility(AppConst.IS_SHOW_CONSULTAN == 0 ? View.GONE : View.VISIBLE);
        } else {
            /**商城和社区都没有时*/
            if (AppConst.IS_SHOW_CONSULTAN == 0) {
                tvRemoteConsult.setVisibility(View.GONE);
            } else {
                tvRemoteConsult.setVisibility(View.VISIBLE);
                showAtLocationWithRatio(tvRemoteConsult, ivIcon.getId());
            }
            ivMall.setVisibility(AppConst.IS_SHOW_SHOP == 0 ? View.GONE : View.VISIBLE);
            ivCommunity.setVisibility(AppConst.IS_SHOW_COMMUNITY == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Drops every existing constraint of the view and ties its four edges to the matching edges of
     * the anchor, so the view is centred over the anchor; applyTo pushes the edited set into
     * container.
     */
    protected void showAtLocationWithRatio(View view, int ifIconId) {
        mChangedSet.clear(view.getId());
        mChangedSet.connect(view.getId(), ConstraintSet.LEFT, ifIconId, ConstraintSet.LEFT);
        mChangedSet.connect(view.getId(), ConstraintSet.RIGHT, ifIconId, ConstraintSet.RIGHT);
        mChangedSet.connect(view.getId(), ConstraintSet.TOP, ifIconId, ConstraintSet.TOP);
        mChangedSet.connect(view.getId(), ConstraintSet.BOTTOM, ifIconId, ConstraintSet.BOTTOM);
        mChangedSet.applyTo(container);
    }

    @Override
    public void initData() {
        PrefUtils.putBoolean(getActivity(), SharePreferencesConfig.isInstitutional, true);
        PrefUtils.putBoolean(getActivity(), SharePreferencesConfig.isYiFuBaoUser, true);
        // Both preference flags are set to true before these presenter requests are made.
        mPresenter.isInstitutional();
        mPresenter.registerCommunity();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Same restart sequence as initView, run only when the fragment becomes visible and
        // ScanBleActivity reports no connected device.
        if (!hidden && !ScanBleActivity.isConnected) {
            content.startRippleAnimation();
            tvNoDevice.setText(R.string.searching);
            scanBleActivity.doUnBindService();
            scanBleActivity.deviceList.clear();
            scanBleActivity.doBindService();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the host's loading dialog so it does not outlive the fragment; EventBus is
        // unregistered after the base teardown.
        if (((ScanBleActivity) getActivity()).loadingDialog != null) {
            ((ScanBleActivity) getActivity()).loadingDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void requestFail(String msg) {
    }

    @Override
    protected BleScanPresenter createPresenter() {
        return new BleScanPresenter();
    }

    private void setGoToCommonProblemListener() {
        if (tvNoDevice != null) {
            // With the GPS provider off, the panel shows only the GPS tip and has no link;
            // otherwise the help link is built.
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!gps_enable) {
                tvNoDevice.setText(R.string.gps_tip);
            } else {
                SpannableString spStr = new SpannableString(getString(R.string.again_scan_ble));
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.WHITE);
                        ds.setUnderlineText(true);
                    }

                    @Override
                    public void onClick(View widget) {
                        startActivity(new Intent(getActivity(), CommonProblemActivity.class));
                    }
                };
                // the last six characters form the clickable link
                int start = spStr.length() - 6;
                // Example: for a 20-character string the link and underline cover characters 14 to
                // 20; the span paints them white and opens CommonProblemActivity on tap.
                spStr.setSpan(clickableSpan, start, spStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spStr.setSpan(new UnderlineSpan(), start, spStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Colour shown behind the link while it is pressed.
                tvNoDevice.setHighlightColor(getResources().getColor(R.color.blueapp));
                tvNoDevice.setText(spStr);
                // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan;
                // without it the link would not respond.
                tvNoDevice.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Always switches the centre image to the click_search drawable, then shows the no-device
     * panel for an empty list or a fresh adapter over the list otherwise.
     */
    public void showResult(final List<Map<String, Object>> deviceList, final BleService mBleService) {
        centerImage.setImageResource(R.drawable.click_search);
        if (deviceList.size() == 0) {
            llNoDevice.setVisibility(View.VISIBLE);
            lvDevice.setVisibility(View.GONE);
            setGoToCommonProblemListener();
        } else {
            llNoDevice.setVisibility(View.GONE);
            lvDevice.setVisibility(View.VISIBLE);
            // Each map must hold "name" and "address" strings and a non-null "isConnect" Boolean,
            // because unboxing a null there throws NullPointerException; a new row view is
            // inflated on every getView call.
            lvDevice.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return deviceList.size();
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    return 0;
                }

                @Override
                public View getView(final int position, View convertView, ViewGroup parent) {
                    Map<String, Object> map = deviceList.get(position);
                    if_name = (String) map.get("name");
                    if_address = (String) map.get("address");
                    connstate = (boolean) map.get("isConnect");
                    View view = View.inflate(getActivity(), R.layout.item_device, null);
                    TextView txtvName = (TextView) view.findViewById(R.id.txtv_name);
                    Button btnConnect = view.findViewById(R.id.btn_connect);
                    btnConnect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The address is read from the list by position at click time rather
                            // than from if_address, because that field holds whichever row was
                            // built last.
                            coonAddr = (String) deviceList.get(position).get("address");
                            String name = (String) deviceList.get(position).get("name");
                            // The host shows the connecting dialog before the connect request;
                            // BluetoothDisConnected dismisses it through dismissDialog.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((ScanBleActivity) getActivity()).showDialog(getString(R.string.connecting));
                                }
                            });
                            mBleService.connect(coonAddr);
                        }
                    });
                    txtvName.setText(if_name);
                    return view;
                }
            });
            Log.e(TAG, "showResult: 连接设备" + coonAddr);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.iv_main_info, R.id.tv_remote_consult, R.id.iv_mall,
            R.id.iv_community, R.id.centerImage})
    public void onViewClicked(View view) {
        // Each branch is keyed by the id of the clicked view, which the binding class registers
        // for these five views.
        switch (view.getId()) {
            case R.id.iv_main_info:
                startActivity(new Intent(getActivity(), MainActivity.class));
                break;
            case R.id.tv_remote_consult:
                // When AppConst.IS_NET_CONNECTED equals 2, a single-button tip dialog is shown and
                // the target screen is not opened; the mall and community branches repeat this
                // check.
                if (AppConst.IS_NET_CONNECTED == 2) {

                    final TipDialog tipDialog = new TipDialog(mContext, getString(R.string.not_network_tip), getString(R.string.confirm));
                    tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck(int position) {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.show();
                    return;
                }
                RemoteConsultActivity.start(mContext);
                break;
            case R.id.iv_mall:
                if (AppConst.IS_NET_CONNECTED == 2) {
                    final TipDialog tipDialog = new TipDialog(mContext, getString(R.string.not_network_tip), getString(R.string.confirm));
                    tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck(int position) {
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
                    final TipDialog tipDialog = new TipDialog(mContext, getString(R.string.not_network_tip), getString(R.string.confirm));
                    tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck(int position) {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.show();
                    return;
                }
                startActivity(new Intent(scanBleActivity, CommunityActivity.class));
                break;
            case R.id.centerImage:
                // Tapping the centre image restarts the scan, but only while ScanBleActivity
                // reports no connected device.
                if (!ScanBleActivity.isConnected) {
                    content.startRippleAnimation();
                    tvNoDevice.setText(R.string.searching);
                    scanBleActivity.doUnBindService();
                    scanBleActivity.deviceList.clear();
                    scanBleActivity.doBindService();
                }
                break;
            default:
                break;
        }
    }

    public void BluetoothConnected() {
        // Saves the address chosen in the list under the key "last".
        SharePreferencesUtils.putString(getActivity(), "last", coonAddr);
    }

    public void BluetoothDisConnected() {
        // The toast is always shown; view fields are null-checked because unbind may already have
        // cleared them.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                T.showLong(App.getmContext(), R.string.ble_disconnected);
                if (centerImage != null && llNoDevice != null && lvDevice != null) {
                    // Returns to the helmet image and hides both panel and list; INVISIBLE keeps
                    // the list's space in the layout.
                    centerImage.setImageResource(R.drawable.helmet);
                    llNoDevice.setVisibility(View.GONE);
                    lvDevice.setVisibility(View.INVISIBLE);
                }
                if (getActivity() != null) {
                    ((ScanBleActivity) getActivity()).dismissDialog();
                }
            }
        });
    }
}
