/*
 * Draws the phone-number step of login as a stateless Compose layout. Every shown value comes from
 * the LoginUiState passed in, and every edit is sent to LoginViewModel rather than kept locally.
 * Typing and clearing the field both go through viewModel.onPhoneChange, and the agreement
 * checkbox goes through onAgreementChange. The step after this one is left to the caller through
 * onClickNext. The caller must recompose the screen with a new uiState after each view-model call,
 * or the field and checkbox will not change.
 */
package com.velrarix.feature_user.login

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetEditPrimary
import com.velrarix.core_common.compose.HelmetImageEditTrailing
import com.velrarix.core_common.compose.HelmetTextHint
import com.velrarix.feature_user.HelmetAgreementCheckBox
import com.velrarix.feature_user.HelmetButtonPrimary
import com.velrarix.feature_user.R
import com.velrarix.feature_user.showChangeLoginDialog
import com.velrarix.feature_user.login.viewModel.LoginViewModel
import unnamed.HelmetTheme

/**
 * The context is only passed on to the agreement checkbox and the other-login dialog, and the
 * screen keeps no state of its own.
 */
@Composable
fun LoginCodeScreen(context: Context, uiState: LoginUiState, viewModel: LoginViewModel, onClickNext: () -> Unit) {
    //输入手机号页面
    Scaffold(
        bottomBar = {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 62.dp)
            ) {
                // The checked state is read from uiState.isAgreement, so the box shows whatever
                // the view model last published, not the tap itself.
                HelmetAgreementCheckBox(context, checked = uiState.isAgreement) {
                    viewModel.onAgreementChange(it)
                }
            }
        },
        backgroundColor = Color.Transparent
    ) { paddingValues ->

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {

            // The title row puts the heading text and then the logo image, starting 20dp from the
            // left edge.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(start = 20.dp, top = 24.dp)
                    .fillMaxWidth()
            ) {

                Text(
                    "欢迎登录",
                    color = HelmetTheme.colors.textTitle,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 28.sp
                )

                Image(
                    painter = painterResource(com.velrarix.core_common.R.drawable.logo_text_title),
                    contentDescription = "logo",
                    modifier = Modifier
                        .padding(start = 3.dp)
                )

            }

            // The hint line uses the same 20dp start padding as the title row so that it lines up
            // with the heading.
            Text(
                text = "未注册手机号登录后将自动创建账号",
                modifier = Modifier.padding(start = 20.dp, top = 10.dp),
                fontSize = 14.sp
            )
            
            // The field is fixed at 334x44dp and centred. Its text always equals uiState.phone, so
            // typed characters appear only once the view model updates the state.
            HelmetEditPrimary(
                value = uiState.phone,
                onValueChange = {
                    viewModel.onPhoneChange(it)
                },
                modifier = Modifier
                    .padding(top = 34.dp)
                    .size(width = 334.dp, height = 44.dp)
                    .align(Alignment.CenterHorizontally),
                hint = "中国大陆手机号",
                leadingIcon = {
                },
                trailingIcon = {
                    //清除输入内容的按钮
                    HelmetImageEditTrailing(
                        painterResource(R.drawable.ic_edit_close_primary)
                    ){
                        // Clearing sends an empty string through the same onPhoneChange path as
                        // typing, so any handling there also applies to clearing. The empty phone
                        // then disables the button below.
                        viewModel.onPhoneChange("")
                    }
                },
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone)
            )
            //按钮
            HelmetButtonPrimary(
                "获取验证码",
                {
                    // This handler checks neither the agreement flag nor the number's format. The
                    // only gate in this code is enabled, which needs phone to be non-empty, so a
                    // single "1" already enables it.
                    onClickNext()
                },
                enabled = uiState.phone.isNotEmpty(),
                modifier = Modifier
                    .padding(top = 19.dp)
                    .size(width = 334.dp, height = 44.dp)
                    .align(Alignment.CenterHorizontally)
            )

            // A full-width Box is used so that the other-login hint is centred horizontally.
            Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxWidth()) {
                HelmetTextHint(
                    "其他方式登录",
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .clickable {
                            // This opens the alternative-login dialog with the passed-in context
                            // and changes no view-model state.
                            showChangeLoginDialog(context)
                        },
                    fontSize = 14.sp
                )
            }

        }

    }

}
