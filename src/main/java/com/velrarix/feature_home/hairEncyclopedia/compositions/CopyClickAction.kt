/*
 * Wraps a copy tap as a plain () -> Unit, so it can be passed anywhere a click lambda is expected.
 */
package com.velrarix.feature_home.hairEncyclopedia.compositions

import android.content.Context
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.example.common_tools.utils.ToastUtils

internal class CopyClickAction(
    private val clipboardManager: ClipboardManager,
    private val item: String,
    private val context: Context,
    private val onClickCopy: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        click()
    }

    private fun click() {
        // The clipboard write and the toast always run before the optional callback, which is
        // skipped when it is null.
        clipboardManager.setText(AnnotatedString(item))
        ToastUtils.showShort(context, "复制成功")
        onClickCopy?.invoke()
    }
}
