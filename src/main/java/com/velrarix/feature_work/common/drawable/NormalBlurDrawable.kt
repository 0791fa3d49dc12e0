/*
 * A ShapeDrawable whose shape is a BlurShape sampling the parent behind the child view, tinted
 * faint white.
 */
package com.velrarix.feature_work.common.drawable

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.view.View
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.dralerex.blur_shape.BlurShape

class NormalBlurDrawable(parentView: View, selfView: View) : ShapeDrawable() {
    init {
        // Tint alpha is (0.08f * 255).toInt() = 20 of 255 on pure white, and the blur radius is
        // 10dp converted to pixels.
        shape = BlurShape(parentView, selfView, Color.argb((0.08f * 255).toInt(), 255, 255, 255))
        (shape as BlurShape).radius = DensityUtil.dp2px(10f)
    }
}
