/*
 * Draws a Compose login screen where the user enters an account or phone number and a password,
 * agrees to terms, and taps login. Every input is read from a LoginViewModel's UI state, and every
 * edit, agreement toggle and login click is passed back to that model. Two state flags from the
 * model trigger side effects: one shows a wrong-credentials dialog that can route to password
 * recovery, and the other closes the activity. Only the password-visibility toggle is held
 * locally. InitScreen renders LoginScreen with its default Hilt-provided model.
 */
package com.velrarix.feature_user.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetEditPrimary
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.text_field.HintComposeWithTextField
import com.velrarix.core_common.compose.text_field.PasswordTextField
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_user.HelmetAgreementCheckBox
import com.velrarix.feature_user.HelmetButtonPrimary
import com.velrarix.feature_user.login.viewModel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * Hilt must treat the activity as an entry point, or hiltViewModel in LoginScreen could not supply
 * the injected LoginViewModel.
 */
@AndroidEntryPoint
class LoginPasswordActivity : Hilt_LoginPasswordActivity() {
    @Composable
    fun LoginScreen(model: LoginViewModel = hiltViewModel()) {
        // Every new uiState value recomposes the screen, so fields, checkbox and flags always show
        // the model's latest state.
        val state by model.uiState.collectAsState()
        val context = LocalContext.current
        // Kept with remember rather than rememberSaveable, so the password visibility resets to
        // hidden when the activity is recreated.
        var isShowPassword by remember { mutableStateOf(false) }

        // Shows the dialog once each time the flag changes to true
        remember(state.isShowForgetDialog) {
            if (state.isShowForgetDialog) {
                // The agree button dismisses the dialog before routing to the password-recovery
                // screen.
                DialogManager.showNormalDoubleDialog(
                    context,
                    title = "账号密码不正确",
                    cancel = "确定",
                    agree = "找回密码",
                    agreeClick = { dialog, _ ->
                        dialog.dismissDialog()
                        ActivityManager.router("/User/ForgetPassword")
                    },
                )
            }
            // The block runs during composition and only when its key changes, so ordinary
            // recompositions do not open duplicate dialogs; a change back to false reruns it but
            // shows nothing.
            state.isShowForgetDialog
        }
        // Runs on first composition and on each change of finish; a false value does nothing, so
        // the activity closes only after the model sets the flag.
        LaunchedEffect(state.finish) {
            if (state.finish) {
                finish()
            }
        }
        Scaffold(
            bottomBar = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(HelmetTheme.colors.bgActionBar)
                        .padding(bottom = 62.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center,

                    ) {
                    // The checkbox shows only the model's isAgreement value; a toggle takes effect
                    // once onAgreementChange produces new state.
                    HelmetAgreementCheckBox(
                        context,
                        checked = state.isAgreement,
                        onChecked = { model.onAgreementChange(it) },
                    )
                }
            },
        ) { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .background(HelmetTheme.colors.bgActionBar),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // An empty title leaves the bar without text above the logo.
                    HelmetActionBar(title = "", activity = this@LoginPasswordActivity)
                    HelmetImageSquare(
                        painter = ResourceUtils.getPainter(com.velrarix.core_common.R.mipmap.ic_logo),
                        size = 86.dp, modifier = Modifier.padding(top = 50.dp),
                    )
                    // Typed text appears only after onPhoneChange updates state.phone, because the
                    // field's value always comes from the model.
                    HelmetEditPrimary(
                        value = state.phone,
                        onValueChange = model::onPhoneChange,
                        hint = "账号/手机号",
                        modifier = Modifier
                            .padding(top = 40.dp)
                            .size(width = 334.dp, height = 44.dp),
                    )
                    // The visibility flag is local, while the password text itself round-trips
                    // through onPasswordChange and state.password.
                    PasswordTextField(
                        value = state.password,
                        onPasswordChange = model::onPasswordChange,
                        isShowPassword = isShowPassword,
                        showPassword = { isShowPassword = it },
                        modifier = Modifier
                            .padding(top = 14.dp)
                            .size(width = 334.dp, height = 44.dp),
                        input = HintComposeWithTextField.createTextHintCompose("请输入密码"),
                        padding = PaddingValues(start = 10.dp),
                    )
                    // The click result comes back only through state: isShowForgetDialog opens the
                    // dialog and finish closes the screen.
                    HelmetButtonPrimary(
                        "登录", { model.onClickLogin() },
                        Modifier
                            .padding(top = 30.dp)
                            .size(width = 334.dp, height = 44.dp)
                    )
                }
            }
        }

    }

    @Composable
    override fun InitScreen() {
        LoginScreen()
    }
}
