// Stand-in for Matisse's MediaStoreCompat (com.zhihu.android:matisse, not served here): the photo-taking hook
// a subclass fills in.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.lang.ref.WeakReference;

public class MediaStoreCompat {
    protected WeakReference<Activity> mContext;
    protected WeakReference<Fragment> mFragment;
    protected CaptureStrategy mCaptureStrategy;
    protected Uri mCurrentPhotoUri;

    public MediaStoreCompat() {
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        mCaptureStrategy = strategy;
    }

    /**
     * Empty: no camera opens and mCurrentPhotoUri is not set, unlike the library.
     */
    public void dispatchCaptureIntent(Context context, int requestCode) {
    }

    public Uri getCurrentPhotoUri() {
        return mCurrentPhotoUri;
    }
}
