/*
 * Theme-styled Compose buttons and radio groups built on Material3 Button and on shared helpers,
 * with colours, shapes and sizes drawn from HelmetTheme. Border and select buttons pass a capsule
 * shape to HelmetButton and switch its border and background on a flag. The select button picks
 * one HelmetSelectButtonConfig and hands its fields to HelmetNormalButton. Radio groups lay out
 * one clickable row per item and only report the tapped index, so the caller owns the selection
 * and must pass the new index back in for the highlight to move. Only the coupon button keeps
 * mutable state of its own.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit
import unnamed.HelmetTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

// Uses the select border and background while selected, the plain ones otherwise.
@Composable
fun HelmetSelectBorderButton(
    modifier: Modifier = Modifier,
    isSelect:Boolean = false,
    border: BorderStroke = BorderStroke(1.dp,HelmetTheme.colors.textContent),
    bgColor: Color = Color.Transparent,
    selectBorder: BorderStroke = BorderStroke(1.dp,HelmetTheme.colors.borderPrimary),
    selectBgColor: Color = HelmetTheme.colors.bgSolutionButton,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // Both the border and the background follow isSelect. When isSelect is true, selectBorder and
    // selectBgColor are used together; otherwise border and bgColor are used. The shape is always
    // the capsule.
    HelmetButton(
        modifier = modifier,
        contentPadding = contentPadding,
        bgColor = if (isSelect) selectBgColor else bgColor,
        shape = HelmetTheme.shapes.bgBtCapsule,
        border = if (isSelect) selectBorder else border,
        onClick = onClick,
        content = content
    )
}


/**
 * Same as HelmetSelectBorderButton with the selection flag removed, so the border and background
 * given by the caller are always used.
 */
@Composable
fun HelmetBorderButton(
    modifier: Modifier = Modifier,
    border: BorderStroke = BorderStroke(1.dp,HelmetTheme.colors.textContent),
    bgColor: Color = Color.Transparent,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    HelmetButton(
        modifier = modifier,
        contentPadding = contentPadding,
        bgColor = bgColor,
        shape = HelmetTheme.shapes.bgBtCapsule,
        border = border,
        onClick = onClick,
        content = content
    )
}

@Composable
fun HelmetCancelButton(
    text: String,
    fontSize: TextUnit = 10.sp,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(5.dp),
    onClick: () -> Unit,
) {
    // defaultMinSize sets a floor of 56 by 26 dp that the caller's modifier can still raise.
    // Clicks keep the default enabled state, and the container stays transparent so only the
    // borderCancel outline shows.
    Button(
        modifier = modifier.defaultMinSize(56.dp, 26.dp),
        shape = HelmetTheme.shapes.bgBtCapsule,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        border = BorderStroke(1.dp,HelmetTheme.colors.borderCancel),
        contentPadding = contentPadding,
        onClick = remember(onClick) { { onClick() } }
    ) {
        Text(
            text = text,
            color = HelmetTheme.colors.textContent,
            fontSize = fontSize
        )
    }
}

/**
 * Transparent capsule button with a positive-coloured border and text.
 */
@Composable
fun HelmetPositiveButton(
    text: String,
    fontSize: TextUnit = 10.sp,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(5.dp),
    onClick: () -> Unit,
) {
    // Layout matches the cancel button. Both the border and the text use borderPositive.
    Button(
        onClick = { onClick() },
        modifier = modifier.defaultMinSize(minWidth = 56.dp, minHeight = 26.dp),
        shape = HelmetTheme.shapes.bgBtCapsule,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
        ),
        border = BorderStroke(1.dp, HelmetTheme.colors.borderPositive),
        contentPadding = contentPadding,
    ) {
        Text(
            text = text,
            color = HelmetTheme.colors.borderPositive,
            fontSize = fontSize,
        )
    }
}

/**
 * 优惠券按钮
 *
 * @param canText 可领取文案
 * @param noText 不可领取文案
 * @param canClick 是否可点击
 * @param modifier modifier
 * @param fontSize 文字字号
 * @param onClick 点击回调
 */
@Composable
fun HelmetCouponButton(
    canText: String,
    noText: String,
    canClick: Boolean = true,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    onClick: () -> Unit,
) {
    // canClick only seeds this saved state on the first composition. It is restored, not re-read,
    // when the screen is recreated, and after that the button's own clicks decide.
    val isEnable = rememberSaveable {
        mutableStateOf(canClick)
    }
    // Example: with canClick = true the button shows canText in white on bgBtPrimary. One tap runs
    // onClick and then sets the state to false, which disables the button. It then shows noText in
    // bgBtPrimary on the transparency colour and stays that way.
    Button(
        onClick = {
            onClick()
            isEnable.value = false
        },
        modifier = modifier.defaultMinSize(minWidth = 68.dp, minHeight = 22.dp),
        enabled = isEnable.value,
        shape = HelmetTheme.shapes.bgBtCapsule,
        colors = ButtonDefaults.buttonColors(
            containerColor = HelmetTheme.colors.bgBtPrimary,
            disabledContainerColor = HelmetTheme.colors.transparency,
        ),
        border = BorderStroke(1.dp, HelmetTheme.colors.bgBtPrimary),
        contentPadding = PaddingValues(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
    ) {
        Text(
            text = if (isEnable.value) canText else noText,
            color = if (isEnable.value) HelmetTheme.colors.textWhite else HelmetTheme.colors.bgBtPrimary,
            fontSize = fontSize,
        )
    }
}

    /**
     * The three configs cover not selectable, selected and plain. Border and fontWeight come from
     * the chosen config, and the default configs leave those to HelmetSelectButtonConfig's own
     * defaults.
     */
    @Composable
    fun HelmetSelectButton(
        text: String,
        modifier: Modifier = Modifier,
        unselectedConfig: HelmetSelectButtonConfig = HelmetSelectButtonConfig(
            HelmetTheme.colors.textWhite,
            14.sp,
            HelmetTheme.colors.bgBtPrimary,
            HelmetTheme.shapes.bgBtCapsule
        ),
        selectedConfig: HelmetSelectButtonConfig = getDefaultSelectedButtonConfig(),
        unableConfig: HelmetSelectButtonConfig = getDefaultUnableButtonConfig(),
        selected: Boolean = false,
        selectable: Boolean = true,
        contentPadding: PaddingValues = PaddingValues(
            horizontal = 12.dp,
            vertical = 8.dp
        ),
        onClick: () -> Unit,
    ) {
        // Order matters here: not being selectable wins over being selected. So selected = true
        // with selectable = false still renders unableConfig.
        val buttonConfig: HelmetSelectButtonConfig = when {
            !selectable -> unableConfig
            selected -> selectedConfig
            else -> unselectedConfig
        }
        // enabled follows selectable, not selected, so a selected button can still be clicked
        // again.
        HelmetNormalButton(
            text,
            modifier,
            textColor = buttonConfig.textColor,
            fontSize = buttonConfig.fontSize,
            contentPadding = contentPadding,
            bgColor = buttonConfig.bgColor,
            shape = buttonConfig.shape,
            enabled = selectable,
            border = buttonConfig.border,
            fontWeight = buttonConfig.fontWeight,
            onClick = onClick
        )
    }

    /**
     * Default look for the selected state: white text on bgBtPrimary at 14 sp in a capsule.
     */
    @Composable
    fun getDefaultSelectedButtonConfig(): HelmetSelectButtonConfig {
        return HelmetSelectButtonConfig(
            bgColor = HelmetTheme.colors.bgBtPrimary,
            textColor = HelmetTheme.colors.textWhite,
            fontSize = 14.sp,
            shape = HelmetTheme.shapes.bgBtCapsule
        )
    }

    /**
     * Default look for the not-selectable state: the same as selected, but on bgBtUnable.
     */
    @Composable
    fun getDefaultUnableButtonConfig(): HelmetSelectButtonConfig {
        return HelmetSelectButtonConfig(
            bgColor = HelmetTheme.colors.bgBtUnable,
            textColor = HelmetTheme.colors.textWhite,
            fontSize = 14.sp,
            shape = HelmetTheme.shapes.bgBtCapsule
        )
    }

    /**
     * Both configs default to the same defaultSelectButtonConfig. Unless the caller passes
     * different ones, selected and unselected rows differ only by the radio indicator.
     */
    @Composable
    fun HelmetRadioGroupText(
        list: List<String>,
        selectedIndex: Int,
        modifier: Modifier = Modifier,
        unselectedConfig: HelmetSelectButtonConfig = defaultSelectButtonConfig,
        selectedConfig: HelmetSelectButtonConfig = defaultSelectButtonConfig,
        onSelectChanged: (Int) -> Unit,
    ) {
        HelmetRadioGroup(
            list, selectedIndex = selectedIndex, onSelectChanged = onSelectChanged, modifier = modifier,
        ) { item, idx ->
            val buttonConfig =
                if (selectedIndex == idx) selectedConfig else unselectedConfig
            Text(
                item,
                modifier = Modifier.padding(8.dp),
                color = buttonConfig.textColor,
                fontSize = buttonConfig.fontSize,
                fontWeight = buttonConfig.fontWeight,
            )
        }
    }

    val defaultSelectButtonConfig: HelmetSelectButtonConfig
        @Composable get() {
        return HelmetSelectButtonConfig(
            bgColor = HelmetTheme.colors.bgBtPrimary,
            textColor = HelmetTheme.colors.textAffiliated,
            fontSize = 14.sp,
            shape = HelmetTheme.shapes.bgBtCapsule
        )
    }


/**
 * 圆形选择Button
 */
@Composable
fun <T> HelmetRadioGroup(
    list: List<T>,
    selectedIndex: Int,
    onSelectChanged: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (RowScope.(item: T, index: Int) -> Unit)
) {
    // Rows stack vertically in list order. An empty list gives an empty Column.
    Column(modifier = modifier) {
        // Selection is by position, not by value, so duplicate items are told apart. A
        // selectedIndex outside 0 until list.size, such as -1, marks no row.
        list.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onSelectChanged(index)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The indicator comes before the caller's content, and both sit inside the row's
                // RowScope and are centred vertically.
                HelmetRadioButton(selected = index == selectedIndex)
                content(item, index)
            }
        }
    }

}

/**
 * Text-only wrapper around HelmetRadioGroupHorizontal. Its two default configs are identical, and
 * gap is passed through unchanged.
 */
@Composable
fun HelmetRadioGroupHorizontalText(
    list: List<String>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    unselectedConfig: HelmetSelectButtonConfig = HelmetSelectButtonConfig(
        textColor = HelmetTheme.colors.textAffiliated,
        fontSize = 14.sp,
        bgColor = HelmetTheme.colors.bgBtPrimary,
        shape = HelmetTheme.shapes.bgBtCapsule
    ),
    selectedConfig: HelmetSelectButtonConfig = HelmetSelectButtonConfig(
        textColor = HelmetTheme.colors.textAffiliated,
        fontSize = 14.sp,
        bgColor = HelmetTheme.colors.bgBtPrimary,
        shape = HelmetTheme.shapes.bgBtCapsule
    ),
    gap: Dp = 0.dp,
    onSelectChanged: (index: Int) -> Unit
) {
    HelmetRadioGroupHorizontal(
        list = list, selectedIndex = selectedIndex, onSelectChanged = onSelectChanged,
        modifier = modifier, gap = gap, content = { item, index ->
            val config = if (selectedIndex == index) selectedConfig else unselectedConfig
            Text(
                text = item,
                modifier = Modifier.padding(8.dp),
                color = config.textColor,
                fontSize = config.fontSize,
                fontWeight = config.fontWeight
            )
        })
}
