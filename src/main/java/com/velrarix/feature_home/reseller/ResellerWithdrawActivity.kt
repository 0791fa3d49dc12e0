/*
 * Lets a reseller withdraw balance to a bound WeChat or Alipay account, with the screen state held
 * in ResellerWithdrawViewModel LiveData. InitScreen observes the amount, bank and reseller info
 * and draws BankInfoCompose for the account rows and WithdrawCompose for the amount. It then
 * submits through applyForWithdrawal, choosing the channel from the shared selectedIndex: 0 none,
 * 1 WeChat, 2 Alipay. Alipay authorization comes back to mHandler as a query-style string that is
 * parsed into user_id and auth_code for aliAuth. A WeChat code comes back as a String EventBus
 * event for weixinAuth, which is why the bus registration in onCreateBefore must be paired with
 * the unregister in onDestroy.
 */
package com.velrarix.feature_home.reseller

import android.os.Handler
import android.os.Message
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetBottomButton
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.reseller.viewModel.ResellerWithdrawViewModel
import com.velrarix.feature_user.utils.AuthLogin
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.HelmetTheme
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Visibility
import com.velrarix.core_common.compose.HelmetBorderButton
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetText
import com.velrarix.core_common.compose.Helmet2TextArrowRight
import com.velrarix.core_common.compose.HelmetTextFieldCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData
import com.velrarix.feature_home.reseller.model.WithderawInfoData
import com.velrarix.feature_user.R
import com.velrarix.feature_user.bank.model.BankItemData

/**
 * 经销商提现
 */
class ResellerWithdrawActivity : BaseComponentActivity() {

    /**
     * Created lazily and scoped to this activity; the same instance is handed to BankInfoCompose
     * so its bind and unbind actions reach the state this screen observes.
     */
    val viewModel: ResellerWithdrawViewModel by viewModels()

    /**
     * Built with the no-argument Handler constructor during field initialization, so it uses the
     * looper of the thread constructing the activity. It is passed to AuthLogin.getAuthLogin, and
     * handleMessage turns the "result" string into the two values aliAuth needs.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If the map has no "result" entry, resultInfo is null, the parse loop is skipped, and
            // the empty map makes the user_id check below return without a call.
            val resultInfo = (msg.obj as Map<String, String>)["result"]

            // For example "user_id=42&auth_code=abc" splits into "user_id=42" and "auth_code=abc",
            // which become map entries user_id→42 and auth_code→abc.
            val typeArray = resultInfo?.split("&")
            val authorizationList = HashMap<String, String>()
            typeArray?.let {
                for (type in typeArray) {
                    val keyValueArray = type.split("=").toTypedArray()
                    // A segment without "=" yields one element and ends the whole message here, so
                    // no partial result reaches aliAuth. Only elements 0 and 1 are used, so text
                    // after a second "=" in a segment is not stored.
                    if (keyValueArray.size < 2) {
                        LogUtils.e("handleMessage: typeArray error")
                        return
                    }
                    // A key that appears twice keeps the value of its last occurrence.
                    authorizationList[keyValueArray[0]] = keyValueArray[1]
                }
            }
            val userId = authorizationList["user_id"]
            val authCode = authorizationList["auth_code"]
            // Both values must be present and non-empty; otherwise the message is dropped
            // silently.
            if (userId.isNullOrEmpty() || authCode.isNullOrEmpty()) return
            viewModel.aliAuth(userId, authCode)
        }
    }

    override fun onCreateBefore() {
        super.onCreateBefore()
        ActivityManager.registerForActivityResult(this)
        // EventBus registration needs at least one @Subscribe method on this class; receiveWXCode
        // provides it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. The subscription is matched by the String event type, so any
     * String posted to the default bus is treated as a WeChat code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveWXCode(wxCode: String) {
        viewModel.weixinAuth(wxCode)
    }

    override fun initTitle(): String = "提现"

    @Composable
    override fun InitScreen() {
        // These delegates read null until the LiveData first emits; each emission recomposes
        // InitScreen.
        val mAmountInfo by viewModel.mAmountInfo.observeAsState()
        val mBankInfo by viewModel.mBankInfo.observeAsState()
        val mResellerInfo by viewModel.mResellerInfo.observeAsState()

        // remember keeps the choice across recompositions. It starts at 0, so submitting before
        // tapping a checkbox shows the choose-a-method toast.
        val selectedIndex = remember {
            mutableStateOf(0)
        }

        val authCodeData = viewModel.authCodeData.observeAsState()
        viewModel.authLiveData.observeAsState()
        // Keyed on the code value, so the effect runs again for each new auth code and starts
        // Alipay login with mHandler as the reply target.
        LaunchedEffect(key1 = authCodeData.value) {
            authCodeData.value?.let {
                AuthLogin.getAuthLogin(it, mHandler, this@ResellerWithdrawActivity)
            }
        }

        // Runs once while InitScreen stays in composition. The observers are tied to the activity
        // lifecycle, not to the composition, so they stay attached until the activity is
        // destroyed.
        LaunchedEffect(key1 = Unit) {
        // Chain for WeChat binding: a verifyMobileData emission starts WeChat login, and the
        // resulting code comes back through receiveWXCode to weixinAuth.
        viewModel.verifyMobileData.observe(this@ResellerWithdrawActivity) {
            AuthLogin.getWeixinLogin(this@ResellerWithdrawActivity)
        }

        // Sets the flag on the existing info object in place instead of emitting a new LiveData
        // value.
        viewModel.authLiveData.observe(this@ResellerWithdrawActivity) {
            mResellerInfo?.bindAlipay = true
        }

        viewModel.weixinAuthLiveData.observe(this@ResellerWithdrawActivity) {
            mResellerInfo?.bindWeChat = true
        }

        // Any emission counts as success: a toast is shown, then onBackClick leaves the screen.
        viewModel.withDrawResult.observe(this@ResellerWithdrawActivity) {
            ToastUtils.showShort("操作成功")
            onBackClick()
        }
        }

        val context = LocalContext.current

        LaunchedEffect(key1 = Unit) {
            // The initial load happens once per entry into composition, not on every
            // recomposition.
            viewModel.getCurrentPriceInfo()
        }

        Column(
            modifier = Modifier
                .background(HelmetTheme.colors.bgScreen)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // selectedIndex is passed as MutableState, so checkbox taps inside BankInfoCompose
            // write the value that the submit button reads below.
            BankInfoCompose(
                context,
                mResellerInfo,
                selectedIndex,
                mBankInfo,
                viewModel,
                Modifier.padding(top = 14.dp)
            )

            // Every edit goes through onInputAmount, and the field shows only what the view model
            // emits back in mAmountInfo. "全部提现" submits the whole withdrawable amount, or "0" when
            // it is unknown.
            WithdrawCompose(
                mAmountInfo,
                onAmountChange = {
                    viewModel.onInputAmount(it)
                },
                modifier = Modifier.padding(top = 14.dp),
                onclick = {
                    viewModel.onInputAmount(mAmountInfo?.withdrawableAmount ?: "0")
                }
            )

            HelmetTextContent("提交后预计1-7个工作日到账", Modifier
                .padding(start = 14.dp, top = 14.dp)
                .fillMaxWidth())

            // Nothing happens while mAmountInfo is null, because the let block is skipped.
            HelmetBottomButton("确认提现", Modifier
                .padding(start = 28.dp, top = 60.dp, end = 28.dp)
                .fillMaxWidth(),
                onClick = {
                    mAmountInfo?.let {
                        // Checks run in order: empty or zero, then over the limit, then channel.
                        // For example practicalAmount "120" against withdrawableAmount "100.5"
                        // gives 120 > 100.5, so "可提现金额不足" is shown and no request is sent.
                        if (it.practicalAmount.isNullOrEmpty() || it.practicalAmount.toFloat() == 0f) {
                            ToastUtils.showShort("请输入提现金额")
                            return@let
                        } else if (it.practicalAmount.toFloat() > it.withdrawableAmount.toFloat()) {
                            ToastUtils.showShort("可提现金额不足")
                            return@let
                        } else {
                            // The index is mapped to the channel string the request carries: 1 is
                            // "WxPay", 2 is "AliPay", and any other value only shows a toast.
                            when (selectedIndex.value) {
                                1 -> {
                                    viewModel.applyForWithdrawal(it.practicalAmount, "WxPay")
                                }
                                2 -> {
                                    viewModel.applyForWithdrawal(it.practicalAmount, "AliPay")
                                }
                                else -> ToastUtils.showShort("请选择提现方式")
                            }
                        }
                    }

                })
        }
    }
}

@Composable
fun WithdrawCompose(
    amountInfo: WithderawInfoData?,
    onAmountChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onclick: () -> Unit,
) {
    // Draws nothing until amount info has loaded, so the amount card appears only after the first
    // emission.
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
            // A controlled field: typed text goes to onAmountChange, and the display changes only
            // when a new amountInfo arrives.
            HelmetTextFieldCompose(
                value = amountInfo.practicalAmount, onValueChange = onAmountChange,
                textStyle = TextStyle(fontSize = 30.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
            )
        }

        GapVertical(modifier = Modifier.padding(top = 16.dp))
        // The title falls back to "0" when the withdrawable amount is null; tapping the row calls
        // the fill-all callback.
        HelmetItemText(
            title = "可提现金额${amountInfo.withdrawableAmount ?: "0"}元",
            value = "全部提现",
            modifier = Modifier.padding(top = 10.dp),
            arrowValueColor = HelmetTheme.colors.textPrimary,
            fontSize = 12.sp,
            onClick = { onclick() }
        )
    }
}


//绑定微信和支付宝
@Composable
fun BankInfoCompose(
    context: Context,
    resellerInfo: UserDistributionInfoData?,
    selectedIndex: MutableState<Int>,
    bankInfo: BankItemData?,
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
            // The WeChat row positions five elements against each other: icon, title, account
            // line, border button and checkbox.
            val (weChatImage, weChatText, weixinIdText, cancelWechat, weChatChecked) = createRefs()
            Image(
                painter = ResourceUtils.getPainter(id = R.drawable.ic_wechat),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(weChatImage) {
                        // The icon is centered in the gap between the parent start and the title,
                        // and spans vertically from the title top to the account line bottom.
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
                    bottom.linkTo(weixinIdText.top)
                },

                color = HelmetTheme.colors.textContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            // When bound, shows "已绑定：" followed by the open id, or by nothing if the id is null or
            // empty. Otherwise it shows the bind prompt.
            val textStr = if (resellerInfo != null && resellerInfo.bindWeChat) {
                "已绑定：${if (resellerInfo.weixinOpenId.isNullOrEmpty()) "" else resellerInfo.weixinOpenId}"
            } else
                "请绑定已实名的微信账户"
            // Tapping the account line or its "更换" text calls bindWechat with this screen's view
            // model.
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
                    // Visible and centered only when WeChat is bound. Invisible keeps the button's
                    // place in the layout but does not draw it.
                    when (resellerInfo != null && resellerInfo.bindWeChat) {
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
                textColor = HelmetTheme.colors.textEvaluation,
                borderColor = HelmetTheme.colors.textEvaluation,
                onClick = {
                    unbindWechat(context, resModel = viewModel)
                }
            )
            // The checkbox shows selected only while selectedIndex is 1, so it and the Alipay
            // checkbox act as a single choice.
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
                        // Gone takes the checkbox out of the layout when WeChat is unbound, so
                        // index 1 can only be set for a bound account.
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

        ConstraintLayout(
            modifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
        ) {
            // Mirrors the WeChat row, but uses bindAlipay and alipayId, calls the Alipay bind and
            // unbind actions, and writes index 2.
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
            // Same label rule as the WeChat row, applied to alipayId.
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
                    // Visible only while Alipay is bound; otherwise it is hidden but still keeps
                    // its space.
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
                textColor = HelmetTheme.colors.textEvaluation,
                borderColor = HelmetTheme.colors.textEvaluation,
                onClick = {
                    unbindAlipay(context = context, resellerModel = viewModel)
                }
            )
            Image(
                painter = painterResource(
                    id = when (selectedIndex.value) {
                        // Shows selected only while selectedIndex is 2.
                        2 -> R.drawable.ic_check_selected
                        else -> R.drawable.ic_check_unselected
                    }
                ),
                contentDescription = stringResource(id = R.string.checkbox),
                modifier = Modifier
                    .size(25.dp)
                    .padding(5.dp)
                    .constrainAs(zblChecked) {
                        // Removed from the layout when Alipay is unbound, so index 2 can only be
                        // chosen for a bound account.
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
