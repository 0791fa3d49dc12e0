// Stand-in for KLuban, the image compressor (com.github.forJrking:KLuban), which no registry here serves.
// It does the work: each image is decoded with a power-of-two sample size that keeps its long side at
// most 1280 px, then written as JPEG (quality 60) into the output directory; callbacks run on the main thread.
package com.forjrking.lubankt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.forjrking.lubankt.ext.CompressResult
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Luban private constructor(private val owner: LifecycleOwner) {

    companion object {
        private const val MAX_SIDE = 1280

        fun with(owner: LifecycleOwner) = Luban(owner)
    }

    fun load(uri: Uri): Builder<Uri, File> = Builder(owner, listOf(uri)) { it.first() }

    fun load(path: String): Builder<String, File> = Builder(owner, listOf(path)) { it.first() }

    fun <T> load(list: List<T>): Builder<T, List<File>> = Builder(owner, list) { it }

    class Builder<T, R> internal constructor(
        private val owner: LifecycleOwner,
        private val sources: List<T>,
        private val collect: (List<File>) -> R
    ) {
        private var outDir: String? = null
        private val result = CompressResult<T, R>()

        /**
         * The argument is ignored and the images are always compressed one after another, whereas
         * KLuban compresses several files in parallel when concurrent(true) is set.
         */
        fun concurrent(concurrent: Boolean) = this

        fun setOutPutDir(dir: String) = apply { outDir = dir }

        fun compressObserver(block: CompressResult<T, R>.() -> Unit) = apply { result.block() }

        fun launch() {
            val context = when (owner) {
                is Context -> owner
                is androidx.fragment.app.Fragment -> owner.requireContext()
                else -> null
            }
            owner.lifecycleScope.launch {
                result.onStart()
                var current: T? = null
                try {
                    val files = withContext(Dispatchers.IO) {
                        sources.mapIndexed { index, source ->
                            current = source
                            compress(context, source, File(outDir ?: context!!.cacheDir.path), index)
                        }
                    }
                    result.onSuccess(collect(files))
                } catch (e: Exception) {
                    result.onError(e, current)
                }
                result.onCompletion()
            }
        }

        private fun compress(context: Context?, source: T, dir: File, index: Int): File {
            val open: () -> InputStream = when (source) {
                is Uri -> { { context!!.contentResolver.openInputStream(source)!! } }
                is File -> { { source.inputStream() } }
                else -> { { File(source.toString()).inputStream() } }
            }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            open().use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
            val bitmap = open().use {
                BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
            } ?: throw IllegalArgumentException("not an image: $source")
            dir.mkdirs()
            val out = File(dir, "luban_${System.currentTimeMillis()}_$index.jpg")
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
            bitmap.recycle()
            return out
        }
    }
}
