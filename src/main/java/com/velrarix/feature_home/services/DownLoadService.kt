/*
 * Downloads an APK from the URL in the start intent into the app's external Downloads folder and
 * reports progress through EventBus as AppVersionProcessData events. onStartCommand reads the
 * "FileSrc" and "AppName" extras and calls downloadUpdateFile. That method prepares the connection
 * on the calling thread and streams the body on an IO coroutine. The coroutine posts percentages,
 * -4 with a message on error, and -5 when the job completes. installAPK only acts once updateFile
 * has been set by a finished download, and onDestroy cancels the job.
 */
package com.velrarix.feature_home.services

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.os.StrictMode
import android.util.Log

import androidx.core.content.FileProvider

import com.velrarix.core_common.utils.AppUtils
import com.velrarix.feature_home.main.model.AppVersionProcessData

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import org.greenrobot.eventbus.EventBus

class DownLoadService : Service() {
    /**
     * Becomes the file name "<appName>.apk" in both downloadUpdateFile and installAPK, so it must
     * be set by onStartCommand before either runs.
     */
    lateinit var appName: String
    lateinit var appUrl: String
    /**
     * Completion of this job triggers the -5 event, and onDestroy cancels it.
     */
    var job: Deferred<Unit>? = null
    /**
     * Stays empty until a download gets HTTP 200 and finishes its read loop, which is what lets
     * installAPK proceed.
     */
    private var updateFile = ""
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e("DownLoadService", "onStartCommand")
        // With no intent or no extras, nothing is downloaded; both keys are then required, since a
        // missing one makes the !! throw.
        val extras = intent?.extras ?: return START_NOT_STICKY
        appUrl = extras!!.getString("FileSrc")!!
        appName = extras.getString("AppName")!!
        downloadUpdateFile(appUrl)

        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * 下载安装包
     */
    private fun downloadUpdateFile(url: String) {
        try {
            Log.e("DownLoadService", "downloadUpdateFile")
            // Loosens the StrictMode thread policy on the calling thread, where the URL is parsed
            // and the connection object is built; connect() itself runs later inside the
            // coroutine.
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder().permitAll().build()
            )
            //建立链接
            val conn = URL(url).openConnection()
            val httpConn = conn as HttpURLConnection
            httpConn.requestMethod = "GET"
            httpConn.readTimeout = 50000
            // Asking for an uncompressed body keeps contentLength equal to the bytes actually
            // read, so the percentage below matches the file written.
            httpConn.setRequestProperty("Accept-Encoding", "identity")
            //IO是在主线程中进行的,所以需要另外开启线程,在线程中进行IO操作
            job = CoroutineScope(Dispatchers.IO).async {
                var bis: BufferedInputStream? = null
                var bos: BufferedOutputStream? = null
                try {
                    httpConn.connect()
                    //获得服务器响应码
                    val responseCode = httpConn.responseCode
                    //成功了
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        val inputStream = httpConn.inputStream
                        bis = BufferedInputStream(inputStream)

                        /**
                         * 获取文件贮存路径
                         */
                        val rootFile = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
                        val path = rootFile.path
                        val fpath = File(path)
                        //如果该路径不存在，则创建该路径
                        if (!fpath.exists()) {
                            fpath.mkdirs()
                        }

                        //定义获取文件名
                        val sFileName = "$appName.apk"

                        // An existing file of the same name is reused, and FileOutputStream
                        // truncates it before writing.
                        val update = File(fpath, sFileName)
                        //如果没有该文件，则新建
                        if (!update.exists()) {
                            update.createNewFile()
                        }
                        //将InputStream中的内容，保存到outputStream里面去
                        Log.e("DownLoadService", "path= ${update.absolutePath}")
                        val outputStream = FileOutputStream(update)
                        bos = BufferedOutputStream(outputStream)
                        val buffer = ByteArray(8192)
                        var count: Int
                        var currentLength: Int
                        //由conn获取全部文件的大小,通过conn获取流，再通过获取流大小，即是长度
                        val lengthOfFile = httpConn.contentLength
                        var total = 0
                        var progress = -1
                        //将InputStream中的内容，保存到outputStream里面去
                        count = bis.read(buffer)
                        while (count != -1) {
                            bos.write(buffer, 0, count)
                            total += count
                            if (lengthOfFile > 0) {
                                // Truncating percentage, e.g. 4096 of 8192 bytes gives 50; an
                                // event goes out only when the value changes, so at most 101 are
                                // sent.
                                currentLength =
                                    (total.toFloat() / lengthOfFile.toFloat() * 100f).toInt() //计算当前百分比
                                if (progress != currentLength) {
                                    progress = currentLength
                                    EventBus.getDefault()
                                        .post(AppVersionProcessData(progress, update.absolutePath))
                                }
                            }
                            count = bis.read(buffer)
                        }
                        // Reached only after the loop ends without an exception.
                        updateFile = update.absolutePath
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    EventBus.getDefault()
                        .post(AppVersionProcessData(-4, e.message ?: "下载异常"))
                } finally {
                    try {
                        bis?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        bos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // Runs on normal completion, failure or cancellation alike, so -5 also follows a -4
            // event or a non-200 response.
            job?.invokeOnCompletion {
                Log.e("DownLoadService", "invokeOnCompletion")
                EventBus.getDefault()
                    .post(AppVersionProcessData(-5, "安装apk"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EventBus.getDefault()
                .post(AppVersionProcessData(-4, e.message ?: "下载异常"))
        }
    }


    /**
     * 安装新版APK
     */
    fun installAPK() {
        Log.e("DownLoadService", "installAPK")
        // Nothing happens until a successful download has recorded updateFile.
        if (updateFile.isEmpty()) {
            return
        }
        try {
            // The path is rebuilt from appName instead of read from updateFile; it points to the
            // same location the download wrote to.
            val destination = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
            val fpath = File(destination.path)
            val sFileName = "$appName.apk"
            val file = File(fpath, sFileName)
            val install = Intent(Intent.ACTION_VIEW)
            // NEW_TASK is needed because the activity is started from a Service context, not an
            // Activity.
            install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            //7.0 以上包名 .fileProvider
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Resetting flags drops the read grant added above, so it is added again after the
                // content URI is built.
                install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val apkUri = FileProvider.getUriForFile(
                    this@DownLoadService,
                    "com.velrarix.ihairhelmet4.fileProvider", file
                )
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                install.setDataAndType(apkUri, "application/vnd.android.package-archive")
                Log.e("DownLoadService", "installAPK: $apkUri")
            } else {
                Log.e("DownLoadService", "file://$updateFile")
                install.setDataAndType(
                    Uri.parse("file://$updateFile"),
                    "application/vnd.android.package-archive"
                )
            }
            // After the installer is launched, the service stops itself and AppUtils.exit() is
            // called.
            startActivity(install)
            stopSelf()
            AppUtils.exit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling still fires the invokeOnCompletion handler, so -5 is posted here as well.
        job?.cancel()
        Log.e("DownLoadService", "onDestroy")
    }

}
