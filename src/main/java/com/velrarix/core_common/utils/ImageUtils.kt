/*
 * Compresses images with Luban into an "image" folder under the Pictures directory given by
 * FileUtils, and builds cover URLs for videos stored on OSS. Each compress overload ties its job
 * to a LifecycleOwner, sets concurrent to false, and writes output to the path from getImageDir.
 * The Uri and String overloads forward single-file success and errors to the caller's lambdas. The
 * list overload hands the whole CompressResult callback straight to Luban. getImageDir creates the
 * folder on demand, so each compress call makes sure the folder exists before launching.
 */
package com.velrarix.core_common.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.LifecycleOwner
import com.example.common_tools.utils.FileUtils
import com.forjrking.lubankt.Luban
import com.forjrking.lubankt.ext.CompressResult
import java.io.File

object ImageUtils {
    private const val mImageDir = "image"
    private const val mZipDir = "Luban"

    private val mPathSeparator = File.separator

    fun init(app: Context) {

    }

    fun compress(owner: LifecycleOwner, uri: Uri, onSuccess: (File) -> Unit, onError: (Throwable, Uri?) -> Unit) {
        Luban.with(owner)
            .load(uri)
            .concurrent(false)
            .setOutPutDir(getImgPath())
            .compressObserver {
                this.setOnSuccess {
                    onSuccess(it)
                }
                this.setOnStart {
                }
                this.setOnCompletion {
                }
                this.setOnError { e, s ->
                    onError(e, s)
                }
            }.launch()
    }

    fun compress(owner: LifecycleOwner, string: String, onSuccess: (File) -> Unit, onError: (Throwable, String?) -> Unit) {
        Luban.with(owner)
            .load(string)
            .concurrent(false)
            .setOutPutDir(getImgPath())
            .compressObserver {
                setOnSuccess {
                    onSuccess(it)
                }
                setOnError { e, s ->
                    onError(e, s)
                }
            }.launch()
    }

    fun <T> compress(
        owner: LifecycleOwner,
        list: List<T>,
        compressResult: (CompressResult<T, List<File>>) -> Unit
    ) {
        Luban.with(owner)
            .load(list)
            .concurrent(false)
            .setOutPutDir(getImgPath())
            .compressObserver(compressResult).launch()
    }

    // 压缩输出目录
    private fun getImgPath(): String {
        return getImageDir().absolutePath
    }

    //  创建目录
    fun getImageDir(): File {
        // The path joins the external Pictures directory, "image" and a trailing separator;
        // java.io.File drops that trailing separator.
        val file = File(
            FileUtils.getExternalFilesDir(
                AppUtils.getContext(), Environment.DIRECTORY_PICTURES
            ) + mPathSeparator + mImageDir + mPathSeparator
        )
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * 获取视频的截图：OSS 原地址后面加上 x-oss-process 参数，
     * 取第 10s 的截图，宽度 800
     */
    fun getCoverImgUrl(type: String, url: String): String {
        // Only the exact, case-sensitive type "video" gets the snapshot parameter appended; any
        // other type, "Video" included, returns the URL unchanged.
        return if (type == "video") {
            "$url?x-oss-process=video/snapshot,t_10000,m_fast,w_800"
        } else url
    }
}
