/*
 * Finds the Window that hosts a view and sets its background dim amount. The lookup prefers a
 * DialogWindowProvider parent and otherwise walks the Context chain to an Activity.
 */
package com.velrarix.core_common.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.compose.ui.window.DialogWindowProvider

private fun findWindowFromContext(context: Context): Window? {
    var ctx = context
    // Each step unwraps one ContextWrapper layer. A context that is neither an Activity nor a
    // wrapper ends the search with null.
    while (ctx !is Activity) {
        if (ctx !is ContextWrapper) return null
        ctx = ctx.baseContext
    }
    return ctx.window
}

// 文件内私有的顶层函数，用于从View树向上查找Window
private fun findWindowFromView(view: View): Window? {
    if (view.parent is DialogWindowProvider) {
        return (view.parent as DialogWindowProvider).window
    }
    // 如果以上方式失败，则遍历 Context 链（作为保底方案）
    return findWindowFromContext(view.context)
}

// 文件内私有的顶层函数，用于设置遮罩层暗度
private suspend fun setLoadingDialogDimAmount(curView: View, dimAmount: Float) {
    runCatching {
        // Because runCatching is inline, this return exits the whole function. When no window is
        // found, nothing changes.
        val window = findWindowFromView(curView) ?: return

        // 现在可以安全地操作Window了
        val params = window.attributes
        params.dimAmount = dimAmount
        // The attributes are assigned back so the window applies the new dimAmount. Any thrown
        // error is only printed.
        window.attributes = params
    }.onFailure {
        it.printStackTrace()
    }
}
