package com.example.common_tools.utils

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Files for uploads; the app directories are com.example.library_common.FileUtils'.
 */
object FileUtils {

    fun getExternalFilesDir(context: Context, type: String): String =
        com.example.library_common.FileUtils.getExternalFilesDir(context, type)

    /**
     * The file behind uri: a file uri or a plain path is that file; other content is copied into
     * the cache directory under its last path segment.
     */
    suspend fun uriToFile(uri: Uri): File = withContext(Dispatchers.IO) {
        if (uri.scheme == null || uri.scheme == "file") {
            return@withContext File(uri.path!!)
        }
        val context = AppUtils.getAppContext()
        val file = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "upload")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        file
    }
}
