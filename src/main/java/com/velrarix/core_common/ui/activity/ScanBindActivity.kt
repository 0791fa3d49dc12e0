/*
 * Hosts a camera code scanner whose view reports back to this activity as its QRCodeView.Delegate.
 * The camera and spot detection run from onStart to onStop, and the scanner view is released in
 * onDestroy. A code decoded from the camera, or from one album image picked through
 * ActivityManager, arrives in onScanQRCodeSuccess. A non-empty result goes back to the caller with
 * RESULT_OK and the screen closes; an empty one shows a tip and scanning starts again.
 */
package com.velrarix.core_common.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.example.common_tools.utils.ToastUtils
import com.luck.picture.lib.config.SelectMimeType
import com.velrarix.core_common.R
import com.velrarix.core_common.databinding.ActivityScanBindBinding
import com.velrarix.core_common.manager.ActivityManager

/**
 * 扫描绑定 (/Common/ScanBind): scans a code with the camera or reads it from an album picture, and hands it back to the
 * caller as [ActivityManager.RESULT_SCAN_BIND] (read with [ActivityManager.getScanBindResult]).
 */
class ScanBindActivity : AppCompatActivity(), QRCodeView.Delegate {
    private lateinit var binding: ActivityScanBindBinding
    /**
     * Flashlight state as last set by the toggle; it starts false.
     */
    private var flashOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanBindBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBaseBack.setOnClickListener { finish() }
        binding.zxingView.setDelegate(this)
        binding.flashLightLayout.setOnClickListener {
            flashOn = !flashOn
            if (flashOn) binding.zxingView.openFlashlight() else binding.zxingView.closeFlashlight()
        }
        binding.albumLayout.setOnClickListener {
            // Asks for a single image (limit 1). Only the first picked file's real path is
            // decoded, so an empty pick or a null path does nothing.
            ActivityManager.toSelectorPicture(this, SelectMimeType.ofImage(), 1) { list ->
                list.firstOrNull()?.realPath?.let { binding.zxingView.decodeQRCode(it) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with stopCamera in onStop, so the camera runs while the activity is started.
        binding.zxingView.startCamera()
        binding.zxingView.startSpotAndShowRect()
    }

    override fun onStop() {
        binding.zxingView.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        binding.zxingView.onDestroy()
        super.onDestroy()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        if (result.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.scan_failed_tip)
            // Spotting starts again, so another code can be tried without leaving the screen.
            binding.zxingView.startSpot()
            return
        }
        // The caller reads the text back under ActivityManager.RESULT_SCAN_BIND.
        setResult(RESULT_OK, Intent().putExtra(ActivityManager.RESULT_SCAN_BIND, result))
        finish()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {}

    override fun onScanQRCodeOpenCameraError() {
        // The camera could not be opened; a tip is shown and the screen stays open.
        ToastUtils.showShort(R.string.scan_failed_tip)
    }
}
