/*
 * Asks the mall service for a start-page image sized to the screen, downloads it to
 * Constants.SPLASH_PATH and, once the download finishes, records the file's path under "savePaths"
 * in preferences. The request runs on the io scheduler, and an error from the request or its
 * result handling is only logged.
 */
package com.velrarix.ihairhelmet4.service;

import android.content.Context;
import android.util.DisplayMetrics;

import com.velrarix.ihairhelmet4.Listener.ProgressListener;
import com.velrarix.ihairhelmet4.app.Constants;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.Splash;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.util.DownLoadUtils;
import com.velrarix.ihairhelmet4.util.HeLog;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import java.io.File;

import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the start page's picture for this screen's size and keeps it at Constants.SPLASH_PATH;
 * its path is stored as "savePaths", where the welcome screen reads it.
 */
public class SplashDownLoadService {

    public static void startDownLoadSplashImage(Context context, String action) {
        // Any other action is ignored, so the caller must pass Constants.DOWNLOAD_SPLASH.
        if (!Constants.DOWNLOAD_SPLASH.equals(action)) return;
        // The application context is kept because the callbacks run after the caller may be gone
        // and still write preferences.
        Context app = context.getApplicationContext();
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        Network.getMallApi().getSplashImage(String.valueOf(metrics.widthPixels), String.valueOf(metrics.heightPixels))
                .compose(RxResultHelper.<Splash>handleResult())
                .subscribeOn(Schedulers.io())
                .subscribe(splash -> {
                    // A missing or empty image URL means there is nothing to fetch, so the
                    // existing file is left in place.
                    if (splash.getAdImage() == null || splash.getAdImage().isEmpty()) return;
                    File file = new File(Constants.SPLASH_PATH);
                    // The folder is created first so the download has somewhere to write.
                    file.getParentFile().mkdirs();
                    file.delete();
                    DownLoadUtils.downloadRange(splash.getAdImage(), file, new ProgressListener() {
                        @Override
                        public void onProgressUpdated(File file, long fileSize, long currentProgress) {
                        }

                        @Override
                        public void onFinish(File file, long fileSize, long currentProgress) {
                            // The path is stored only in onFinish, not on progress, so it is
                            // written once the whole image has arrived.
                            PrefUtils.putString(app, "savePaths", file.getAbsolutePath());
                        }
                    });
                }, e -> HeLog.e("splash: " + e.getMessage()));
    }
}
