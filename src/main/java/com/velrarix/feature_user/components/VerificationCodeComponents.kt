/*
 * Builds the verification-code entry screen for login, driven by a LoginViewModel that Hilt
 * supplies by default. Compose reads the phone number and resend countdown from the model's
 * uiState flow. A legacy VerificationCodeView is inflated inside an AndroidView. Its completion
 * callback pushes the entered code to the model, and an observer of the model's codeData writes
 * codes back into its cells. The resend link only calls back into the model once the countdown has
 * reached zero.
 */
package com.velrarix.feature_user.components

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import com.jyn.vcview.VerificationCodeView
import com.velrarix.core_common.compose.HelmetTextHint
import com.velrarix.feature_user.R
import com.velrarix.feature_user.login.viewModel.LoginViewModel
import unnamed.HelmetTheme

@Composable
fun VerificationCodeScreen(
    model: LoginViewModel = hiltViewModel()
) {
    // Each emission of uiState recomposes the screen, which rebuilds the phone hint and the resend
    // text from the latest state.
    val state by model.uiState.collectAsState()
    // The composition's lifecycle owner scopes the codeData observer below, so LiveData stops
    // delivering when that owner is destroyed.
    val owner = LocalLifecycleOwner.current
    Column(
        modifier = Modifier.padding(28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "输入验证码",
            color = HelmetTheme.colors.textTitle,
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold
        )
        HelmetTextHint(
            "验证码已发送至+86 "+ state.phone,
            modifier = Modifier.padding(top = 68.dp),
            fontSize = 12.sp
        )
        // The factory runs only when the view is created, so the listener and the observer are
        // registered once per view rather than on every recomposition.
        AndroidView(
            factory = { context ->
                val inflate =
                    LayoutInflater.from(context).inflate(R.layout.include_verification_edit, null)
                val verificationCodeView =
                    inflate.findViewById<VerificationCodeView>(R.id.vcv_verification)!!
                verificationCodeView.setOnCodeFinishListener(object :
                    VerificationCodeView.OnCodeFinishListener {
                    override fun onComplete(view: View?, content: String) {
                        // Called by the view once every cell holds a character, with the joined
                        // content.
                        model.onVerificationCodeCompleted(content)
                    }

                    override fun onTextChange(view: View?, content: String?) {
                    }
                })
                model.codeData.observe(owner, Observer {
                    // Fill each input cell with the matching character of the code
                    if (it != null) {
                        // Character i goes into child cell i, so a code "4821" sets the first four
                        // cells to 4, 8, 2 and 1.
                        for (index in 0 until it.length) {
                            val v = verificationCodeView.getChildAt(index) as EditText
                            v.setText(it[index].toString())
                        }
                    }
                })
                inflate
            },
            modifier = Modifier
                .padding(top = 10.dp)
                .height(48.dp)
        )

        val resendText = buildAnnotatedString {
            // While the countdown is positive, the text is a label, the remaining seconds in the
            // primary colour and a unit. It carries no annotation, so taps do nothing.
            if (state.countDown > 0) {
                append( "重新发送")
                withStyle(SpanStyle(color = HelmetTheme.colors.textPrimary)) {
                    append("${state.countDown}")
                }
                append("秒")
            } else {
                // The annotation covers only the label, and pop() closes it so that tap offsets
                // inside the label match the tag.
                pushStringAnnotation(tag = "resend", annotation = "resend")
                withStyle(SpanStyle(color = HelmetTheme.colors.textPrimary)) {
                    append("重新发送")
                }
                pop()
            }
        }
        ClickableText(
            text = resendText,
            modifier = Modifier.padding(top = 12.dp),
            onClick = { offset ->
                resendText.getStringAnnotations("resend", offset, offset)
                    .firstOrNull()?.let {
                        // A result is found only when the tap offset falls inside the "resend"
                        // range, which exists only when countDown is zero or less.
                        model.onClickRequestVerification()
                    }
            }
        )
    }
}


@Preview
@Composable
fun PreviewVerifi() {
    // The preview renders the theme with no content.
    HelmetTheme {

    }
}
