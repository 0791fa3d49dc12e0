/*
 * Draws the body of one after-sales card: the product image with its name and options beside it,
 * then a row with the application time and an apply button. Which button appears depends on
 * data.afterSaleExpire. When it is true, a cancel-styled button opens a two-choice dialog whose
 * confirm goes to ContactServiceDialogAction and whose cancel goes to DismissDialogAction.
 * Otherwise a positive button routes to the apply screen, passing the item in a Bundle.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.HelmetPositiveButton
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.compositions.LeftImageBox
import com.velrarix.feature_home.order.model.AfterSaleItemData
import unnamed.HelmetTheme

/**
 *售后条目卡片内容
 */
internal class AfterSalesItemColumnContent(
    private val data: AfterSaleItemData,
    private val activity: OrderAfterSalesActivity
){
    /**
     * Because invoke is an operator, an instance is called like a composable, for example
     * AfterSalesItemColumnContent(data, activity)(this) inside a Column; the columnScope argument
     * is not referenced in the body.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        //左侧图片box
        LeftImageBox(
            url = data.productImage
        ) { Column { //布局右侧商品信息
            // The Column stacks the name at 12sp in the content color above the options at 10sp in
            // the hint color.
            HelmetTextContent(text = data.productName, color = HelmetTheme.colors.textContent, fontSize = 12.sp)
            HelmetTextContent(text = data.productOptions, color = HelmetTheme.colors.textHint, fontSize = 10.sp)
        } }
        // The time goes in the content slot and the button in the right slot; the 45dp end padding
        // on the time text keeps a gap before the right slot.
        HelmetItem(
            modifier = Modifier.padding(top = 10.dp),
            content = {
                //申请时间
                HelmetTextContent(text = "申请时间：${data.applyTime}", color = HelmetTheme.colors.textAffiliated, fontSize = 10.sp, modifier = Modifier.padding(end = 45.dp))
            },
            right = {
                if (data.afterSaleExpire){// 是否已过售后申请时效
                    // On an expired item the button keeps the same label but only opens a dialog
                    // and never navigates.
                    HelmetCancelButton(text = "申请售后",
                        modifier = Modifier.padding(start = 10.dp),
                    ){
                        // Confirm hands off to ContactServiceDialogAction with this activity;
                        // cancel runs DismissDialogAction.
                        DialogManager.showNormalDoubleDialog(activity,"抱歉，您已错过售后申请时效","",agree = ResourcesUtils.getString(
                            R.string.customer),agreeClick = ContactServiceDialogAction(activity),cancel = ResourcesUtils.getString(R.string.cancel),cancelClick = DismissDialogAction )

                    }
                }else{
                    HelmetPositiveButton(
                        text = "申请售后"
                    ) {
                        // The extra keys are plain string literals, so renaming any of them means
                        // changing every place that reads them.
                        ActivityManager.router(
                            "/Home/OrderApplyAftersales",
                            Bundle().apply {
                                // putParcelable compiles only because AfterSaleItemData is
                                // Parcelable.
                                putParcelable("param_parcelable", data)// 售后数据
                                putString("param_string", data.orderStatus)// 订单状态
                                putString("param_type", "afterSale")// 申请类型
                            })
                    }
                }
            },
            contentPadding = PaddingValues(0.dp)
        )
    }
}
