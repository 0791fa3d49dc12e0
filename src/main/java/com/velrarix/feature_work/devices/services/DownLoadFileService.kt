/*
 * Downloads a file from a URL given in the start intent into the app's external Downloads
 * directory, and reports the outcome over EventBus as FileBinData events. onStartCommand reads the
 * FileSrc and FileName extras into fields. downloadUpdateFile then sets up a GET connection on the
 * calling thread and hands connecting, status checking and streaming to an async coroutine on the
 * IO dispatcher. While streaming, it posts percentage progress with the file's absolute path, and
 * failures post -4 with the exception message. A -5 event follows once the coroutine ends either
 * way, and job keeps the coroutine so onDestroy can cancel it.
 */
package com.velrarix.feature_work.devices.services

import android.app.Service
import android.content.Intent
import android.os.Environment
import android.os.IBinder
import android.os.StrictMode
import android.util.Log
import com.velrarix.feature_work.devices.applicator.work.FileBinData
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

class DownLoadFileService : Service() {
    lateinit var mFileUrl:String
    lateinit var mFileName:String
    /**
     * Set to the saved file's absolute path only after the whole body has been written.
     */
    var updateFile=""
    /**
     * Holds only the latest download, because each start command replaces it, so onDestroy cancels
     * just that one.
     */
    var job: Deferred<Unit>? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e("DownLoadService","onStartCommand")
        if (intent == null) return START_NOT_STICKY
        // Both extras are required: a missing bundle or key fails the !! assertions before any
        // download starts.
        mFileUrl= intent?.extras!!.getString("FileSrc")!!
        mFileName= intent.extras!!.getString("FileName")!!
        downloadUpdateFile(mFileUrl)
        return super.onStartCommand(intent, flags, startId)
    }

    private fun downloadUpdateFile(appUrl: String) {
        try {
            Log.e("DownLoadService","downloadUpdateFile")
            // connect() below runs on the IO dispatcher; permitAll keeps StrictMode from
            // rejecting network calls on this thread.
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder().permitAll().build()
            )
            val url = URL(appUrl)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.readTimeout = 50000
            // Asking for identity encoding keeps the body uncompressed, so contentLength can match
            // the bytes counted below.
            urlConnection.setRequestProperty("Accept-Encoding", "identity")
            // The connection, response code and body are all handled on the IO dispatcher.
            job=CoroutineScope(Dispatchers.IO).async {
                var input: BufferedInputStream? = null
                var fos: BufferedOutputStream? = null
                try {
                    urlConnection.connect()
                    if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                        input = BufferedInputStream(urlConnection.inputStream)
                        val path = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
                        val folder = File(path)
                        if (!folder.exists()) {
                            folder.mkdirs()
                        }
                        val apkFile = File(folder, mFileName)
                        // Canonical paths resolve segments such as .., so a FileName that would
                        // land outside the Downloads folder is rejected. The IOException reaches
                        // the catch below and is posted as -4.
                        if (!apkFile.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
                            throw IOException("Invalid file name: $mFileName")
                        }
                        if (!apkFile.exists()) {
                            apkFile.createNewFile()
                        }
                        Log.e("DownLoadService","path= "+apkFile.absolutePath)
                        fos = BufferedOutputStream(FileOutputStream(apkFile))
                        val data = ByteArray(1024 * 8)
                        // contentLength is -1 when the server sends no length, and then no
                        // progress events are posted.
                        val total = urlConnection.contentLength.toLong()
                        var count: Int
                        var progress: Int
                        var lastProgress = -1
                        count = 0
                        var len: Int
                        while ((input.read(data).also { len = it }) != -1) {
                            fos.write(data, 0, len)
                            count += len
                            if(total>0){
                                // For example, 4096 of 8192 bytes gives 50. The float division
                                // keeps partial progress from truncating to 0.
                                progress = (count.toFloat() / total * 100).toInt()
                                // post only when the percentage changes
                                if (lastProgress != progress) {
                                    EventBus.getDefault().post(FileBinData(progress, apkFile.absolutePath))
                                    lastProgress = progress
                                }
                            }
                        }
                        updateFile = apkFile.absolutePath
                    } else {
                        throw IOException("HTTP " + urlConnection.responseCode)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    EventBus.getDefault().post(FileBinData(-4, e.message?:"下载异常"))
                } finally {
                    // Each stream closes in its own try, so a failure closing input still lets fos
                    // close.
                    try {
                        input?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // Runs after success, failure or cancellation, so a -5 event also follows any -4
            // event.
            job?.invokeOnCompletion {
                Log.e("DownLoadService","invokeOnCompletion")
                EventBus.getDefault().post(FileBinData(-5, "下载完成"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Catches errors raised before the coroutine starts, such as a malformed URL or a
            // failing openConnection.
            EventBus.getDefault().post(FileBinData(-4, e.message?:"下载异常"))
        }



    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        Log.e("DownLoadService","onDestroy")
    }
}
