/*
 * Provides the folder for compressed images: an image subfolder under the app's Pictures external
 * files directory, created when missing.
 */
package com.example.library_common.controller

import android.os.Environment
import com.example.library_common.FileUtils
import java.io.File

/**
 * Description 压缩管理
 */
object ZipController {
    private const val mImageDir: String = "image"
    private const val mZipDir: String = "Luban"

    private val mPathSeparator: String = File.separator

    /**
     * 压缩图片目录
     */
    fun getImageDirPath(): String {
        return getImageDir().absolutePath
    }

    /**
     * 压缩图片目录
     */
    fun getImageDir(): File {
        // Example: <files>/Pictures + "/image/". File drops the trailing separator, and this path
        // depends on Common being initialized.
        val path: String =
            FileUtils.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + mPathSeparator + mImageDir + mPathSeparator
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }



}
