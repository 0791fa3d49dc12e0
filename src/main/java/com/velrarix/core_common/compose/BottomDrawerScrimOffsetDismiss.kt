/*
 * Adapts onDismiss to a one-argument Offset handler; the Offset is ignored, so every call
 * dismisses wherever it happened.
 */
package com.velrarix.core_common.compose

import androidx.compose.ui.geometry.Offset

/**
 * 关闭底部抽屉遮罩（对应 onDismiss）
 */
internal class BottomDrawerScrimOffsetDismiss(private val onDismiss: () -> Unit) :
    Function1<Offset, Unit> {
    override fun invoke(it: Offset) {
        onDismiss()
    }
}
