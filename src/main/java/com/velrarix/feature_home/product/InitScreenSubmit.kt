/*
 * Submit callback for the question field: empty input shows a toast, and otherwise the text is
 * sent with the product id and the field is reset.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.focus.FocusManager

import com.example.common_tools.utils.ToastUtils
import com.velrarix.feature_home.product.model.ProductDtlData

/**
 * 产品初始页面-评论内容提交
 */
internal class InitScreenSubmit(
    private val activity: AskEveryoneActivity,
    private val product: ProductDtlData,
    private val focusManager: FocusManager
) : Function0<Unit> {
    override fun invoke() {
        // Null and empty both count as no input, but text made only of whitespace is still
        // submitted.
        if (activity.commentContent.isNullOrEmpty()) {
            ToastUtils.showShort("请输入提问内容")
        } else {
            activity.viewModel.askQuestion(product.id, activity.commentContent)
            // Both the view model's text and commentContent are cleared so they stay in step, and
            // a second tap without new typing hits the empty check.
            activity.viewModel.onEditChange("")
            activity.commentContent = ""
            //清除焦点
            focusManager.clearFocus()
        }
    }
}
