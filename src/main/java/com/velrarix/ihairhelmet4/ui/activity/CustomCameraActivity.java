/*
 * Full-screen camera that takes one photo, writes its bytes to the Uri passed as
 * MediaStore.EXTRA_OUTPUT, and returns RESULT_OK. It returns RESULT_CANCELED on cancel or on a
 * failed write. An optional overlay image, chosen by the int extra INTENT_MON, is shown over the
 * preview. The CameraView starts in onResume when the camera permission is held and stops in
 * onPause. The photo arrives through mCallback and is written on an I/O thread, and the result is
 * then set on the main thread. The flash buttons set the flash mode and show the chosen mode on a
 * single icon.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.cameraview.CameraView;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.util.SystemBarUtil.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;

public class CustomCameraActivity extends BaseActivity {

    private static final int REQUEST_CAMERA_PERMISSION = 1;

    /**
     * Values for the INTENT_MON extra. 0, or an absent extra, hides the overlay; 1 and 2 pick
     * their own images; any other value, such as 3 or 7, shows the back image.
     */
    public static final int INTENT_MON_NOT = 0;
    public static final int INTENT_MON_TOP = 1;
    public static final int INTENT_MON_HAIRLINE = 2;
    public static final int INTENT_MON_BACK = 3;

    public static final String INTENT_MON = "intent_mon";

    /**
     * Created on first use by getBackgroundHandler on its own HandlerThread, and shut down in
     * onDestroy.
     */
    private Handler mBackgroundHandler;

    /**
     * Where the photo bytes go, as supplied by the caller; it is only opened after a shot.
     */
    private Uri outputUri;

    private int monType;

    /**
     * Set on denial so that onResume stops asking again for as long as this activity instance
     * lives.
     */
    private boolean mCameraPermissionDenied;

    @BindView(R.id.camera)
    CameraView camera;
    @BindView(R.id.take_picture)
    ImageView takePicture;
    @BindView(R.id.camera_flip)
    ImageView cameraFlip;
    @BindView(R.id.iv_flash)
    ImageView ivFlash;
    @BindView(R.id.iv_flash_off)
    ImageView ivFlashOff;
    @BindView(R.id.iv_flash_on)
    ImageView ivFlashOn;
    @BindView(R.id.iv_flash_auto)
    ImageView ivFlashAuto;
    @BindView(R.id.iv_mon)
    ImageView ivMon;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_custom_camera;
    }

    @Override
    protected String setToolBarTitle() {
        return null;
    }

    @Override
    protected void initStatusBar() {
        // Together with the next call, this lets the preview run under a see-through status bar.
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView() {
        // Registers mCallback so camera open and close events and photos reach this activity.
        if (camera != null) {
            camera.addCallback(mCallback);
        }
        takePicture.setOnClickListener(this);
        cameraFlip.setOnClickListener(this);
        ivFlash.setOnClickListener(this);
        ivFlashOff.setOnClickListener(this);
        ivFlashOn.setOnClickListener(this);
        ivFlashAuto.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Null if the caller left out the extra; it is only used when a photo is written.
        outputUri = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        monType = getIntent().getIntExtra(INTENT_MON, INTENT_MON_NOT);
        if (monType == INTENT_MON_NOT) {
            ivMon.setVisibility(View.GONE);
        } else {
            ivMon.setVisibility(View.VISIBLE);
            int res;
            if (monType == INTENT_MON_TOP) {
                res = R.mipmap.camera_mon_top;
            } else if (monType == INTENT_MON_HAIRLINE) {
                res = R.mipmap.camera_mon_hairline;
            } else {
                res = R.mipmap.camera_mon_back;
            }
            ivMon.setImageResource(res);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera starts on every resume and stops in onPause, so it is held only while this
        // screen is in front. onRequestPermissionsResult does not start it; after a grant it
        // starts on the next onResume. After a denial the permission is not requested again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            camera.start();
        } else if (!mCameraPermissionDenied) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onPause() {
        // Closes the camera before the superclass pause, so it is held only while this screen is
        // in front.
        camera.stop();
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBackgroundHandler != null) {
            // quitSafely on API 18 and above lets messages that are already due run before the
            // looper ends; quit on older versions drops all pending messages.
            if (Build.VERSION.SDK_INT >= 18) {
                mBackgroundHandler.getLooper().quitSafely();
            } else {
                mBackgroundHandler.getLooper().quit();
            }
            mBackgroundHandler = null;
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.take_picture:
                // Ignored until the camera is open, for example while the permission request is
                // still pending.
                if (camera != null && camera.isCameraOpened()) {
                    camera.takePicture();
                }
                break;
            case R.id.camera_flip:
                if (camera != null) {
                    int facing = camera.getFacing();
                    // Front becomes back, and any other facing becomes front.
                    camera.setFacing(facing == CameraView.FACING_FRONT ?
                            CameraView.FACING_BACK : CameraView.FACING_FRONT);
                }
                break;

            case R.id.iv_flash:
                // This icon only reveals the three choices. Picking one sets the mode, puts its
                // icon here and hides the choices again.
                showFlash(View.VISIBLE);
                break;
            case R.id.iv_flash_off:
                camera.setFlash(CameraView.FLASH_OFF);
                ivFlash.setImageResource(R.mipmap.flash_off);
                showFlash(View.GONE);
                break;
            case R.id.iv_flash_on:
                camera.setFlash(CameraView.FLASH_ON);
                ivFlash.setImageResource(R.mipmap.flash_on);
                showFlash(View.GONE);
                break;
            case R.id.iv_flash_auto:
                camera.setFlash(CameraView.FLASH_AUTO);
                ivFlash.setImageResource(R.mipmap.flash_auto);
                showFlash(View.GONE);
                break;
            case R.id.tv_cancel:
                // Cancelling returns RESULT_CANCELED and writes nothing to outputUri.
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * Applies one visibility to all three flash choices together.
     */
    private void showFlash(int status) {
        ivFlashOff.setVisibility(status);
        ivFlashOn.setVisibility(status);
        ivFlashAuto.setVisibility(status);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[]
            permissions, @NonNull int[] grantResults) {
        // Results for other request codes are ignored here.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An interrupted request delivers empty arrays and is ignored. Anything else other than
            // exactly one permission and one result for this request code is treated as an error
            // and crashes.
            if (permissions.length == 0 || grantResults.length == 0) {
                return;
            }
            if (permissions.length != 1 || grantResults.length != 1) {
                throw new RuntimeException("Error on requesting camera permission.");
            }
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                mCameraPermissionDenied = true;
                Toast.makeText(this, R.string.camera_permission_not_granted,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Receives events from the CameraView. Open and close are only logged, while onPictureTaken
     * turns the captured bytes into this screen's result.
     */
    private CameraView.Callback mCallback = new CameraView.Callback() {

        @Override
        public void onCameraOpened(CameraView cameraView) {
            Log.d(TAG, "onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d(TAG, "onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            Log.d(TAG, "onPictureTaken " + data.length);
            // subscribeOn applies to the source wherever it sits in the chain, so the write runs
            // on an I/O thread while observeOn delivers the result, and thus finish, on the main
            // thread.
            Observable
                    .create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                            OutputStream outputStream;
                            // Any exception thrown while opening or writing reaches onError, which
                            // ends the screen with RESULT_CANCELED.
                            outputStream = getContentResolver().openOutputStream(outputUri);
                            outputStream.write(data);
                            outputStream.close();
                            // The emitted value only signals that the bytes were written. The
                            // emitter never completes, so onNext is the only success path.
                            emitter.onNext("a");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            setResult(RESULT_CANCELED);
                            finish();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }

    };

    /**
     * Creates the thread and its Handler on the first call and reuses them on later calls.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }


    /**
     * This screen has no presenter, so null is returned.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
