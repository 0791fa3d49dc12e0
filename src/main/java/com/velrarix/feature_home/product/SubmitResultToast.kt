/*
 * Shows a short toast only when the submission result is true; false does nothing.
 */
package com.velrarix.feature_home.product

import com.example.common_tools.utils.ToastUtils

//提交结果为true时提示等待审核
internal object SubmitResultToast : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            ToastUtils.showShort("提交成功，等待审核")
        }
    }
}
