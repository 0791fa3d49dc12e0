/*
 * Shows the home device screen by putting an inflated XML layout inside Compose through
 * AndroidView, with a two-column RecyclerView of devices fed from DeviceViewModel's uiState. The
 * factory builds the view and its adapter once, and update pushes the current device list and
 * title into it after each recomposition. Adding a device, from the button or the "add" tile,
 * checks camera permission and then opens the scan route. The result goes to onScanResult, which
 * sorts the code by DeviceType and either asks the view model for service times or shows a hint.
 * When uiState holds a scan result, showBindDialog lets the user bind it or clear it.
 */
package com.velrarix.feature_home.main.compositions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StringUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.util.XPopupUtils
import com.velrarix.core_common.adapter.BaseNormalAdapter
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DeviceItemBean
import com.velrarix.core_common.device.DeviceType
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.scan.ScanBindUtils
import com.velrarix.core_common.ui.theme.bgBlurDeviceItem1
import com.velrarix.core_common.ui.theme.bgBlurDeviceItem2
import com.velrarix.core_common.utils.AppUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.device.ScanBean
import com.velrarix.feature_home.main.DeviceViewModel
import com.velrarix.ihairhelmet4.adapter.MyViewHolder

private const val TAG = "DeviceComposition"

// 定义渐变颜色
val BG_COLOURS = intArrayOf(
    bgBlurDeviceItem1.toArgb(),
    bgBlurDeviceItem2.toArgb()
)

/**
 * Holds two offsets, 0f and 1f, the same count as the colours in BG_COLOURS.
 */
val POSITION = floatArrayOf(
    0f,1f
)

/**
 * Device list and archival info load on different schedules. The list is queried when the effect
 * starts, and archival info is queried on every resume.
 */
@Composable
fun DeviceScreen(
    activity: Activity,
    modifier: Modifier = Modifier
) {
    // hiltViewModel gives back the same instance across recompositions while the
    // ViewModelStoreOwner lives.
    val viewModel = hiltViewModel<DeviceViewModel>();
    Log.i(TAG, "DeviceScreen: viewModel:$viewModel")
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    // The Lifecycle is the effect key, so if it changes, the old observer is removed, a new one is
    // added and the device list is queried again.
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycleOwner) {
        val observer = object : DefaultLifecycleObserver {
            // A newly added observer is brought up to the current state, so this also fires right
            // after addObserver when the screen is already resumed.
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                viewModel.queryUserArchivalInfo()
            }
        }
        lifecycleOwner.addObserver(observer)
        // Runs only when the effect starts, not on each resume, so returning to this screen does
        // not refresh the list here.
        viewModel.queryDeviceList()
        onDispose {
            // Removing the observer keeps it from calling the view model after the composable
            // leaves.
            lifecycleOwner.removeObserver(observer)
        }
    }
    // The dialog is shown once for each new scan result that uiState holds. Cancel clears the
    // result.
    uiState.scanResult?.let { scanResult ->
        LaunchedEffect(scanResult) {
            // If scanResult has no qrcode, showBindDialog returns without a dialog, and the result
            // stays in uiState because neither callback runs.
            showBindDialog(
                context,
                scanResult,
                cancel = {
                    viewModel.clearScanData()
                },
                confirm = {
                    viewModel.bindCode()
                }
            )
        }

    }
    // factory runs once to create the view. update runs after it and again whenever the uiState it
    // reads changes.
    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = {
                ctx ->
            LogUtils.i("AndroidView factory $ctx")
            val view = LayoutInflater.from(ctx).inflate(R.layout.activity_home_device, null)
            val mRecyclerView = view.findViewById<RecyclerView>(R.id.rv_device)!!
            val tvHelp = view.findViewById<TextView>(R.id.tvHelp)!!
            val btDeviceAdd = view.findViewById<View>(R.id.bt_device_add)!!
            deviceListCompose(
                context, viewModel, mRecyclerView, view, mutableListOf()
            )
            tvHelp.setOnClickListener {
                ActivityManager.router("/User/HelpCenter")
            }
            btDeviceAdd.setOnClickListener {
                // The scan route opens only when every requested permission is granted.
                checkCamera(context) {
                    ActivityManager.routerResult(
                        context,
                        "/Common/ScanBind",
                    ) {
                        Log.i(TAG, "DeviceScreen: start")
                        onScanResult(context, viewModel, it)
                        Log.i(TAG, "DeviceScreen: end")
                    }
                }
            }
            view
        },
        update = {
                view ->
            LogUtils.i("AndroidView update $view")
            val mRecyclerView = view.findViewById<RecyclerView>(R.id.rv_device)!!
            val baseQuickAdapter =
                mRecyclerView.adapter as BaseNormalAdapter<DeviceItemBean>
            baseQuickAdapter.setList(uiState.deviceList)
            val title = view.findViewById<TextView>(R.id.tv_device_title)!!
            title.setText(
                ResourcesUtils.getString(R.string.device_title, UserCache.getUsername())
            )
        })
}

/**
 * Picks the device layout when the qrcode maps to a device type code, and the plain scan layout
 * otherwise. The width is 90% of the window, so a 1080 px window gives 972 px. Both buttons
 * dismiss the dialog before running their callback.
 */
fun showBindDialog(
    context: Context,
    scanResult: ScanBean,
    cancel: () -> Unit,
    confirm: () -> Unit,
) {
    val qrcode = scanResult.qrcode ?: return
    val deviceType = DeviceType.getDeviceTypeByCode(qrcode)
    val isScanDevice = DeviceType.isDeviceCode(deviceType)
    val dialog = DialogManager.showCenterDialog(
        context,
        if (isScanDevice) {
            R.layout.dialog_scan_device
        } else {
            R.layout.dialog_scan
        },
        (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
    )
    dialog.setText(
        R.id.tv_diagnose_time, ResourcesUtils.getString(
            R.string.diagnose_time,
            scanResult.serviceNumber
        )
    )
    // Only the device layout gets model and serial rows. The serial shown is the raw qrcode.
    if (isScanDevice) {
        dialog.setText(
            R.id.tv_device_model, ResourcesUtils.getString(
                R.string.device_model_,
                deviceType.name
            )
        )
        dialog.setText(
            R.id.tv_device_sn, ResourcesUtils.getString(
                R.string.device_sn_,
                qrcode
            )
        )
    }
    dialog.setOnClickListener(R.id.dialog_scan_confirm) {
        dialog.dismissDialog()
        confirm.invoke()
    }
    dialog.setOnClickListener(R.id.dialog_scan_close) {
        dialog.dismissDialog()
        cancel.invoke()
    }
}

/**
 * Sets a two-column grid, installs an adapter that binds each DeviceItemBean and routes taps by
 * equipmentType. It returns the RecyclerView it was given.
 */
fun deviceListCompose(
    context: Context,
    viewModel: DeviceViewModel,
    recyclerView: RecyclerView,
    parentView: View,
    list: List<DeviceItemBean>,
): View {
    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
    // 列表
    val baseQuickAdapter = object : BaseNormalAdapter<DeviceItemBean>(
        R.layout.rv_item_device,
        list
    ) {
        protected override fun bindData(
            holder: MyViewHolder,
            deviceItemBean: DeviceItemBean
        ) {
            holder.setText(R.id.tv_title, deviceItemBean.name)
            // A modelNo of "X1" gives "型号:X1", and an empty modelNo gives an empty subtitle. A
            // modelNo of "service" hides the subtitle, though its text is still set.
            val subtitle =
                if (deviceItemBean.modelNo.length > 0) "型号:" + deviceItemBean.modelNo else ""
            if (deviceItemBean.modelNo == "service") {
                holder.setVisible(R.id.tv_subtitle, false)
            } else {
                holder.setVisible(R.id.tv_subtitle, true)
            }
            holder.setText(R.id.tv_subtitle, subtitle)
            val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
            // An empty image or the "add" type shows the local add icon with MATRIX scaling and
            // hides the overlay. Otherwise the remote image is stretched with FIT_XY, and the
            // overlay drawable is chosen by equipmentType.
            val ivFesterval = holder.getView<ImageView>(R.id.ivFesterval)

            //判断设备类型
            if (deviceItemBean.equipmentImage.isNullOrEmpty()
                || deviceItemBean.equipmentType == "add"
            ) {
                //添加设备
                ivIcon.setScaleType(ImageView.ScaleType.MATRIX)
                ivFesterval.setVisibility(View.GONE)
                ImageManager.loadImage(ivIcon, R.drawable.home_ic_device_add)
            } else {
                //有返回地址，加载图片
                ivIcon.setScaleType(ImageView.ScaleType.FIT_XY)
                ImageManager.loadImage(ivIcon, deviceItemBean.equipmentImage)
                ivFesterval.setVisibility(View.VISIBLE)
                //设置遮罩
                if (deviceItemBean.equipmentType == "iHelmet") {
                    //头盔
                    ImageManager.loadImage(ivFesterval, R.drawable.ic_helmet_festerval)
                } else if (deviceItemBean.equipmentType == "comb") {
                    //梳子
                    ImageManager.loadImage(ivFesterval, R.drawable.ic_comb_festerval)
                } else if (deviceItemBean.equipmentType == "applicator") {
                    //涂擦器
                    ImageManager.loadImage(ivFesterval, R.drawable.ic_applicator_festerval)
                }
            }
        }
    }
    recyclerView.adapter = baseQuickAdapter
    baseQuickAdapter.onAttachedToRecyclerView(recyclerView)

    //设备列表-点击事件
    baseQuickAdapter.setOnItemClickListener {
            // The supplement check runs first, so while it is pending every tile except "add"
            // opens the questionnaire instead of its device page.
            _, _, position ->
        val data: DeviceItemBean = baseQuickAdapter.getItem(position)
        if (UserCache.getSupplement() && data.equipmentType != "add") {
            //补充问卷
            ActivityManager.router("/Work/ActivitySupplement")
            return@setOnItemClickListener
        }

        // Each device page gets the bean as a Parcelable under "param_parcelable" and its type
        // under "param_type". Types not listed do nothing on tap.
        if (data.equipmentType == "iHelmet") {
            ActivityManager.router("/Work/ActivityTreatHelmet", Bundle().apply {
                putParcelable("param_parcelable", data)
                putString("param_type", "iHelmet")
            })
        } else if (data.equipmentType == "comb") {
            ActivityManager.router("/Work/ActivityTreatComb", Bundle().apply {
                putParcelable("param_parcelable", data)
                putString("param_type", "comb")
            })
        } else if (data.equipmentType == "applicator") {
            ActivityManager.router("/Work/ActivityApplicator", Bundle().apply {
                putParcelable("param_parcelable", data)
                putString("param_type", "applicator")
            })
        } else if (data.equipmentType == "add") {
            //添加设备
            checkCamera(context) {
                // This path uses recyclerView.context for routing and the result, while the button
                // in DeviceScreen uses the Compose context.
                ActivityManager.routerResult(
                    recyclerView.context,
                    "/Common/ScanBind",
                ) {
                    onScanResult(recyclerView.context, viewModel, it)
                }
            }
        }
    }
    return recyclerView
}

/**
 * onResult runs only when every requested permission is granted, and a partial grant does nothing.
 * On denial, the dialog is shown whether or not the denial is permanent, and only if there is a
 * top activity to host it.
 */
private fun checkCamera(context: Context, onResult: () -> Unit) {
    XXPermissions.with(context)
        .permission(Permission.CAMERA)
        .request(object : OnPermissionCallback {
            // all is false on a partial grant, so the scan does not start then.
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    onResult()
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                //用户拒绝授权,可以通过引导用户手动至系统设置里面授权应用权限
                val activity = AppUtils.getTopActivity()
                if (activity != null) {
                    DialogManager.showPermissionDialog(
                        activity,
                        com.velrarix.core_common.R.string.permission_camera,
                        {
                            // Opens the system settings page for the denied permissions so the
                            // user can grant them by hand.
                            XXPermissions.startPermissionActivity(
                                context,
                                permissions
                            )
                        },
                        null
                    )
                }
            }
        })
}

/**
 * A result that is not RESULT_OK does nothing but log. An empty code returns quietly. Packaging
 * codes get a hint. S-suffixed, SERVER, SC and C_SERVER types query service times, B-suffixed
 * types get the single mode tip, and all other types get the generic QR tip.
 */
fun onScanResult(
    context: Context,
    viewModel: DeviceViewModel,
    activityResult: ActivityResult
) {
    Log.i(TAG, "onScanResult: activityResult:start")
    if (activityResult.resultCode == Activity.RESULT_OK) {
        val code = ActivityManager.getScanBindResult(activityResult.data)
        Log.i(TAG, "onScanResult: activityResult: $code")
        if (StringUtils.isEmpty(code)) {
            return
        }
        //判断是否是包装盒code
        if (ScanBindUtils.isPackagingCode(code!!)) {
            DialogManager.showHintDarkDialog(context, com.velrarix.core_common.R.string.qr_code_project_hint)
            return
        }
        when (DeviceType.getDeviceTypeByCode(code)) {

            DeviceType.LTD200S,
            DeviceType.LTD160S,
            DeviceType.LTD120S,
            DeviceType.LTD88S,
            DeviceType.LTD66S,
            DeviceType.LTD36S,

            DeviceType.SERVER_ONE,
            DeviceType.SERVER_TWO,
            DeviceType.SERVER_FIVE,
            DeviceType.SERVER_THREE,
            DeviceType.SERVER_FOUR,
            -> {
                // Every listed S-suffixed and SERVER type sends the raw code to the view model.
                // These types get no dialog here.
                viewModel.queryServerTimes(code)
                return
            }

            DeviceType.LTD200B,
            DeviceType.LTD160B,
            DeviceType.LTD120B,
            DeviceType.LTD88B,
            DeviceType.LTD66B,
            DeviceType.LTD36B,
            -> {
                // B-suffixed models get a tip only, and their code is not sent to the view model.
                DialogManager.showHintDialog(
                    context,
                    ResourcesUtils.getString(R.string.single_mode_tip)
                )
                return
            }

            DeviceType.SC16Pro,
            DeviceType.SC12,
            DeviceType.SC8Dual,
            DeviceType.SC6Dual,
            DeviceType.C_SERVER,
            -> {
                // This group takes the same path as the S and SERVER group.
                viewModel.queryServerTimes(code)
                return
            }

            else -> {
                // Covers every type not listed above. It is the only branch that falls through to
                // the end log.
                DialogManager.showHintDarkDialog(
                    context,
                    ResourcesUtils.getString(R.string.qr_code_tip)
                )
            }
        }
    }
    // Reached only after a non-OK result or the unmatched-type branch, because every other branch
    // returns early.
    Log.i(TAG, "onScanResult: activityResult:end")
}
