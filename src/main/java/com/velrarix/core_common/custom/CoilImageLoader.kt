/*
 * Adapts Coil to the UnicornImageLoader interface. loadImageSync answers only from Coil's shared
 * memory cache, while loadImage runs a full Coil request on the IO dispatcher and hands the bitmap
 * or a failure to the listener on the main thread. Both go through the application context
 * captured at construction.
 */
package com.velrarix.core_common.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.memory.MemoryCache
import coil.request.ImageRequest
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoilImageLoader (mContext: Context) : UnicornImageLoader {

    lateinit var mContext: Context

    init {
        // Keeping only the application context means a passed-in activity is not held by the
        // loader.
        this.mContext = mContext.applicationContext
    }

    override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
        // Answers from Coil's memory cache only, as blocking here on the main thread would stall
        // Coil's own main-thread steps; on a miss the caller loads through loadImage.
        return uri?.let { Coil.imageLoader(mContext).memoryCache?.get(MemoryCache.Key(it))?.bitmap }
    }

    override fun loadImage(uri: String?, width: Int, height: Int, listener: ImageLoaderListener?) {

        val request: ImageRequest = ImageRequest.Builder(mContext)
            .data(uri)
            .allowHardware(false)
            .build()

        val bitmapDeff = CoroutineScope(Dispatchers.IO).launch {
            val loader = Coil.imageLoader(mContext)
            val result: Drawable? = loader.execute(request).drawable
            val bitmap = result?.toBitmap()
            withContext(Dispatchers.Main) {
                // A null listener also falls into the else branch, where the safe call makes it a
                // no-op.
                if (bitmap != null && listener != null) {
                    listener.onLoadComplete(bitmap)
                } else {
                    listener?.onLoadFailed(Throwable("coil load bitmap error"))
                }
            }
        }
    }
}
