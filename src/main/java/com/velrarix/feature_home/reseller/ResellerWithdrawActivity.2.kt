package com.velrarix.feature_home.reseller

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Visibility
import com.velrarix.core_common.compose.HelmetBorderButton
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetText
import com.velrarix.core_common.compose.Helmet2TextArrowRight
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.HelmetTextFieldCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData
import com.velrarix.feature_home.reseller.model.WithderawInfoData
import com.velrarix.feature_home.reseller.viewModel.ResellerWithdrawViewModel
import com.velrarix.feature_user.R
import com.velrarix.feature_user.bank.model.BankItemData
import unnamed.HelmetTheme

@Composable
fun WithdrawCompose(
    amountInfo: WithderawInfoData?,
    onAmountChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onclick: () -> Unit,
) {
    // A null amountInfo renders nothing at all, not even an empty card, so the caller must supply
    // data before the section appears.
    if (amountInfo == null) return
    Column(
        modifier
            .background(HelmetTheme.colors.bgCard)
            .padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HelmetTextContent(text = "提现金额")
        Row(
            modifier = Modifier.padding(top = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            HelmetTextContent(text = "￥", fontSize = 30.sp)
            // The field displays amountInfo.practicalAmount and reports edits through
            // onAmountChange, so typed text shows only once the caller passes back an amountInfo
            // holding it. The Number keyboard limits what is offered, not what gets pasted.
            HelmetTextFieldCompose(
                text = amountInfo.practicalAmount, onValueChange = onAmountChange,
                textStyle = TextStyle(fontSize = 30.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
            )
        }

        GapVertical(modifier = Modifier.padding(top = 16.dp))
        // A null withdrawableAmount is shown as "0". Tapping the right-hand text only calls
        // onclick; filling the field with the full amount is up to the caller.
        HelmetItemText(
            text = "可提现金额${amountInfo.withdrawableAmount ?: "0"}元",
            rightText1 = "全部提现",
            modifier = Modifier.padding(top = 10.dp),
            rightColor1 = HelmetTheme.colors.textAffiliated,
            rightText1Color = HelmetTheme.colors.textPrimary,
            textSize = 12.sp,
            rightText1Size = 12.sp,
            onClickRight1 = { onclick() }
        )
    }
}


//绑定微信和支付宝
@Composable
fun BankInfoCompose(
    context: Context,
    resellerInfo: UserDistributionInfoData?,
    selectedIndex: MutableState<Int>,
    bankInfo: BankItemData,
    viewModel: ResellerWithdrawViewModel,
    modifier: Modifier
) {
    Column(
        modifier = Modifier
            .padding(top = 14.dp)
            .fillMaxWidth()
            .background(HelmetTheme.colors.bgCard),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(modifier = Modifier
            .padding(vertical = 14.dp)
            .fillMaxWidth()) {
            // There are five references for the WeChat row: icon, title, account line, bind button
            // and checkbox. The Alipay block below repeats this layout with its own references.
            val (weChatImage, weChatText, weixinIdText, cancelWechat, weChatChecked) = createRefs()
            Image(
                painter = ResourceUtils.getPainter(id = R.drawable.ic_wechat),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(weChatImage) {
                        // Anchoring the icon from the title's top to the account line's bottom
                        // centres it vertically against both text lines.
                        start.linkTo(parent.start)
                        end.linkTo(weChatText.start)
                        top.linkTo(weChatText.top)
                        bottom.linkTo(weixinIdText.bottom)
                    }
                    .size(28.dp),
                contentScale = ContentScale.Fit
            )
            HelmetText(
                text = "提现至微信",
                modifier = Modifier.constrainAs(weChatText) {
                    start.linkTo(weChatImage.end)
                    top.linkTo(parent.top)
                    // Linking the title's bottom to the account line stacks the two lines, with
                    // the title above.
                    bottom.linkTo(weixinIdText.top)
                },

                color = HelmetTheme.colors.textContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            // The account line counts as bound only when resellerInfo is non-null and bindWeChat
            // is true. A bound account with a null or empty weixinOpenId shows the prefix followed
            // by nothing.
            val textStr = if (resellerInfo != null && resellerInfo.bindWeChat) {
                "已绑定：${if (resellerInfo.weixinOpenId.isNullOrEmpty()) "" else resellerInfo.weixinOpenId}"
            } else
                "请绑定已实名的微信账户"
            Helmet2TextArrowRight(
                text = textStr,
                rightText = "更换",
                rightTextLeftMargin = 100.dp,
                modifier = Modifier.constrainAs(weixinIdText) {
                    start.linkTo(weChatText.start)
                    bottom.linkTo(parent.bottom)
                },
                color = HelmetTheme.colors.bgTextCover,
                textColor = HelmetTheme.colors.textTitle,
                onClick = {
                    bindWechat(context = context, resModel = viewModel)
                }
            )
            HelmetBorderButton(
                text = "去绑定",
                modifier = Modifier.constrainAs(cancelWechat) {
                    // Horizontal links are set only when WeChat is bound. Otherwise the button is
                    // Invisible, so it still takes part in the layout but is not drawn or
                    // tappable.
                    when (resellerInfo != null && resellerInfo.bindWeChat) {
                        true -> {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        else -> {
                            visibility = Visibility.Invisible
                        }
                    }
                    // Linking both top and bottom to the parent centres the button vertically in
                    // either state.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                color = HelmetTheme.colors.textEvaluation,
                backGroundColor = HelmetTheme.colors.textEvaluation,
                onClick = {
                    unbindWechat(context, resModel = viewModel)
                }
            )
            // A selectedIndex of 1 means the WeChat row is chosen, and 2 means the Alipay row.
            // Both rows share the same MutableState, so choosing one clears the other's check.
            Image(
                painter = painterResource(
                    id = when (selectedIndex.value) {
                        1 -> R.drawable.ic_check_selected
                        else -> R.drawable.ic_check_unselected
                    }
                ),
                contentDescription = stringResource(id = R.string.checkbox),
                modifier = Modifier
                    .size(25.dp)
                    .padding(5.dp)
                    .constrainAs(weChatChecked) {
                        // When WeChat is unbound the checkbox is Gone, so an unbound account
                        // cannot be picked here. A value of 1 that was set earlier is not reset by
                        // this, though.
                        when (resellerInfo != null && resellerInfo.bindWeChat) {
                            true -> end.linkTo(parent.end)
                            else -> visibility = Visibility.Gone
                        }
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .clickable(onClick = {
                        selectedIndex.value = 1
                    })
            )
        }

        // This block has the same structure as the WeChat block, keyed on bindAlipay and alipayId,
        // and it selects index 2.
        ConstraintLayout(
            modifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
        ) {
            val (zfbImage, zfbText, zfbIdText, cancelZfb, zblChecked) = createRefs()
            Image(
                painter = ResourceUtils.getPainter(id = R.drawable.ic_alipay),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(zfbImage) {
                        start.linkTo(parent.start)
                        end.linkTo(zfbText.start)
                        top.linkTo(zfbText.top)
                        bottom.linkTo(zfbIdText.bottom)
                    }
                    .size(28.dp),
                contentScale = ContentScale.Fit
            )
            HelmetText(
                text = "提现至支付宝",
                modifier = Modifier.constrainAs(zfbText) {
                    start.linkTo(zfbImage.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(zfbIdText.top)
                },
                color = HelmetTheme.colors.textContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            // This is bound only when resellerInfo is non-null and bindAlipay is true. A null or
            // empty alipayId leaves just the prefix.
            val text2Str = if (resellerInfo != null && resellerInfo.bindAlipay) {
                "已绑定：${if (resellerInfo.alipayId.isNullOrEmpty()) "" else resellerInfo.alipayId}"
            } else
                "请绑定已实名的支付宝账户"
            Helmet2TextArrowRight(
                text = text2Str,
                rightText = "更换",
                rightTextLeftMargin = 100.dp,
                modifier = Modifier.constrainAs(zfbIdText) {
                    start.linkTo(zfbText.start)
                    bottom.linkTo(parent.bottom)
                },
                color = HelmetTheme.colors.bgTextCover,
                textColor = HelmetTheme.colors.textTitle,
                onClick = {
                    bindZFB(context = context, resellerModel = viewModel)
                }
            )
            HelmetBorderButton(
                text = "去绑定",
                modifier = Modifier.constrainAs(cancelZfb) {
                    // When Alipay is unbound the button is Invisible and has no horizontal links,
                    // matching the WeChat row.
                    when (resellerInfo != null && resellerInfo.bindAlipay) {
                        true -> {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        else -> {
                            visibility = Visibility.Invisible
                        }
                    }
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                color = HelmetTheme.colors.textEvaluation,
                backGroundColor = HelmetTheme.colors.textEvaluation,
                onClick = {
                    unbindAlipay(context = context, resellerModel = viewModel)
                }
            )
            Image(
                painter = painterResource(
                    id = when (selectedIndex.value) {
                        2 -> R.drawable.ic_check_selected
                        else -> R.drawable.ic_check_unselected
                    }
                ),
                contentDescription = stringResource(id = R.string.checkbox),
                modifier = Modifier
                    .size(25.dp)
                    .padding(5.dp)
                    .constrainAs(zblChecked) {
                        // The Alipay checkbox is Gone unless Alipay is bound. Tapping it sets
                        // selectedIndex to 2 without checking the other row's binding.
                        when (resellerInfo != null && resellerInfo.bindAlipay) {
                            true -> end.linkTo(parent.end)
                            else -> visibility = Visibility.Gone
                        }
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .clickable(onClick = {
                        selectedIndex.value = 2
                    })
            )
        }
    }
}
