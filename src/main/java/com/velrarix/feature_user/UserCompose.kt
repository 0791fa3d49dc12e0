/*
 * Shared Compose pieces for the user screens: a stacked logo, a capsule primary button, an
 * agreement checkbox row whose two bracketed titles open a document page, and a bottom dialog for
 * choosing the login mode. The composables hold no state of their own; the checkbox takes
 * `checked` from the caller and reports the toggled value back through `onChecked`. All navigation
 * goes through `ActivityManager.router` using path strings.
 */
package com.velrarix.feature_user

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.dialog.NormalBottomDialog
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import unnamed.HelmetTheme

/**
 * Draws the logo icon with the logo text image 10dp below it, in a column the caller can place via
 * `modifier`.
 */
@Composable
fun HelmetLogoCompose(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Image(
            painter = painterResource(id = com.velrarix.core_common.R.mipmap.ic_logo),
            contentDescription = "logo"
        )
        Image(
            painter = painterResource(id = R.drawable.app_logo_text),
            contentDescription = "logo_text",
            modifier = Modifier.padding(top = 10.dp)
        )
    }
}

@Composable
fun HelmetButtonPrimary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    val shape = HelmetTheme.shapes.bgBtCapsule
    // The disabled background is the primary colour at 30% alpha, so a disabled button keeps its
    // hue but looks faded.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.primary,
        disabledBackgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.3f)
    )
    Button(onClick, modifier, enabled, shape = shape, colors = colors, contentPadding = contentPadding) {
        Text(text = text, color = HelmetTheme.colors.textWhite, fontSize = 16.sp)
    }
}

@Composable
fun HelmetAgreementCheckBox(
    context: Context,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onChecked: (Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = if (checked) R.drawable.ic_check_selected else R.drawable.ic_check_unselected),
            contentDescription = stringResource(id = R.string.checkbox),
            modifier = Modifier
                .size(20.dp)
                .padding(5.dp)
                .clickable {
                    // Only reports the negated value. The caller must store it and recompose with
                    // the new `checked`, or the icon never changes.
                    onChecked(!checked)
                }
        )
        val text = "我已同意并已阅读《用户服务协议》及《隐私政策》"
        val spannableString = SpannableStringBuilder.valueOf(text)
        val hintColor = HelmetTheme.colors.textHint
        // Bounds of the two bracketed document titles in the text
        val startIndex1 = text.indexOf("《")
        // The +1 makes the end exclusive, so the range includes the closing bracket. For this
        // text, the first title starts at 8 and ends at 16.
        val endIndex1 = text.indexOf("》") + 1
        // The search starts past the first title, so it finds the second 《 at 17 (16 is 及).
        val startIndex2 = text.indexOf("《", endIndex1 + 1)
        val endIndex2 = text.indexOf("》", endIndex1 + 1)
        val annotatedString = buildAnnotatedString {
            withStyle(style = SpanStyle(fontSize = 10.sp)) {
                append(text.substring(0, startIndex1))
                // Builder offsets equal `text` offsets here, because exactly the 8-character
                // prefix has been appended so far. The tag therefore covers 8 to 16.
                addStringAnnotation(
                    tag = "agreement",
                    annotation = "agreement",
                    start = startIndex1,
                    end = endIndex1
                )
                this.withStyle(style = SpanStyle(color = Color.Blue)) {
                    append(text.substring(startIndex1, endIndex1))
                }
                append(text.substring(endIndex1, startIndex2))
                // The pushed annotation covers everything appended after it, through the end of
                // the string. That makes the whole second title, including its closing bracket,
                // tappable.
                pushStringAnnotation(tag = "privacy", annotation = "privacy")
                this.withStyle(style = SpanStyle(color = Color.Blue)) {
                    // Takes the rest of `text` from `startIndex2`, so `endIndex2` is not needed
                    // for the range.
                    append(text.substring(startIndex2))
                }
            }
        }
        // `it` is the tapped character offset. Each tag is queried at that one offset, so a tap on
        // plain text such as 及 at 16 matches neither and does nothing. Both titles open the same
        // route and differ only in `param_type`.
        ClickableText(text = annotatedString, onClick = {
            annotatedString.getStringAnnotations("agreement", it, it).firstOrNull()
                ?.let { range ->
                    Log.d("Clicked agreement", range.item)
                    ActivityManager.router("/User/Privacy", Bundle().apply {
                        putString("param_type", "用户服务协议")
                    })
                }
            annotatedString.getStringAnnotations("privacy", it, it).firstOrNull()
                ?.let { range ->
                    Log.d("Clicked privacy ", range.item)
                    ActivityManager.router("/User/Privacy", Bundle().apply {
                        putString("param_type", "隐私政策")
                    })
                }
        })
    }
}

fun showChangeLoginDialog(context: Context) {
    val items = listOf("账号密码登录", "短信验证码登录")
    // The dialog is dismissed first in every case. Index 0 then routes to password login and 1 to
    // SMS code login, while any other index only closes the dialog.
    DialogManager.showBottomSelectDialog(context, items) { dialog: NormalBottomDialog, i ->
        dialog.dismiss()
        when (i) {
            0 -> {
                ActivityManager.router("/User/LoginPassword")
            }

            1 -> {
                ActivityManager.router("/User/LoginCode")
            }
        }
    }
}
