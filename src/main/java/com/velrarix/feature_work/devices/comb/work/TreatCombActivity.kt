/*
 * Runs the comb treatment screen. It shows connection and treatment status, remaining time,
 * humidity, monthly treatment count and reminder times, and passes the user's taps to
 * TreatCombViewModel or routes them to other screens. initView binds the views and sets up their
 * gradient decoration, initData starts the queries and may redirect at once by the stored comb
 * state, and initObserver connects clicks and LiveData to changeState and the text updates.
 * hintDialog and isShowSingleMode are shared by several observers to limit overlapping hint
 * dialogs. Reminder changes go through updateRemindData, which then syncs calendar events whose
 * ids are kept in CombCache.
 */
package com.velrarix.feature_work.devices.comb.work

import android.Manifest
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.common_tools.dialog.NormalCenterDialog
import com.example.common_tools.utils.CollectionUtils
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.ToastUtils
import com.hjq.permissions.XXPermissions
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DiagnosisType
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.manager.MapManager
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.core_data.model.HelmetFirmwareBean
import com.velrarix.feature_work.R
import com.velrarix.feature_work.common.DeviceUtils
import com.velrarix.feature_work.databinding.ActivityTreatCombBinding
import com.velrarix.feature_work.devices.base.work.TreatBaseActivity
import com.velrarix.feature_work.devices.comb.CombCache
import com.velrarix.feature_work.devices.comb.FromTypeData
import com.velrarix.feature_work.devices.comb.SimpleCombStateRoute
import com.velrarix.feature_work.devices.comb.StateRoute
import com.velrarix.feature_work.devices.comb.remind.RemindCombActivity
import com.velrarix.feature_work.devices.services.BleService
import com.velrarix.feature_work.dialog.buySource.PurchasingChannelDialog
import com.velrarix.feature_work.utils.CalendarEventUtils
import com.dralerex.blur_shape.BlurShape

/**
 * Screen for one comb device, reached with the deviceItemBean that TreatBaseActivity provides; its
 * code becomes the BLE name filter in initData.
 */
class TreatCombActivity : TreatBaseActivity<ActivityTreatCombBinding, TreatCombViewModel>() {
    /**
     * Set only by registerActivityResult. The remind click handler launches it, so
     * registerActivityResult must run first, and must do so before the activity reaches STARTED as
     * registerForActivityResult requires.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Last hint dialog shown by any observer. onError checks whether it is still showing before it
     * opens another, while the other dialog paths simply overwrite this reference.
     */
    private var hintDialog: NormalCenterDialog? = null
    private var firmwareBean: HelmetFirmwareBean? = null
    private var currFirmwareVersion: String? = null

    /**
     * Becomes true when the device reports mode code "01" and is never set back to false in this
     * class. From then on onError, onShowDialogHit and onShowFail stop showing dialogs for the
     * rest of the activity's life.
     */
    private var isShowSingleMode = false

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Views looked up by id in initView. Each lookup uses !!, so every one of these ids must exist
     * in activity_treat_comb or initView throws.
     */
    private lateinit var clGreasy: ConstraintLayout
    private lateinit var tvStatus: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvTimeUnit: TextView
    private lateinit var llcItems: LinearLayoutCompat
    private lateinit var tvGreasy: TextView
    private lateinit var tvRemind: TextView
    private lateinit var tvRecord: TextView
    private lateinit var tvDeviceInfo: TextView
    private lateinit var clRemind: ConstraintLayout
    private lateinit var clRecord: ConstraintLayout
    private lateinit var clDeviceInfo: ConstraintLayout
    private lateinit var clVibration: ConstraintLayout
    private lateinit var tvVibrationLow: TextView
    private lateinit var tvVibrationMiddle: TextView
    private lateinit var tvVibrationHigh: TextView

    override fun provideContentViewId(): Int {
        return R.layout.activity_treat_comb
    }

    override fun setScreenBackground(): Int {
        return R.drawable.bg_treat_comb
    }

    override fun initToolBarTitle(): String = ResourcesUtils.getString(R.string.comb_name)

    /**
     * Purchase source cached in UserCache. It is empty until one is chosen, and only while it is
     * empty does initData query the sources and the observer offer the purchasing channel dialog.
     */
    private var buySourceComb = ""

    override fun onDestroy() {
        super.onDestroy()
        // Stops the rotating connecting image that changeState(2) may have left running.
        mDataBinding.ivConnecting.clearAnimation()
    }

    override fun initContentBefore(savedInstanceState: Bundle?) {
        super.initContentBefore(savedInstanceState)
    }

    /**
     * 注册跳转刷新
     */
    fun registerActivityResult() {
        // The callback ignores the result code, so any return from RemindCombActivity, including a
        // cancel, refreshes the reminder text and calendar events.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            updateRemindData()
        }
    }

    override fun initView() {
        // Registered first so that activityLauncher is set before any click handler can use it.
        registerActivityResult()
        clGreasy = findViewById<ConstraintLayout>(R.id.cl_greasy)!!
        tvStatus = findViewById<TextView>(R.id.tv_status)!!
        tvTime = findViewById<TextView>(R.id.tv_time)!!
        tvTimeUnit = findViewById<TextView>(R.id.tv_time_unit)!!
        llcItems = findViewById<LinearLayoutCompat>(R.id.llc_items)!!
        tvGreasy = findViewById<TextView>(R.id.tv_greasy)!!
        tvRemind = findViewById<TextView>(R.id.tv_remind)!!
        tvRecord = findViewById<TextView>(R.id.tv_record)!!
        tvDeviceInfo = findViewById<TextView>(R.id.tv_device_info)!!
        clRemind = findViewById<ConstraintLayout>(R.id.cl_remind)!!
        clRecord = findViewById<ConstraintLayout>(R.id.cl_record)!!
        clDeviceInfo = findViewById<ConstraintLayout>(R.id.cl_device_info)!!
        clVibration = findViewById<ConstraintLayout>(R.id.cl_vibration)!!
        tvVibrationLow = findViewById<TextView>(R.id.tv_vibration_low)!!
        tvVibrationMiddle = findViewById<TextView>(R.id.tv_vibration_middle)!!
        tvVibrationHigh = findViewById<TextView>(R.id.tv_vibration_high)!!
        // initText and initItems only attach one-shot layout listeners, so the gradients they set
        // depend on the sizes measured later, not on sizes at this point.
        initText()
        initItems()
    }

    override fun initData() {
        // The filter is stored before super.initData() so it is already set when the base setup
        // runs.
        mViewModel.setFilterBleName(deviceItemBean?.code)
        super.initData()
        // The white diagnosis type uses the three-slot (am/noon/pm) reminder query, and every
        // other type uses the single alopecia reminder. Either result reaches updateRemindData
        // through timeIntervalResult or mCombAlopicia.
        if (UserCache.diagnosisType == DiagnosisType.DIAGNOSIS_TYPE_WHITE.code) {
            mViewModel.queryRemindTimeInterval()
        } else {
            mViewModel.queryRemindAlopeciaTimeInterval()
        }
        mViewModel.requestTreatCountMonth()
        // May send the user straight to a question or image upload screen, depending on the stored
        // comb state.
        defaultRoute()
        buySourceComb = UserCache.combBuySource
        if (TextUtils.isEmpty(buySourceComb)) {
            mViewModel.queryBuySource()
        }
    }

    override fun initObserver() {
        mViewModel.buySourceLiveData.observe(this) {
            // Checks both conditions: a source may have been saved in the meantime, and an empty
            // list gives nothing to choose from.
            if (!CollectionUtils.isEmpty(it) && TextUtils.isEmpty(buySourceComb)) {
                // The 2 is passed unchanged to the dialog.
                PurchasingChannelDialog(this, mViewModel, 2, it).show()
            }
        }
        clRemind.setOnClickListener {
            // Launched through activityLauncher rather than the router so that returning from the
            // remind screen refreshes the reminder data.
            activityLauncher.launch(Intent(this@TreatCombActivity, RemindCombActivity::class.java))
        }
        clRecord.setOnClickListener {
            ActivityManager.router("/Work/ActivityTreatRecordComb")
        }
        mDataBinding.clDeviceInfo.setOnClickListener {
            ActivityManager.router("/Work/ActivityDeviceComb")
        }
        mDataBinding.clEffect.setOnClickListener {
            // Alopecia sends param_type 2. White and every other diagnosis type send 1.
            when (UserCache.diagnosisType) {
                DiagnosisType.DIAGNOSIS_TYPE_ALOPECIA.code -> {
                    ActivityManager.router("/Work/EffectGrayComb", Bundle().apply {
                        putInt("param_type", 2)
                    })
                }

                DiagnosisType.DIAGNOSIS_TYPE_WHITE.code -> {
                    ActivityManager.router("/Work/EffectGrayComb", Bundle().apply {
                        putInt("param_type", 1)
                    })
                }

                else -> {
                    ActivityManager.router("/Work/EffectGrayComb", Bundle().apply {
                        putInt("param_type", 1)
                    })
                }
            }
        }
        mDataBinding.clProposes.setOnClickListener {
            // The routing call sits after queryUserArchivalInfo in the same coroutine block, so it
            // reads UserCache.combState only once that query has returned.
            mViewModel.launch {
                mViewModel.queryUserArchivalInfo()
                StateRoute.toStateRoute(UserCache.combState.state, SimpleCombStateRoute(), FromTypeData(1))
            }
        }
        // tvStatus is clickable only in state 3 (see changeState), so in practice this rescan runs
        // only from the reconnect state.
        mDataBinding.tvStatus.setOnClickListener {
            rescanBle()
        }
        tvVibrationLow.setOnClickListener {
            // The level codes "01", "02" and "03" are the same strings that switchVibration
            // accepts from onVibration to highlight a button.
            mViewModel.setVibrationLevel("01")
        }
        tvVibrationMiddle.setOnClickListener {
            mViewModel.setVibrationLevel("02")
        }
        tvVibrationHigh.setOnClickListener {
            mViewModel.setVibrationLevel("03")
        }
        mDataBinding.clDeviceServiceTimes.setOnClickListener {
            ActivityManager.router("/Work/ActivityServiceTimes", Bundle().apply {
                if (UserCache.diagnosisType == DiagnosisType.DIAGNOSIS_TYPE_WHITE.code) {
                    putInt("param_type", 1)
                } else {
                    putInt("param_type", 2)
                }
            })
        }
        mViewModel.scanState.observe(this) {
            LogUtils.e("scanState $it")
            // Only a true value is acted on. A false scan state leaves the current status as it
            // is.
            if (it) changeState(2)
        }
        mViewModel.connectState.observe(this) {
            if (it != null) {
                // Only these three codes change the screen, and any other value is ignored. 26
                // marks the device connected (state 6) and binds BleService with BIND_AUTO_CREATE
                // through the base class's serviceConnection. 35 and 36 both move to state 3, and
                // only 35 also shows the disconnect toast.
                when (it) {
                    26 -> {
                        changeState(6)
                        val intent = Intent(this, BleService::class.java)
                        bindService(intent, serviceConnection, BIND_AUTO_CREATE)
                    }

                    35 -> {
                        changeState(3)
                        ToastUtils.showShort(R.string.disconnect)
                    }

                    36 -> {
                        changeState(3)
                    }
                }
            }

        }
        mViewModel.onError.observe(this) {
            // In single mode all error dialogs are suppressed. Otherwise a new dialog is shown
            // only when no earlier hint dialog is still on screen.
            if (!isShowSingleMode) {
                if (null != hintDialog) {
                    if (hintDialog!!.isShow()) {
                        return@observe
                    }
                }
                hintDialog =
                    DialogManager.showHintDarkDialog(this@TreatCombActivity, it)
            }
        }
        mViewModel.timeIntervalResult.observe(this) {
            updateRemindData()
        }
        mViewModel.mCombAlopicia.observe(this) {
            updateRemindData()
        }

        mViewModel.onTreatCountMonth.observe(this, {
            // The month count is passed as a format argument of times_in_this_month. initText and
            // this observer are the only places that write it.
            tvRecord.text =
                ResourcesUtils.getString(com.velrarix.feature_work.R.string.times_in_this_month, it)
        })
        mViewModel.onHumidity.observe(this, {
            // "%.0f" rounds to a whole number, so a humidity of 45.6 shows as "46" inside the
            // percent template. The format uses the default locale.
            tvGreasy.text = ResourcesUtils.getString(
                com.velrarix.feature_work.R.string.percent,
                String.format("%.0f", it)
            )
        })
        mViewModel.onRemainingTime.observe(this, {
            // Written as plain text. changeState resets it to "0" in states 2, 3 and 5.
            tvTime.text = "$it"
        })
        mViewModel.onTreatState.observe(this, {
            changeState(it)
        })

        mViewModel.onShowSingleMode.observe(this, {
            // "00" shows the network icon and "01" shows the single-mode icon, sets
            // isShowSingleMode and shows the single-mode tip. Any other code hides the icon and
            // saves the raw code as the work mode.
            if (it?.code == "00") {
                //联网
                ImageManager.loadImage(
                    mDataBinding.ivWorkMode,
                    R.drawable.ic_work_mode_network
                )
                UserCache.saveWorkModes(ResourcesUtils.getString(R.string.text_network_mode))
                mDataBinding.ivWorkMode.visibility = View.VISIBLE
            } else if (it?.code == "01") {
                //单机
                ImageManager.loadImage(
                    mDataBinding.ivWorkMode,
                    R.drawable.ic_work_mode_single
                )
                mDataBinding.ivWorkMode.visibility = View.VISIBLE
                UserCache.saveWorkModes(ResourcesUtils.getString(R.string.text_single_mode))
                isShowSingleMode = true
                hintDialog = DialogManager.showHintDarkDialog(
                    this,
                    ResourcesUtils.getString(R.string.work_type_tip_comb),
                    getString(R.string.know)
                )

            } else {
                mDataBinding.ivWorkMode.visibility = View.GONE
                UserCache.saveWorkModes(it!!.code)
            }
            // Runs after every mode report, whatever the code, so the app and device info is sent
            // again each time the mode is received.
            updateAppAndDeviceInfo()
        })
        mViewModel.onCombNumber.observe(this, {
            if (it != null) {
                // The connected code is cached and the light time is queried even when
                // generateDeviceInfo gives null. In that case the name text is set to null and
                // both optional panels stay hidden.
                val deviceInfoBean = DeviceUtils.generateDeviceInfo(it)
                tvDeviceInfo.text = deviceInfoBean?.name
                CombCache.setCombCodeConnected(it)
                mViewModel.queryLightTime()
                // The humidity and vibration panels are shown only when connSupport is exactly
                // true, so a null or false value hides them.
                if (deviceInfoBean?.connSupport == true) {
                    clGreasy.visibility = View.VISIBLE
                    clVibration.visibility = View.VISIBLE
                } else {
                    clGreasy.visibility = View.GONE
                    clVibration.visibility = View.GONE
                }
            }
        })
        mViewModel.onShowWearHint.observe(this, {
            hintDialog = DialogManager.showHintDarkDialog(this, R.string.wear_comb_tip, ResourcesUtils.getString(R.string.know))
        })
        mViewModel.onShowDialogHit.observe(this, {
            // Both this observer and onShowFail do nothing once single mode is on. Unlike onError,
            // they do not check whether a dialog is already showing.
            if (isShowSingleMode) return@observe
            hintDialog = DialogManager.showHintDarkDialog(this, it)
        })

        mViewModel.onShowFail.observe(this, {
            if (isShowSingleMode) return@observe
            hintDialog = DialogManager.showHintDarkDialog(this, it)
        })
        mViewModel.onVibration.observe(this, {
            switchVibration(it)
        })

    }

    private fun updateAppAndDeviceInfo() {
        // Runs only for a logged-in user with a non-empty token. It then needs both location
        // permissions, gets one location fix and sends that fix's address to the view model. If
        // either permission is denied, nothing is sent.
        if(!UserCache.getToken().isNullOrEmpty()){
            XXPermissions.with(this)
                .permission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .request { _, allGranted ->
                    if (allGranted) {
                        MapManager.requestOnceLocation(this) {
                            mViewModel.updateAppAndDeviceInfo(it.address)
                        }
                    }
                }
        }
    }

    /**
     * Maps a treatment or connection state to the status label, the enabled state of the record
     * and device info items, the connecting animation and the reconnect behaviour. A value outside
     * 2–7 leaves the label text unchanged but still runs the enabling and non-connecting branches
     * below.
     */
    private fun changeState(state: Int) {
        when (state) {
            2 -> {
                mDataBinding.tvStatus.text = "连接中"
            }

            3 -> {
                mDataBinding.tvStatus.text = "重新连接"
            }

            4 -> {
                mDataBinding.tvStatus.text = "光照中"
            }

            5 -> {
                mDataBinding.tvStatus.text = "光照暂停"
            }

            6 -> {
                mDataBinding.tvStatus.text = "已连接"
            }

            7 -> {
                mDataBinding.tvStatus.text = "已启动"
            }

        }
        // Connecting (2), reconnect (3) and light paused (5) disable the record and device-info
        // entries and reset the readouts. For example, state 5 shows time "0" and humidity "00"
        // percent and makes both entries unclickable. States 4, 6 and 7 enable them again.
        if (state == 2 || state == 3 || state == 5) {
            mDataBinding.tvRecordName.isEnabled = false
            mDataBinding.tvRecord.isEnabled = false
            mDataBinding.tvDeviceInfoName.isEnabled = false
            mDataBinding.tvDeviceInfo.isEnabled = false
            clRecord.isClickable = false
            clDeviceInfo.isClickable = false
            tvTime.text = "0"
            tvGreasy.text = ResourcesUtils.getString(com.velrarix.feature_work.R.string.percent, "00")
        } else {
            clRecord.isClickable = true
            clDeviceInfo.isClickable = true
            mDataBinding.tvRecordName.isEnabled = true
            mDataBinding.tvRecord.isEnabled = true
            mDataBinding.tvDeviceInfoName.isEnabled = true
            mDataBinding.tvDeviceInfo.isEnabled = true
        }
        // Only the connecting state shows and animates ivConnecting and hides the work-mode icon.
        // Every other state hides the image and stops the animation.
        if (state == 2) {
            mDataBinding.ivConnecting.visibility = View.VISIBLE
            mDataBinding.ivConnecting.startAnimation(connectingAnimation)
            mDataBinding.clRecord.solidColor
            mDataBinding.ivWorkMode.visibility = View.GONE
        } else {
            mDataBinding.ivConnecting.visibility = View.GONE
            mDataBinding.ivConnecting.clearAnimation()
        }
        // Only state 3 makes the status label a clickable reconnect button with the dark text
        // colour and opens the reconnection dialog. All other states switch back to white text and
        // remove clickability, so the rescan handler cannot fire.
        if (state == 3) {
            mDataBinding.tvStatus.setTextColor(
                ResourcesUtils.getColor(
                    com.velrarix.feature_work.R.color.text_primary_dark
                )
            )
            mDataBinding.tvStatus.isClickable = true
            mDataBinding.tvStatus.text = "重新连接"
            mDataBinding.ivWorkMode.visibility = View.GONE
            showReconnectionDialog()
        } else {
            mDataBinding.tvStatus.setTextColor(
                ResourcesUtils.getColor(
                    com.velrarix.core_common.R.color.text_white
                )
            )
            mDataBinding.tvStatus.isClickable = false
        }
    }

    private fun switchVibration(vibration: String) {
        // Exactly one of the three buttons gets the selected style. A code other than "01", "02"
        // or "03" leaves all three styles unchanged.
        when(vibration){
            "01" -> {
                vibrationSelectedStyle(tvVibrationLow)
                vibrationUnselectedStyle(tvVibrationMiddle)
                vibrationUnselectedStyle(tvVibrationHigh)
            }
            "02" -> {
                vibrationUnselectedStyle(tvVibrationLow)
                vibrationSelectedStyle(tvVibrationMiddle)
                vibrationUnselectedStyle(tvVibrationHigh)
            }
            "03" -> {
                vibrationUnselectedStyle(tvVibrationLow)
                vibrationUnselectedStyle(tvVibrationMiddle)
                vibrationSelectedStyle(tvVibrationHigh)
            }
        }
    }

    private fun vibrationSelectedStyle(view: TextView) {
        view.setTextColor(ResourcesUtils.getColor(R.color.text_vibration_selected))
        view.setBackgroundResource(R.drawable.bg_vibration_selected)
    }

    private fun vibrationUnselectedStyle(view: TextView) {
        view.setTextColor(ResourcesUtils.getColor(com.velrarix.core_common.R.color.text_white))
        view.setBackgroundResource(R.drawable.bg_vibration_unselected)
    }

    private fun initText() {
        // createFromAsset throws if fonts/Azonix.otf is not packaged in the app's assets.
        val typeface = Typeface.createFromAsset(assets, "fonts/Azonix.otf");
        tvTime.typeface = typeface
        updateTimeColor()
        // Placeholder values shown before any device data arrives. These are the same values
        // changeState writes when it resets the readouts.
        tvGreasy.text = ResourcesUtils.getString(com.velrarix.feature_work.R.string.percent, "00")
        tvRecord.text = ResourcesUtils.getString(com.velrarix.feature_work.R.string.times_in_this_month, 0)
    }

    private fun initItems() {
        clVibration.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                //一次性监听  移除原来监听  不然赋值后回执行一次
                v?.removeOnLayoutChangeListener(this);
                // The view's size is only known inside this callback. The stroke gradient runs
                // from two thirds down the left edge to the bottom-right corner, so a 300×90 px
                // panel gets a gradient from (0, 60) to (300, 90). BG_COLOURS and POSITION must
                // have the same length, or LinearGradient throws.
                val blurShape = BlurShape(getContentView(), clVibration).apply {
                    this.setStroke(
                        DensityUtil.dp2px(1f),
                        LinearGradient(
                            0f,
                            v!!.height / 3f * 2,
                            v.width * 1f,
                            v.height.toFloat(),
                            BG_COLOURS,
                            POSITION,
                            Shader.TileMode.CLAMP
                        )
                    )
                    this.setRadius(DensityUtil.dp2px(10f).toFloat())
                }
                val shapeDrawable = ShapeDrawable(blurShape)
                // The blurred, rounded ShapeDrawable replaces the panel's layout background once,
                // on its first layout.
                v.background = shapeDrawable
            }
        });
        llcItems.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                //一次性监听  移除原来监听  不然赋值后回执行一次
                v?.removeOnLayoutChangeListener(this);
                // Same one-shot decoration as for clVibration, applied to the items row: a 1 dp
                // gradient stroke and a 10 dp corner radius.
                val blurShape = BlurShape(getContentView(), llcItems).apply {
                    this.setStroke(
                        DensityUtil.dp2px(1f),
                        LinearGradient(
                            0f,
                            v!!.height / 3f * 2,
                            v.width * 1f,
                            v.height.toFloat(),
                            BG_COLOURS,
                            POSITION,
                            Shader.TileMode.CLAMP
                        )
                    )
                    this.setRadius(DensityUtil.dp2px(10f).toFloat())
                }
                val shapeDrawable = ShapeDrawable(blurShape)
                v.background = shapeDrawable
            }
        });
    }

    private fun updateTimeColor() {
        tvTime.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                //一次性监听  移除原来监听  不然赋值后回执行一次
                v?.removeOnLayoutChangeListener(this);
                // The gradient runs diagonally from the bottom-left (0, height) to the top-right
                // (width, 0) of the time text. It takes the first four colours of BG_COLOURS, one
                // for each of the four stops, because LinearGradient rejects arrays of different
                // lengths.
                val linearGradient = LinearGradient(
                    0f,
                    v!!.height * 1.0f,
                    v.width * 1.0f,
                    0F,
                    BG_COLOURS.copyOfRange(0, 4),
                    floatArrayOf(0.25f, 0.4f, 0.6f, 0.75f),
                    Shader.TileMode.CLAMP
                )
                // A shader set on the TextView's paint colours the drawn glyphs, so the digits
                // show the gradient instead of the plain text colour.
                if (v is TextView) {
                    v.paint.setShader(linearGradient)
                }
            }
        });
        tvTimeUnit.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                //一次性监听  移除原来监听  不然赋值后回执行一次
                v?.removeOnLayoutChangeListener(this);
                // Takes the colours from index 3 to the end, and there are three stops. BG_COLOURS
                // must therefore hold exactly six colours, or this LinearGradient throws.
                val linearGradient = LinearGradient(
                    0f,
                    v!!.height * 1.0f,
                    v.width * 1.0f,
                    0F,
                    BG_COLOURS.copyOfRange(3, BG_COLOURS.size),
                    floatArrayOf(0.25f, 0.3f, 0.75f),
                    Shader.TileMode.CLAMP
                )
                if (v is TextView) {
                    v.paint.setShader(linearGradient)
                }
            }
        });
    }

    private fun updateRemindData() {
        var displayStr: String
        // With reminders on, the non-white types show one time, and the white type shows the am,
        // noon and pm times joined with "/". With reminders off, the text shows the "unopen"
        // string.
        if (CombCache.isRemindComb()) {
            if (UserCache.diagnosisType != DiagnosisType.DIAGNOSIS_TYPE_WHITE.code) {
                displayStr =
                    TimeUtils.getDateToStringHHmm(CombCache.getRemindTimeCombAlopicia())
            } else {
                displayStr =
                    TimeUtils.getDateToStringHHmm(CombCache.getRemindTimeCombAm()) + "/" + TimeUtils.getDateToStringHHmm(
                        CombCache.getRemindTimeCombNoon()
                    ) + "/" + TimeUtils.getDateToStringHHmm(CombCache.getRemindTimeCombPm())
            }
        } else {
            displayStr = ResourcesUtils.getString(com.velrarix.feature_work.R.string.unopen)
        }
        tvRemind.text = displayStr
        // The calendar permissions are requested each time the reminder data changes. The calendar
        // is synced only when both are granted, so a denial leaves the calendar events untouched.
        XXPermissions.with(this)
            .permission(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            )
            .request { _, allGranted ->
                if (allGranted) {
                    initCalendarEvent()
                }
            }
    }

    private fun initCalendarEvent() {
        // The first-run flag is stored before the deletion, so the one-time cleanup runs at most
        // once even if the deletion fails.
        if (!UserCache.isDoDelteCalendarEvent()) {
            UserCache.saveDoDelteCalendarEvent(true)
            //首次打开删除所有和提醒相关的日历事件
            CalendarEventUtils.deleteEventByTitle(this, "")
        }
        //处理用户最后一次设置的日历事件
        if (!CombCache.isRemindComb()) return
        // The non-white types keep one calendar event under the alopecia event id. The white type
        // keeps three, one each for am, noon and pm.
        if (UserCache.diagnosisType != DiagnosisType.DIAGNOSIS_TYPE_WHITE.code) {
            //脱发日历事件
            val eventId = CombCache.getAlopiciaemindEventId()
            val time = CombCache.getRemindTimeCombAlopicia()
            // An id of 0 or less means no event was saved. A saved id is reused only while
            // queryEvent still finds that event. Otherwise a new event is added, for example after
            // the user deleted it in the calendar app.
            if (eventId > 0) {
                //之前设置的脱发类型日历事件未取消
                if (CalendarEventUtils.queryEvent(this, eventId.toString())) {
                    CalendarEventUtils.updateEvent(
                        this,
                        eventId,
                        time,
                        1
                    )
                    return
                }
            }
            //日历提醒事件
            val id =
                CalendarEventUtils.addCalenderEvent(
                    this,
                    ResourcesUtils.getString(R.string.remind_hint_title), "", time, true
                )
            // The new id is stored only when it is positive, so a failed insert leaves the old id
            // in place and the next sync tries again.
            if (id > 0) {
                CombCache.saveAlopiciaRemindEventId(id)
            }
        } else {
            //早、中、晚三个日历事件
            val eventIdAm = CombCache.getRemindCombAmEventId()
            // A positive saved id goes through addOrUpdateEvent, and the id it returns replaces
            // the stored one. Only the path that adds a new event checks for a positive id before
            // storing it.
            if (eventIdAm > 0) {
                val eventId = CalendarEventUtils.addOrUpdateEvent(
                    applicationContext,
                    eventIdAm,
                    CombCache.getRemindTimeCombAm(),
                    1
                )
                CombCache.saveRemindCombAmEventId(eventId)
            } else {
                val time = CombCache.getRemindTimeCombAm()
                val id = CalendarEventUtils.addCalenderEvent(
                    this, ResourcesUtils.getString(R.string.remind_hint_title), "", time, true
                )
                if (id > 0) {
                    CombCache.saveRemindCombAmEventId(id)
                }
            }

            // Same add-or-update steps as the am slot, using the noon time and noon event id.
            val eventIdNoon = CombCache.getRemindCombNoonEventId()
            if (eventIdNoon > 0) {
                val eventId = CalendarEventUtils.addOrUpdateEvent(
                    applicationContext,
                    eventIdNoon,
                    CombCache.getRemindTimeCombNoon(),
                    1
                )
                CombCache.saveRemindCombNoonEventId(eventId)
            } else {
                val time = CombCache.getRemindTimeCombNoon()
                val id = CalendarEventUtils.addCalenderEvent(
                    this, ResourcesUtils.getString(R.string.remind_hint_title), "", time, true
                )
                if (id > 0) {
                    CombCache.saveRemindCombNoonEventId(id)
                }
            }

            // Same add-or-update steps as the am slot, using the pm time and pm event id.
            val eventIdPm = CombCache.getRemindCombPmEventId()
            if (eventIdPm > 0) {
                val eventId = CalendarEventUtils.addOrUpdateEvent(
                    applicationContext,
                    eventIdPm,
                    CombCache.getRemindTimeCombPm(),
                    1
                )
                CombCache.saveRemindCombPmEventId(eventId)
            } else {
                val time = CombCache.getRemindTimeCombPm()
                val id = CalendarEventUtils.addCalenderEvent(
                    this, ResourcesUtils.getString(R.string.remind_hint_title), "", time, true
                )
                if (id > 0) {
                    CombCache.saveRemindCombPmEventId(id)
                }
            }
        }
    }

    private fun defaultRoute() {
        // States 1–7, 11 and 12 redirect to a question or image upload screen. Any other value
        // leaves the user on this screen.
        val combCombState = UserCache.combState.state
        when (combCombState) {
            1 -> {
                ActivityManager.router(
                    "/Work/ActivityFirstQuestionSelect",
                    Bundle().apply {
                        putBoolean("param_back_hint", true)
                    })
            }

            2 -> {
                // The question screens receive param_back_hint=true. Combined with param_type,
                // states 2, 3, 4 and 7 map to types 2, 1, 3 and 4.
                ActivityManager.router("/Work/Question", Bundle().apply {
                    putInt("param_type", 2)
                    putBoolean("param_back_hint", true)
                })
            }

            3 -> {
                ActivityManager.router("/Work/Question", Bundle().apply {
                    putInt("param_type", 1)
                    putBoolean("param_back_hint", true)
                })
            }

            4 -> {
                ActivityManager.router("/Work/Question", Bundle().apply {
                    putInt("param_type", 3)
                    putBoolean("param_back_hint", true)
                })
            }

            5 -> {
                // The image-upload routes also pass the stored failed-image position. States 5, 6,
                // 11 and 12 map to param_type 2, 3, 1 and 4.
                ActivityManager.router(
                    "/Work/ActivityImgNoPassUpload",
                    Bundle().apply {
                        putInt("param_type", 2)
                        putString("param_position", UserCache.imgNoPassPositionComb)
                    })
            }

            6 -> {
                ActivityManager.router(
                    "/Work/ActivityImgNoPassUpload",
                    Bundle().apply {
                        putInt("param_type", 3)
                        putString("param_position", UserCache.imgNoPassPositionComb)
                    })
            }

            7 -> {
                ActivityManager.router("/Work/Question", Bundle().apply {
                    putInt("param_type", 4)
                    putBoolean("param_back_hint", true)
                })
            }

            11 -> {
                ActivityManager.router(
                    "/Work/ActivityImgNoPassUpload",
                    Bundle().apply {
                        putInt("param_type", 1)
                        putString("param_position", UserCache.imgNoPassPositionComb)
                    })
            }

            12 -> {
                ActivityManager.router(
                    "/Work/ActivityImgNoPassUpload",
                    Bundle().apply {
                        putInt("param_type", 4)
                        putString("param_position", UserCache.imgNoPassPositionComb)
                    })
            }
        }
    }
}
