/*
 * Adapts an onDismiss callback to the Function0<Boolean> shape, so a caller always gets true once
 * it has run.
 */
package com.velrarix.core_common.compose

/**
 * 调用 onDismiss 后返回 true
 */
internal class BottomDrawerScrimClickDismiss(private val onDismiss: () -> Unit) : Function0<Boolean> {
    override fun invoke(): Boolean {
        onDismiss()
        return true
    }
}
