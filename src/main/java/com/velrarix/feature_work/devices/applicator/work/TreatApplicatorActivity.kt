/*
 * Hosts the applicator treatment screen: it starts the view model's device state, then draws a
 * scrolling Compose page of dose, heat, cleaning, maintenance and shortcut panels under a title
 * bar with update and error dialogs. In initData the activity either stays here or routes away
 * based on the cached applicator state, then attaches LiveData observers that play connection
 * sounds, offer a purchase-channel dialog and fetch a location once a sync reports success.
 * Firmware updates flow from view model data into a download service, whose progress comes back
 * through EventBus into updateFileDownload. The sound pool and the EventBus registration follow
 * the activity lifecycle from initView to onDestroy.
 */
package com.velrarix.feature_work.devices.applicator.work

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.width
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.velrarix.feature_work.devices.applicator.device.DeviceApplicatorActivity
import com.velrarix.feature_work.devices.applicator.record.TreatRecordApplicatorActivity
import com.velrarix.feature_work.devices.applicator.remind.RemindApplicatorActivity
import com.velrarix.feature_work.devices.base.effect.EffectFactory
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.compose.runtime.livedata.observeAsState
import com.example.common_tools.utils.CollectionUtils
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StatusBarUtil
import com.example.common_tools.utils.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.DFUUpdateDialog
import com.velrarix.core_common.compose.HelmetActionBarWhite2
import com.velrarix.core_common.compose.customerSingleBtnDialog
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.TraditionalLocationManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.bean.DFUUpdateBean
import com.velrarix.feature_work.databinding.ActivityTreatApplicatorBinding
import com.velrarix.feature_work.devices.base.work.TreatBaseActivity
import com.velrarix.feature_work.devices.comb.FromTypeData
import com.velrarix.feature_work.devices.comb.SimpleApplicatorStateRoute
import com.velrarix.feature_work.devices.comb.StateRoute
import com.velrarix.feature_work.devices.services.DownLoadFileService
import com.velrarix.feature_work.dialog.buySource.PurchasingChannelDialog
import com.velrarix.feature_work.utils.SoundPoolUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TreatApplicatorActivity :
    TreatBaseActivity<ActivityTreatApplicatorBinding, TreatApplicatorViewModel>() {
    override fun provideContentViewId(): Int {
        return R.layout.activity_treat_applicator
    }

    /**
     * Runs before initData; the EventBus registration made here is released in onDestroy. The
     * gradient stops and the bottom grid lists are filled before setContent, because the
     * composables read them while drawing.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        mViewModel.caculateSingleDataList()
        mSoundPoolUtil = SoundPoolUtil()
        mViewModel.setFilterBleName(deviceItemBean?.code)
        // Starts the view model at fixed connect-state and residual-dose values before anything is
        // drawn.
        mViewModel.updateConnectState(25)
        mViewModel.updateResudualDose(0)
        // Pairs each POSITION offset with the BG_COLOURS entry at the same index, so the two
        // arrays are expected to have equal length.
        for ((index, position) in POSITION.withIndex()) {
            colorStops.add(position to Color(BG_COLOURS[index]))
        }
        initBottomListData()
        mDataBinding.mComposeView.setContent {
            InitScreen()
        }
        applyPermission()
    }

    /**
     * Asks for the notification permission on each start. Granting needs no action; a denial only
     * matters when the applicator reminder is on in ApplicatorCache.
     */
    private fun applyPermission() {
        XXPermissions.with(this)
            .permission("android.permission.POST_NOTIFICATIONS")
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    if (ApplicatorCache.isRemindApplicator()) {
                        // The confirm button sends the user to the system permission page for
                        // exactly the permissions that were denied.
                        DialogManager.showNormalDoubleDarkDialog(
                            this@TreatApplicatorActivity,
                            ResourcesUtils.getString(R.string.prompt),
                            ResourcesUtils.getString(R.string.tip_open_notifycation_permission_applicator),
                            ResourcesUtils.getString(R.string.tip_open_notifycation_permission_setting),
                            { _, _ ->
                                XXPermissions.startPermissionActivity(this@TreatApplicatorActivity, permissions)
                            }
                        )
                    }
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                }
            })
    }

    /**
     * Makes the status and navigation bars translucent and stops the root view from fitting system
     * windows, so the background image extends under the bars; InitScreen's 105dp top padding
     * keeps content below the action bar.
     */
    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setStatusBarAndNavigationBarTranslucent(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    override fun setScreenBackground(): Int {
        return 0
    }

    /**
     * Chooses whether this screen stays or routes elsewhere based on
     * UserCache.applicatorState.state. States 8, 9, 10, 14 and 15 keep the user here without
     * routing; any other state either resumes the questionnaire or is passed to StateRoute.
     */
    override fun initData() {
        super.initData()
        locationHelper = TraditionalLocationManager(this)
        when (UserCache.applicatorState.state) {
            8, 9, 10 -> {
            }

            14, 15 -> {
            }

            else -> {
                // Only state 2 combined with a first questionnaire on record leads to the
                // continue-questionnaire page, with a back hint flag set; state 2 without it goes
                // through StateRoute like the rest.
                if (UserCache.hasFirstQuestion() && UserCache.applicatorState.state == 2) {//继续问卷
                    ActivityManager.router(
                        "/Work/applicatorContinueQuestion",
                        Bundle().apply {
                            putBoolean("param_back_hint", true)
                        }
                    )
                } else {
                    StateRoute.toStateRoute(
                        UserCache.applicatorState.state,
                        SimpleApplicatorStateRoute(),
                        FromTypeData(0)
                    )
                }
            }
        }

        // The cached buy source is kept in the field so the buySourceLiveData observer can skip
        // its dialog; only an empty cache triggers a server query.
        buySource = UserCache.combBuySource
        if (TextUtils.isEmpty(buySource)) {
            mViewModel.queryBuySource()
        }
        initOberserve()
    }

    /**
     * Empty until initData copies UserCache.combBuySource; a non-empty value suppresses the
     * purchase-channel dialog.
     */
    private var buySource = ""
    /**
     * Created in initData, so updateAppAndDeviceInfo must not run before initData.
     */
    private lateinit var locationHelper: TraditionalLocationManager

    /**
     * Registers three observers tied to this activity's lifecycle, so they stop on destroy without
     * manual removal.
     */
    fun initOberserve() {
        mViewModel.connectStateVoice.observe(this, Observer(
            fun(connectStateVoice: Int) {
                // For devices flagged CS or CB the connection voice is muted and the change is
                // ignored.
                if (mViewModel.isDeviceCSOrCB.value) {
                    return
                }
                mSoundPoolUtil.playMayWait(this, connectStateVoice)
            })
        )
        mViewModel.buySourceLiveData.observe(
            this,
            Observer(fun(buySourceList: List<String>?) {
                // Shows the dialog only when the server list has entries and no buy source was
                // cached; passing 3 and the view model lets the dialog report the choice back.
                if (CollectionUtils.isEmpty(buySourceList) || !TextUtils.isEmpty(buySource)) {
                    return
                }
                PurchasingChannelDialog(this, mViewModel, 3, buySourceList ?: emptyList()).show()
            })
        )

        mViewModel.syncSucState.observe(this, Observer(fun(syncSucState: Int?) {
            // Only the value 1 triggers the upload; null or other values are ignored.
            if (syncSucState == 1) {
                updateAppAndDeviceInfo()
            }
        }))
    }

    /**
     * Needs a live activity and a stored token; it then asks for fine and coarse location and
     * requests a single location fix only when both are granted. A partial grant does nothing.
     */
    private fun updateAppAndDeviceInfo() {
        if (isFinishing) {
            return
        }
        if (UserCache.token.isNullOrEmpty()) {
            return
        }
        XXPermissions.with(this)
            .permission(
                *arrayOf(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
            )
            .request { _, all ->
                if (all) {
                    locationHelper.getSingleLocation(UpdateAppAndDeviceInfoLocationCallback(this))
                }
            }
    }

    /**
     * Gradient stops shared by every panel border; built once in initView from POSITION and
     * BG_COLOURS.
     */
    val colorStops = mutableListOf<Pair<Float, Color>>()
    /**
     * Row one gets four real entries. Row two gets two real entries and two placeholders with icon
     * and title 0, so both rows hold four equal-width cells.
     */
    private fun initBottomListData() {
        listEntryRowOne.add(
            itemEntry(
                R.drawable.applicator_advice,
                R.string.text_applicator_item_title_advice,
                false
            )
        )
        listEntryRowOne.add(
            itemEntry(
                R.drawable.applicator_asess,
                R.string.text_applicator_item_title_asess,
                false
            )
        )
        listEntryRowOne.add(
            itemEntry(
                R.drawable.applicator_use_record,
                R.string.text_applicator_item_title_use_record,
                false
            )
        )
        listEntryRowOne.add(
            itemEntry(
                R.drawable.applicator_remind,
                R.string.text_applicator_item_title_remind,
                false
            )
        )
        listEntryRowTwo.add(
            itemEntry(
                R.drawable.applicator_service_times,
                R.string.text_applicator_item_title_service_times,
                false
            )
        )
        listEntryRowTwo.add(
            itemEntry(
                R.drawable.applicator_device_info,
                R.string.text_applicator_item_title_device_info,
                false
            )
        )
        // Placeholders; listSegment never renders an entry past index 1 in row two, so these zero
        // resources are never loaded.
        listEntryRowTwo.add(itemEntry(0, 0, false))
        listEntryRowTwo.add(itemEntry(0, 0, false))
    }

    /**
     * Created in initView and then paused, resumed, stopped and destroyed by the lifecycle methods
     * below.
     */
    lateinit var mSoundPoolUtil: SoundPoolUtil
    val listEntryRowOne = mutableListOf<itemEntry>()
    val listEntryRowTwo = mutableListOf<itemEntry>()

    /**
     * Root composable. The Box stacks three layers in order: the scrolling content, the action bar
     * drawn over it, and the dialogs on top of both.
     */
    @Composable
    fun InitScreen() {
        // LiveData values become Compose State here; they are null until the first emission, and
        // the segments handle null accordingly.
        val state = mViewModel.connectState.observeAsState()
        val mDeviceInfoClickable = mViewModel.mDeviceInfoClickable.observeAsState()
        val dFUData = mViewModel.dFUData.observeAsState()
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .paint(
                        ResourceUtils.getPainter(R.drawable.applicator_bg),
                        contentScale = ContentScale.FillBounds
                    )
                    .padding(top = 105.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                topLogoSegment(state, mDeviceInfoClickable)
                otherSegment(mDeviceInfoClickable)
            }
            HelmetActionBarWhite2(
                title = ResourcesUtils.getString(R.string.text_title_smart_applicator),
                titleColor = Color.White,
                onBackClick = {
                    finish()
                }
            )
            Dialogs(dFUData)
        }
    }

    /**
     * Groups the firmware prompt, the download progress dialog and the error dialog; each is shown
     * or hidden purely from view model state.
     */
    @Composable
    private fun Dialogs(dFUData: State<DFUUpdateBean?>) {
        // Visible while dFUData holds a value; the button label falls back to a string resource
        // when the bean has none.
        customerSingleBtnDialog(
            isShow = dFUData.value != null,
            title = getString(R.string.text_applicator_remind_tip),
            content = getString(R.string.tip_applicator_new_version),
            btnName = dFUData.value?.btnName
                ?: getString(R.string.tip_applicator_update_now),
            onBtnClickListener = {
                val pendingData = dFUData.value
                mViewModel.clearDFUData()
                XXPermissions.with(this)
                    .permission(*arrayOf(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO",
                    ))
                    .request { _, all ->
                        if (all) {
                            // Runs only when both media read permissions are granted; otherwise
                            // the prompt is already cleared and nothing is downloaded.
                            mViewModel.updateDFUData(this.getString(R.string.tip_applicator_downloading))
                            val intent = Intent(this, DownLoadFileService::class.java)
                            intent.putExtra("FileSrc", pendingData?.packages)
                            // The file is named after the version, e.g. version 2.1 gives 2.1.bin.
                            intent.putExtra("FileName", "${pendingData?.version}.bin")
                            startService(intent)
                        }
                    }
            },
        )

        // Progress is truncated to an integer, so 42.9 is shown as "loading... 42%" and passed as
        // 42. Dismissing only hides the dialog through showUpdateDFUDialog(false).
        DFUUpdateDialog(
            isShow = mViewModel.isShowDFUUpdateDialog.value,
            process = "loading... ${mViewModel.mDFUUpdateProcess.value.toInt()}%",
            progress = mViewModel.mDFUUpdateProcess.value.toInt(),
            onDismissListener = {
                mViewModel.showUpdateDFUDialog(false)
            }
        )

        ErrorDialog()
    }

    /**
     * Shown whenever errorData is non-empty; confirming hands control to updateErrorDialogData,
     * which is expected to clear it so the dialog closes.
     */
    @Composable
    private fun ErrorDialog() {
        customerSingleBtnDialog(
            isShow = !mViewModel.errorData.value.isNullOrEmpty(),
            content = mViewModel.errorData.value ?: "",
            onBtnClickListener = {
                mViewModel.updateErrorDialogData()
            }
        )
    }

    /**
     * Dose output and the shortcut grid always appear; heat and cleaning appear only when the
     * device is not CS or CB, and maintenance additionally needs hasMaintainFunc.
     */
    @Composable
    private fun otherSegment(mDeviceInfoClickable: State<Boolean?>) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                medicineOutSegment()
                if (!mViewModel.isDeviceCSOrCB.value) {
                    heatSegment()
                    cleanSegment()
                    if (mViewModel.hasMaintainFunc.value) {
                        maintainSegment()
                    }
                }
                listSegment()
            }

            // Dimmed overlay covering the segments while device info is not clickable
            if (mDeviceInfoClickable.value != true) {
                Box(modifier = Modifier
                    .clickable(false) {}
                    .matchParentSize()
                    .background(Color(0x99000000), RoundedCornerShape(0)))
            }
        }
    }

    /**
     * Draws the bottom shortcut grid as two rows of four equal-weight cells inside a
     * gradient-bordered card.
     */
    @Composable
    private fun listSegment() {
        Column(
            modifier = Modifier
                .padding(
                    start = 14.dp,
                    top = 10.dp,
                    end = 14.dp,
                    bottom = 20.dp,
                )
                .fillMaxWidth()
                .border(
                    1.dp,
                    Brush.horizontalGradient(colorStops = colorStops.toTypedArray()),
                    shape = RoundedCornerShape(10.dp)
                )
                .background(Color(0x1AFFFFFF), RoundedCornerShape(10.dp))
                .padding(12.dp)
        ) {
            Row(modifier = Modifier.padding(bottom = 12.dp).fillMaxWidth()) {
                listEntryRowOne.forEachIndexed { index, entry ->
                    ConstraintLayout(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clickable { onEntryClick(entry) }) {
                        EntryContent(entry)
                    }
                }
            }
            Row(modifier = Modifier.padding(top = 12.dp).fillMaxWidth()) {
                listEntryRowTwo.forEachIndexed { index, entry ->
                    if (index < 2) {
                        ConstraintLayout(modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .clickable { onEntryClick(entry) }) { EntryContent(entry) }
                    } else {
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f))
                    }

                }
            }
        }
    }

    /** Opens the screen of a tapped entry: effects, usage records, reminders, device info. */
    private fun onEntryClick(entry: itemEntry) {
        // Matches on the title resource id; entries whose title has no branch here, such as advice
        // and service times, do nothing when tapped.
        when (entry.title) {
            R.string.text_applicator_item_title_asess -> ActivityManager.router(ActivityManager.ACTIVITY_EFFECT,
                Bundle().apply { putInt("param_type", EffectFactory.TYPE_APPLICATOR) })
            R.string.text_applicator_item_title_use_record -> startActivity(Intent(this, TreatRecordApplicatorActivity::class.java))
            R.string.text_applicator_item_title_remind -> startActivity(Intent(this, RemindApplicatorActivity::class.java))
            R.string.text_applicator_item_title_device_info -> startActivity(Intent(this, DeviceApplicatorActivity::class.java))
        }
    }

    /**
     * Draws a 28dp icon over a white 12sp title, centred in its cell.
     */
    @Composable
    private fun EntryContent(entry: itemEntry) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(ResourceUtils.getPainter(entry.icon), contentDescription = null, modifier = Modifier.size(28.dp))
            Text(getString(entry.title), color = Color.White, fontSize = 12.sp)
        }
    }

    /**
     * Cleaning card; the count from cleanTimesData is formatted into the string resource.
     */
    @Composable
    private fun cleanSegment() {
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 0.dp)
                .fillMaxWidth()
                .border(
                    1.dp,
                    Brush.horizontalGradient(colorStops = colorStops.toTypedArray()),
                    shape = RoundedCornerShape(10.dp)
                )
                .background(Color(0x1AFFFFFF), RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp, vertical = 18.dp)
        ) {
            Text(getString(R.string.text_applicator_clean_times, mViewModel.cleanTimesData.value), color = Color.White, fontSize = 14.sp)
        }
    }

    /**
     * Maintenance card, built like the cleaning card but from maintainTimesData.
     */
    @Composable
    private fun maintainSegment() {
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 0.dp)
                .fillMaxWidth()
                .border(
                    1.dp,
                    Brush.horizontalGradient(colorStops = colorStops.toTypedArray()),
                    shape = RoundedCornerShape(10.dp)
                )
                .background(Color(0x1AFFFFFF), RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp, vertical = 18.dp)
        ) {
            Text(getString(R.string.text_applicator_maintain_times, mViewModel.maintainTimesData.value), color = Color.White, fontSize = 14.sp)
        }
    }

    /**
     * Heat card: the current temperature as title, a start/stop control, and a row of five
     * temperature presets.
     */
    @Composable
    private fun heatSegment() {
        var isBtnSelect by remember { mutableStateOf(false) }
        var progress by remember { mutableStateOf(0f) }
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 0.dp)
                .fillMaxWidth()
                .border(
                    1.dp,
                    Brush.horizontalGradient(colorStops = colorStops.toTypedArray()),
                    shape = RoundedCornerShape(10.dp)
                )
                .background(Color(0x1AFFFFFF), RoundedCornerShape(10.dp))
                .padding(start = 12.dp, top = 12.dp, end = 2.dp, bottom = 12.dp)
        ) {
            val (title, temps, button) = createRefs()
            Text(getString(R.string.text_applicator_heat_title, mViewModel.curTemp.value), Modifier.constrainAs(title, MedicineOutStartTopConstraint),
                color = Color.White, fontSize = 14.sp)
            // The label follows isStartHeat; the button background is highlighted only when
            // isStartHeat is false.
            Text(getString(if (mViewModel.isStartHeat.value) R.string.text_applicator_start_heat else R.string.text_applicator_stop_heat),
                Modifier.constrainAs(button, HeatValueLayout(title)).padding(end = 10.dp).clickable(onClick = StartOrStopHeatClick(this@TreatApplicatorActivity))
                    .background(getTempBtnBgColor(!mViewModel.isStartHeat.value), RoundedCornerShape(4.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color.White, fontSize = 12.sp)
            Row(Modifier.constrainAs(temps, MedicineOutLogoBottomConstraint(title)).padding(top = 10.dp)) {
                // Each preset pairs a temperature with its own click object built on this
                // activity; a preset is highlighted when tempValue equals its number, e.g.
                // tempValue 25 highlights "25℃".
                listOf(15 to HeatTemp15Click(this@TreatApplicatorActivity), 20 to HeatTemp20Click(this@TreatApplicatorActivity),
                    25 to HeatTemp25Click(this@TreatApplicatorActivity), 30 to HeatTemp30Click(this@TreatApplicatorActivity),
                    35 to HeatTemp35Click(this@TreatApplicatorActivity)).forEach { (temp, click) -> PresetButton("$temp℃", getTempBtnBgColor(mViewModel.tempValue.value == temp), click) }
            }
        }
    }

    /**
     * Outer end padding comes before clickable, so the 6dp gap between buttons does not react to
     * taps; background and inner padding come after.
     */
    @Composable
    private fun PresetButton(text: AnnotatedString, bg: Color, onClick: () -> Unit) =
        Text(text, Modifier.padding(end = 6.dp).clickable(onClick = onClick).background(bg, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 4.dp),
            color = Color.White, fontSize = 12.sp)

    /**
     * Wraps plain text so heat presets and dose presets share one button style.
     */
    @Composable
    private fun PresetButton(text: String, bg: Color, onClick: () -> Unit) = PresetButton(AnnotatedString(text), bg, onClick)

    /**
     * Dose card: title, residual dose, preset buttons from mMedicineOutList, and a field for a
     * custom dose.
     */
    @Composable
    private fun medicineOutSegment() {
        // Holds the index of the preset last tapped; remembered across recompositions and handed
        // to the click objects for index 0 and 4.
        val defaultPosition = remember { mutableStateOf(0) }
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 14.dp, end = 14.dp)
                .fillMaxWidth()
                .border(
                    1.dp,
                    Brush.horizontalGradient(colorStops = colorStops.toTypedArray()),
                    shape = RoundedCornerShape(10.dp)
                )
                .background(Color(0x1AFFFFFF), RoundedCornerShape(10.dp))
                .padding(start = 12.dp, top = 12.dp, end = 2.dp, bottom = 12.dp)
        ) {
            val (title, dose, presets, custom) = createRefs()
            Text(getString(R.string.text_applicator_medicine_out_title), Modifier.constrainAs(title, MedicineOutStartTopConstraint), color = Color.White, fontSize = 14.sp)
            // The residual dose is divided by 10 for display, e.g. 35 shows as 3.5.
            Text(getString(R.string.text_applicator_residual_dose, mViewModel.residualDose.value / 10f),
                Modifier.constrainAs(dose, MedicineOutLogoStartConstraint(title)).padding(start = 10.dp), color = Color.White, fontSize = 12.sp)
            Row(Modifier.constrainAs(presets, MedicineOutLogoBottomConstraint(title)).padding(top = 10.dp)) {
                // Index 0 and 4 use their own click objects; every other index records itself in
                // defaultPosition and calls singleMedicineOutClick with that index, not the preset
                // value.
                mViewModel.mMedicineOutList.forEachIndexed { index, value ->
                    PresetButton(getOutValue(value.toString(), mViewModel.getTotalMedicineOutValue_2(), "ml"), getBtnBgColor(value),
                        when (index) {
                            0 -> MedicineOutSingleClickZero(this@TreatApplicatorActivity, defaultPosition)
                            4 -> MedicineOutSingleClickFour(this@TreatApplicatorActivity, defaultPosition)
                            else -> { { defaultPosition.value = index; singleMedicineOutClick(index) } }
                        })
                }
            }
            // Decimal keyboard with a Done action; the decoration box draws the hint behind the
            // field only while the custom value is empty.
            BasicTextField(mViewModel.mCustomMedicineOutValu.value, MedicineOutValueChange(this@TreatApplicatorActivity),
                Modifier.constrainAs(custom, MedicineOutLogoBottomConstraint(presets)).padding(top = 10.dp).width(120.dp),
                textStyle = TextStyle(color = Color.White, fontSize = 12.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = MedicineOutKeyboardDoneAction(this@TreatApplicatorActivity, LocalSoftwareKeyboardController.current)),
                decorationBox = { field -> if (mViewModel.mCustomMedicineOutValu.value.isEmpty()) MedicineOutHint(this@TreatApplicatorActivity); field() })
        }
    }

    /**
     * Highlights the preset whose value exactly equals the selected total, compared as floats,
     * e.g. a total of 1.5 highlights only the 1.5 preset.
     */
    fun getBtnBgColor(value: Float): Color {
        return if (mViewModel.totalMedicineOutValue.value.toFloat() == value) {
            Color(0xFF6DFDF8)
        } else {
            Color(0xFF47718B)
        }
    }

    /**
     * Shared by heat presets and the start/stop button: true gives the highlight colour, false the
     * default one.
     */
    fun getTempBtnBgColor(bool: Boolean): Color {
        return if (bool) {
            Color(0xFF6DFDF8)
        } else {
            Color(0xFF47718B)
        }
    }

    /**
     * Checks a zero residual dose first and the set mode second, showing one toast and stopping at
     * the first failure. Only when both pass is the total updated, and then the output mode is
     * sent, in that order.
     */
    fun singleMedicineOutClick(
        singleDefaultPosition: Int,
    ) {
        if (mViewModel.residualDose.value == 0) {
            ToastUtils.showShort(getString(R.string.text_applicator_state_medicine_out_zero_value_set_tip))
            return
        }
        if (!mViewModel.enableSetMode.value) {
            ToastUtils.showShort(getString(R.string.text_applicator_state_medicine_out_unable_set))
            return
        }
        mViewModel.updateTotalMedicineOutValue(singleDefaultPosition)
        mViewModel.updateMedicineOutMode()
    }

    fun setHeatTempClick(heatDefaultPosition: Int) {
        mViewModel.updateTemp(heatDefaultPosition)
    }

    /**
     * Passes the current heating flag, so the view model decides the new state from it.
     */
    fun startOrStopHeat() {
        mViewModel.startOrStopHeat(mViewModel.isStartHeat.value)
    }

    /**
     * Builds a two-size label: the number at 16sp and the unit at 12sp. Text turns dark only when
     * the strings match exactly; a preset 1.0f renders as "1.0" and would not match a total given
     * as "1".
     */
    @Composable
    fun getOutValue(value1: String, value12: String, value2: String): AnnotatedString {
        val color =
            if (value12 == value1) Color(0xFF333333) else Color.White
        return buildAnnotatedString {
            withStyle(SpanStyle(color = color, fontSize = 16.sp)) {
                append(value1)
            }
            withStyle(SpanStyle(color = color, fontSize = 12.sp)) {
                append(value2)
            }
        }
    }

    /**
     * Runs an endless linear rotation from 0 to 360 degrees each 1000ms and passes the angle with
     * the connection state to TopLogoSegmentContent, whose result is invoked at once inside the
     * ConstraintLayout.
     */
    @Composable
    private fun topLogoSegment(
        state: State<String?>,
        mDeviceInfoClickable: State<Boolean?>
    ) {
        val infiniteTransition = rememberInfiniteTransition()
        val angle = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(1000, easing = LinearEasing)
            )
        )
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            TopLogoSegmentContent(this, {}, mDeviceInfoClickable, this@TreatApplicatorActivity, state, angle)()
        }
    }

    /**
     * Receives download progress on the main thread from the EventBus. A process of -5 clears the
     * prompt data and opens the update dialog, -4 only clears the prompt data, and every value is
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFileDownload(processBean: FileBinData) {
        if (processBean.process == -5) {
            mViewModel.clearDFUData()
            mViewModel.showUpdateDFUDialog(true)
        } else if (processBean.process == -4) {
            mViewModel.clearDFUData()
        }
        Log.e("DownLoadService", "processBean= ${processBean.process}")
    }

    /**
     * The sound pool is resumed and paused with the activity so connection voices do not play
     * while it is in the background.
     */
    override fun onResume() {
        super.onResume()
        mSoundPoolUtil.resume()
    }

    override fun onPause() {
        super.onPause()
        mSoundPoolUtil.pause()
    }

    override fun onStop() {
        super.onStop()
        mSoundPoolUtil.stop()
    }

    /**
     * Releases the sound pool and unregisters from EventBus, matching the register call in
     * initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSoundPoolUtil.destroy()
        EventBus.getDefault().unregister(this)
    }

}

/** An entry of the screen's bottom grid: its icon, its title, whether it is picked. */
data class itemEntry(val icon: Int, val title: Int, val selected: Boolean)
