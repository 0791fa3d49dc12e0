/*
 * A single-line BasicTextField whose decorationBox lays out, in a Row, the hint and the typed text
 * in one Box and then the trailing control. The text and the show flag are owned by the caller:
 * the field only reports edits through onPasswordChange and toggles through showPassword, and it
 * shows a change only after the caller passes the new value back in.
 */
package com.velrarix.core_common.compose.text_field

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.BackgroundComposeWithTextField
import unnamed.HelmetTheme

/**
 * A password field: masked unless isShowPassword, the hint of input while empty, and the trailing
 * eye that asks showPassword to flip the flag.
 */
@Composable
fun PasswordTextField(
    value: String,
    onPasswordChange: (String) -> Unit,
    isShowPassword: Boolean,
    showPassword: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    input: HintComposeWithTextField = HintComposeWithTextField.createTextHintCompose(""),
    padding: PaddingValues = PaddingValues(start = 14.dp),
    fontSize: TextUnit = 14.sp,
    background: BackgroundComposeWithTextField = BackgroundComposeWithTextField.DEFAULT,
    trailing: PasswordTrailingWithTextField = PasswordTrailingWithTextField.DEFAULT,
) {
    // Typing only reaches value when the caller stores what onPasswordChange delivers. The
    // Password keyboard type and the masking transformation both apply, but the masking only while
    // isShowPassword is false.
    BasicTextField(
        value = value,
        onValueChange = onPasswordChange,
        modifier = background.setBackground(modifier),
        textStyle = TextStyle(color = HelmetTheme.colors.textContent, fontSize = fontSize),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        singleLine = true,
        visualTransformation = if (isShowPassword) VisualTransformation.None else PasswordVisualTransformationWithTextField,
        cursorBrush = SolidColor(HelmetTheme.colors.bgBtPrimary),
        decorationBox = { inner ->
            Row(modifier = Modifier.padding(padding), verticalAlignment = Alignment.CenterVertically) {
                // A weighted child is measured after the unweighted trailing one, so the input
                // gets the width that remains once the eye has its size.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    // The hint is drawn before the input in the same Box, and only while value is
                    // empty, so it disappears with the first character.
                    if (value.isEmpty()) input.Hint(fontSize)
                    // BasicTextField requires the inner text field to be called exactly once
                    // inside decorationBox.
                    inner()
                }
                // Trailing is called within trailing's scope and gets the current flag and the
                // callback; the field never flips the flag itself.
                with(trailing) { Trailing(isShowPassword, showPassword) }
            }
        },
    )
}
