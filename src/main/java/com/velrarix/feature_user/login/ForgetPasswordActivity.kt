/*
 * Runs a two-step password recovery flow: a phone-number page, then a page for the SMS code and
 * the new password. Both pages sit in one NavHost and read the same ForgetPasswordUiState from the
 * view model. Text edits and clicks go to view-model methods, and the collected state flows back
 * down into each page. Three state fields steer the activity: a non-empty verificationCode moves
 * the host to the second page, and isCommitSuccess or finish closes the activity.
 */
package com.velrarix.feature_user.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import com.velrarix.core_common.compose.CustomTextField
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetItemEdit
import com.velrarix.core_common.compose.HelmetTextPrimary
import com.velrarix.core_common.ui.theme.BT_SIZE_WIDE
import com.velrarix.feature_user.HelmetButtonPrimary
import com.velrarix.feature_user.login.viewModel.ForgetPasswordUiState
import com.velrarix.feature_user.login.viewModel.ForgetPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class ForgetPasswordActivity : Hilt_ForgetPasswordActivity() {
    @Composable
    override fun InitScreen() {
        ForgetPasswordGraph()
    }

    @Composable
    fun ForgetPasswordGraph(
        model: ForgetPasswordViewModel = hiltViewModel()
    ) {
        // collectAsState recomposes this function on each new uiState emission, so the keyed
        // blocks below are re-checked against fresh values.
        val state by model.uiState.collectAsState()
        // One controller is shared by the navigating effect and the NavHost, and it is remembered
        // so it outlives recompositions.
        val navController = rememberNavController()
        // Move on to the new-password page once a verification code has arrived
        LaunchedEffect(state.verificationCode) {
            if (state.verificationCode.isNotEmpty()) {
                // launchSingleTop stops a repeated push of the same route from stacking a
                // duplicate page, for example when the code changes from one non-empty value to
                // another while ScreenVerification is already on top.
                navController.navigate("ScreenVerification") { launchSingleTop = true }
            }
            // The effect runs after composition, once the host has set its graph; its only job is
            // the navigation on a key change.
            state.verificationCode
        }
        // remember keyed on the flag reruns this block only when isCommitSuccess changes. When the
        // flag turns true, finish is called during composition rather than in an effect. The
        // returned flag is just the remembered value.
        remember(state.isCommitSuccess) {
            if (state.isCommitSuccess) {
                this.finish()
            }
            state.isCommitSuccess
        }
        // The effect is keyed on the flag, so it closes the activity once finish turns true and
        // does not fire on unrelated recompositions. A false value does nothing.
        LaunchedEffect(state.finish) {
            if (state.finish) {
                this@ForgetPasswordActivity.finish()
            }
        }
        // The same state, controller and view model go down to the host, so both pages see one
        // shared state.
        ForgetPasswordNavHost(state, navController, model)
    }

    @Composable
    fun ForgetPasswordNavHost(
        state: ForgetPasswordUiState,
        controller: NavHostController,
        viewModel: ForgetPasswordViewModel
    ) {
        // The host starts on ScreenCode. The only move forward here is the navigate call driven by
        // verificationCode, not a direct click handler.
        NavHost(
            navController = controller,
            startDestination = "ScreenCode",
            modifier = Modifier.background(color = HelmetTheme.colors.bgActionBar)
        ) {
            composable("ScreenCode") {
                PhoneScreen(
                    state, viewModel
                ) {
                    // Next only asks the view model for a code. The page changes later, once the
                    // state carries a non-empty verificationCode.
                    viewModel.requestVerificationCoderetrievePassword()
                }
            }
            composable("ScreenVerification") {
                NewPasswordScreen(state, viewModel)
            }
        }
    }

    @Composable
    private fun NewPasswordScreen(state: ForgetPasswordUiState, model: ForgetPasswordViewModel) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1F) gives the code field all the row width left after the text beside it
                // takes what it needs.
                HelmetItemEdit(
                    title = "验证码",
                    value = state.inputCode,
                    onValueChange = { model::onChangeVerificationCode.invoke(it) },
                    modifier = Modifier.weight(1F),
                    titleColor = HelmetTheme.colors.textContent,
                    hint = "短信验证码",
                    titleWidth = 80.dp
                )

                // The label comes from state.verificationCodeBtn, so the view model controls its
                // text. A tap asks for another code.
                HelmetTextPrimary(state.verificationCodeBtn, Modifier.clickable {
                    model.onClickRequestVerification()
                })
            }
            GapVertical()
            // The new-password field requests a password keyboard through KeyboardType.Password.
            // Its text is held in state.newPassword, and no length or character check happens
            // here.
            HelmetItemEdit(
                title = "设置新密码",
                value = state.newPassword,
                onValueChange = { model::onChangeNewPassword.invoke(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 14.dp),
                titleColor = HelmetTheme.colors.textContent,
                hint = "8-16位数字、大小写字母组合",
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                ),
                titleWidth = 80.dp
            )
            GapVertical()
            // Submit goes through onClickRetrieveCommit. Success shows up only through
            // isCommitSuccess, which closes the activity in the graph above.
            HelmetButtonPrimary(
                text = "登录",
                onClick = {
                    model.onClickRetrieveCommit()
                },
                Modifier
                    .padding(top = 38.dp)
                    .size(BT_SIZE_WIDE)
            )
        }

    }

    @Composable
    fun PhoneScreen(
        state: ForgetPasswordUiState,
        viewModel: ForgetPasswordViewModel,
        onClickNext: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 14.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 14.dp),
                value = state.phone,
                hintTxt = "绑定手机号",
                onValueChange = {
                    viewModel.onChangePhone(it)
                },
                contentPadding = PaddingValues(),
                )
            GapVertical()
            // The button is enabled only while the phone text is non-empty. Any single character
            // enables it, and no number format is checked here.
            HelmetButtonPrimary(
                text = "下一步",
                onClick = {
                    onClickNext()
                },
                modifier = Modifier
                    .padding(top = 36.dp)
                    .size(BT_SIZE_WIDE)
                    .align(Alignment.CenterHorizontally),
                enabled = state.phone.isNotEmpty()
            )
        }

    }

    /**
     * Returns a fixed title string for this activity.
     */
    override fun initTitle(): String {
        return "忘记密码"
    }
}
