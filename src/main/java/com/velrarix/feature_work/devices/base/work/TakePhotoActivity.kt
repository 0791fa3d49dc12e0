/*
 * Takes one photo with CameraX and hands its MediaStore Uri back to the calling screen as the
 * activity result. initView binds a LifecycleCameraController to this activity, shows it in the
 * preview and loads an optional guide image from the typeRes extra. onClick routes the buttons to
 * capture, close, flash cycling and lens switching, and these share the controller with the flash
 * and lens state fields. takePhoto saves a JPEG through the content resolver, and on success
 * returns RESULT_OK with the Uri under uriStr and finishes.
 */
package com.velrarix.feature_work.devices.base.work

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat

import com.example.common_tools.utils.StatusBarUtil
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseBindingActivity
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_work.R
import com.velrarix.feature_work.databinding.ActivityTakePhotoBinding

import java.text.SimpleDateFormat
import java.util.Locale

class TakePhotoActivity: BaseBindingActivity<ActivityTakePhotoBinding>() {

    /**
     * Created in initView; onDestroy calls unbind on it, so it relies on initView having run
     * first.
     */
    private lateinit var cameraController:LifecycleCameraController


    /**
     * Set when a capture starts and cleared in both capture callbacks, so only one capture runs at
     * a time.
     */
    private var isClicked = false   //防止重复点击

    private var mCameraType = 0     //  0 是后置，1 是前置

    /**
     * Each flash tap moves it one step: 0 to 1, 1 to 2, then back to 0.
     */
    private var mFlashLightState = 0 // 0 不开 ，1 开 ，2 自动

    /**
     * Millisecond precision gives shots taken in quick succession different display names.
     */
    private val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"

    companion object {
        /**
         * Extra key for an optional drawable id used as the guide overlay.
         */
        const val typeRes = "typeRes"
        /**
         * Extra key under which the saved image Uri goes back in the result intent.
         */
        const val uriStr = "uriStr"
    }

    override fun provideContentViewId(): Int = R.layout.activity_take_photo

    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    override fun initView() {
        // 0 is the default when the caller sends no extra, and in that case no guide image is
        // loaded.
        val typeRes = intent.getIntExtra(typeRes, 0)
        if (typeRes!=0) ImageManager.loadImage(mDataBinding.ivGuide, typeRes)//加载导航图
        mDataBinding.ivTakePhoto.setOnClickListener(this)
        mDataBinding.ivBack.setOnClickListener(this)
        mDataBinding.ivFlashLight.setOnClickListener(this)
        mDataBinding.ivFlip.setOnClickListener(this)

        cameraController= LifecycleCameraController(baseContext)
        // Starts on the back lens, matching the initial mCameraType of 0.
        cameraController.cameraSelector= CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        // Binding to this activity lets the controller open and close the camera as the activity's
        // lifecycle changes.
        cameraController.bindToLifecycle(this)
        mDataBinding.previewView.controller=cameraController

    }

    private fun takePhoto() {
        if (isClicked) return
        isClicked = true

        val name: String = SimpleDateFormat(FILENAME_FORMAT, Locale.US).format(System.currentTimeMillis())
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // MediaStore only has the RELATIVE_PATH column from Android 10 on, so older versions
            // save to the default location.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image")
            }
        }

        val outputOptions = ImageCapture.OutputFileOptions.Builder(
            contentResolver,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
            .build()

        // The main executor runs the callbacks on the UI thread, where the toast, setResult and
        // finish calls have to run.
        cameraController.takePicture(outputOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
            override fun onError(exc: ImageCaptureException) {
                // Clearing the guard lets the user tap again to retry after a failed capture.
                isClicked = false
                ToastUtils.showShort("拍照异常，请重新拍照!")
            }

            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                isClicked = false
                val msg = "Photo capture succeeded: ${output.savedUri}"
                Log.e(TAG, msg)
                val intent = Intent()
                // The Uri is a Parcelable, so it goes into the intent directly.
                intent.putExtra(uriStr, output.savedUri)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }



    override fun initData() {

    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera that initView bound.
        cameraController.unbind()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivTakePhoto -> {
                takePhoto()
            }
            R.id.ivBack -> {
                finish()
            }
            R.id.ivFlashLight -> {
                // The else branch covers state 2 and any other value, and turns the flash off.
                when (mFlashLightState) {
                    0 -> {
                        mFlashLightState = 1
                        ImageManager.loadImage(mDataBinding.ivFlashLight, R.drawable.flash_on)
                        cameraController.imageCaptureFlashMode = ImageCapture.FLASH_MODE_ON
                    }
                    1 -> {
                        mFlashLightState = 2
                        ImageManager.loadImage(mDataBinding.ivFlashLight, R.drawable.flash_auto)
                        cameraController.imageCaptureFlashMode = ImageCapture.FLASH_MODE_AUTO
                    }
                    else -> {
                        mFlashLightState = 0
                        ImageManager.loadImage(mDataBinding.ivFlashLight, R.drawable.flash_off)
                        cameraController.imageCaptureFlashMode = ImageCapture.FLASH_MODE_OFF
                    }
                }
            }
            R.id.ivFlip -> {
                // The if expression flips mCameraType and also yields the selector for the other
                // lens, which is then assigned.
                cameraController.cameraSelector =if (mCameraType ==0) {
                    mCameraType = 1
                    CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build()
                } else {
                    mCameraType = 0
                    CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
                }
            }
        }


    }

    /**
     * Log tag used when a capture succeeds.
     */
    val TAG = "TakePhotoActivity"

}
