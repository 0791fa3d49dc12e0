/*
 * Shows the account and security screen, where the user can remove WeChat or Alipay payout
 * bindings, open the screens for changing phone number or password, and delete the account. The
 * Compose content reads the user's info from the view model's LiveData and asks for it again
 * whenever an unbind result arrives. Confirm dialogs pass unbind and account-deletion requests to
 * the view model. When the view model reports that the account is cancelled, the activity wipes
 * the local cache, relaunches the app from its launcher entry and exits the current process.
 */
package com.velrarix.feature_user.setting

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.utils.AppUtils
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_user.R
import com.velrarix.feature_user.setting.viewModel.AccountSecurityViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * Hilt injects into this activity through the generated base class, which is why it extends
 * Hilt_AccountSecurityActivity and not the base activity directly.
 */
@AndroidEntryPoint
class AccountSecurityActivity : Hilt_AccountSecurityActivity() {
    /**
     * The view model is scoped to this activity, so its LiveData and any loaded user info outlive
     * recompositions.
     */
    private val viewModel: AccountSecurityViewModel by viewModels()

    @Composable
    override fun InitScreen() {
        // Stays null until meInfoData first emits, so the binding rows are hidden at first and
        // appear after the query completes.
        val data = viewModel.meInfoData.observeAsState().value

        // LaunchedEffect(Unit) runs once when the composable enters composition, which triggers
        // the first user-info load.
        LaunchedEffect(Unit) {
            viewModel.queryUserInfoData()
        }
        val context = LocalContext.current
        LaunchedEffect(Unit) {
            // Observes with the activity as lifecycle owner, so updates arrive only while the
            // activity is started. Each unbind result, whatever its value, reloads the user info
            // so the removed binding's row disappears.
            viewModel.unbindResult.observe(this@AccountSecurityActivity) {
                viewModel.queryUserInfoData()
            }
        }

        // Clear cached data while keeping the first-run flags, then relaunch the app
        LaunchedEffect(Unit) {
            // Fires when the view model posts to cancelAccount, after accountDestroy (bound to the
            // delete-account dialog below) has run.
            viewModel.cancelAccount.observe(this@AccountSecurityActivity) {
                // These reads must come before clearCache, because the clear would wipe the stored
                // values.
                val guide = UserCache.getGuidePageOpened()
                val showed = UserCache.getPrivacyDialogShowed()

                AppUtils.clearCache()

                UserCache.saveGuidePageOpened(guide)
                UserCache.savePrivacyDialogShowed(showed)

                val intent =
                    context.applicationContext.packageManager.getLaunchIntentForPackage(
                        context.applicationContext.packageName
                    )
                // FLAG_ACTIVITY_CLEAR_TOP clears any activities above the launch activity when it
                // is started.
                intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
                // The app exits only after the relaunch intent is sent, so the process ends with a
                // fresh launcher activity already requested.
                AppUtils.exit()
            }
        }

        Column(
            modifier = Modifier
                .padding(top = 14.dp)
                .fillMaxWidth()
                .background(color = HelmetTheme.colors.bgCard),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no user info yet, both binding rows are skipped, but the phone, password and
            // delete entries below still render.
            if (data != null) {
                // The binding flag is compared as text, so only the exact string "true" shows this
                // row. Null, "false" or any other value hides it.
                if (data.bindWeChat == "true") {
                    Row(
                        modifier = Modifier.padding(vertical = 5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = ResourceUtils.getPainter(R.drawable.ic_wechat),
                            contentDescription = "",
                            modifier = Modifier
                                .size(45.dp)
                                .padding(start = 14.dp),
                            contentScale = ContentScale.Fit
                        )
                        // Shows the stored WeChat open id as the row value. Tapping the row opens
                        // the unbind confirmation.
                        HelmetItemText(
                            title = "提现至微信",
                            value = data.weixinOpenId,
                            arrowIcon = true,
                            padding = PaddingValues(14.dp),
                            arrowValueColor = HelmetTheme.colors.textContent,
                            fontWeight = FontWeight.SemiBold,
                        ) {
                            DialogManager.showNormalDoubleDialog(this@AccountSecurityActivity,
                                "是否解绑微信绑定",
                                "解绑后将无法使用微信账户",
                                false,
                                "解除绑定",
                                { dialog, _ ->
                                    dialog.dismiss()
                                    // The key passed here is spelled like the data field checked
                                    // above. A result on unbindResult then triggers the refresh
                                    // set up earlier.
                                    viewModel.unBindAuthLogin("bindWeChat")
                                },
                                "取消",
                                { dialog, _ ->
                                    dialog.dismiss()
                                }).show()
                        }
                    }
                }
                // Uses the same exact-"true" check as the WeChat row, so both, one or neither
                // payout binding can be shown.
                if (data.bindAlipay == "true") {
                    Row(
                        modifier = Modifier.padding(vertical = 5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = ResourceUtils.getPainter(R.drawable.ic_alipay),
                            contentDescription = "",
                            modifier = Modifier
                                .size(45.dp)
                                .padding(start = 14.dp),
                            contentScale = ContentScale.Fit
                        )
                        HelmetItemText(
                            title = "提现至支付宝",
                            value = data.alipayId,
                            arrowIcon = true,
                            padding = PaddingValues(14.dp),
                            arrowValueColor = HelmetTheme.colors.textContent,
                            fontWeight = FontWeight.SemiBold,
                        ) {
                            DialogManager.showNormalDoubleDialog(this@AccountSecurityActivity,
                                "是否解绑支付宝绑定",
                                "解绑后将无法使用支付宝账户",
                                false,
                                "解除绑定",
                                { dialog, _ ->
                                    dialog.dismiss()
                                    // Sends the Alipay key to the same unbind call, so both rows
                                    // share one request path and one refresh observer.
                                    viewModel.unBindAuthLogin("bindAlipay")
                                },
                                "取消",
                                { dialog, _ ->
                                    dialog.dismiss()
                                }).show()
                        }
                    }
                }
            }
            // A 15dp strip in the screen background colour separates the payout bindings from the
            // account actions.
            Spacer(
                modifier = Modifier
                    .background(color = HelmetTheme.colors.bgScreen)
                    .fillMaxWidth()
                    .height(15.dp)
            )

            // Navigation goes through a string route, so the path must match the route registered
            // for the change-phone screen.
            HelmetItemText(
                title = "修改手机号",
                value = "",
                arrowIcon = true,
                padding = PaddingValues(14.dp),
                arrowValueColor = HelmetTheme.colors.textHint,
                fontWeight = FontWeight.SemiBold,
                onClick = {
                    ActivityManager.router("/User/ChangePhone")
                }
            )

            GapVertical()
            // Opens the change-password screen through its registered route string.
            HelmetItemText(
                title = "修改密码",
                value = "",
                arrowIcon = true,
                padding = PaddingValues(14.dp),
                arrowValueColor = HelmetTheme.colors.textHint,
                fontWeight = FontWeight.SemiBold,
                onClick = {
                    ActivityManager.router("/User/ChangePassword")
                }
            )
            GapVertical()
            // Deleting the account takes two steps: this row opens a dialog, and only its second
            // button calls accountDestroy.
            HelmetItemText(
                title = "注销账户",
                value = "",
                arrowIcon = true,
                padding = PaddingValues(14.dp),
                arrowValueColor = HelmetTheme.colors.textHint,
                fontWeight = FontWeight.SemiBold,
                onClick = {
                    DialogManager.showNormalDoubleDialog(context,
                        ResourcesUtils.getString(com.example.common_tools.R.string.dialog_title_tip),
                        "注销账号后，您的所有信息将从本平台清除，请您慎重选择。",
                        false,
                        "我再想想",
                        { dialog, _ ->
                            dialog.dismiss()
                        },
                        "注销账号",
                        { dialog, _ ->
                            dialog.dismiss()
                            // The dialog closes first. The rest of the deletion flow then runs
                            // through the cancelAccount observer above.
                            viewModel.accountDestroy()
                        })
                }
            )
        }
    }

    /**
     * This string is used as the screen's title in the toolbar provided by the base activity.
     */
    override fun initTitle(): String = "账户与安全"
}
