package com.velrarix.feature_home.order

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.HelmetPositiveButton
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.compositions.LeftImageBox
import com.velrarix.feature_home.order.model.AfterSaleItemData

/**
 *售后条目卡片内容
 */
internal class AfterSalesItemColumnContent(
    private val data: AfterSaleItemData,
    private val activity: OrderAfterSalesActivity
): @Composable ColumnScope.() -> Unit {
    /**
     * Draws the product row, then the apply-time row whose after-sales button depends on
     * data.afterSaleExpire.
     */
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        //左侧图片box
        LeftImageBox(
            imageUrl = data.productImage,
            rounded = 90.dp
        ) { //布局右侧商品信息
            HelmetTextContent(text = data.productName, color = helmetText1323, fontSize = 12)
            HelmetTextContent(text = data.productOptions, color = helmetText9C7B, fontSize = 10)
        }
        HelmetItem(
            modifier = Modifier.padding(top = 10.dp),
            leftContent = {
                //申请时间
                HelmetTextContent(text = "申请时间：${data.applyTime}", color = helmetText5F5D, fontSize = 10, modifier = Modifier.padding(end = 45.dp))
            },
            rightContent = {
                if (data.afterSaleExpire){// 是否已过售后申请时效
                    // Past the after-sales window the button still shows, but it only opens a
                    // dialog and never routes anywhere.
                    HelmetCancelButton(text = "申请售后",
                        modifier = Modifier.padding(start = 10.dp),
                    ){
                        // Confirm hands off to ExpiredDialogConfirmAction with this activity;
                        // cancel runs ExpiredDialogCancelAction.
                        DialogManager.showNormalDoubleDialog(activity,"抱歉，您已错过售后申请时效","",confirmText = ResourcesUtils.getString(
                            R.string.customer),confirmAction = ExpiredDialogConfirmAction(activity),cancelText = ResourcesUtils.getString(R.string.cancel),cancelAction = ExpiredDialogCancelAction )

                    }
                }else{
                    HelmetPositiveButton(
                        text = "申请售后"
                    ) {
                        // Only items still inside the window reach the apply screen, carrying the
                        // bundle below.
                        ActivityManager.router(
                            "/Home/OrderApplyAftersales",
                            Bundle().apply {
                                // The whole item is passed as a Parcelable, so AfterSaleItemData
                                // must implement Parcelable.
                                putParcelable("param_parcelable", data)// 售后数据
                                putString("param_string", data.orderStatus)// 订单状态
                                // The type is fixed to "afterSale" for this entry point.
                                putString("param_type", "afterSale")// 申请类型
                            })
                    }
                }
            },
            paddingValues = PaddingValues(0.dp)
        )
    }
}
