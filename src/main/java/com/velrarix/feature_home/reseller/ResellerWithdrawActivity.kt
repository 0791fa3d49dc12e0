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

/**
 * 经销商提现
 */
class ResellerWithdrawActivity : BaseComponentActivity() {

    val viewModel: ResellerWithdrawViewModel by viewModels()

    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The result string is split on '&' into key=value pairs, so "user_id=1&auth_code=x"
            // gives user_id "1" and auth_code "x". Only the text between the first and second '='
            // is kept as the value.
            val resultInfo = (msg.obj as Map<String, String>)["result"]

            val typeArray = resultInfo?.split("&")
            val authorizationList = HashMap<String, String>()
            typeArray?.let {
                for (type in typeArray) {
                    val keyValueArray = type.split("=").toTypedArray()
                    // A single pair without '=' drops the whole message, so no auth request is
                    // sent.
                    if (keyValueArray.size < 2) {
                        LogUtils.e("handleMessage: typeArray error")
                        return
                    }
                    authorizationList[keyValueArray[0]] = keyValueArray[1]
                }
            }
            val userId = authorizationList["user_id"]
            val authCode = authorizationList["auth_code"]
            // Both values are required; a missing or empty one ends the flow silently.
            if (userId.isNullOrEmpty() || authCode.isNullOrEmpty()) return
            viewModel.aliAuth(userId, authCode)
        }
    }

    override fun onCreateBefore() {
        super.onCreateBefore()
        ActivityManager.registerForActivityResult(this)
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any String posted on the default EventBus while this activity is registered is treated as a
     * WeChat code and handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveWXCode(wxCode: String) {
        viewModel.weixinAuth(wxCode)
    }

    override fun initTitle(): String = "提现"

    @Composable
    override fun InitScreen() {
        val mAmountInfo by viewModel.mAmountInfo.observeAsState()
        val mBankInfo by viewModel.mBankInfo.observeAsState()
        val mResellerInfo by viewModel.mResellerInfo.observeAsState()

        val selectedIndex = remember {
            mutableStateOf(0)
        }

        val authCodeData = viewModel.authCodeData.observeAsState()
        viewModel.authLiveData.observeAsState()
        // Each value emitted here starts the Alipay auth login, and the result is delivered to
        // mHandler.
        authCodeData.value?.let {
            AuthLogin.getAuthLogin(it, mHandler, this@ResellerWithdrawActivity)
        }

        // Once the mobile number is verified, WeChat login starts. Its code comes back through
        // EventBus to receiveWXCode.
        viewModel.verifyMobileData.observe(this@ResellerWithdrawActivity) {
            AuthLogin.getWeixinLogin(this@ResellerWithdrawActivity)
        }

        viewModel.authLiveData.observe(this@ResellerWithdrawActivity) {
            // This sets the flag on the loaded reseller object; if the info has not loaded yet,
            // nothing changes.
            mResellerInfo?.bindAlipay = true
        }

        viewModel.weixinAuthLiveData.observe(this@ResellerWithdrawActivity) {
            mResellerInfo?.bindWeChat = true
        }

        viewModel.withDrawResult.observe(this@ResellerWithdrawActivity) {
            ToastUtils.showShort("操作成功")
            onBackClick()
        }

        val context = LocalContext.current

        LaunchedEffect(key1 = Unit) {
            viewModel.getCurrentPriceInfo()
        }

        Column(
            modifier = Modifier
                .background(HelmetTheme.colors.bgScreen)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BankInfoCompose(
                context,
                mResellerInfo,
                selectedIndex,
                mBankInfo,
                viewModel,
                Modifier.padding(top = 14.dp)
            )

            // Withdraw-all fills in the full withdrawable amount, or "0" if the amounts have not
            // loaded yet.
            WithdrawCompose(
                mAmountInfo,
                onInputAmount = {
                    viewModel.onInputAmount(it)
                },
                modifier = Modifier.padding(top = 14.dp),
                withdrawAll = {
                    viewModel.onInputAmount(mAmountInfo?.withdrawableAmount ?: "0")
                }
            )

            HelmetTextContent("提交后预计1-7个工作日到账", Modifier
                .padding(start = 14.dp, top = 14.dp)
                .fillMaxWidth())

            HelmetBottomButton("确认提现", Modifier
                .padding(start = 28.dp, top = 60.dp, end = 28.dp)
                .fillMaxWidth(),
                onClick = {
                    mAmountInfo?.let {
                        // Amounts are compared as Float, and an empty or zero amount is rejected
                        // before the balance check.
                        if (it.practicalAmount.isNullOrEmpty() || it.practicalAmount.toFloat() == 0f) {
                            ToastUtils.showShort("请输入提现金额")
                            return@let
                        } else if (it.practicalAmount.toFloat() > it.withdrawableAmount.toFloat()) {
                            ToastUtils.showShort("可提现金额不足")
                            return@let
                        } else {
                            // Index 0 means no method is chosen, 1 is WeChat and 2 is Alipay.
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
