/*
 * Resolves storage paths and picture Uris on app-specific and shared external storage. Overloads
 * without a Context take it from AppUtils and pass it to the Context variants. Directory lookups
 * create missing folders. Picture Uris come from MediaStore on Android 10 and later and from
 * FileProvider before that. The firmware path is computed once, when the object is first
 * initialized.
 */
package com.velrarix.core_common.manager

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.velrarix.core_common.utils.AppUtils
import java.io.File

/**
 * 文件管理类
 */
object FileManager {
    private val context: Context
        get() = AppUtils.getContext()

    /**
     * 获取应用专属目录下指定类型目录的绝对路径
     */
    fun getExternalFilesDir(type: String): String {
        return getExternalFilesDir(context, type)
    }

    fun getExternalFilesDir(context: Context, type: String): String {
        // If the directory is unavailable, getExternalFilesDir returns null, and toString on that
        // nullable value gives the text "null" rather than a path.
        return context.getExternalFilesDir(type).toString()
    }

    /**
     * 获取公有目录下指定类型目录的绝对路径
     */
    fun getExternalStorageDirectory(type: String): String? {
        return getExternalStorageDirectory(context, type)
    }

    /**
     * Returns the public directory for type and creates it if needed. If that is null or still
     * missing, it uses the app-specific directory instead, and returns null only when that is null
     * too.
     */
    fun getExternalStorageDirectory(context: Context, type: String): String? {
        var file = Environment.getExternalStoragePublicDirectory(type)
        if (file != null && !file.exists()) {
            file.mkdirs()
        }
        if (file == null || !file.exists()) {
            file = context.getExternalFilesDir(type)
            if (file != null && !file.exists()) {
                file.mkdirs()
            }
        }
        return file?.toString()
    }

    @JvmStatic
    fun createPicturesUri(context: Context, authority: String, directoryName: String?, fileName: String): Uri? {
        // From Android 10 (Q) a MediaStore row is inserted and authority is ignored. Before that,
        // a File under the public Pictures folder is wrapped by FileProvider.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            createPicturesUriQ(context, directoryName, fileName)
        } else {
            val picturesFile =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)// 获取系统的Pictures目录
            if (!picturesFile.exists()) {
                picturesFile.mkdirs()
            }
            var file = picturesFile
            if (directoryName != null) {
                file = File(picturesFile, directoryName)
            }
            if (!file.exists()) {
                file.mkdirs()// 先创建存放图片的子目录
            }
            file = File(file, fileName)
            return FileProvider.getUriForFile(context, authority, file)
        }
    }

    private fun createPicturesUriQ(context: Context, directoryName: String?, fileName: String): Uri? {
        // 先设置好要添加的图片内容。
        var time = System.currentTimeMillis()
        // MediaStore date columns hold seconds, so milliseconds are divided by 1000. The expiry
        // adds 86400 seconds, which is one day.
        time = time / 1000

        // A directoryName of "Shots" gives the relative path Pictures/Shots, while null puts the
        // image directly in Pictures.
        val values = ContentValues()
        // 父目录。
        values.put(MediaStore.Images.Media.RELATIVE_PATH,
                directoryName?.let { Environment.DIRECTORY_PICTURES + File.separator + it } ?: Environment.DIRECTORY_PICTURES)
        // 文件名。
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
        // 文件类型。
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // 创建时间。
        values.put(MediaStore.Images.Media.DATE_ADDED, time)
        // 修改时间。
        values.put(MediaStore.Images.Media.DATE_MODIFIED, time)
        // 过期时间。
        values.put(MediaStore.Images.Media.DATE_EXPIRES, time + 86400)
        // 标记为“未决”状态
        values.put(MediaStore.Images.Media.IS_PENDING, 1)
        // 获取ContentResolver，EXTERNAL_CONTENT_URI参数表明向外部存储添加文件。
        val contentResolver = context.contentResolver
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    var HELMET_FIRMWARE_FILE_NAME = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "helmet_firmware_package"

    fun getHelmetFirmwareFile(): File {
        return File(HELMET_FIRMWARE_FILE_NAME)
    }
}
