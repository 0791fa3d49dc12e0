/*
 * Contract for a blur backend: lifecycle hooks, bitmap blur by radius, canvas drawing, and its
 * supported bitmap config.
 */
package com.dralerex.blur_shape

import android.graphics.Bitmap
import android.graphics.Canvas

interface RenderBlur {
    fun canModifyBitmap(): Boolean
    fun onResume()
    fun onDestroy()
    fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap
    fun render(canvas: Canvas, bitmap: Bitmap)
    fun getSupportedBitmapConfig(): Bitmap.Config
}
