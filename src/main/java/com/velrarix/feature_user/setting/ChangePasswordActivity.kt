/*
 * Runs a three-step password change flow: the user enters an SMS code, sets a new password, then
 * sees a success page. One ForgetPasswordViewModel from Hilt is shared by all three screens. Its
 * uiState is collected once in ChangePasswordGraph and passed down as a plain value, while input
 * goes back through the view model's onChange and onClick methods. The move to the new-password
 * screen is decided here by comparing codes, but the move to the success screen waits for the view
 * model to set its finish flag.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetNormalButton
import com.velrarix.core_common.compose.HelmetNormalEditCompose
import com.velrarix.core_common.compose.HelmetPrimaryEnabledButton
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.HelmetTextTitleContent
import com.velrarix.core_common.compose.normalEditColors
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_user.R
import com.velrarix.feature_user.login.viewModel.ForgetPasswordUiState
import com.velrarix.feature_user.login.viewModel.ForgetPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * The generated Hilt_ChangePasswordActivity superclass is tied to this class name, so renaming the
 * class also means renaming the superclass.
 */
@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity() {

    /**
     * Supplies the title string the base activity asks for through this override.
     */
    override fun initTitle(): String {
        return "修改登录密码"
    }

    @Composable
    override fun InitScreen() {
        ChangePasswordGraph()
    }

    @Composable
    private fun ChangePasswordGraph(viewModel: ForgetPasswordViewModel = hiltViewModel()) {
        // The controller is remembered so the back stack survives recomposition of this graph.
        val controller = rememberNavController()
        // collectAsState recomposes this graph on every uiState emission. The onChangePhone call
        // below sits outside any effect, so it also runs again on each such recomposition.
        val uiState = viewModel.uiState.collectAsState()
        // 初始化当前手机号
        viewModel.onChangePhone(UserCache.phone)
        //监听结束flag
        LaunchedEffect(key1 = uiState.value.finish) {
            // The effect relaunches each time finish changes, so this check keeps the false case
            // from navigating. For example, the first launch with false does nothing, and the flip
            // to true navigates once.
            if (uiState.value.finish) {
                // navigate pushes ScreenSuccess onto the back stack above the earlier screens.
                controller.navigate("ScreenSuccess")
            }
        }
        // The screens receive the current snapshot of the state rather than the flow, so they only
        // see new values when this graph recomposes.
        ChangePasswordNavHost(uiState.value, controller, viewModel)
    }

    @Composable
    fun ChangePasswordNavHost(
        state: ForgetPasswordUiState,
        controller: NavHostController,
        viewModel: ForgetPasswordViewModel
    ) {
        // These route strings must match the ones passed to navigate here and in
        // ChangePasswordGraph, and ScreenCode is shown first.
        NavHost(navController = controller, startDestination = "ScreenCode") {
            composable("ScreenCode") {
                VerificationScreen(state, viewModel) {
                    // The code is checked on this side, comparing the view model's stored
                    // verificationCode with the typed inputCode. For example, stored "123456" and
                    // typed "123456" moves on, while typed "12345" shows the toast and stays.
                    if (state.verificationCode == state.inputCode) {
                        // This route name hosts NewPasswordScreen.
                        controller.navigate("ScreenVerification")
                    } else {
                        showEstToast("验证码输入错误")
                    }
                }
            }
            composable("ScreenVerification") {
                NewPasswordScreen(state, viewModel)
            }
            // Reached only from the LaunchedEffect in ChangePasswordGraph once finish becomes
            // true.
            composable("ScreenSuccess") {
                SuccessScreen(state, viewModel)
            }
        }
    }

    @Composable
    private fun SuccessScreen(state: ForgetPasswordUiState, viewModel: ForgetPasswordViewModel) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HelmetImageSquare(
                painter = ResourceUtils.getPainter(R.drawable.ic_success),
                size = 70.dp,
                modifier = Modifier.padding(top = 34.dp)
            )
            HelmetTextAffiliated(
                text = "登录密码更新成功",
                modifier = Modifier.padding(top = 34.dp),
                fontSize = 14.sp
            )
            HelmetPrimaryEnabledButton(
                text = "回账户安全管理",
                enabled = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 50.dp, end = 50.dp, top = 80.dp),
                onClick = { finish() },
            )
        }
    }


    @Composable
    private fun NewPasswordScreen(state: ForgetPasswordUiState, viewModel: ForgetPasswordViewModel) {
        // The focus manager is read here because composition locals are available only in
        // composable scope, not inside the onClick lambda.
        val manager = LocalFocusManager.current
        Column(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HelmetTextContent(text = "设置新的登录密码")
            HelmetNormalEditCompose(
                value = state.newPassword,
                onValueChange = {
                    viewModel.onChangeNewPassword(it)
                },
                modifier = Modifier
                    .padding(top = 14.dp)
                    .fillMaxWidth(),
                hint = "8-16位数字、大小写字母组合",
                textStyle = TextStyle.Default.copy(fontSize = 12.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                colors = normalEditColors(backgroundColor = HelmetTheme.colors.bgEditWhite),
                shape = HelmetTheme.shapes.bgEditRoundedCorner
            )
            // The button is enabled as soon as the field holds any text. The hint's length rule is
            // not checked by this screen.
            HelmetPrimaryEnabledButton(
                text = "确认",
                enabled = checkInput(state.newPassword),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 50.dp, end = 50.dp, top = 80.dp),
                onClick = {
                    manager.clearFocus()
                    viewModel.onClickCommit()
                },
            )
        }
    }

    @Composable
    private fun VerificationScreen(
        state: ForgetPasswordUiState,
        viewModel: ForgetPasswordViewModel,
        onClickNext: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //标题
            HelmetTextTitleContent(text = "请完成以下验证", fontSize = 18.sp)
            // state.phone comes from the onChangePhone call in ChangePasswordGraph.
            val info = "请输入${state.phone}收到的短信验证码"
            //标题下的文字信息
            HelmetTextContent(
                text = info,
                modifier = Modifier.padding(top = 20.dp)
            )
            // 验证码
            Row(
                modifier = Modifier
                    .padding(top = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the field take the width left over after the request button.
                HelmetNormalEditCompose(
                    value = state.inputCode,
                    onValueChange = {
                        viewModel.onChangeVerificationCode(it)
                    },
                    modifier = Modifier
                        .weight(1f),
                    hint = "请输入短信验证码",
                    textStyle = TextStyle.Default.copy(fontSize = 12.sp),
                    colors = normalEditColors(backgroundColor = HelmetTheme.colors.bgEditWhite),
                    shape = HelmetTheme.shapes.bgEditRoundedCorner,
                )
                // The label comes from state.verificationCodeBtn, so the view model controls what
                // this button shows.
                HelmetNormalButton(
                    text = state.verificationCodeBtn,
                    modifier = Modifier.padding(start = 20.dp),
                    shape = HelmetTheme.shapes.bgBtRoundedCorner,
                    onClick = {
                        viewModel.onClickRequestVerification()
                    }
                )
            }
            // The button is enabled only when inputCode is non-empty. A wrong code is still caught
            // by the comparison in the nav host.
            HelmetPrimaryEnabledButton(
                text = "下一步",
                enabled = checkInput(state.inputCode),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 50.dp, end = 50.dp, top = 80.dp),
                onClick = {
                    onClickNext()
                },
            )
        }
    }

    /**
     * Returns true for any non-null, non-empty string, including whitespace. For example, " "
     * gives true, while "" and null give false.
     */
    private fun checkInput(input: String?): Boolean {
        return !input.isNullOrEmpty()
    }
}
