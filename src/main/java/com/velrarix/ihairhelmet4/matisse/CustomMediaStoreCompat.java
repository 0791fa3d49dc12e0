/*
 * Replaces Matisse's capture step so that taking a photo opens the app's own CustomCameraActivity.
 * dispatchCaptureIntent gets a fresh output uri from createImageUri and stores it in the inherited
 * mCurrentPhotoUri. It then launches the camera from the inherited fragment or activity reference.
 * createImageUri reads the inherited capture strategy, so that strategy must be set before a
 * capture is dispatched.
 */
package com.velrarix.ihairhelmet4.matisse;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.example.library_common.FileUtils;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.activity.CustomCameraActivity;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomMediaStoreCompat extends MediaStoreCompat {

    /**
     * Passed to the camera screen unchanged under the "intent_mon" extra; nothing else in this
     * class reads it.
     */
    private final int monType;

    public CustomMediaStoreCompat(int monType) {
        this.monType = monType;
    }

    @Override
    public void dispatchCaptureIntent(Context context, int requestCode) {
        Intent intent = new Intent(context, CustomCameraActivity.class);
        // If no activity resolves the intent, the method returns without starting anything or
        // showing a message.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            try {
                // Any exception while building the uri, including one from a null capture
                // strategy, is caught here. A toast is shown and no activity starts.
                mCurrentPhotoUri = createImageUri(context);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(R.string.create_image_error);
                return;
            }
            if (mCurrentPhotoUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPhotoUri);
                intent.putExtra("intent_mon", monType);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Below Lollipop, each package resolving the intent is granted read and write on
                // the output uri directly, in addition to the write flag on the intent.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    List<ResolveInfo> resInfoList = context.getPackageManager()
                            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        context.grantUriPermission(resolveInfo.activityInfo.packageName, mCurrentPhotoUri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                // A fragment reference, when present, takes priority, so the result returns to
                // that fragment with the same requestCode.
                if (mFragment != null) {
                    mFragment.get().startActivityForResult(intent, requestCode);
                } else {
                    mContext.get().startActivityForResult(intent, requestCode);
                }
            }
        }
    }

    private Uri createImageUri(Context context) {
        long ct = System.currentTimeMillis();
        // The name is iHelmet_ plus a second-resolution timestamp, so two captures within the same
        // second get the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(new Date(ct));

        String subfolder = mCaptureStrategy.directory;
        String imageFileName = String.format("iHelmet_%s.png", timeStamp);
        if (mCaptureStrategy.isPublic) {
            return FileUtils.createPicturesUri(context, mCaptureStrategy.authority, subfolder, imageFileName);
        } else {
            // The private branch uses the app's external pictures directory, adding the strategy's
            // subfolder when one is set and creating it if it is missing.
            File privatePictureDir = mContext.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (mCaptureStrategy.directory != null) {
                privatePictureDir = new File(privatePictureDir, mCaptureStrategy.directory);
                if (!privatePictureDir.exists()) {
                    privatePictureDir.mkdirs();
                }
            }
            File imageFile = new File(privatePictureDir, imageFileName);
            return FileProvider.getUriForFile(context, mCaptureStrategy.authority, imageFile);
        }
    }
}
