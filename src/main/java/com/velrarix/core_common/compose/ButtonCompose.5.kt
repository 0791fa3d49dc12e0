package com.velrarix.core_common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

/**
 * 矩形按钮
 *
 * @param text 文本内容
 * @param modifier Modifier
 * @param fontSize 字体大小
 * @param contentPadding 内容间距
 * @param width 最小宽度
 * @param height 最小高度
 * @param onClick 点击事件
 */
@Composable
fun HelmetRectButton(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    contentPadding: PaddingValues = PaddingValues(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 10.dp),
    width: Dp = 74.dp,
    height: Dp = 34.dp,
    onClick: () -> Unit
) {
    // The remember(onClick) wrapper keeps the same click lambda across recompositions until
    // onClick changes. The width and height are minimum sizes only, so longer text or larger
    // padding grows the button beyond 74 x 34 dp.
    Button(
        onClick = remember(onClick) { { onClick() } },
        modifier = modifier.defaultMinSize(minWidth = width, minHeight = height),
        shape = HelmetTheme.shapes.bgHint,
        colors = ButtonDefaults.buttonColors(containerColor = HelmetTheme.colors.bgBtPrimary),
        contentPadding = contentPadding
    ) {
        // The text color is always textWhite, and callers have no parameter to change it.
        Text(
            text = text,
            modifier = Modifier,
            color = HelmetTheme.colors.textWhite,
            fontSize = fontSize
        )
    }
}

/**
 * 按钮--一般的按钮
 *
 * @param text 文本内容
 * @param modifier Modifier
 * @param textColor 字体颜色
 * @param contentPadding 内容间距
 * @param borderColor 边框颜色
 * @param onClick 点击事件
 */
@Composable
fun HelmetBorderButton(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = HelmetTheme.colors.textContent,
    contentPadding: PaddingValues = PaddingValues(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
    borderColor: Color = HelmetTheme.colors.textContent,
    onClick: () -> Unit
) {
    // This turns borderColor into a 1 dp BorderStroke. The named border argument picks the private
    // overload, which takes a BorderStroke.
    HelmetBorderButton(
        text = text,
        modifier = modifier,
        textColor = textColor,
        contentPadding = contentPadding,
        border = BorderStroke(1.dp, borderColor),
        onClick = onClick
    )
}

/**
 * 按钮--一般的按钮
 *
 * @param text 文本内容
 * @param modifier Modifier
 * @param textColor 字体颜色
 * @param contentPadding 内容间距
 * @param border 按钮边框
 * @param onClick 点击事件
 */
@Composable
private fun HelmetBorderButton(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = HelmetTheme.colors.textContent,
    contentPadding: PaddingValues = PaddingValues(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
    border: BorderStroke = BorderStroke(1.dp, HelmetTheme.colors.textContent),
    onClick: () -> Unit
) {
    // Both border overloads fix the font at 12.sp and the container at Color.Transparent, so
    // callers cannot change either.
    HelmetNormalButton(
        text = text,
        modifier = modifier,
        textColor = textColor,
        fontSize = 12.sp,
        contentPadding = contentPadding,
        containerColor = Color.Transparent,
        border = border,
        onClick = onClick
    )
}
