/*
 * Copies the stored string to the Compose clipboard when invoked, shows a short toast, and only
 * then runs the optional extra callback.
 */
package com.velrarix.feature_home.compositions

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

import com.example.common_tools.utils.ToastUtils

class CopyClickAction(
    private val clipboardManager: ClipboardManager,
    val item: String,
    private val onClickCopy: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        clipboardManager.setText(AnnotatedString(item))
        ToastUtils.showShort("复制成功")
        onClickCopy?.invoke()
    }
}
