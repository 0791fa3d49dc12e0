/*
 * Compose and Android helpers that read painter, string and string-array resources, convert
 * between dp and px using the current screen density, and render a Drawable into an ImageBitmap.
 */
package com.velrarix.core_common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

object ResourceUtils {


    @Composable
    fun getPainter(id: Int): Painter {
        return painterResource(id)
    }

    @Composable
    fun getString(id: Int) = stringResource(id)

    @Composable
    fun getStringArray(id: Int) = stringArrayResource(id = id)

    /**
     * Dp(id.toFloat()).value is just id as a Float, so this returns id times density as a Float,
     * e.g. 10 at density 2.0 gives 20f.
     */
    @Composable
    fun dp2px(id: Int) = Dp(id.toFloat()).value * LocalDensity.current.density

    /**
     * Divides by density and returns a plain Float, not a Dp: 30 at density 3.0 gives 10f.
     */
    @Composable
    fun px2dp(id: Int) = Dp(id / LocalDensity.current.density).value


    /**
     * The Drawable needs a positive intrinsic width and height, because Bitmap.createBitmap
     * rejects zero or negative sizes.
     */
    fun drawableToBitmap(drawable: Drawable): ImageBitmap {
        val w: Int = drawable.intrinsicWidth
        val h: Int = drawable.intrinsicHeight
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap.asImageBitmap()
    }

}
