/*
 * Builds the app's themed Compose buttons and radio indicators. Each is a thin layer over a
 * Material3 Button or Surface, and its shape, colours, minimum size and label style default to
 * HelmetTheme values. Several functions delegate: the radius overload of HelmetButton forwards to
 * the shape overload, and the public HelmetBorderButton passes a border through a private overload
 * into HelmetNormalButton. Enabled and selection state come from the caller, with two exceptions:
 * HelmetReSellerButton keeps its own saveable flag, and HelmetBottomButton throttles clicks
 * through the timestamp remembered by checkDoubleClick. HelmetRadioGroupHorizontal reports taps by
 * index and draws each item's indicator with HelmetRadioButton.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.HelmetTheme
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.DpSize

/**
 * Surface-based button that takes any row content. The disabled colour defaults to bgColor at 12%
 * alpha, because Color.copy's first argument is alpha. For example, a fully opaque primary colour
 * becomes the same hue at alpha 0.12 while enabled is false.
 */
@Composable
fun HelmetButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    bgColor: Color = HelmetTheme.colors.bgBtPrimary,
    disabledBgColor: Color = bgColor.copy(0.12f),
    shape: Shape = HelmetTheme.shapes.bgBtCapsule,
    border: BorderStroke? = null,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // The state is resolved here rather than through a colours object, so Surface receives exactly
    // one fill colour. Elevation is zero, so that fill is drawn flat.
    val bgRes = if (enabled) bgColor else disabledBgColor
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = bgRes,
        contentColor = HelmetTheme.colors.textWhite,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = border,
        interactionSource = interactionSource
    ) {
        // Content is laid out centred in a Row, inset by contentPadding, with white as the
        // inherited content colour for Text and icons.
        CompositionLocalProvider(LocalContentColor provides HelmetTheme.colors.textWhite) {
            Row(
                Modifier.padding(contentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}

/**
 * Overload that takes a corner radius instead of a Shape. It copies the theme's rounded-corner
 * shape with the same CornerSize on all four corners and forwards everything else positionally.
 * Naming shape is what selects the Shape overload, so argument order here must match that
 * overload's parameter list.
 */
@Composable
fun HelmetButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    radius: Dp = 8.dp,
    bgColor: Color = HelmetTheme.colors.bgBtPrimary,
    disabledBgColor: Color = bgColor.copy(0.12f),
    border: BorderStroke? = null,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    HelmetButton(
        modifier,
        enabled,
        interactionSource,
        contentPadding,
        bgColor,
        disabledBgColor,
        shape = HelmetTheme.shapes.bgBtRoundedCorner.copy(CornerSize(radius)),
        border,
        onClick,
        content
    )
}

// Themed button whose label text, colours, padding, shape and border come from the
// parameters, with defaults taken from HelmetTheme. When disabled, bgColor is used as
// the disabled container colour.
@Composable
fun HelmetNormalButton(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = HelmetTheme.colors.textWhite,
    fontSize: TextUnit = 13.sp,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
    contentPadding: PaddingValues = PaddingValues(
        start = 12.dp,
        top = 9.dp,
        end = 12.dp,
        bottom = 9.dp
    ),
    bgColor: Color = HelmetTheme.colors.bgBtPrimary,
    shape: Shape = HelmetTheme.shapes.bgBtCapsule,
    enabled: Boolean = true,
    border: BorderStroke? = null,
    onClick: () -> Unit,
) {
    // Both branches give the same colour to whichever slot Material3 reads in the current state.
    // In effect the container is always bgColor, enabled or not, and the other slot keeps its
    // Material default.
    val colors = if (enabled) {
        ButtonDefaults.buttonColors(
            containerColor = bgColor,
        )
    } else {
        ButtonDefaults.buttonColors(
            disabledContainerColor = bgColor,
        )
    }
    // The caller's modifier comes before defaultMinSize, so a size the caller sets takes
    // precedence over the 80×24 dp minimum.
    Button(
        onClick = { onClick() },
        modifier = modifier.defaultMinSize(minWidth = 80.dp, minHeight = 24.dp),
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPadding
    ) {
        // The text colour is passed explicitly, so the label keeps textColor even when Button
        // switches to its disabled content colour.
        Text(
            text = text,
            modifier = Modifier,
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign
        )
    }
}

// Transparent button whose content box draws a horizontal gradient capsule behind the text.
@Composable
fun HelmetHorizontalGradientButton(
    text: String, modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    colors: List<Color>,
    contentPadding: PaddingValues =PaddingValues(start = 18.dp, top = 6.dp, end = 18.dp, bottom = 6.dp),
    onClick: () -> Unit
) {
    // The Material container is transparent and its padding is zero. The only visible fill is
    // therefore the gradient Box below, and contentPadding is applied inside that Box instead.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent
        ),
        contentPadding =PaddingValues()
    ) {
        // The order of modifiers matters: minimum size first, then the capsule gradient background
        // over the whole box, then padding. The text is inset while the gradient reaches the box
        // edges.
        Box(
            modifier = Modifier
                .defaultMinSize(minWidth = 56.dp, minHeight = 26.dp)
                .background(
                    brush=Brush.horizontalGradient(colors),
                    shape =HelmetTheme.shapes.bgBtCapsule,
                )
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text, color = HelmetTheme.colors.textWhite, fontSize = fontSize
            )
        }
    }
}

/**
 * Text-labelled primary capsule button that is always enabled. Its fill comes from containerColor
 * and its label is white, with the font weight SemiBold by default.
 */
@Composable
fun HelmetPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 13.sp,
    fontWeight: FontWeight= FontWeight.SemiBold,
    contentPadding: PaddingValues =  PaddingValues(start = 12.dp, top = 9.dp, end = 12.dp, bottom = 9.dp),
    containerColor: Color =HelmetTheme.colors.bgBtPrimary,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 80.dp, minHeight = 24.dp),
        shape = HelmetTheme.shapes.bgBtCapsule,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        ),
        contentPadding = contentPadding
    ) {
        Text(
            text, modifier = Modifier, color = HelmetTheme.colors.textWhite, fontSize = fontSize,
            fontWeight = fontWeight
        )
    }
}

/**
 * Slot overload of the primary button for custom row content. It uses a fixed theme fill and a
 * larger 72×28 dp minimum than the text overloads.
 */
@Composable
fun HelmetPrimaryButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 12.dp,
        vertical = 9.dp
    ),
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = { onClick() },
        modifier = modifier.defaultMinSize(minWidth = 72.dp, minHeight = 28.dp),
        contentPadding = contentPadding,
        shape = HelmetTheme.shapes.bgBtCapsule,
        colors = ButtonDefaults.buttonColors(
            containerColor = HelmetTheme.colors.bgBtPrimary
        ),
        content = { content() }
    )
}

/**
 * Text overload with an enabled flag. While it is false, Material3 draws disabledContainerColor,
 * which defaults to the theme's bgPrimaryUnable.
 */
@Composable
fun HelmetPrimaryButton(
    text: String,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 13.sp,
    fontWeight: FontWeight = FontWeight.SemiBold,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 12.dp,
        vertical = 9.dp
    ),
    containerColor: Color = HelmetTheme.colors.bgBtPrimary,
    disabledContainerColor: Color = HelmetTheme.colors.bgPrimaryUnable,
    onClick: () -> Unit
) {
    Button(
        shape = HelmetTheme.shapes.bgBtCapsule,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            disabledContainerColor = disabledContainerColor
        ),
        modifier = modifier.defaultMinSize(minWidth = 80.dp, minHeight = 24.dp),
        onClick = { onClick() },
        enabled = enabled,
        contentPadding = contentPadding,
    ) {
        Text(
            text = text,
            modifier = Modifier,
            color = HelmetTheme.colors.textWhite,
            fontSize = fontSize,
            fontWeight = fontWeight
        )
    }
}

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
    // The wrapper lambda is remembered against onClick, so Button gets the same instance across
    // recompositions until the caller passes a different onClick.
    Button(
        onClick = remember(onClick) { { onClick() } },
        modifier = modifier.defaultMinSize(minWidth = width, minHeight = height),
        shape = HelmetTheme.shapes.bgHint,
        colors = ButtonDefaults.buttonColors(containerColor = HelmetTheme.colors.bgBtPrimary),
        contentPadding = contentPadding
    ) {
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
    // Turns borderColor into a 1 dp BorderStroke. Because border is a named argument, the call
    // resolves to the private overload below rather than to this function.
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
    // Ends the chain in HelmetNormalButton with a transparent fill and a fixed 12 sp font. Only
    // the border and the text are visible, and the capsule shape and 80×24 dp minimum come from
    // HelmetNormalButton's defaults.
    HelmetNormalButton(
        text = text,
        modifier = modifier,
        textColor = textColor,
        fontSize = 12.sp,
        contentPadding = contentPadding,
        bgColor = Color.Transparent,
        border = border,
        onClick = onClick
    )
}

/**
 * 描边主题色胶囊按钮，点击后禁用并显示 [noText]。
 */
@Composable
fun HelmetReSellerButton(
    canText: String,
    noText: String,
    canClick: Boolean = true,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    onClick: () -> Unit
) {
    // The flag is seeded from canClick only when first composed, and it is restored after
    // recreation. A later change to canClick does not reset it; if canClick starts false, the
    // button begins disabled showing noText.
    var isCommodity by rememberSaveable {
        mutableStateOf(canClick)
    }
    val shape = HelmetTheme.shapes.bgBtCapsule
    // The fill, disabled fill and border all use bgBtPrimary, so disabling changes only the label
    // text, not the button's look.
    val colors = ButtonDefaults.buttonColors(
        containerColor = HelmetTheme.colors.bgBtPrimary,
        disabledContainerColor = HelmetTheme.colors.bgBtPrimary
    )
    val border =
        BorderStroke(1.dp, HelmetTheme.colors.bgBtPrimary)

    val contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
    val minW = 68.dp
    val minH = 22.dp

    // onClick runs first, then the flag is cleared. The button fires once and then shows the
    // disabled state until this composable's saved state is discarded.
    Button(
        onClick = {
            onClick()
            isCommodity = false
        },
        modifier = modifier.defaultMinSize(minWidth = minW, minHeight = minH),
        enabled = isCommodity,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPadding
    ) {
        Text(
            text = if (isCommodity) canText else noText,
            color = HelmetTheme.colors.textWhite,
            fontSize = fontSize
        )
    }
}

/**
 * 实心主题色按钮（白字）。
 * [enabled] 为 false 时使用禁用态填充色。
 */
@Composable
fun HelmetPrimaryEnabledButton(
    text: String,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 9.dp),
    onClick: () -> Unit
) {
    // Fixed-style primary button: capsule shape, a 72×28 dp minimum and a 13 sp Medium white
    // label. Only the text, the enabled flag and the padding vary.
    val helmetShape = HelmetTheme.shapes.bgBtCapsule
    val containerColor = HelmetTheme.colors.bgBtPrimary
    val colors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        disabledContainerColor = HelmetTheme.colors.bgPrimaryUnable
    )
    val minW = 72.dp
    val minH = 28.dp
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = minW, minHeight = minH),
        enabled = enabled,
        shape = helmetShape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        Text(
            text = text,
            modifier = Modifier,
            color = HelmetTheme.colors.textWhite,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * disabled奖励按钮
 * @param text String
 * @param enabled Boolean 是否可用
 * @param modifier Modifier
 * @param contentPadding PaddingValues
 * @param onClickCover Function0<Unit> disabled的时候点击覆盖层响应事件
 * @param onClickButton Function0<Unit> enable的时候点击响应事件
 */
@Composable
fun HelmetPrimaryEnabledCoverButton(
    text: String,
    enabled:Boolean = true,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp),
    onClickCover: () -> Unit,
    onClickButton: () -> Unit
){

    // Both Buttons fill the max-intrinsic size of the Box, so the cover overlaps the real button
    // exactly. Routing: when enabled, no cover exists and taps reach onClickButton. When disabled,
    // the real button ignores taps, and the cover drawn on top receives them and calls
    // onClickCover.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 72.dp, minHeight = 28.dp)
            .height(IntrinsicSize.Max)
            .width(IntrinsicSize.Max),
        contentAlignment = Alignment.Center
    ){
        // 绘制按钮本身
        Button(
            onClick = onClickButton,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            enabled = enabled,
            shape = HelmetTheme.shapes.bgBtCapsule,
            colors = ButtonDefaults.buttonColors(
                containerColor = HelmetTheme.colors.bgBtPrimary,
                disabledContainerColor = HelmetTheme.colors.bgPrimaryUnable //按钮本身的背景暂时用不到
            ),
            contentPadding = contentPadding
        ) {
            Text(
                text= text,
                color = HelmetTheme.colors.textWhite,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )

        }

        // 覆盖层，当盒子被禁用时，应该展示一个覆盖层来拦截点击响应
        if(!enabled){
            // Declared after the real button, so it is placed above it in the Box and gets the
            // pointer input first. It uses Button's default padding and has an empty label.
            Button(
                onClick = onClickCover,
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                shape = HelmetTheme.shapes.bgBtCapsule,
                colors = ButtonDefaults.buttonColors(
                    containerColor = HelmetTheme.colors.transparency
                )
            ){

            }
        }
    }
}

/**
 * Selectable chip. The checked look applies only when enabled and isCheck are both true. In every
 * other case it shows the plain invoice background with textHint text and no border. For example,
 * enabled=false with isCheck=true looks identical to an unchecked chip and does not respond to
 * taps.
 */
@Composable
fun HelmetCheckButton(
    text: String,
    enabled: Boolean = true,
    isCheck: Boolean = false,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(start = 10.dp, end = 10.dp, top = 6.dp, bottom = 6.dp),
    onClick: () -> Unit
) {
    val buttonShape = HelmetTheme.shapes.bgBtCapsule
    val color = if (enabled && isCheck) {
        HelmetTheme.colors.bgOrderInvoiceSelectButton
    } else {
        HelmetTheme.colors.bgOrderInvoiceButton
    }
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = color,
        disabledContainerColor = HelmetTheme.colors.bgOrderInvoiceButton,
    )
    val buttonModifier = modifier.defaultMinSize(minWidth = 72.dp, minHeight = 24.dp)
    // The border exists only in the checked state, so unchecked and disabled chips have no
    // outline.
    val borderStroke = if (enabled && isCheck) {
        BorderStroke(1.dp, HelmetTheme.colors.bgDot)
    } else {
        null
    }
    val onClickAction = remember (onClick){ { onClick() } }
    Button(
        enabled = enabled,
        modifier = buttonModifier,
        shape = buttonShape,
        colors = buttonColors,
        border = borderStroke,
        contentPadding = contentPadding,
        onClick = onClickAction
    ) {
        // The label colour follows the same enabled && isCheck test as the fill and the border, so
        // all three switch together.
        Text(
            modifier = Modifier,
            text = text,
            color = if (enabled && isCheck) {HelmetTheme.colors.bgDot} else {HelmetTheme.colors.textHint},
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}


/** 底部页按钮样式  */
@Composable
fun HelmetBottomButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val buttonShape = HelmetTheme.shapes.bgBtCapsule
    val containerColor = HelmetTheme.colors.bgBtPrimary
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
    )
    // The click handler is throttled: taps within 1000 ms of the last accepted tap are dropped.
    Button(
        onClick = checkDoubleClick(onClick = onClick),
        modifier = modifier.defaultMinSize(minWidth = 258.dp, minHeight = 40.dp),
        shape = buttonShape,
        colors = buttonColors
    ) {
        // No colour is given, so the label uses the content colour that Button provides from
        // ButtonDefaults.buttonColors.
        Text(
            text = text,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

}

/**
 * 防止double click所添加的方法；
 * 将一个 onClick action 包裹，并防止double click的触发；
 *
 * @param throttle 限制多少毫秒内double click一次，无调用时间限制取值为0.
 * @return throttled action
 */
@Composable
inline fun checkDoubleClick(throttle: Int = 1000, noinline onClick: () -> Unit): () -> Unit {
    // 上次触发点击的时间
    var lastClickTime by remember { mutableStateOf(0L) }
    // Because the function is inline, the remembered timestamp lives in the caller's composition.
    // The lambda returned is rebuilt on each recomposition but reads and writes the same state.
    // Example with the default throttle of 1000: a tap at 5000 ms fires, a tap at 5600 ms is
    // skipped because 600 < 1000, and a tap at 6000 ms fires.
    return {
        val now = System.currentTimeMillis()
        // The timestamp starts at 0, so the first tap always passes. The time is updated only when
        // a tap passes, so skipped taps do not extend the window.
        if (now - lastClickTime >= throttle) {
            lastClickTime = now
            onClick()
        }
    }
}

// Horizontal radio group: lays out the items in a row, with a gap before each one after the
// first, and a clickable row holding a radio button and the caller's content for each item.
@Composable
fun <T> HelmetRadioGroupHorizontal(
    list: List<T>,
    selectedIndex: Int,
    onSelectChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
    gap: Dp = 0.dp,
    content: @Composable RowScope.(item: T, index: Int) -> Unit,
) {
    // The function owns no selection state. A tap only reports its index through onSelectChanged,
    // and the indicator moves only when the caller passes a new selectedIndex. With an index that
    // matches no item, such as -1, nothing is selected; an empty list gives an empty Row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        list.forEachIndexed { index, item ->
            if (index != 0) {  // 在每个选项之间添加间距
                // Example: three items with a gap of 8 dp get two spacers, 16 dp in total, with
                // none before the first item or after the last.
                Spacer(Modifier.width(gap))
            }
            // The whole item row is the tap target. The radio indicator inside is given no
            // onClick, so it has no separate click handling.
            Row(
                modifier = Modifier.clickable { onSelectChanged(index) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                HelmetRadioButton(selected = index == selectedIndex)
                content(item, index)
            }
        }
    }
}

/**
 * Display-only pairing of an indicator and content. It has no click handling, so the caller must
 * attach any selection logic through modifier.
 */
@Composable
fun <T> HelmetRadioButtonCommon(
    selected: Boolean,
    data: T,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(data: T, selected: Boolean) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HelmetRadioButton(selected = selected)
        // Invoked with this Row as receiver, so the content can use RowScope modifiers such as
        // weight.
        content.invoke(this, data, selected)
    }
}

/**
 * Draws the radio indicator as a sized Spacer and chooses between two RadioButtonConfig values by
 * selected. The defaults differ only in fill: transparent when unselected and the primary colour
 * when selected, both with a 1 dp borderCancel ring.
 */
@Composable
fun HelmetRadioButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    size: DpSize = DpSize(14.dp, 14.dp),
    unselectedConfig: RadioButtonConfig = RadioButtonConfig(
        bgColor = Color.Transparent,
        shape = HelmetTheme.shapes.clipCircle,
        border = BorderStroke(1.dp, HelmetTheme.colors.borderCancel)
    ),
    selectedConfig: RadioButtonConfig = RadioButtonConfig(
        bgColor = HelmetTheme.colors.bgBtPrimary,
        shape = HelmetTheme.shapes.clipCircle,
        border = BorderStroke(1.dp, HelmetTheme.colors.borderCancel)
    ),
    onClick: (() -> Unit)? = null,
) {
    val realConfig: RadioButtonConfig = if (selected) selectedConfig else unselectedConfig
    // Modifier order sets the look. The border is drawn at the full size, then padding(3.dp)
    // insets the background, so the fill sits inside the ring: with the default 14 dp size the
    // fill is 8 dp across. When the config has no border there is no inset and the fill covers the
    // full size. A click handler is added only when onClick is non-null.
    Spacer(
        modifier = modifier
            .size(size)
            .then(
                if (realConfig.border == null) Modifier else Modifier
                    .border(realConfig.border, realConfig.shape)
                    .padding(3.dp)
            )
            .background(realConfig.bgColor, realConfig.shape)
            .then(
                if (onClick == null) Modifier else Modifier.clickable(
                    onClick = remember(onClick) { { onClick.invoke() } }
                )
            )
    )
}
