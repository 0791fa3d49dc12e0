/*
 * No-op (Boolean) -> Unit that accepts its argument and ignores it.
 */
package com.velrarix.core_common.compose

private object AppUpdateDialogNoOpBoolean : ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) {}
}
