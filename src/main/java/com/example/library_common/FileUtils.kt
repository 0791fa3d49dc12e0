/*
 * Resolves external storage directory paths and creates Uris for saving PNG images into the shared
 * Pictures area. Overloads without a Context pass Common.mContext, so Common.initialize must have
 * run first. getExternalStorageDirectory prefers the public directory and falls back to the app's
 * own external files directory. createPicturesUri chooses by Android version: Q and later insert a
 * pending MediaStore row, while older versions build a File under public Pictures and wrap it with
 * FileProvider.
 */
package com.example.library_common

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import com.example.library_common.init.Common
import java.io.File

object FileUtils {
    /**
     * 路径不存在的文件夹自动创建
     */
    @JvmStatic
    fun getExternalFilesDir(type: String): String {
        // Reading the lateinit Common.mContext before Common.initialize has run throws
        // UninitializedPropertyAccessException.
        return getExternalFilesDir(Common.mContext, type)
    }

    /**
     * 路径不存在的文件夹自动创建
     */
    @JvmStatic
    fun getExternalFilesDir(context: Context, type: String): String {
        return "${context.getExternalFilesDir(type)}"
    }

    /**
     * 路径不存在的文件夹自动创建
     */
    @JvmStatic
    fun getExternalStorageDirectory(type: String): String? {
        return getExternalStorageDirectory(Common.mContext, type)
    }

    /**
     * 路径不存在的文件夹自动创建
     */
    @JvmStatic
    fun getExternalStorageDirectory(context: Context, type: String): String? {
        // The public directory is tried first; if it is null or mkdirs could not create it,
        // exists() stays false and the app-specific directory is used instead.
        var file = Environment.getExternalStoragePublicDirectory(type)
        file?.let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        if (file == null || !file.exists()) {
            file = context.getExternalFilesDir(type)
            file?.let {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
        }
        // Null only when both lookups returned null.
        return file?.toString()
    }

    @JvmStatic
    fun createPicturesUri(
        context: Context,
        authority: String,
        directoryName: String?,
        fileName: String
    ): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            createPicturesUriQ(context, directoryName, fileName)
        } else {
            var dirs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            if (!dirs.exists()) {
                dirs.mkdirs()
            }
            directoryName?.let {
                dirs = File(dirs, directoryName)
            }
            if (!dirs.exists()) {
                dirs.mkdirs()
            }
            val file = File(dirs, fileName)
            // Only the directories are created here, not the file. The authority must match a
            // FileProvider configured for the app, or getUriForFile throws.
            FileProvider.getUriForFile(context, authority, file)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private fun createPicturesUriQ(
        context: Context,
        directoryName: String?,
        fileName: String
    ): Uri? {
        // Milliseconds; the MediaStore date columns below take seconds, hence the division by
        // 1000.
        var now = System.currentTimeMillis()
        val values = ContentValues()
        var relativePath = Environment.DIRECTORY_PICTURES
        directoryName?.let {
            relativePath = Environment.DIRECTORY_PICTURES + File.separator + directoryName
        }
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        values.put(
            MediaStore.MediaColumns.DISPLAY_NAME,
            fileName
        )
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        values.put(MediaStore.MediaColumns.DATE_ADDED, now / 1000)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, now / 1000)
        // Expiry is one day later: 24*60*60*1000 = 86,400,000 ms, so DATE_EXPIRES ends up as
        // DATE_ADDED + 86,400.
        now += 24 * 60 * 60 * 1000
        values.put(MediaStore.MediaColumns.DATE_EXPIRES, now / 1000)
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        val contentResolver = context.contentResolver
        // Returns null if the insert fails. The row stays pending until a caller writes the data
        // and clears IS_PENDING.
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

}
