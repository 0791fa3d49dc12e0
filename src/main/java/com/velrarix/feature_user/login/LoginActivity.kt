/*
 * Renders the login screen in Compose. InitScreen hands the activity's content to LoginScreen,
 * which gets a LoginViewModel from Hilt and turns its uiState and isAgreement flows into Compose
 * state. A Scaffold pins the agreement checkbox in the bottom bar and stacks the action bar, logo,
 * phone number text, login button and other-number text in the main area. Data flows one way, from
 * the view model into the layout.
 */
package com.velrarix.feature_user.login

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.feature_user.HelmetAgreementCheckBox
import com.velrarix.feature_user.HelmetButtonPrimary
import com.velrarix.feature_user.HelmetLogoCompose
import com.velrarix.feature_user.login.viewModel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * Preview that shows only a fixed Text, not the login screen.
 */
@Composable
@Preview
fun PreviewHelmet() {
    Text(text = "asdasdfa")
}

/**
 * The Hilt entry point lets hiltViewModel() inside LoginScreen resolve the injected LoginViewModel
 * for this activity.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Supplies the activity's Compose content by calling LoginScreen with its default view model.
     */
    @Composable
    override fun InitScreen() {
        LoginScreen()
    }

    @Composable
    fun LoginScreen(model: LoginViewModel = hiltViewModel()) {
        // collectAsState turns each flow into Compose State, so a new emission recomposes this
        // screen.
        val result = model.uiState.collectAsState();
        // This value drives the checked state of the agreement checkbox in the bottom bar.
        val isAgreement = model.isAgreement.collectAsState();
        // The drawer state starts Closed and, being remembered, keeps its value across
        // recompositions.
        val bottomSheetState =
            rememberBottomDrawerState(initialValue = BottomDrawerValue.Closed)
        // Without remember, each recomposition would reset this flag to false.
        val expandAgreementBox = remember {
            mutableStateOf(false)
        }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current;
        // Scaffold measures the bottom bar and passes innerPadding to the content, so the main
        // column does not draw under the agreement row.
        Scaffold(bottomBar = {
            // 两个用户协议
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 62.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // checked mirrors the view model's isAgreement, so the box shows whatever value
                // the view model currently holds.
                HelmetAgreementCheckBox(context, checked = isAgreement.value, onChecked = {})
            }
        }, content = { innerPadding ->
            // 主内容
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding), contentAlignment = Alignment.TopStart) {
                // Children stack from the top and are centred horizontally, and each child's top
                // padding sets the gap above it.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    /*
                        登录页
                     */
                    HelmetActionBar(activity = this@LoginActivity, title = "");
                    // logo
                    HelmetLogoCompose(modifier = Modifier.padding(top = 50.dp));
                    // 电话号码
                    Text(
                        text = "130****0000",
                        modifier = Modifier.padding(top = 28.dp),
                        color = HelmetTheme.colors.textTitle,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The fixed size is 334 by 44 dp, and the 19 dp top padding sets its gap below
                    // the phone number text.
                    HelmetButtonPrimary(
                        text = "本机号码一键登录",
                        onClick = {},
                        modifier = Modifier
                            .padding(top = 19.dp)
                            .size(width = 334.dp, height = 44.dp)
                    )
                    // The smaller hint colour and 14 sp size set this line apart from the primary
                    // button above it.
                    Text(
                        text = "其他手机号登录",
                        modifier = Modifier.padding(top = 20.dp),
                        color = HelmetTheme.colors.textHint,
                        fontSize = 14.sp
                    )
                }
            }
        })
    }


}
