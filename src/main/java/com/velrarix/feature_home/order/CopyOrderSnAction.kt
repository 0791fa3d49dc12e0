/*
 * Copies the order's sn into the Compose clipboard and then shows a short confirmation toast, all
 * as a no-argument callback.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

import com.example.common_tools.utils.ToastUtils
import com.velrarix.feature_home.order.model.DetailOrderInfo

internal class CopyOrderSnAction(
    private val cm: ClipboardManager,
    private val orderInfo: DetailOrderInfo
) : Function0<Unit> {

    /**
     * run only sequences the toast after setText.
     */
    override fun invoke() = cm.setText(AnnotatedString(orderInfo.sn)).run {
        ToastUtils.showShort("复制成功")
    }
}
