/*
 * Runs the Bluetooth readiness chain that a treatment screen needs before it starts scanning for a
 * device, then hands the scan to the view model. initData registers the enable-Bluetooth launcher
 * and starts either the Android 12 permission path or the plain Bluetooth check. From there the
 * chain goes through the adapter check and the location-service check, then into onStartScanBle,
 * which ends at mViewModel.onStartScanBle. A refused permission sets settingCheck before the
 * settings screen opens, and onResume then restarts the chain once. The class also keeps one
 * reusable disconnect dialog and a service connection that registers a connection-state listener
 * on the bound BleService binder.
 */
package com.velrarix.feature_work.devices.base.work

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding

import com.example.common_tools.dialog.NormalCenterDialog
import com.example.common_tools.utils.ResourcesUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.velrarix.core_common.device.DeviceItemBean
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.utils.AppUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.base.BaseStarryMvvmActivity
import com.velrarix.feature_work.devices.services.BleService
import com.velrarix.ihelmet.library_ble.BleDeviceWrap
import com.velrarix.ihelmet.library_ble.BleExceptionWrap
import com.velrarix.ihelmet.library_ble.callback.BleGattCallbackWrap

/**
 * title : 主页面治疗相关基类
 */
abstract class TreatBaseActivity<V : ViewDataBinding, VM : TreatBaseViewModel<out BleBaseController>> :
    BaseStarryMvvmActivity<V, VM>() {
    /**
     * The colours are read through ResourcesUtils when the companion object is first initialised,
     * so resources must be reachable at that moment.
     */
    companion object {
        //背景颜色
        val BG_COLOURS = intArrayOf(
            ResourcesUtils.getColor(R.color.bg_treat_colours1),
            ResourcesUtils.getColor(R.color.bg_treat_colours2),
            ResourcesUtils.getColor(R.color.bg_treat_colours3),
            ResourcesUtils.getColor(R.color.bg_treat_colours4),
            ResourcesUtils.getColor(R.color.bg_treat_colours5),
            ResourcesUtils.getColor(R.color.bg_treat_colours6)
        )
        /**
         * Six stops 0.2 apart that pair by index with the six BG_COLOURS entries; for example,
         * stop 0.4 goes with the third colour.
         */
        val POSITION = floatArrayOf(0f, 0.2f, 0.4f, 0.6f, 0.8f, 1f)

        //扫描动画的速度
        const val SCAN_SPEED = 1000L
    }

    /**
     * Accessing this before registerBlueActivityResult has run throws
     * UninitializedPropertyAccessException, so initData registers it before any check can launch
     * it.
     */
    lateinit var activityBlueToothLauncher: ActivityResultLauncher<Intent>
    var deviceItemBean: DeviceItemBean? = null
    /**
     * Only ever set to true or null in this class; true means the user was sent to the permission
     * settings, and onResume should re-run the checks once.
     */
    var settingCheck: Boolean? = null

    //设备连接的ble服务
    var bleService: BleService.BleBinder? = null

    override fun initContentBefore(savedInstanceState: Bundle?) {
        super.initContentBefore(savedInstanceState)
        // This is null when the intent has no extra under this key, and that null is passed on
        // unchanged to the view model and to the solution lookup guard.
        deviceItemBean = intent.getParcelableExtra("param_parcelable")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animation repeats forever, so it is cancelled here to stop it running after the
        // screen is gone.
        connectingAnimation.cancel()
    }

    //正在连接动画
    protected val connectingAnimation by lazy {
        // Both pivots are 0.5 relative to the view itself, so it spins about its centre, making
        // one full turn every SCAN_SPEED (1000 ms) at a constant, linear speed.
        RotateAnimation(
            0.0f,
            360.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            interpolator = LinearInterpolator()
            duration = SCAN_SPEED
            repeatCount = Animation.INFINITE
        }
    }

    fun registerBlueActivityResult() {
        activityBlueToothLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                //打开蓝牙操作
                rescanBle()
            }
    }

    /**
     * Bluetooth permissions on Android 12 and above must be granted before the adapter is queried,
     * which is why that branch checks them first.
     */
    override fun initData() {
        registerBlueActivityResult()
        //动态权限判断
        if (AppUtils.isSdkS()) {
            checkSdkSBle()
        } else {
            checkAndScanBle()
        }
    }

    //region Android 12动态权限
    private fun checkSdkSBle() {
        val permissons = arrayOf(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        XXPermissions.with(this).permission(*permissons)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A partial grant does nothing, so scanning starts only when all three
                    // permissions are granted.
                    if (all) {
                        checkAndScanBle()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // Location is checked first, so if both location and scan were refused, only
                    // the location dialog appears; a refusal of CONNECT alone shows no dialog.
                    if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        denyPermission("定位服务未授权",
                            "您尚未开启i黑密APP定位授权，不能使用该功能。请到“设置-i黑密-位置”中开启",
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                        )
                    } else if (permissions.contains(Manifest.permission.BLUETOOTH_SCAN)) {
                        denyPermission("查找设备服务未授权",
                            "您尚未开启i黑密APP查找附近的设备授权，不能使用该功能。请到“设置-i黑密-附近的设备”中开启",
                            arrayOf(Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_SCAN
                            )
                        )
                    }
                }
            })
    }
    //endregion

    //检查蓝牙开启以及定位服务开启
    private fun checkAndScanBle() {
        //第一步判断蓝牙服务开启
        //蓝牙是否开启
        val bluetoothAdapter: BluetoothAdapter? = getSystemService(BluetoothManager::class.java)?.adapter
        // A missing adapter is handled the same way as a disabled one: the system enable request
        // is launched, and its result always calls rescanBle, whatever the outcome.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            //强制打开蓝牙
            activityBlueToothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            //打开手动开启定位服务
            rescanBle()
        }
    }

    //重新扫描启动
    fun rescanBle() {
        //打开蓝牙后判断定位服务是否开启
        if (!localServiceEnable()) return
        //动态申请定位权限
        onStartScanBle()
    }

    //判断本机定位服务开启状态
    private fun localServiceEnable(): Boolean {
        // If location services are off, this returns false and shows a dialog. Returning from the
        // location settings calls onStartScanBle directly, without checking the service again.
        val enable = com.example.common_tools.utils.AppUtils.isLocalServiceEnable(this@TreatBaseActivity)
        if (!enable) {
            //弹出弹框提示
            DialogManager.showPermissionDialog(
                this@TreatBaseActivity, R.string.permission_local_service, { _ ->
                    //前往开启定位服务
                    ActivityManager.routerResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) {
                        //开启后自动扫描
                        onStartScanBle()
                    }
                }
            )
        }
        return enable
    }

    //动态申请定位权限
    internal fun onStartScanBle() {
        // On Android 12 and above, checkSdkSBle has already requested the permissions, so the scan
        // goes straight to the view model.
        if (AppUtils.isSdkS()) {
            mViewModel.onStartScanBle(deviceItemBean)
        } else {
            // A permission request is not started for an activity that is already finishing.
            if (isFinishing) return
            val pms = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            XXPermissions.with(this)
                .permission(*pms)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            mViewModel.onStartScanBle(deviceItemBean)
                        }
                    }

                    // Any refusal here, partial or permanent, shows the location dialog with both
                    // location permissions.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        denyPermission("定位服务未授权",
                            "您尚未开启i黑密APP定位授权，不能使用该功能。请到“设置-i黑密-位置”中开启",
                            pms
                        )
                    }
                })
        }
    }

    //权限拒绝
    private fun denyPermission(title: String, content: String, permissions: Array<String>) {
        // The confirm action sets settingCheck before opening the permission settings, so the next
        // onResume repeats the checks.
        DialogManager.showNormalDoubleDialog(this@TreatBaseActivity, title, content, false, agreeClick = { dialog, _ ->
            settingCheck = true
            XXPermissions.startPermissionActivity(this@TreatBaseActivity, permissions.toList())
            dialog.dismiss()
        })
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after one re-check, so later resumes do not restart the chain.
        settingCheck?.let {
            if (it) {
                if (AppUtils.isSdkS()) checkSdkSBle() else checkAndScanBle()
                settingCheck = null
            }
        }
    }

    //提示设备断开连接弹框
    var disConnectDialog: NormalCenterDialog? = null
    fun showReconnectionDialog() {
        // Each URL emitted by solveUrl opens the photo viewer with the help title and that URL.
        // Values come from getDeviceSolution, which the clickable span below triggers.
        mViewModel.solveUrl.observe(this@TreatBaseActivity) { url ->
            //跳转到解决方案图片浏览界面
            ActivityManager.router(
                "/Work/ActivityPhotoView", bundleOf(
                    "intent_key_title" to ResourcesUtils.getString(R.string.scan_ble_help),
                    "intent_key_img_url" to url
                )
            )
        }
        // The dialog is built only once and then reused, so later calls just show it again.
        if (disConnectDialog == null) {
            val warningTitle = SpannableString(getString(R.string.treat_connect_fail)).apply {
                // The clickable span covers the last four characters of the text; for a
                // 20-character string that is the range 16 to 20.
                this.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ResourcesUtils.getColor(R.color.text_primary_dark)
                        ds.isUnderlineText = false
                    }
                    override fun onClick(widget: View) {
                        if (deviceItemBean != null) {
                            mViewModel.getDeviceSolution(deviceItemBean!!.equipmentType)
                        }
                    }
                }, length - 4, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The confirm button closes the dialog and restarts the chain at rescanBle, skipping
            // the permission checks.
            disConnectDialog = DialogManager.showNormalDoubleDarkDialog(this@TreatBaseActivity,
                null, warningTitle,
                "重新连接", { dialog, _ ->
                    dialog.dismissDialog()
                    //重新连接
                    rescanBle()
                })
        }
        disConnectDialog?.show()
    }

    //设备连接服务相关
    //region 服务链接监听和状态监听
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The binder is cast to BleBinder, and the connection-state listener is registered on
            // it as soon as the service is bound.
            bleService = service as BleService.BleBinder?
            bleService?.addConnectStateListener(connectStateListener)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only the reference is dropped here; the listener is not removed from the binder.
            bleService = null
        }
    }

    //设备连接状态监听
    private val connectStateListener = object : BleGattCallbackWrap {
        override fun onStartConnect() {
            super.onStartConnect()
        }

        override fun onConnectFail(bleDeviceWrap: BleDeviceWrap, exception: BleExceptionWrap) {
            super.onConnectFail(bleDeviceWrap, exception)
        }

        override fun onConnectSuccess(
            bleDeviceWrap: BleDeviceWrap?, gatt: BluetoothGatt?, status: Int
        ) {
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            bleDevice: BleDeviceWrap,
            gatt: BluetoothGatt,
            status: Int
        ) {
        }
    }
    //设备连接服务相关
    //endregion

}
