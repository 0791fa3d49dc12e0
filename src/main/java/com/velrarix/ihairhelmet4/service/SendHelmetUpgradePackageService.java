/*
 * Streams the stored helmet firmware file to the helmet through the shared HelmetCommandManager as
 * a foreground service, 64 bytes per package. startService launches it only when a helmet software
 * string is stored, the download is flagged complete, the file exists and its MD5 matches the
 * cached one. onStartCommand shows the progress notification, registers the listeners, computes
 * the package count and sends it. From then on each step is driven by helmet replies in
 * disposeData, which use currUpdateState and the page counter in AppCache to restart at page 0,
 * send the next package or send the finish command. A bound client receives progress, finish and
 * error through the listener it sets on SendBinder.
 */
package com.velrarix.ihairhelmet4.service;

import android.app.NotificationChannel;
import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.EncryptUtils;
import com.example.common_tools.utils.DecimalUtils;
import com.velrarix.ihairhelmet4.Listener.HelmetWriteTimeoutListener;
import com.velrarix.ihairhelmet4.Listener.ProgressListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.cache.AppCache;
import com.velrarix.ihairhelmet4.exception.FirmwareUpdateException;
import com.velrarix.ihairhelmet4.manager.HelmetCommandManager;
import com.velrarix.ihairhelmet4.util.FileUtils;
import com.velrarix.ihairhelmet4.util.HeLog;
import com.velrarix.ihairhelmet4.util.HelmetUtils;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.ThreadUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;

public class SendHelmetUpgradePackageService extends Service {
    private static final String TAG = "SendHelmetUpgradePackag";
    private final IBinder binder = new SendBinder();
    private ProgressListener progressListener;
    /**
     * 文件总包数
     */
    private long fileCount;

    /**
     * Opened read-only on the io thread just before the count is sent; sendHelmetFirmware seeks
     * into it for each page, and onDestroy closes it.
     */
    private RandomAccessFile accessFile;
    /**
     * 当前传输状态，最基本地，有未开始传输、传输中、传输完成
     */
    private int currUpdateState = UPDATE_STATE_NOT_STARTED;
    /**
     * Values of currUpdateState; disposeData picks its reaction to a status "01" reply from the
     * current value.
     */
    private static final int UPDATE_STATE_NOT_STARTED = 0;
    private static final int UPDATE_STATE_UNDERWAY = 1;
    private static final int UPDATE_STATE_COMPLETED = 2;
    private static final int UPDATE_STATE_FAIL = 3;
    /**
     * Shared by startForeground and updateProgress, so each progress update replaces the same
     * notification instead of adding one.
     */
    static final int ONGOING_NOTIFICATION_ID = 10113;
    private static final String CHANNEL_ID = "iHelmetFirmwareUpdate";

    private NotificationCompat.Builder notification;
    private NotificationManagerCompat manager;

    /**
     * Each failed check returns silently, so the caller gets no sign of whether the service was
     * started.
     */
    public static void startService(Context context) {
        String helmetHardware = PrefUtils.getString(App.getmContext(), "HELMET_HARDWARE", "");
        String hs = StringUtils.getHelmetHandware(helmetHardware).getHelmetSoftware();
        if (StringUtils.isEmpty(hs)) {
            return;
        }

        if (!AppCache.INSTANCE.isHelmetFirmwareDownloadComplete()) {
            // 固件未下载完成
            return;
        }

        // 文件不存在直接返回
        File file = FileUtils.getHelmetFirmwareFile();
        if (!file.exists()) return;
        // The whole file is hashed on the calling thread, and the hash must equal the one cached
        // for the download.
        String fileMd5 = EncryptUtils.encryptMD5File2String(file);
        String saveMd5 = AppCache.INSTANCE.getHelmetFirmwareMd5();

        if (!StringUtils.equals(fileMd5, saveMd5)) {
            // md5 不一致直接返回
            return;
        }

        context.startService(new Intent(context, SendHelmetUpgradePackageService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The builder and manager are set up before updateProgress and startForeground, which both
        // use them.
        this.notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getText(R.string.firmware_update_notification_title))
                .setContentText(getText(R.string.firmware_update_notification_content))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        this.manager = NotificationManagerCompat.from(this);
        // NotificationChannel exists only from API 26, and the builder's CHANNEL_ID must match the
        // channel created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    getString(R.string.channel_upload_download),
                    NotificationManagerCompat.IMPORTANCE_DEFAULT);
            channel.setDescription(getString(R.string.channel_upload_download_description));
            manager.createNotificationChannel(channel);
        }
        updateProgress(0);
        startForeground(ONGOING_NOTIFICATION_ID, notification.build());
        // The block never emits; the Observable only moves file access and command sending onto
        // the io scheduler. Listeners are registered before the count is sent so the helmet's
        // first reply reaches disposeData.
        io.reactivex.Observable.create(emitter -> {
            HelmetCommandManager.INSTANCE.addCommandListener(mCommandListener);
            HelmetCommandManager.INSTANCE.setWriteTimeoutListener(writeTimeoutListener);
            File file = FileUtils.getHelmetFirmwareFile();
            // 文件不存在直接返回
            if (!file.exists()) return;

            long fileSize = file.length();
            int maxDataLength = getMaxDataLength();
            // Ceiling division so a short last chunk still counts as a package: a 1000-byte file
            // gives 1000 / 64 = 15.625, rounded up to 16.
            fileCount = new BigDecimal(fileSize).divide(
                    new BigDecimal(maxDataLength), 0, BigDecimal.ROUND_UP
            ).longValue();
            HeLog.e(TAG + " 传输文件到头盔：fileSize:" + fileSize + " maxDataLength:" + maxDataLength + " fileCount:" + fileCount);

            // 初始化文件
            this.accessFile = new RandomAccessFile(file, "r");
            sendStartUpdate((int) fileCount);
        }).subscribeOn(Schedulers.io()).subscribe();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Determinate bar out of 100, re-posted under the same notification id each time.
     */
    private void updateProgress(int progress) {
        notification.setProgress(100, progress, false);
        manager.notify(ONGOING_NOTIFICATION_ID, notification.build());
    }

    /**
     * Resets the state so the helmet's "01" reply to this count goes to resend(), which starts at
     * page 0.
     */
    private void sendStartUpdate(int length) {
        this.currUpdateState = UPDATE_STATE_NOT_STARTED;
        HelmetCommandManager.INSTANCE.sendUpgradeCount(length);
    }

    /**
     * Marks the transfer underway so the next "01" reply triggers sendNext().
     */
    private void sendUpdatePackage(int packageIndex, String packData) {
        this.currUpdateState = UPDATE_STATE_UNDERWAY;

        // packageIndex 从0开始，加1后用于进度和发送
        packageIndex = packageIndex + 1;
        // The index is 0-based, so with 16 packages page 0 shows 1 * 100 / 16 = 6% and page 15
        // shows 100%.
        updateProgress((int) (packageIndex * 100d / fileCount));
        if (this.progressListener != null) {
            this.progressListener.onProgressUpdated(null, fileCount, packageIndex);
        }
        HelmetCommandManager.INSTANCE.sendUpgradePackage(packageIndex, packData);
    }

    /**
     * Sets COMPLETED first so the "01" reply to the finish command goes to onFinish; the command
     * itself is posted 60 ms later.
     */
    private void sendUpdateFinish() {
        this.currUpdateState = UPDATE_STATE_COMPLETED;
        // 稍微延迟点再发送
        ThreadUtils.postDelayed(HelmetCommandManager.INSTANCE::sendUpgradeFinish, 60);
    }

    private final HelmetCommandManager.CommandListener mCommandListener = new HelmetCommandManager.CommandListener() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

        }

        @Override
        public void onSendComplete(String comm, int sendStatus) {

        }

        @Override
        public void disposeData(String comm) {

            // Only key "50" is handled; its status code is read from hex characters 10–11 of the
            // raw reply string.
            String hexCmd = HelmetUtils.subKey(comm);
            String hexRtnStr = HelmetUtils.subValue(comm);
            HeLog.i(TAG + " disposeData comm:" + comm + " key:" + hexCmd + " value:" + hexRtnStr);
            if ("50".equals(hexCmd)) {
                String safe = comm.substring(10, 12);
                String position = comm.substring(12, 14);
                // "05" reports an error, "01" advances according to currUpdateState, "04" reports
                // finish at once; other codes are ignored.
                switch (safe) {
                    case "05":
                        onUpdateError();
                        break;
                    case "01":
                        switch (currUpdateState) {
                            // 开始前
                            case UPDATE_STATE_NOT_STARTED:
                                // 重新发送
                                resend();
                                break;
                            // 进行时
                            case UPDATE_STATE_UNDERWAY:
                                sendNext();
                                break;
                            // 完成时
                            case UPDATE_STATE_COMPLETED:
                                HeLog.e(TAG + " disposeData 发送完成");
                                if (progressListener != null) {
                                    // onFinish gets the total package count and the page counter
                                    // kept in AppCache.
                                    int helmetFirmwarePage = AppCache.INSTANCE.getHelmetFirmwarePage();
                                    progressListener.onFinish(null, fileCount, helmetFirmwarePage);
                                }
                                break;
                        }
                        break;
                    case "04":
                        if (progressListener != null) {
                            int helmetFirmwarePage = AppCache.INSTANCE.getHelmetFirmwarePage();
                            progressListener.onFinish(null, fileCount, helmetFirmwarePage);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Only a write timeout of type "50" is reported as an error; other types are ignored.
     */
    private final HelmetWriteTimeoutListener writeTimeoutListener = (type, count, position) -> {
        if ("50".equals(type)) {
            onUpdateError();
        }
    };

    /**
     * Detaches from the shared command manager so it stops calling into this service, then closes
     * the firmware file.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        HelmetCommandManager.INSTANCE.removeCommandListener(mCommandListener);
        HelmetCommandManager.INSTANCE.setWriteTimeoutListener(null);
        FileUtils.close(accessFile);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The error is dropped when no client has set a listener through SendBinder.
     */
    private void onUpdateError() {
        if (this.progressListener != null) {
            this.progressListener.onError(new FirmwareUpdateException(
                    getString(R.string.firmware_update_error)
            ));
        }
    }

    private void sendNext() {
        // The page counter lives in AppCache, so each acknowledgement moves it forward by one
        // before that page is read and sent.
        int helmetFirmwarePage = AppCache.INSTANCE.addAndGetHelmetFirmwarePage();
        sendHelmetFirmware(helmetFirmwarePage);
    }

    private void resend() {
        // Resets the stored counter too, so the following sendNext() calls continue from page 1.
        AppCache.INSTANCE.saveHelmetFirmwarePage(0);
        sendHelmetFirmware(0);
    }

    /**
     * Does nothing if the file was never opened, for example when onStartCommand found no file.
     */
    private void sendHelmetFirmware(int indexPage) {
        if (accessFile == null) {
            HeLog.e(TAG + " sendHelmetFirmware accessFile 为空");
            return;
        }
        final int maxDataLength = getMaxDataLength();
        try {
            final byte[] helmetFirmware = new byte[maxDataLength];

            // 随机访问
            int seek = maxDataLength * indexPage;
            // The offset is page * 64, so page 3 starts at byte 192.
            accessFile.seek(seek);

            // len：此次读取的数据量，即读取到的字节量
            int len = accessFile.read(helmetFirmware);

            // read 返回 -1 表示文件已读完
            if (len != -1) {
                // Only the len bytes actually read are encoded, so a short last page does not send
                // leftover buffer bytes.
                String hexPackData = DecimalUtils.bytesToHex(helmetFirmware, 0, len);
                sendUpdatePackage(indexPage, hexPackData);
            } else {
                // Once the offset passes the end of the file, read returns -1 and the transfer
                // ends instead of sending a package.
                sendUpdateFinish();
            }
        } catch (IOException ex) {
            // An IOException is only printed; no package or error is sent.
            ex.printStackTrace();
        } finally {
            HeLog.e(TAG + " 已发送 helmetFirmwarePage:" + indexPage);
        }
    }

    private int getMaxDataLength() {
        // Used both for the package count and for the seek offsets, so both always use the same
        // size.
        return 64;
    }

    /**
     * A bound client uses this to receive progress, finish and error events.
     */
    public class SendBinder extends Binder {
        public void setProgressListener(ProgressListener listener) {
            SendHelmetUpgradePackageService.this.progressListener = listener;
        }
    }
}
