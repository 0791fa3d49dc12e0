/*
 * Handles a choice from the share dialog by hiding the dialog first and then acting on the chosen
 * option.
 */
package com.velrarix.feature_home.product

import com.example.common_tools.utils.ToastUtils
import com.velrarix.feature_home.product.model.ProductDetailData

class ShareDialogResultHandler(
    private val activity: BaseProductDetailActivity,
    private val productDetail: ProductDetailData
) : (Int) -> Unit {
    override fun invoke(choice: Int) {
        activity.viewModel.isShowShareDialog(false)
        // Choices 1 and 2 share to two different channels and choice 3 only shows a toast. Any
        // other value just closes the dialog.
        when (choice) {
            1 -> activity.shareProduct("wechat", productDetail)
            2 -> activity.shareProduct("wechat_moments", productDetail)
            3 -> ToastUtils.showShort("保存成功")
        }
    }
}
