package com.velrarix.core_common.utils

import android.content.Context
import java.io.IOException

object AssetUtils {

    /** The text of the asset file [fileName] (UTF-8); a missing or unreadable file gives "". */
    @JvmStatic
    fun getJson(context: Context, fileName: String): String = try {
        context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    } catch (e: IOException) {
        ""
    }
}
