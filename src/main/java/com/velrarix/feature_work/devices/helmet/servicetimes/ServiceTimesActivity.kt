/*
 * Shows how many service uses remain for the current flow type and lets the user scan a QR code to
 * add more. onCreateBefore reads "param_type" from the intent and seeds the view model with the
 * comb or helmet count from UserCache. InitScreen observes the count and any scan result. The add
 * button runs a chain: camera permission first, then the scanner route, then onScanResult, which
 * sorts the code by device type and may call queryServerTimes. Whenever scanResultData holds a
 * value, composition opens showBindDialog, whose confirm calls bindCode with the code and the same
 * type, and whose cancel clears the scan data.
 */
package com.velrarix.feature_work.devices.helmet.servicetimes

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StatusBarUtil
import com.example.common_tools.utils.StringUtils
import com.example.common_tools.utils.ThreadUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.util.XPopupUtils
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetNormalButton
import com.velrarix.core_common.device.DeviceType
import com.velrarix.core_common.device.DeviceType.*
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.scan.ScanBindUtils
import com.velrarix.core_common.utils.AppUtils
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.helmet.device.ScanResultBean
import unnamed.HelmetTheme

class ServiceTimesActivity : BaseComponentActivity() {
    /**
     * Holds the LiveData that InitScreen observes. The activity sends it the starting count,
     * queries, binds and clears.
     */
    val viewModel by viewModels<ServiceTimesViewModel>()
    /**
     * Loaded once, on first access, which happens when the count text is first composed.
     */
    val typeFace: Typeface by lazy {
        Typeface.createFromAsset(assets, "fonts/DingTalk JinBuTi.ttf")
    }

    /**
     * Selects which UserCache count seeds the screen and is also passed to bindCode. Types 1 and 2
     * use the comb count; 6 and every other value use the helmet count.
     */
    private var type = 6 //当前流程类型，默认6

    override fun onCreateBefore() {
        super.onCreateBefore()
        // Registers this activity with ActivityManager here, ahead of any routerResult call made
        // from the add button.
        ActivityManager.registerForActivityResult(this)
        type = intent.getIntExtra("param_type", 6)
        // Example: when the intent has no "param_type", type falls back to 6 and the helmet count
        // is shown. Values such as 3 take the else branch and get the same result.
        when(type){
            1->{
                viewModel.updateServiceTimes(UserCache.surplusServiceTimesComb)
            }
            2->{
                viewModel.updateServiceTimes(UserCache.surplusServiceTimesComb)
            }
            6->{
                viewModel.updateServiceTimes(UserCache.surplusServiceTimesHelmet)
            }
            else->{
                viewModel.updateServiceTimes(UserCache.surplusServiceTimesHelmet)
            }
        }
    }

    /**
     * Content is not inset for system windows, so the starry background runs under the translucent
     * status bar.
     */
    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    @Composable
    override fun InitScreen() {
        // Both states are null until the view model posts a value, and each new value triggers
        // recomposition.
        val serviceTimeData = viewModel.serviceTimesData.observeAsState()
        val scanResultData = viewModel.scanResultData.observeAsState()
        val context = LocalContext.current
        // The full-size image is drawn first, so the action bar and content stack on top of it.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            //背景
            Image(
                painter = ResourceUtils.getPainter(R.drawable.bg_activity_starry),
                modifier = Modifier.fillMaxSize(),
                contentDescription = "",
                contentScale = ContentScale.FillBounds
            )
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                HelmetActionBar(
                    activity = this@ServiceTimesActivity,
                    backgroundColor = Color.Transparent,
                    title = stringResource(id = R.string.text_title_service_times),
                    backIconColor = HelmetTheme.colors.textWhite,
                    titleColor = HelmetTheme.colors.textWhite,
                )
                // The card is pinned to the top and the button to the bottom, so the button stays
                // at the bottom edge whatever the card's height.
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    val (button, card) = createRefs()
                    //card
                    Column(
                        modifier = Modifier
                            .constrainAs(card) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                            .padding(start = 15.dp, end = 15.dp, top = 26.dp)
                            .fillMaxWidth()
                            .background(
                                color = Color(0x0DFFFFFF), shape = HelmetTheme.shapes.bgCard
                            ), horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = ResourceUtils.getPainter(R.drawable.bg_service_time),
                            modifier = Modifier
                                .padding(top = 18.dp)
                                .size(246.dp), contentDescription = ""
                        )
                        // Before any count is posted, the screen shows 0 rather than an empty
                        // number.
                        val serviceTimes = serviceTimeData.value ?: 0
                        // Builds one line of text in three spans: white 18sp prefix, the count in
                        // the primary color at 32sp, then a white 18sp suffix.
                        val annotatedString = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = HelmetTheme.colors.textWhite, fontSize = 18.sp
                                )
                            ) { append(stringResource(id = R.string.text_residue_service_times_pre)) }
                            withStyle(
                                SpanStyle(
                                    color = HelmetTheme.colors.textPrimary, fontSize = 32.sp
                                )
                            ) { append(serviceTimes.toString()) }
                            withStyle(
                                SpanStyle(
                                    color = HelmetTheme.colors.textWhite, fontSize = 18.sp
                                )
                            ) { append(stringResource(id = R.string.text_residue_service_times_suffix)) }
                        }
                        Text(
                            text = annotatedString,
                            modifier = Modifier
                                .padding(top = 10.dp, bottom = 50.dp),
                            fontFamily = FontFamily(
                                typeFace
                            ),
                            textAlign = TextAlign.Center
                        )
                    }
                    //button
                    HelmetNormalButton(
                        text = stringResource(id = R.string.text_go_to_add),
                        modifier = Modifier
                            .constrainAs(button) {
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                            .padding(start = 60.dp, end = 60.dp, bottom = 52.dp)
                            .fillMaxWidth()
                    ) {
                        // The scanner opens only after camera permission is granted. Its
                        // ActivityResult goes to onScanResult with the composable's context.
                        checkCamera(context) {
                            ActivityManager.routerResult(context, "/Common/ScanBind") {
                                onScanResult(context, it)
                            }
                        }
                    }
                }
            }
        }
        // This runs on every recomposition while a scan result is held. Cancel clears the data, so
        // no dialog is shown after that. Confirm sends the qrcode, or "" if it is null, together
        // with the current flow type.
        scanResultData.value?.let {
            showBindDialog(context, it, {
                viewModel.clearScanData()
            }, {
                viewModel.bindCode(
                    it.qrcode ?: "",
                    type
                )
            })
        }
    }

    /**
     * onResult runs only when the granted flag is true. On denial, a permission dialog appears on
     * the top activity, and its action opens the system permission page. If there is no top
     * activity, nothing is shown.
     */
    private fun checkCamera(context: Context, onResult: () -> Unit) {
        XXPermissions.with(context).permission(Permission.CAMERA).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, granted: Boolean) {
                if (granted) {
                    onResult()
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                val topActivity = AppUtils.getTopActivity()
                if (topActivity != null) DialogManager.showPermissionDialog(topActivity,
                    com.velrarix.core_common.R.string.permission_camera,
                    { XXPermissions.startPermissionActivity(context, permissions) },
                    null)
            }

        })
    }

    /**
     * Tag used by the onScanResult logs.
     */
    private val TAG = "ServiceTimeActivity"

    /**
     * Results that are not RESULT_OK skip all handling and only log the end line. An empty scan
     * returns at once. Packaging codes get a hint dialog and go no further.
     */
    fun onScanResult(context: Context, activityResult: ActivityResult) {
        Log.i(TAG, "onScanResult: activityResult:start")
        if (activityResult.resultCode == RESULT_OK) {
            val scanResult = ActivityManager.getScanBindResult(activityResult.data)
            Log.i(TAG, "onScanResult: activityResult: $scanResult")
            if (StringUtils.isEmpty(scanResult)) return
            if (ScanBindUtils.isPackagingCode(scanResult!!)) { // 排除包装码
                DialogManager.showHintDarkDialog(context, com.velrarix.core_common.R.string.qr_code_project_hint)
                return
            }

            // Codes are sorted by device type. The S and SERVER types, and the SC and C_SERVER
            // types, go to queryServerTimes. The B types get the single-mode tip. Any other type
            // gets the unknown-code hint.
            val deviceType = DeviceType.getDeviceTypeByCode(scanResult)
            when (deviceType) {
                LTD200S, LTD160S, LTD120S, LTD88S, LTD66S, LTD36S,
                SERVER_ONE, SERVER_TWO, SERVER_FIVE, SERVER_THREE, SERVER_FOUR, -> {
                    // The query runs as a task posted with a 500 ms delay. The method returns at
                    // once without logging the end line.
                    ThreadUtils.postDelay(500) {
                        viewModel.queryServerTimes(scanResult)
                    }
                    return
                }
                // 单体扫码提示
                LTD200B, LTD160B, LTD120B, LTD88B, LTD66B, LTD36B, -> {
                    // These types are only shown a tip. No query is made, so the bind dialog never
                    // opens for them.
                    DialogManager.showHintDialog(
                        context, ResourcesUtils.getString(R.string.single_mode_tip)
                    )
                    return
                }

                SC16Pro, SC12, SC8Dual, SC6Dual, C_SERVER -> {
                    ThreadUtils.postDelay(500) { viewModel.queryServerTimes(scanResult) }
                    return
                }
                // 未知
                else -> DialogManager.showHintDarkDialog(context, ResourcesUtils.getString(R.string.qr_code_tip))
            }
        }
        // Logged only for results that are not RESULT_OK and for the unknown-type branch. Every
        // other path returns earlier.
        Log.i(TAG, "onScanResult: activityResult:end")
    }


    /**
     * Nothing is shown when qrcode is null. Device codes get the device layout, which also fills
     * in the model name and serial number. Other codes get the plain scan layout. The width is 90%
     * of the window: for example, 1080 px gives (1080 × 0.9).toInt() = 972 px.
     */
    fun showBindDialog(
        context: Context, scanResult: ScanResultBean, cancel: () -> Unit, confirm: () -> Unit
    ) {
        val qrcode = scanResult.qrcode ?: return
        val deviceType = DeviceType.getDeviceTypeByCode(qrcode)
        val isDevice = DeviceType.isDeviceCode(deviceType)
        val layout = if (isDevice) R.layout.dialog_scan_device else R.layout.dialog_scan
        val pop = DialogManager.showCenterDialog(
            context, layout, (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
        )

        // Both layouts receive the diagnose-time text from serviceNumber, so each must contain
        // tv_diagnose_time.
        pop.setText(
            R.id.tv_diagnose_time,
            ResourcesUtils.getString(R.string.diagnose_time, scanResult.serviceNumber)
        )
        // The model and serial number are set only for device codes, because only the device
        // layout is filled with those views here.
        if (isDevice) {
            pop.setText(
                R.id.tv_device_model,
                ResourcesUtils.getString(R.string.device_model_, deviceType.name)
            )
            pop.setText(R.id.tv_device_sn, ResourcesUtils.getString(R.string.device_sn_, qrcode))
        }


        // Each button first dismisses the popup and then runs its callback, so a bind or clear
        // always starts with the dialog closed.
        pop.setOnClickListener(R.id.dialog_scan_confirm) {
            pop.dismissDialog()
            confirm()
        }
        pop.setOnClickListener(R.id.dialog_scan_close) {
            pop.dismissDialog()
            cancel()
        }
    }
}
