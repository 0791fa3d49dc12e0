package com.velrarix.feature_home.presell

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.compose.HelmetImageClose
import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.order.viewModel.ConfirmOrderUiState

import dagger.hilt.android.AndroidEntryPoint

/**
 * @description 预售支付订单界面
 */
@AndroidEntryPoint
class PreSellConfirmOrderActivity : HelmetBaseComposeActivity() {

    //预售信息
    private lateinit var mPreSellInfoBean: PreSellInfoBean
    override fun onBackPressed() {
        // With no discount price there is nothing to warn about, so the page closes at once.
        // Otherwise closing waits for the dialog.
        if (getDiscountPrice().isNullOrEmpty()) finish() else {
            //提示用户预售直降金额，确认是否取消支付
            val text = "您预售的商品直降" + getDiscountPrice() + "元真的要取消支付吗？"
            // The red span runs from the first "直" up to, but not including, the first "真", so it
            // covers "直降", the price and "元".
            val stringBu = SpannableString(text)
            //部分文字颜色处理
            stringBu.setSpan(
                ForegroundColorSpan(this.getColor(com.velrarix.core_common.R.color.text_red)),
                text.indexOf("直"),
                text.indexOf("真"),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // "继续支付" only closes the dialog and keeps the order page open. Only "残忍取消" also
            // finishes the activity.
            DialogManager.showNormalDoubleDialogPreSell(
                this,
                stringBu,
                "好价不等人，预售活动即将过期",
                leftText = "继续支付",
                leftClick = { dialog, _ ->
                    dialog.dismissDialog()
                },
                rightText = "残忍取消",
                rightClick = { dialog, _ ->
                    dialog.dismissDialog()
                    finish()
                }
            )
        }
    }


    /**
     * 侧边抽屉
     */
    @Composable
    private fun DrawerInvoice(state: ConfirmOrderUiState, modifier: Modifier) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HelmetItem(
                onLeftComposable = {},
                onTitleComposable = {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // drawerCloseClick() is called during composition, and its result is
                        // passed as the click handler.
                        HelmetImageClose(modifier = Modifier, onClick = drawerCloseClick())
                    }
                }
            )
            //内容区
            LazyColumn(
                modifier = Modifier.weight(1f),
                content = drawerInvoiceList(state)
            )
            //底部确定按钮
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The list above takes weight(1f), so this button row sits at the bottom of the
                // drawer.
                HelmetPrimaryButton(
                    text = "确定",
                    modifier = Modifier.fillMaxWidth(),
                    onClick = confirmClick(state = state)
                )
            }
        }
    }
}
