/*
 * Foreground service that asks the server for the current helmet firmware package and decides
 * whether to download it. The decision compares the cached version, URL, MD5 and completion flag
 * with the server's answer and with the local file. A download shows its progress in a
 * notification. enqueueWork starts the service, and each onStartCommand makes one firmware
 * request. A bound client can register a DownloadCallback through DownloadBinder to hear of a
 * ready file or a failed download.
 */
package com.velrarix.ihairhelmet4.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.EncryptUtils;
import com.velrarix.ihairhelmet4.Listener.ProgressListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.cache.AppCache;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.HelmetFirmwareBean;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.rxjava.FailedBean;
import com.velrarix.ihairhelmet4.rxjava.MyObserver;
import com.velrarix.ihairhelmet4.util.DownLoadUtils;
import com.velrarix.ihairhelmet4.util.FileUtils;
import com.velrarix.ihairhelmet4.util.HeLog;
import com.velrarix.ihairhelmet4.util.StringUtils;

import java.io.File;

public class DownloadHelmetUpgradePackageService extends Service {
    private static final String TAG = "DownloadHelmetUpgradePa";

    private NotificationManagerCompat mNotificationManager;
    /**
     * Set only through DownloadBinder; every use checks for null, so with no client bound the
     * results are dropped.
     */
    private DownloadCallback callback;

    /**
     * Uses startService; onCreate then puts the service in the foreground.
     */
    public static void enqueueWork(Context context) {
        Intent intent = new Intent(context, DownloadHelmetUpgradePackageService.class);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = NotificationManagerCompat.from(this);
        // Building with CHANNEL_ID does not need the channel to exist yet; the channel is created
        // below, before startForeground posts this notification.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("下载头盔升级包")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();

        // Notification channels exist only from API 26; on older versions the builder's channel ID
        // is ignored.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible name of the channel.
            CharSequence name = getString(R.string.channel_upload_download);
            // The user-visible description of the channel.
            String description = getString(R.string.channel_upload_download_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

            mChannel.setDescription(description);

            mNotificationManager.createNotificationChannel(mChannel);
        }
        // Shares NOTIFICATION_ID with the progress notifications, so each progress update replaces
        // this one, and onFinish cancels it by the same ID.
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command makes a new request, so repeated enqueueWork calls run the decision
        // below again, and may start a download again.
        RxResultHelper.resultHelper(Network.getIheimetApi().helmetFirmwarePackage())
                .subscribe(new MyObserver<HelmetFirmwareBean>() {
                    @Override
                    protected void onSuccess(HelmetFirmwareBean helmetFirmwareBean) {
                        String version = helmetFirmwareBean.getVersion();
                        String packagesUrl = helmetFirmwareBean.getPackages();
                        // An empty package URL means there is nothing to fetch, so the response is
                        // dropped and the cache is left untouched.
                        if (StringUtils.isEmpty(packagesUrl)) {
                            return;
                        }
                        String lastVersion = AppCache.INSTANCE.getLastHelmetFirmwareVersion();
                        String lastPackageUrl = AppCache.INSTANCE.getLastHelmetFirmwareUrl();
                        boolean isEqualVersion = StringUtils.equals(version, lastVersion);
                        boolean isEqualPackageUrl = StringUtils.equals(packagesUrl, lastPackageUrl);
                        // Example: if the server's version and URL both equal the cached pair, the
                        // local file is checked; if either one differs, the else branch resets the
                        // cache and starts a fresh download.
                        if (isEqualVersion && isEqualPackageUrl) {

                            File helmetFirmwareFile = FileUtils.getHelmetFirmwareFile();
                            if (!helmetFirmwareFile.exists()) {
                                downloadHelmetFirmwarePackage(packagesUrl, helmetFirmwareFile);
                            } else {
                                // Hashes the whole file and compares it with the MD5 saved in
                                // onClose of the last download. A mismatch means the file differs
                                // from what it held when that download closed it, so it is deleted
                                // and fetched again.
                                String lastMd5 = EncryptUtils.encryptMD5File2String(helmetFirmwareFile);
                                String lastMd5Cache = AppCache.INSTANCE.getHelmetFirmwareMd5();
                                if (!StringUtils.equals(lastMd5, lastMd5Cache)) {
                                    helmetFirmwareFile.delete();
                                    downloadHelmetFirmwarePackage(packagesUrl, helmetFirmwareFile);
                                } else {
                                    // The MD5 matches but the flag says the last download never
                                    // finished, so the download is called again on the same file.
                                    // The callback below still runs at once with the current file,
                                    // before that download ends.
                                    if (!AppCache.INSTANCE.isHelmetFirmwareDownloadComplete()) {
                                        downloadHelmetFirmwarePackage(packagesUrl, helmetFirmwareFile);
                                    }
                                    if (callback != null) {
                                        callback.onSuccess(helmetFirmwareFile);
                                    }
                                }
                            }
                        } else {
                            // Saving the new version and URL and clearing the flag first means a
                            // later start takes the same-version branch and sees the download as
                            // unfinished until onFinish sets the flag.
                            AppCache.INSTANCE.saveLastHelmetFirmwareVersion(version);
                            AppCache.INSTANCE.saveLastHelmetFirmwareUrl(packagesUrl);
                            AppCache.INSTANCE.saveHelmetFirmwareDownloadComplete(false);
                            File helmetFirmwareFile = FileUtils.getHelmetFirmwareFile();
                            // Removes the older package's file so the download writes into a new
                            // file.
                            if (helmetFirmwareFile.exists()) {
                                helmetFirmwareFile.delete();
                            }
                            downloadHelmetFirmwarePackage(packagesUrl, helmetFirmwareFile);
                        }
                    }

                    @Override
                    protected void onFailed(FailedBean failedBean) {

                    }
                });
        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadHelmetFirmwarePackage(String packagesUrl, File helmetFirmwareFile) {
        HeLog.i(TAG + " downloadHelmetFirmwarePackage packagesUrl:" + packagesUrl + " helmetFirmwareFile:" + helmetFirmwareFile);
        // An empty URL or a null file skips the download with no callback.
        if (!StringUtils.isEmpty(packagesUrl) && helmetFirmwareFile != null) {
            DownLoadUtils.downloadRange(packagesUrl, helmetFirmwareFile, new ProgressListener() {
                @Override
                public void onProgressUpdated(File file, long fileSize, long currentProgress) {
                    HeLog.i(TAG + Thread.currentThread().getName() + " onProgressUpdated fileSize:" + fileSize + " currentProgress:" + currentProgress +
                            "file:" + file);
                    // Each update builds a new notification under the same ID, which replaces the
                    // last one; setProgress takes ints, so both long sizes are cast.
                    Notification notification = new NotificationCompat.Builder(DownloadHelmetUpgradePackageService.this, CHANNEL_ID)
                            .setContentTitle("下载头盔升级包")
                            .setProgress((int) fileSize, (int) currentProgress, false)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .build();
                    mNotificationManager.notify(NOTIFICATION_ID, notification);
                }

                @Override
                public void onFinish(File file, long fileSize, long currentProgress) {
                    HeLog.i(TAG + Thread.currentThread().getName() + " onFinish fileSize:" + fileSize + " currentProgress:" + currentProgress + " file:" + file);
                    // Removes the progress notification before reporting the file.
                    mNotificationManager.cancel(NOTIFICATION_ID);
                    if (callback != null) {
                        callback.onSuccess(file);
                    }
                    // Set after the callback; onStartCommand reads it to decide whether a file
                    // with a matching MD5 must still be downloaded.
                    AppCache.INSTANCE.saveHelmetFirmwareDownloadComplete(true);
                }

                @Override
                public void onError(Throwable t) {
                    // Errors are only passed on to a bound callback; the cached values stay as
                    // they were.
                    if (callback != null) {
                        callback.onFail(t);
                    }
                }

                @Override
                public void onClose(File file) {
                    HeLog.i(TAG + Thread.currentThread().getName() + " onClose  file:" + file);
                    // Records the MD5 of whatever the file holds when it closes; onStartCommand
                    // later compares a fresh hash against it.
                    String md5 = EncryptUtils.encryptMD5File2String(file);
                    AppCache.INSTANCE.saveHelmetFirmwareMd5(md5);
                }
            });
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same binder, so all clients share one callback slot and the last
        // setCallback wins.
        return binder;
    }

    private final IBinder binder = new DownloadBinder();

    /**
     * Replaces any earlier callback; passing null stops all later reports.
     */
    public class DownloadBinder extends Binder {
        public void setCallback(DownloadCallback callback) {
            DownloadHelmetUpgradePackageService.this.callback = callback;
        }
    }

    /**
     * onSuccess can come from onStartCommand's result handling or from the download listener's
     * onFinish.
     */
    public interface DownloadCallback {
        void onSuccess(File file);

        void onFail(Throwable throwable);
    }

    /**
     * The channel ID must match between the notification builders and the channel created in
     * onCreate.
     */
    private static String CHANNEL_ID = "iHelmetFirmwareUpdate";
    private static int NOTIFICATION_ID = 21;
    static final int JOB_ID = 10112;
}
