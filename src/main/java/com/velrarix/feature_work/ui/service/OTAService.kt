/*
 * A started and bound service that builds a low-priority notification and launches its download
 * work in GlobalScope. It then promotes itself to the foreground with that notification, and
 * onDestroy cancels the job. The builder and manager fields are set in onStartCommand and reused
 * by updateProgress to refresh the same notification. A bound client can pass a ProgressListener
 * through OTABinder.
 */
package com.velrarix.feature_work.ui.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.OTAConfig
import com.velrarix.feature_work.listener.ProgressListener
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OTAService : Service() {

    companion object {
        private const val ONGOING_NOTIFICATION_ID = 10113
        private const val CHANNEL_ID = "iHelmetOTA"
    }

    lateinit var job: Job
    lateinit var mProgressListener: ProgressListener

    lateinit var notification: NotificationCompat.Builder
    lateinit var manager: NotificationManagerCompat

    /**
     * This must be injected before onStartCommand, since the coroutine started there reads
     * downloadUrl from it.
     */
    @Inject
    lateinit var otaConfig: OTAConfig

    override fun onBind(intent: Intent?): IBinder {
        return OTABinder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getText(R.string.ota_notification_title))
            .setContentText(getText(R.string.ota_notification_content))
            .setSmallIcon(com.velrarix.core_common.R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_LOW)

        manager = NotificationManagerCompat.from(this)

        // Notification channels exist only from Android O. On those versions CHANNEL_ID must name
        // a created channel before startForeground posts the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                getString(R.string.channel_upload_download),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = getString(R.string.channel_upload_download_description)
            manager.createNotificationChannel(channel)
        }

        startWork()
        // updateProgress reuses this id, so its progress updates replace this foreground
        // notification instead of adding new ones.
        startForeground(ONGOING_NOTIFICATION_ID, notification.build())
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // job is assigned only in startWork, so this relies on onStartCommand having run first.
        job.cancel()
    }

    private fun startWork() {
        job = GlobalScope.launch {
            getOTAFile()
        }
    }

    private fun getOTAFile(): File {
        otaConfig.downloadUrl
        return File("asfd")
    }

    private fun updateProgress(progress: Int) {
        // With a maximum of 100 the value reads as a percentage, so 40 fills the bar to 40
        // percent. false keeps the bar determinate.
        notification.setProgress(100, progress, false)
        manager.notify(ONGOING_NOTIFICATION_ID, notification.build())
    }

    inner class OTABinder : Binder() {
        fun setProgressListener(progressListener: ProgressListener) {
            // A later call replaces the stored listener.
            mProgressListener = progressListener
        }
    }

}
