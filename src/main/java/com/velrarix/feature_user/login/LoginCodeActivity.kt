/*
 * Drives the SMS-code login flow. On first composition it requests a one-key login token from
 * LoginManager and passes the response to LoginViewModel. It then shows a two-screen NavHost, and
 * both screens share that view model. Changes in uiState steer the flow: a non-empty
 * verificationCode opens the verification screen, and finish closes the activity. A clipboard
 * listener is added in onCreateAfter and removed in onDestroy. It passes codes it finds in copied
 * text to the view model, which fills the input.
 */
package com.velrarix.feature_user.login

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import android.content.ClipData
import android.content.ClipboardManager
import android.util.Log
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.example.common_tools.utils.RegexUtils
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.feature_user.components.VerificationCodeScreen
import com.velrarix.feature_user.login.viewModel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@Preview
@Composable
fun PreviewLoginCode() {
    Text(text = "asdkfalknk")
}

/**
 * Hilt injection lets viewModels() build LoginViewModel for this activity.
 */
@AndroidEntryPoint
class LoginCodeActivity : Hilt_LoginCodeActivity() {

    //首次进入默认情况
    var isInit = false

    /**
     * viewModels scopes one instance to the activity, so the clipboard listener and every
     * composable below share the same state.
     */
    val viewModel by viewModels<LoginViewModel>()

    //增加剪切板监听,监听到内容更改后自动填充至输入框内
    val clipboard by lazy {
        // The lazy lookup fetches the system service only on first use, once the activity has a
        // context.
        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * The listener is created lazily once, so the same instance is added in onCreateAfter and
     * removed in onDestroy.
     */
    val mClipChangedListener by lazy {
        ClipboardManager.OnPrimaryClipChangedListener {
            val clipData = clipboard.primaryClip
            if (clipData != null && clipData.itemCount > 0) {
                // Only the first item is read, and a clip whose text is null makes the listener
                // return without doing anything.
                val sms = clipData.getItemAt(0).text?.toString() ?: return@OnPrimaryClipChangedListener
                // Text containing this marker counts as a full SMS, and RegexUtils.getMsgCode
                // pulls the code out of it. Otherwise only a numeric string exactly 6 characters
                // long is taken: "123456" is accepted and "12345" is ignored.
                if (sms.contains("i黑密")) {
                    val msg2 = RegexUtils.getMsgCode(sms)
                    viewModel.updateMsgCode(msg2)
                    Log.e("SMSObserver", "msg2 updated")
                } else if (RegexUtils.checkIsNum(sms)) {
                    if (sms.length == 6) {
                        viewModel.updateMsgCode(sms)
                        Log.e("SMSObserver", "msg3 updated")
                    }
                }
            }
        }
    }

    override fun onCreateAfter() {
        super.onCreateAfter()
        clipboard.addPrimaryClipChangedListener(mClipChangedListener)
    }

    /**
     * Overwrites the clipboard with an empty plain-text clip. The listener ignores that clip
     * because empty text has no marker and is not 6 characters long.
     */
    private fun clearClipData() {
        val clipData: ClipData = ClipData.newPlainText(null, "")
        clipboard.setPrimaryClip(clipData)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops the clipboard service from holding a callback that refers to
        // this destroyed activity.
        clipboard?.removePrimaryClipChangedListener(mClipChangedListener)
    }

    /**
     * 已登录（token 不为空）时，finish掉当前界面
     */
    override fun onRestart() {
        super.onRestart()
        if (UserCache.getToken().isNotEmpty()) {
            finish()
        }
    }

    @Composable
    override fun InitScreen() {
        val context = LocalContext.current
        val appViewModelStoreOwner = LocalViewModelStoreOwner.current
        val uiState: State<LoginUiState> = viewModel.uiState.collectAsState()
        // isInit is a plain field, not Compose state, so the token request runs once per activity
        // instance and not on every recomposition.
        if (!isInit) {
            isInit = true
            LoginManager.configLoginTokenPort()
            // Asks for the login token with 5000 as its second argument, and the callback passes
            // the response on to oneKeyLogin.
            LoginManager.getLoginToken(
                this, 5000
            ) { response ->
                viewModel.oneKeyLogin(response)
            }

        }
        LoginCodeGraph(uiState = uiState.value, viewModel = viewModel)
    }


    @Composable
    fun LoginCodeGraph(
        uiState: LoginUiState,
        viewModel: LoginViewModel,
    ) {
        val state by viewModel.uiState.collectAsState()
        val navController = rememberNavController()
        // remember keyed on verificationCode runs its block only when the value changes, so the
        // app navigates once per new code and not on every recomposition.
        remember(state.verificationCode) {
            if (state.verificationCode.isNotEmpty()) {
                navController.navigate("ScreenVerification")
            }
            state.verificationCode
        }

        // Uses the same keyed pattern: finish() runs when finish becomes true, and later
        // recompositions with the same value do nothing.
        remember(state.finish) {
            if (state.finish) {
                finish()
            }
            state.finish
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(HelmetTheme.colors.bgActionBar),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HelmetActionBar(this@LoginCodeActivity, title = "")
            // The NavHost gets the same navController that the remember blocks above use to
            // navigate.
            LoginCodeNavHost(
                state = uiState,
                navController = navController,
                model = viewModel
            )
        }
    }

    @Composable
    private fun LoginCodeNavHost(
        state: LoginUiState,
        navController: NavHostController,
        model: LoginViewModel,
    ) {
        val context = LocalContext.current
        // The route strings match the LoginCodeRoute constants, and the flow starts on the
        // code-entry screen.
        NavHost(navController = navController, startDestination = "ScreenCode") {
            composable("ScreenCode") {
                // The trailing lambda asks the view model for a code. If that sets a non-empty
                // verificationCode, the keyed remember above moves to the verification screen.
                LoginCodeScreen(context = context, uiState = state, viewModel = model) {
                    model.onClickRequestVerification()
                }
            }
            composable("ScreenVerification") {
                // The verification screen receives only the shared view model.
                VerificationCodeScreen(model)
            }

        }
    }
}
