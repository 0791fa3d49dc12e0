/*
 * Builds the app's text edit fields on BasicTextField. Each variant takes its text and cursor
 * colours from HelmetTheme or from a TextFieldColors, and draws its own decoration box around the
 * inner text field. Hints go through HintBox, which layers the hint under the inner field while
 * the value is empty. HelmetEditCompose and HelmetEditArea cut each edit with limitLength before
 * passing it on. The fields show only the value passed in and report edits through onValueChange,
 * so the caller must store the new text for typing to appear.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.BackgroundComposeWithTextField
import unnamed.HelmetTheme

// Edit fields: BasicTextField with the theme's text colour, a hint while empty, and the
// background, shape and padding the screens pass.

/** Colours of an edit field with a plain background and no indicator line. */
@Composable
fun normalEditColors(
    backgroundColor: Color = HelmetTheme.colors.bgEditNormal,
    textColor: Color = HelmetTheme.colors.textContent,
    cursorColor: Color = HelmetTheme.colors.bgBtPrimary,
): TextFieldColors = TextFieldDefaults.textFieldColors(
    textColor = textColor,
    backgroundColor = backgroundColor,
    cursorColor = cursorColor,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
    disabledIndicatorColor = Color.Transparent,
)

/** Keeps at most maxLength characters of an edit (no limit when maxLength is not positive). */
internal fun limitLength(text: String, maxLength: Int): String =
    if (maxLength in 1 until text.length) text.substring(0, maxLength) else text

/** The hint, placeholder, or the field itself when it holds text. */
@Composable
private fun HintBox(
    isEmpty: Boolean,
    hint: String,
    hintColor: Color,
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
    innerTextField: @Composable () -> Unit,
) {
    // Both children share one Box aligned CenterStart, so the hint sits exactly where the first
    // typed character will appear.
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        // A blank hint draws nothing. isEmpty comes from the caller's value, so the hint
        // disappears as soon as the caller stores a non-empty value.
        if (isEmpty && hint.isNotEmpty()) {
            // A style with no font size, such as the TextStyle.Default of HelmetNormalEditCompose,
            // would give TextUnit.Unspecified, so the hint falls back to 14.sp.
            Text(text = hint, color = hintColor, fontSize = if (fontSize == TextUnit.Unspecified) 14.sp else fontSize)
        }
        // The inner field is always composed, even under the hint, so the cursor and focus still
        // work while the value is empty.
        innerTextField()
    }
}

/**
 * A plain edit field: the text on a themed background in a shape, with optional leading and
 * trailing icons.
 */
@Composable
fun HelmetNormalEditCompose(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String = "",
    textStyle: TextStyle = TextStyle.Default,
    hintColor: Color = HelmetTheme.colors.editHint,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    colors: TextFieldColors = normalEditColors(),
    shape: Shape = HelmetTheme.shapes.bgEditCapsule,
    contentPadding: PaddingValues = PaddingValues(horizontal = 10.dp),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
) {
    // textColor(enabled = true) returns a State; reading .value here means a change of colour
    // recomposes the field.
    val textColor = colors.textColor(true).value
    // The background is added after the caller's modifier, so padding the caller sets lies outside
    // the shaped background. The cursor uses cursorColor(isError = false), the normal cursor
    // colour.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.background(colors.backgroundColor(true).value, shape),
        textStyle = textStyle.merge(TextStyle(color = textColor)),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        decorationBox = { inner ->
            Row(modifier = Modifier.padding(contentPadding), verticalAlignment = Alignment.CenterVertically) {
                // Icons sit inside the padded row, so they share contentPadding with the text.
                leadingIcon?.invoke()
                // weight(1f) gives the hint and the text the width left over between the two
                // icons. The hint size follows textStyle.fontSize, or 14.sp when that is
                // unspecified.
                HintBox(value.isEmpty(), hint, hintColor, textStyle.fontSize, Modifier.weight(1f), inner)
                // With no trailing icon, the weighted box reaches the end padding.
                trailingIcon?.invoke()
            }
        },
    )
}

/** A bare edit field (no background); the placeholder shows while the value is empty. */
@Composable
fun HelmetEditCompose(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    maxLength: Int = 0,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // merge lets the theme's textContent colour override any colour in textStyle, while other
    // style settings pass through. With maxLength 5, typing into "abcde" gives "abcdef", which the
    // lambda turns into "abcde" before the caller sees it.
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(limitLength(it, maxLength)) },
        modifier = modifier,
        textStyle = textStyle.merge(TextStyle(color = HelmetTheme.colors.textContent)),
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = maxLines,
        cursorBrush = SolidColor(HelmetTheme.colors.bgBtPrimary),
        decorationBox = { inner ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // fill = false lets the box shrink to its content, so a trailing icon follows the
                // text directly instead of being pushed to the far end. The box still never grows
                // past the width that is left.
                Box(modifier = Modifier.weight(1f, fill = false), contentAlignment = Alignment.CenterStart) {
                    // Any placeholder is drawn under the inner field and only while the caller's
                    // value is empty.
                    if (value.isEmpty()) placeholder?.invoke()
                    // The inner field is composed last, so it draws over the placeholder.
                    inner()
                }
                // The icon lies outside the weighted box, so it keeps its own width however long
                // the text grows.
                trailingIcon?.invoke()
            }
        },
    )
}

/** A labelled edit row: the title (of titleWidth when given), then the field with its hint. */
@Composable
fun HelmetItemEdit(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    titleColor: Color = HelmetTheme.colors.textContent,
    titleFontWeight: FontWeight? = null,
    titleFontSize: TextUnit = 14.sp,
    titleWidth: Dp? = null,
    hint: String = "",
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    spacing: Dp = 10.dp,
) {
    // Title and field are centred vertically on one line, so titles and fields of differing
    // heights still line up.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // A fixed titleWidth lets several stacked rows start their fields at the same x. Without
        // it, the title is only as wide as its text.
        Text(
            text = title,
            modifier = if (titleWidth != null) Modifier.width(titleWidth) else Modifier,
            color = titleColor,
            fontSize = titleFontSize,
            fontWeight = titleFontWeight,
        )
        // The gap between title and field is spacing, 10.dp by default.
        Spacer(Modifier.width(spacing))
        // weight(1f) gives the field the whole width after the title and spacer. The hint is drawn
        // at the field's own fontSize, so hint and text match.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(color = HelmetTheme.colors.textContent, fontSize = fontSize, fontWeight = fontWeight),
            keyboardOptions = keyboardOptions,
            singleLine = true,
            cursorBrush = SolidColor(HelmetTheme.colors.bgBtPrimary),
            decorationBox = { inner -> HintBox(value.isEmpty(), hint, HelmetTheme.colors.editHint, fontSize, Modifier, inner) },
        )
    }
}

/** The capsule edit field of the login screens, on the primary edit background. */
@Composable
fun HelmetEditPrimary(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String = "",
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    background: BackgroundComposeWithTextField = BackgroundComposeWithTextField.DEFAULT,
) {
    // The caller's modifier is passed to background.setBackground, and the Modifier it returns is
    // the one the field uses, so the field's backdrop comes from that object rather than from a
    // colour parameter.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = background.setBackground(modifier),
        textStyle = TextStyle(color = HelmetTheme.colors.textContent, fontSize = 14.sp),
        keyboardOptions = keyboardOptions,
        singleLine = true,
        cursorBrush = SolidColor(HelmetTheme.colors.bgBtPrimary),
        decorationBox = { inner ->
            Row(modifier = Modifier.padding(horizontal = 14.dp), verticalAlignment = Alignment.CenterVertically) {
                // The leading icon sits inside the 14.dp horizontal padding, before the text.
                leadingIcon?.invoke()
                // The hint and the typed text both use 14.sp, matching the fixed textStyle above.
                HintBox(value.isEmpty(), hint, HelmetTheme.colors.editHint, 14.sp, Modifier.weight(1f), inner)
                // The trailing icon ends up at the end of the row, because the weighted HintBox
                // takes all the space before it.
                trailingIcon?.invoke()
            }
        },
    )
}

/**
 * A multi-line edit area that takes at most maxInputNumber characters and shows the count
 * "n/max" at its bottom end.
 */
@Composable
fun HelmetEditArea(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    maxInputNumber: Int = 200,
    textStyle: TextStyle = TextStyle(fontSize = 13.sp),
) {
    // The counter is laid out below the text in the same column.
    Column(modifier = modifier) {
        // Each edit is cut to maxInputNumber characters; with the default 200, a paste that would
        // make 250 characters reaches the caller as its first 200. weight(1f) lets the text take
        // the column height that the counter leaves.
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(limitLength(it, maxInputNumber)) },
            modifier = Modifier.fillMaxWidth().weight(1f),
            textStyle = textStyle.merge(TextStyle(color = HelmetTheme.colors.textContent)),
            cursorBrush = SolidColor(HelmetTheme.colors.bgBtPrimary),
            decorationBox = { inner ->
                Box {
                    // The placeholder shows only while the caller's value is empty and is drawn
                    // under the inner field.
                    if (value.isEmpty()) placeholder?.invoke()
                    // The inner field is composed after the placeholder, so typing lands on top of
                    // it.
                    inner()
                }
            },
        )
        // value.length counts String characters, the same unit limitLength cuts by; "hello" with
        // the default shows "5/200". Align.End puts the count at the column's end edge.
        Text(
            text = "${value.length}/$maxInputNumber",
            modifier = Modifier.align(Alignment.End),
            color = HelmetTheme.colors.textHint,
            fontSize = 12.sp,
        )
    }
}

/** An edit field in material TextField colours, with the given content padding. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HelmetTextFieldCompose(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    colors: TextFieldColors = normalEditColors(backgroundColor = Color.Transparent),
    textStyle: TextStyle = LocalTextStyle.current,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
) {
    // A single remembered source is shared by BasicTextField and the decoration box, so the
    // decoration sees the field's real focus and press state. remember keeps that one source
    // across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // The field is enabled and never in error here, so only the enabled background and text
    // colours and the non-error cursor colour are read. The background is not clipped to any
    // shape.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.background(colors.backgroundColor(true).value),
        textStyle = textStyle.merge(TextStyle(color = colors.textColor(true).value)),
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        interactionSource = interactionSource,
        decorationBox = { inner ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = inner,
                enabled = true,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = placeholder,
                colors = colors,
                contentPadding = contentPadding,
            )
        },
    )
}

/** A single-line edit field with a hint text, no background. */
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hintTxt: String = "",
    contentPadding: PaddingValues = PaddingValues(horizontal = 10.dp),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // contentPadding goes on the HintBox inside the decoration, so the hint and the typed text are
    // inset together and the whole padded area stays part of the field.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = TextStyle(color = HelmetTheme.colors.textContent, fontSize = 14.sp),
        keyboardOptions = keyboardOptions,
        singleLine = true,
        cursorBrush = SolidColor(HelmetTheme.colors.bgBtPrimary),
        decorationBox = { inner ->
            HintBox(value.isEmpty(), hintTxt, HelmetTheme.colors.editHint, 14.sp, Modifier.padding(contentPadding), inner)
        },
    )
}
