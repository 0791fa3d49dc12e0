/*
 * Drives the helmet treatment screen. On start it reads the cached helmet state and purchase
 * source, then subscribes to the view model's LiveData streams for connection, treatment, sensor
 * and device data and maps them onto the bound views. Scan, connection and treatment codes all end
 * in changeState, which sets the status label, the enabled flags, the zeroed readings and the
 * reconnect dialog. The reported helmet number picks a light count, and setLightModelBg runs
 * before showDutyCycleModel because it sets countArea, countAreaIndex and fromIndex, which the
 * diagram images are read with. A card-flip animation swaps the helmet picture for the light
 * diagram, and reminder settings are copied into a calendar event.
 */
package com.velrarix.feature_work.devices.helmet.work

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.example.common_tools.utils.CollectionUtils
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.ToastUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.manager.MapManager
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.common.DataConverter
import com.velrarix.feature_work.common.DeviceUtils
import com.velrarix.feature_work.databinding.ActivityTreatHelmetBinding
import com.velrarix.feature_work.devices.base.work.TreatBaseActivity
import com.velrarix.feature_work.devices.comb.FromTypeData
import com.velrarix.feature_work.devices.comb.SimpleHelmetStateRoute
import com.velrarix.feature_work.devices.comb.StateRoute
import com.velrarix.feature_work.devices.helmet.HelmetCache
import com.velrarix.feature_work.devices.helmet.enums.LightMode
import com.velrarix.feature_work.devices.helmet.enums.WorkMode
import com.velrarix.feature_work.devices.helmet.lightLevel.BaseLightLevel
import com.velrarix.feature_work.devices.helmet.remind.RemindHelmetActivity
import com.velrarix.feature_work.devices.services.BleService
import com.velrarix.feature_work.dialog.buySource.PurchasingChannelDialog
import com.velrarix.feature_work.utils.CalendarEventUtils
import com.velrarix.feature_work.utils.HelmetUtils
import com.dralerex.blur_shape.BlurShape

/**
 * Screen state lives in plain fields that the LiveData observers, click handlers and animator
 * listeners all read and write.
 */
class TreatHelmetActivity:
	TreatBaseActivity<ActivityTreatHelmetBinding, TreatHelmetViewModel>() {

	/**
	 * Set to true when the view model reports single mode and never cleared here. While it is
	 * true, the onError, onShowDialogHit and onShowFail observers show no hint dialog.
	 */
	private var isShowSingleMode = false
	/**
	 * Replaced from UserCache in initData. The purchasing-channel dialog is only offered while
	 * this value is still empty.
	 */
	private var buySource: String? = ""
	/**
	 * Assigned in registerActivityResult, which initView calls. The remind card's click handler
	 * launches through it, so registration must stay on the creation path.
	 */
	private lateinit var activityLauncher: ActivityResultLauncher<Intent>
	override fun setScreenBackground(): Int {
		return R.drawable.treat_bg_helmet
	}

	override fun provideContentViewId(): Int {
		return R.layout.activity_treat_helmet
	}

	override fun initToolBarTitle(): String {
		return ResourcesUtils.getString(R.string.helmet_name)
	}

	/**
	 * Before the content is built, records the code of the device item passed to this screen as
	 * the connected helmet. A null deviceItemBean leaves the cache unchanged.
	 */
	override fun initContentBefore(savedInstanceState: Bundle?) {
		super.initContentBefore(savedInstanceState)
		deviceItemBean?.let {
			HelmetCache.setHelmetCodeConnected(it.code)
		}
	}

	/**
	 * The callback runs whenever RemindHelmetActivity returns, whatever its result code, and
	 * refreshes the reminder label and the calendar event.
	 */
	fun registerActivityResult() {
		activityLauncher = registerForActivityResult(
			ActivityResultContracts.StartActivityForResult()
		) {
			//提醒返回刷新界面
			updateRemindData()
		}
	}

	override fun initView() {
		registerActivityResult()
		initText()
		initItems()
	}

	/**
	 * Requests the monthly treatment count and the reminder interval. It then routes by the cached
	 * helmet state unless that state is 9, 10, 14 or 15. The three first-question callbacks are
	 * swapped for no-ops, so those routes do nothing from this screen.
	 */
	override fun initData() {
		super.initData()
		mViewModel.requestTreatCountMonth()
		mViewModel.queryRemindHelmetTimeInterval()
		val state = UserCache.getHelmetState().state
		if (
			state != 9 &&
			state != 10 &&
			state != 14 &&
			state != 15
		) {
			StateRoute.toStateRoute(
				UserCache.getHelmetState().state,
				SimpleHelmetStateRoute().copy(
					onStateFirstQuestion = {},
					onStateFirstQuestionAlopecic = {},
					onStateFirstQuestionWhite = {}
				),
				FromTypeData(0)
			)
		}
		// If no purchase source is cached, it is fetched, and the result arrives through
		// buySourceLiveData.
		buySource = UserCache.getHelmetBuySource()
		if (TextUtils.isEmpty(buySource)) mViewModel.queryBuySource()
	}

	private fun initText() {
		// Loads a bundled font for the remaining-time counter. The record text shows a count of 0
		// until onTreatCountMonth delivers a value.
		val typeface = Typeface.createFromAsset(assets, "fonts/Azonix.otf")
		mDataBinding.tvTime.typeface = typeface
		mDataBinding.tvRecord.text = ResourcesUtils.getString(R.string.times_in_this_month_helmet, 0)
	}

	/**
	 * Both cards get their border only after layout, because the stroke gradient is sized from the
	 * view's measured width and height.
	 */
	private fun initItems() {
		//底框线
		mDataBinding.clVibration.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
			override fun onLayoutChange(
				v: View,
				left: Int,
				top: Int,
				right: Int,
				bottom: Int,
				oldLeft: Int,
				oldTop: Int,
				oldRight: Int,
				oldBottom: Int,
			) {

				// Removing the listener first means the border is built once, on the first layout
				// pass, and not again on later resizes.
				v.removeOnLayoutChangeListener(this)
				val blurShape = BlurShape(
					getContentView(), mDataBinding.clVibration
				)
				// The gradient runs from the left edge at two thirds of the height to the
				// bottom-right corner. For example, a 600 by 300 view gets a line from (0, 200) to
				// (600, 300). CLAMP extends the end colours beyond that span.
				val linearGradient = LinearGradient(
					0f,
					v.height.toFloat() / 3 * 2,
					v.width.toFloat(),
					v.height.toFloat(),
					BG_COLOURS,
					POSITION,
					Shader.TileMode.CLAMP
				)
				// The 1 dp stroke width and the 10 dp corner radius are converted to pixels for
				// the current screen density.
				blurShape.setStroke(DensityUtil.dp2px(1.0f), linearGradient)
				blurShape.setRadius(DensityUtil.dp2px(10.0f).toFloat())
				v.background = ShapeDrawable(blurShape)
			}
		})
		//底框线
		mDataBinding.llcItems.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
			override fun onLayoutChange(
				v: View,
				left: Int,
				top: Int,
				right: Int,
				bottom: Int,
				oldLeft: Int,
				oldTop: Int,
				oldRight: Int,
				oldBottom: Int,
			) {
				// Builds the same one-shot gradient border as the vibration card, this time on the
				// items row.
				v.removeOnLayoutChangeListener(this)
				val blurShape = BlurShape(
					getContentView(), mDataBinding.llcItems
				)
				val linearGradient = LinearGradient(
					0f,
					v.height.toFloat() / 3 * 2,
					v.width.toFloat(),
					v.height.toFloat(),
					BG_COLOURS,
					POSITION,
					Shader.TileMode.CLAMP
				)
				blurShape.setStroke(DensityUtil.dp2px(1.0f), linearGradient)
				blurShape.setRadius(DensityUtil.dp2px(10.0f).toFloat())
				v.background = ShapeDrawable(blurShape)
			}
		})
	}

	/**
	 * These form two flip chains. animatorSet then animatorSet2 turn the helmet picture into the
	 * light frame, and animatorSet3 then animatorSet4 turn it back. Each chain is created on the
	 * first flip in its direction and reused afterwards.
	 */
	var animatorSet: AnimatorSet? = null
	var animatorSet2: AnimatorSet? = null
	var animatorSet3: AnimatorSet? = null
	var animatorSet4: AnimatorSet? = null
	/**
	 * Blinks the bottom light ring without end once the forward flip finishes, so it has to be
	 * cancelled on destroy.
	 */
	var alphaAni3: ObjectAnimator? = null

	/**
	 * Cancels every animator and drops the references, so no animator listener touches the binding
	 * after the screen is destroyed.
	 */
	override fun onDestroy() {
		super.onDestroy()
		animatorSet?.cancel()
		animatorSet = null
		animatorSet2?.cancel()
		animatorSet2 = null
		animatorSet3?.cancel()
		animatorSet3 = null
		animatorSet4?.cancel()
		animatorSet4 = null
		alphaAni3?.cancel()
		alphaAni3 = null
	}

	/**
	 * Offset of the first entry in the duty-cycle array that gets used. Only the 120 and 160
	 * branches of setLightModelBg change it, to 1 and 2.
	 */
	var fromIndex = 0

	/**
	 * True while the helmet picture faces the user and false while the light diagram does. Each
	 * click on the light-mode label toggles it before the flip starts.
	 */
	var isHelmetShow = true
	/**
	 * Duration in ms of each half of a flip, so a full flip takes 700 ms.
	 */
	val aniTime = 350L
	/**
	 * Period in ms of one blink cycle of the ring, alpha 1.0 to 0.2 and back to 1.0.
	 */
	val aniBlikleTime = 1500L

	/**
	 * Becomes true when changeState handles working state 4, and states 2, 3 and 5 clear it.
	 */
	private var inShowDutyCycleAni = false

	//暂时未知的灯
	var countAreaUnkown = -1

	//所占面积
	var countArea = 7

	//下标
	var countAreaIndex = 5

	/**
	 * Image shown by dutyCycleDialog. setLightModelBg replaces it for each light count, and the
	 * 120-light image is the default.
	 */
	var dutyCycleDiagramUrl =
		"https://assets.example/image/duty_cycle_helmet_120.png"//占空比图
	/**
	 * Wires every click handler and observer. arrayImageView holds the seven diagram slots in
	 * display order, so list position i is slot i in showDutyCycleModel.
	 */
	override fun initObserver() {
		mDataBinding.tvGreasy.setOnClickListener { greasyHelpDialog() }
		mDataBinding.tvGreasyUnit.setOnClickListener { greasyHelpDialog() }
		mDataBinding.tvGreasyHelp.setOnClickListener { greasyHelpDialog() }
		mDataBinding.tvLightModelSearch.setOnClickListener { dutyCycleDialog() }
		val arrayImageView = arrayListOf<ImageView>()
		arrayImageView.add(mDataBinding.ivFirst)
		arrayImageView.add(mDataBinding.ivSecend)
		arrayImageView.add(mDataBinding.ivThird)
		arrayImageView.add(mDataBinding.ivFour)
		arrayImageView.add(mDataBinding.ivFive)
		arrayImageView.add(mDataBinding.ivSix)
		arrayImageView.add(mDataBinding.ivSeven)
		//光照模式
		mDataBinding.tvLightModel.text =
			DataConverter.getHairLossDegree(UserCache.getHairLossDegree())
		// The first guard refuses a flip while the helmet is face-up and not working. Once
		// flipped, the user can flip back. The second guard refuses any flip while countAreaUnkown
		// is -1, meaning no diagram layout is known.
		mDataBinding.tvLightModel.setOnClickListener {
			if (!inShowDutyCycleAni && isHelmetShow) {
				ToastUtils.showShort(R.string.text_click_after_start_light)
				return@setOnClickListener
			}
			if (countAreaUnkown == -1) {
				ToastUtils.showShort(R.string.text_click_model_unknown)
				return@setOnClickListener
			}
			if (isHelmetShow) {
				isHelmetShow = false

				mDataBinding.tvLightModelSearch.visibility = View.VISIBLE
				mDataBinding.group.visibility = View.VISIBLE
				// Both forward sets and the blink are created together on the first forward flip,
				// then only restarted.
				if (animatorSet == null) {
					animatorSet = AnimatorSet()
					animatorSet2 = AnimatorSet()
					val objectAnimator1 = ObjectAnimator.ofFloat(
						mDataBinding.ivDeviceHelmet, "rotationY", 0f, 90f
					)
					val alphaAni1 = ObjectAnimator.ofFloat(
						mDataBinding.ivDeviceHelmet, "alpha", 1.0f, 0.5f
					)
					val objectAnimator2 = ObjectAnimator.ofFloat(
						mDataBinding.flDeviceLight, "rotationY", 270f, 360f
					)
					val alphaAni2 = ObjectAnimator.ofFloat(
						mDataBinding.flDeviceLight, "alpha", 0.5f, 1.0f
					)
					alphaAni3 = ObjectAnimator.ofFloat(
						mDataBinding.ivBottom, "alpha", 1.0f, 0.2f, 1.0f
					)
					// INFINITE repeat means the blink has no end callback; only pause or cancel
					// stops it.
					alphaAni3?.repeatCount = ValueAnimator.INFINITE
					alphaAni3?.duration = aniBlikleTime
					// Because the chain runs through onAnimationEnd, the second half starts only
					// after the helmet has turned edge-on at 90 degrees. The light frame then
					// turns from 270 to 360, so it looks like one continuous rotation.
					animatorSet?.addListener(object : AnimatorListenerAdapter() {
						override fun onAnimationEnd(animation: Animator) {
							mDataBinding.ivDeviceHelmet.visibility = View.INVISIBLE
							animatorSet2?.start()
						}
					})
					animatorSet2?.addListener(object : AnimatorListenerAdapter() {
						override fun onAnimationEnd(animation: Animator) {
							alphaAni3?.start()
						}

						override fun onAnimationStart(animation: Animator) {
							mDataBinding.ivDeviceHelmet.visibility = View.INVISIBLE
							mDataBinding.flDeviceLight.visibility = View.VISIBLE
						}
					})
					animatorSet?.duration = aniTime
					animatorSet?.play(objectAnimator1)?.with(alphaAni1)
					animatorSet2?.duration = aniTime
					animatorSet2?.play(objectAnimator2)?.with(alphaAni2)
				}
				// Pausing the reverse chain stops it from running on top of a forward flip that
				// starts part-way through.
				animatorSet3?.pause()
				animatorSet4?.pause()
				animatorSet?.start()
			} else {
				isHelmetShow = true
				mDataBinding.tvLightModelSearch.visibility = View.GONE
				mDataBinding.group.visibility = View.GONE
				if (animatorSet3 == null) {
					animatorSet3 = AnimatorSet()
					animatorSet4 = AnimatorSet()
					val objectAnimator1 = ObjectAnimator.ofFloat(
						mDataBinding.flDeviceLight, "rotationY", 0f, 90f
					)
					val alphaAni1 = ObjectAnimator.ofFloat(
						mDataBinding.flDeviceLight, "alpha", 1.0f, 0.5f
					)
					val objectAnimator2 = ObjectAnimator.ofFloat(
						mDataBinding.ivDeviceHelmet, "rotationY", 270f, 360f
					)
					val alphaAni2 = ObjectAnimator.ofFloat(
						mDataBinding.ivDeviceHelmet, "alpha", 0.5f, 1.0f
					)
					animatorSet3?.addListener(object : AnimatorListenerAdapter() {
						override fun onAnimationEnd(animation: Animator) {
							mDataBinding.flDeviceLight.visibility = View.INVISIBLE
							animatorSet4?.start()
						}
					})
					animatorSet4?.addListener(object : AnimatorListenerAdapter() {
						override fun onAnimationStart(animation: Animator) {
							mDataBinding.ivDeviceHelmet.visibility = View.VISIBLE
						}
					})
					animatorSet3?.duration = aniTime
					animatorSet3?.play(objectAnimator1)?.with(alphaAni1)

					animatorSet4?.duration = aniTime
					animatorSet4?.play(objectAnimator2)?.with(alphaAni2)
				}
				// The forward sets and the blink are paused before the reverse flip, so the ring
				// stops blinking behind the returning helmet picture.
				animatorSet?.pause()
				animatorSet2?.pause()
				alphaAni3?.pause()
				animatorSet3?.start()
			}
		}

		// Any new helmet data refreshes the reminder label and re-runs the calendar sync.
		mViewModel.mHelmetData.observe(this) {
			updateRemindData()
		}
		// The channel dialog appears only for a non-empty list and only while no purchase source
		// was cached at start.
		mViewModel.buySourceLiveData.observe(this) {
			if (!CollectionUtils.isEmpty(it) && TextUtils.isEmpty(buySource)) {
					PurchasingChannelDialog(
						this, mViewModel, 1, it
					).show()
			}
		}

		mDataBinding.clRemind.setOnClickListener {
			//跳转到提醒
			activityLauncher.launch(Intent(this, RemindHelmetActivity::class.java))
		}

		mDataBinding.clRecord.setOnClickListener {
			//跳转疗愈记录
			ActivityManager.router("/Work/ActivityTreatRecordHelmet")
		}

		mDataBinding.tvDeviceInfo.setOnClickListener {
			//跳转设备详情
			ActivityManager.router("/Work/ActivityDeviceHelmet")
		}

		// Opens the effect page with param_type 6, the same value the service-times page receives.
		mDataBinding.tvEffect.setOnClickListener {
			ActivityManager.router("/Work/EffectGrayComb",
				Bundle().apply { putInt("param_type", 6) })
		}
		mDataBinding.tvProposes.setOnClickListener {
			// openProposes is suspending, so it runs in the view model's coroutine scope.
			mViewModel.launch { openProposes() }
		}
		// changeState makes tvStatus clickable only in state 3, so a rescan can only start from
		// the disconnected state.
		mDataBinding.tvStatus.setOnClickListener {
			rescanBle()
		}
		mDataBinding.tvVocality.setOnClickListener {
			mViewModel.onClickVolume()
		}
		mDataBinding.tvServiceTimes.setOnClickListener {
			//查看服务次数
			ActivityManager.router("/Work/ActivityServiceTimes",
				Bundle().apply { putInt("param_type", 6) })
		}
		// A true scan state shows the connecting UI (state 2), and false is ignored.
		mViewModel.scanState.observe(this) {
			LogUtils.e("scanState $it")
			if (it) changeState(2)
		}
		// Only three codes are handled. 26 shows connected (6) and binds BleService with
		// BIND_AUTO_CREATE. 35 and 36 both show disconnected (3), and 35 also shows a toast. Any
		// other code leaves the screen unchanged.
		mViewModel.connectState.observe(this) {
			when (it) {
				26 -> {
					changeState(6)
					Intent(this, BleService::class.java).also { intent ->
						bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
					}
				}

				35 -> {
					changeState(3)
					ToastUtils.showShort(R.string.disconnect)
				}

				36 -> {
					changeState(3)
				}

				else -> {}
			}
		}
		// An error dialog is skipped in single mode or while a hint dialog is already showing, so
		// errors don't stack dialogs.
		mViewModel.onError.observe(this) {
			if (!isShowSingleMode && DialogManager.hintDialog?.isShow != true)
				DialogManager.hintDialog = DialogManager.showHintDarkDialog(this, it)
		}
		mViewModel.onTreatCountMonth.observe(this) {
			mDataBinding.tvRecord.text =
				ResourcesUtils.getString(R.string.times_in_this_month_helmet, it)
		}

		// Temperature is shown with one decimal and humidity as a whole number. For example, 36.46
		// shows as 36.5 and 48.6 shows as 49.
		mViewModel.onTemp.observe(this) {
			mDataBinding.tvTemp.text = "%.1f".format(it)
		}
		mViewModel.onHumidity.observe(this) {
			mDataBinding.tvGreasy.text = "%.0f".format(it)
		}
		mViewModel.onRemainingTime.observe(this) {
			mDataBinding.tvTime.text = "$it"
		}
		mViewModel.onTreatState.observe(this) {
			changeState(it)
		}
		// Unlike the other hint observers, this one replaces any current hint dialog and also
		// switches on single-mode suppression.
		mViewModel.onShowSingleMode.observe(this) {
			isShowSingleMode = true
			DialogManager.hintDialog =
				DialogManager.showHintDarkDialog(this, it, getString(R.string.know))
		}
		mViewModel.onHelmetNumber.observe(this) {
			it?.apply {
				val deviceTypeModule = DeviceUtils.generateDeviceInfo(this)
				// When the device info has no light count, the light level falls back to 120 but
				// the ring background gets 0. That lands in the else branch of setLightModelBg and
				// sets countAreaUnkown to -1, so the flip is refused.
				val lightLevel =
					BaseLightLevel.getLightLevel((deviceTypeModule?.lightCount ?: 120).toString())

				// The light array is chosen through the light mode derived from the cached
				// hair-loss degree, so the diagram follows that degree as well as the device.
				val arrayImgs = lightLevel.getLightArray(
					LightMode.getWorkModeByCode(
						DataConverter.getLightModeCodeByDegree(
							UserCache.getHairLossDegree()
						)
					)
				)
				//更新灯圈背景
				ImageManager.loadImage(mDataBinding.ivBottom, setLightModelBg(deviceTypeModule?.lightCount ?: 0))
				// 灯的占空比图
				showDutyCycleModel(arrayImageView, arrayImgs)
				//传入设备code
				HelmetCache.setHelmetCodeConnected(it)

				mDataBinding.tvDeviceInfo.text = deviceTypeModule?.name
				// 单模固件提示
				if (HelmetUtils.isSingleType(it)) {
					DialogManager.showNormalDialog(
						this@TreatHelmetActivity,
						ResourcesUtils.getString(R.string.prompt),
						ResourcesUtils.getString(R.string.single_mode_tip),
						ResourcesUtils.getString(R.string.got_it)
					)
				}

			}
		}
		/**设置帽子占空比数据*/
		mViewModel.onHelmetDutyCycle.observe(this) {
			// Later duty-cycle updates reuse the same slots and the layout fields that
			// setLightModelBg set last.
			it?.let { array -> showDutyCycleModel(arrayImageView, array) }
		}
		mViewModel.onWorkMode.observe(
			this
		) {
			//判断是否网络模式
			it?.apply {
				// Network and single modes show an icon and save a localized label. Any other mode
				// hides the icon and saves the raw mode code.
				if (it == WorkMode.NETWORK_MODE) {
					ImageManager.loadImage(mDataBinding.ivWorkMode, R.drawable.ic_work_mode_network)
					mDataBinding.ivWorkMode.visibility = View.VISIBLE
					UserCache.saveWorkModes(ResourcesUtils.getString(R.string.text_network_mode))
				} else if (it == WorkMode.SINGLE_MODE) {
					ImageManager.loadImage(mDataBinding.ivWorkMode, R.drawable.ic_work_mode_single)
					mDataBinding.ivWorkMode.visibility = View.VISIBLE
					UserCache.saveWorkModes(ResourcesUtils.getString(R.string.text_single_mode))
					//单模提示
					DialogManager.showNormalDialog(
						this@TreatHelmetActivity,
						ResourcesUtils.getString(R.string.prompt),
						ResourcesUtils.getString(R.string.work_type_tip),
						ResourcesUtils.getString(R.string.know)
					)
				} else {
					mDataBinding.ivWorkMode.visibility = View.GONE
					UserCache.saveWorkModes(it.code)
				}
				// Location is reported after every non-null work-mode update, not only the first.
				updateAppAndDeviceInfo()
			}
		}
		// The wear hint is not suppressed by single mode.
		mViewModel.onShowWearHint.observe(this) {
			DialogManager.hintDialog =
				DialogManager.showHintDarkDialog(this, R.string.wear_comb_tip, getString(R.string.know))
		}
		mViewModel.onShowDialogHit.observe(this) {
			if (isShowSingleMode) return@observe
			DialogManager.hintDialog = DialogManager.showHintDarkDialog(this, it)
		}
		mViewModel.onShowFail.observe(this) {
			if (isShowSingleMode) return@observe
			DialogManager.hintDialog = DialogManager.showHintDarkDialog(this, it)
		}
		// Any value other than true, including null, shows the closed-volume icon.
		mViewModel.onVocality.observe(this) {
			mDataBinding.tvVocality.setCompoundDrawablesWithIntrinsicBounds(
				0,
				if (it == true) R.drawable.treat_ic_helmet_vocality else R.drawable.treat_ic_helmet_vocality_close,
				0,
				0
			)
		}
		mViewModel.lessThan24HourData.observe(this) { if (it) lessThan24HourDialog() }
	}

	/**
	 * Maps each duty-cycle code from fromIndex onwards to a column: "50" to 0, "3C" to 1 and
	 * anything else to 2. Slot i then loads HelmetCache's image table entry
	 * [countAreaIndex][i][column]. With 120 lights (fromIndex 1, countArea 4, countAreaIndex 5)
	 * and the array [a, 50, 3C, 28, 3C], the columns are [0, 1, 2, 1]. Slots 0 to 3 then load
	 * [5][0][0], [5][1][1], [5][2][2] and [5][3][1].
	 */
	fun showDutyCycleModel(arrayImageView: ArrayList<ImageView>, array: Array<String>) {
		Log.e("drawbleImg", "2== " + array.contentToString())
		// A layout that needs more slots than there are image views marks the model unknown and
		// loads nothing.
		if (countArea > arrayImageView.size) {
			countAreaUnkown = -1
			return
		}
		val indexList = arrayListOf<Int>()

		for (index in fromIndex until array.size) {
			val value = array[index]
			val index2 = when (value) {
				"50" -> 0
				"3C" -> 1
				"28" -> 2
				else -> 2
			}
			indexList.add(index2)
		}

		// A slot is skipped and the model marked unknown when countAreaIndex lies outside the
		// table, the slot lies past that row, or there are fewer codes than slots. Earlier slots
		// keep their images, and slots from countArea up to six are never touched.
		for (index in 0 until countArea) {
			if (countAreaIndex < HelmetCache.getMLightWorkImageMode().size && index < HelmetCache.getMLightWorkImageMode()[countAreaIndex].size && index < indexList.size) {
				Log.e(
					"drawbleImg",
					"countAreaIndex= $countAreaIndex,countArea= $countArea,fromIndex= $fromIndex"
				)
				//占空比图
				ImageManager.loadImage(
					arrayImageView[index], HelmetCache.getMLightWorkImageMode()[countAreaIndex][index][indexList[index]]
				)
			} else {
				countAreaUnkown = -1
			}

		}
	}


	private fun lessThan24HourDialog() = DialogManager.showNormalDarkLeftDialog(
		this, ResourcesUtils.getString(R.string.dialog_title_tip),
		ResourcesUtils.getString(R.string.less_than_24_tip)
	)

	private fun greasyHelpDialog() = DialogManager.showNormalDarkLeftDialog(
		this, ResourcesUtils.getString(R.string.dialog_title_tip),
		ResourcesUtils.getString(R.string.greasy_tip)
	)

	private fun dutyCycleDialog() = DialogManager.showNormalDarkMidImgDialog(
		this, ResourcesUtils.getString(R.string.dialog_title_light_diagram), dutyCycleDiagramUrl
	)

	/**
	 * Although it takes a light count, it returns the ring background drawable. As a side effect
	 * it sets the diagram URL, countArea, countAreaUnkown and countAreaIndex for that count. For
	 * example, 160 gives countArea 5, fromIndex 2 and countAreaIndex 3.
	 */
	private fun setLightModelBg(resId: Int): Int {
		val resultId = when (resId) {
			36 -> {
				dutyCycleDiagramUrl =
					"https://assets.example/image/duty_cycle_helmet_36.png"
				countArea = 1
				countAreaUnkown = 1
				countAreaIndex = getCountAreaIndex(countArea)
				R.drawable.one_bg_intensity
			}

			66 -> {
				dutyCycleDiagramUrl =
					"https://assets.example/image/duty_cycle_helmet_66.png"
				countArea = 3
				countAreaUnkown = 3
				countAreaIndex = getCountAreaIndex(countArea)
				R.drawable.helmet_66_bg
			}

			88 -> {
				dutyCycleDiagramUrl =
					"https://assets.example/image/duty_cycle_helmet_88.png"
				countArea = 3
				countAreaUnkown = 3
				countAreaIndex = getCountAreaIndex(countArea)
				R.drawable.third_bg_intensity
			}

			120 -> {
				dutyCycleDiagramUrl =
					"https://assets.example/image/duty_cycle_helmet_120.png"
				countArea = 4
				countAreaUnkown = 4
				fromIndex = 1
				countAreaIndex = getCountAreaIndex(countArea)
				R.drawable.helmet_120_bg
			}

			160 -> {
				dutyCycleDiagramUrl =
					"https://assets.example/image/duty_cycle_helmet_160.png"
				countArea = 5
				countAreaUnkown = 5
				fromIndex = 2
				countAreaIndex = getCountAreaIndex(countArea)
				R.drawable.five_bg_intensity
			}

			200 -> {
				dutyCycleDiagramUrl =
					"https://assets.example/image/duty_cycle_helmet_200.png"
				countArea = 7
				countAreaUnkown = 7
				countAreaIndex = getCountAreaIndex(countArea)
				R.drawable.light_film
			}

			else ->{
				// An unlisted count reuses the 120-light background and a four-area layout but
				// sets countAreaUnkown to -1, which refuses the flip. fromIndex keeps whatever
				// value it had.
				dutyCycleDiagramUrl =
					"https://assets.example/image/duty_cycle_helmet_120.png"
				countArea = 4
				countAreaUnkown = -1
				countAreaIndex = getCountAreaIndex(4)
				R.drawable.helmet_120_bg
			}
		}
		return resultId
	}

	/**
	 * 获取下标
	 */
	fun getCountAreaIndex(countArea: Int): Int {
		var index = 5
		when (countArea) {
			//遍布
			7 ->
				index = 1
			//3格
			3 ->
				index = 0
			//4格
			4 ->
				index = 5
			//5格
			5 ->
				index = 3
			1 -> index = 2
		}
		return index
	}


	/**
	 * 上报地理信息
	 */
	private fun updateAppAndDeviceInfo() {
		// Only users with a non-empty token are asked for fine and coarse location. A single
		// location request follows only when both are granted, and otherwise nothing is reported.
		if (UserCache.getToken()?.isNotEmpty() == true) {
			XXPermissions.with(this)
				.permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
				.request { _, all ->
					if (all) {
						// 获取所在地区
						MapManager.requestOnceLocation(this, updateAppAndDeviceInfoByLocation())
					}
				}
		}
	}

	/**
	 * Applies a screen state code. Per the code's own labels, 2 is connecting, 3 disconnected, 4
	 * working, 5 paused, 6 connected and 7 started. Other codes only go through the shared enable
	 * and colour rules below.
	 */
	private fun changeState(state: Int) {
		when (state) {
			//已断开
			3 -> {
				mDataBinding.tvStatus.text = "重新连接"
				inShowDutyCycleAni = false
				ImageManager.loadImage(
					mDataBinding.ivDeviceHelmet,
					R.drawable.treat_img_helmet_unwork
				)
			}
			//停止
			5 -> {
				mDataBinding.tvStatus.text = "光照暂停"
				inShowDutyCycleAni = false
				ImageManager.loadImage(
					mDataBinding.ivDeviceHelmet,
					R.drawable.treat_img_helmet_unwork
				)
			}
			//开始
			7 ->
				mDataBinding.tvStatus.text = "已启动"
			//连接成功
			6 ->
				mDataBinding.tvStatus.text = "已连接"
			//正在连接
			2 -> {
				mDataBinding.tvStatus.text = "连接中"
				inShowDutyCycleAni = false
				ImageManager.loadImage(
					mDataBinding.ivDeviceHelmet,
					R.drawable.treat_img_helmet_unwork
				)
			}
			//工作中
			4 -> {
				mDataBinding.tvStatus.text = "工作中"
				// The working image loads only on entry into state 4, so repeated working updates
				// don't reload it.
				if (!inShowDutyCycleAni) {
					ImageManager.loadImage(mDataBinding.ivDeviceHelmet, R.drawable.treat_img_helmet)
				}
				inShowDutyCycleAni = true
			}
		}

		// Only the connecting and disconnected states reset the device-info label, clearing the
		// name set from onHelmetNumber.
		if (state == 2 || state == 3) {
			mDataBinding.tvDeviceInfo.text = "设备信息"
		}
		// States 2, 3 and 5 disable volume, device info and the record card and zero the readings.
		// Every other code, unknown ones included, re-enables them.
		if (state == 2 || state == 3 || state == 5) {
			//设备信息、音量
			mDataBinding.tvVocality.isEnabled = false
			mDataBinding.tvDeviceInfo.isEnabled = false
			mDataBinding.tvTime.text = "0"
			mDataBinding.tvTemp.text = "00"
			mDataBinding.tvGreasy.text = "00"
			//疗愈
			mDataBinding.clRecord.isClickable = false
			mDataBinding.ivIcRecord.isEnabled = false
			mDataBinding.tvRecordName.isEnabled = false
			mDataBinding.tvRecord.isEnabled = false
			mDataBinding.tvRecordPre.isEnabled = false
		} else {
			mDataBinding.tvVocality.isEnabled = true
			mDataBinding.tvDeviceInfo.isEnabled = true
			//疗愈
			mDataBinding.clRecord.isClickable = true
			mDataBinding.ivIcRecord.isEnabled = true
			mDataBinding.tvRecordName.isEnabled = true
			mDataBinding.tvRecord.isEnabled = true
			mDataBinding.tvRecordPre.isEnabled = true
		}
		// The spinner starts only for state 2, and every other state clears its animation.
		if (state == 2) {
			mDataBinding.ivConnecting.visibility = View.VISIBLE
			mDataBinding.ivConnecting.startAnimation(connectingAnimation)
			mDataBinding.clRecord.solidColor
			mDataBinding.ivWorkMode.visibility = View.GONE
		} else {
			mDataBinding.ivConnecting.visibility = View.GONE
			mDataBinding.ivConnecting.clearAnimation()
		}
		// Only state 3 makes the status label clickable, which lets tvStatus trigger rescanBle.
		// The reconnect dialog opens each time state 3 arrives.
		if (state == 3) {
			mDataBinding.tvStatus.setTextColor(ResourcesUtils.getColor(R.color.text_primary_dark))
			mDataBinding.tvStatus.isClickable = true
			mDataBinding.tvStatus.text = "重新连接"
			mDataBinding.ivWorkMode.visibility = View.GONE
			//重连弹窗
			showReconnectionDialog()
		} else {
			mDataBinding.tvStatus.setTextColor(ResourcesUtils.getColor(com.velrarix.core_common.R.color.text_white))
			mDataBinding.tvStatus.isClickable = false
		}
	}

	/**
	 * 更新提醒
	 */
	private fun updateRemindData() {
		// Shows the reminder time as HH:mm when reminders are on, or the unopened label when they
		// are off. The calendar is synced only if both calendar permissions are granted.
		mDataBinding.tvRemind.text =
			if (HelmetCache.isRemind()) TimeUtils.getDateToStringHHmm(HelmetCache.getRemindTime())
			else ResourcesUtils.getString(R.string.unopen)
		//获取日历权限
		XXPermissions.with(this)
			.permission(Permission.READ_CALENDAR, Permission.WRITE_CALENDAR)
			.request { permissions, all ->
				if (all) {
					initCalendarEvent()
				}
			}
	}

	/**
	 * 初始化日历事件
	 */
	private fun initCalendarEvent() {
		// This bulk delete runs only while the flag in UserCache is unset. The flag is saved
		// before deleting, so the delete is not retried even if it fails.
		if (!UserCache.isDoDelteCalendarEvent()) {
			UserCache.saveDoDelteCalendarEvent(true)
			CalendarEventUtils.deleteEventByTitle(this, "")
		}
		// When reminders are off nothing below runs, so any existing event stays in the calendar.
		val eventId = HelmetCache.getRemindEventId()
		val time = HelmetCache.getRemindTime()
		val remindEvery = HelmetCache.isRemindEvery()
		//判断开启
		if (HelmetCache.isRemind()) {
			// A stored event is updated only if its id is positive and the calendar still has it;
			// otherwise a new event is added. The update call receives 1 for a repeating reminder
			// and 2 for a one-off, while the add call receives the boolean itself.
			if (eventId > 0 && CalendarEventUtils.queryEvent(this, "$eventId")) {
				//修改提醒
				CalendarEventUtils.updateEvent(
					this, eventId, time, if (remindEvery) 1 else 2
				)
			} else {
				val addResult = CalendarEventUtils.addCalenderEvent(
					this, ResourcesUtils.getString(R.string.remind_hint_title), "", time, remindEvery
				)
				// A result of zero or less means no event was added, so the previously stored id
				// is kept.
				if (addResult > 0) {
					HelmetCache.saveRemindEventId(addResult)
				}
			}
		}
	}
}
