/*
 * Image composables for the shared UI: fixed-size rounded or circular images, a back arrow, a
 * close button, and several select, fold and sort toggles. Shapes and colors come from
 * HelmetTheme, and painters come from the caller, ImageManager or ResourceUtils. The select
 * variants that keep their own state copy the selected argument into remembered state only once,
 * so later changes to that argument do not reach them, and they report each new state through
 * onClick. Two of them first check UserCache.token, and when it is null or empty they open the
 * login-code route instead of toggling.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.R
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils

import unnamed.HelmetTheme

/**
 * @description 方正圆角
 */
@Composable
fun HelmetImageSquare(
    painter: Painter,
    size: Dp,
    modifier: Modifier = Modifier,
    clipShape: Shape = HelmetTheme.shapes.clipRoundedCorner
) {
    // Crop keeps the aspect ratio, fills the size-by-size box and cuts off the overflow, then the
    // clip applies the shape to that box.
    Image(
        painter = painter,
        contentDescription = "",
        modifier = modifier.size(size).clip(clipShape),
        contentScale = ContentScale.Crop
    )
}

/**
 * @description 方正头像
 */
@Composable
fun HelmetImagePortrait(
    url: String?,
    modifier: Modifier = Modifier,
    size: Dp = 22.dp,
) {
    // The painter comes from ImageManager with its default placeholder, and a null url is passed
    // straight to it.
    val painter = ImageManager.loadImageDefaultPlaceholder(url)
    // Clip comes before size, so the circle is cut from the final size-by-size box, which is 22dp
    // by default.
    Image(
        painter = painter,
        contentDescription = "",
        modifier = modifier.clip(HelmetTheme.shapes.clipCircle).size(size),
        contentScale = ContentScale.Crop
    )
}

/**
 * @description 导航返回键
 */
@Composable
fun HelmetImageBack(
    activity: BaseComponentActivity,
    modifier: Modifier = Modifier,
    backColor: Color = HelmetTheme.colors.textContent
) {
    // The tap calls onBackClick on the given activity, and because padding follows clickable, the
    // 10dp margin is part of the touch area.
    Image(
        painter = painterResource(id = com.velrarix.core_common.R.drawable.app_bar_back),
        contentDescription = "返回",
        modifier = modifier.clickable { activity.onBackClick() }
            .padding(10.dp),
        colorFilter = ColorFilter.tint(backColor)
    )
}

/**
 * @description 关闭按键
 */
@Composable
fun HelmetImageClose(
    modifier: Modifier = Modifier,
    size: Dp = 20.dp,
    onClick: (() -> Unit)? = null,
) {
    // Clickable is placed outside the caller's modifier and the circular background, so any
    // padding the caller adds also responds to taps; with no onClick a tap does nothing.
    HelmetImageSquare(
        modifier = Modifier.clickable { onClick?.invoke() }
            .then(modifier)
            .background(HelmetTheme.colors.bgUnselected, HelmetTheme.shapes.clipCircle),
        painter = ResourceUtils.getPainter(R.drawable.ic_close),
        size = size
    )
}

/**
 * @description 选择状态独立Icon
 */
@Composable
fun HelmetImageSelect(
    selected: Boolean,
    selectedPainter: Painter,
    unselectedPainter: Painter,
    modifier: Modifier = Modifier,
    size: DpSize = DpSize(16.dp, 16.dp)
) {
    // This one holds no state: the parent owns selected and must pass the new value for the
    // painter to swap.
    Image(
        painter = if (selected) selectedPainter else unselectedPainter,
        contentDescription = "",
        modifier = modifier.size(size)
    )
}

/**
 * @description 选择状态Icon+文本
 */
@Composable
fun HelmetImageSelectWithText(
    selected: Boolean,
    selectedPainter: Painter,
    unselectedPainter: Painter,
    modifier: Modifier = Modifier,
    size: DpSize = DpSize(16.dp, 16.dp),
    content: String? = null,
    onClick: ((selected: Boolean) -> Unit)? = null
) {
    // The initial value is read only on the first composition, and from then on the icon follows
    // its own taps rather than the parameter.
    var select by remember { mutableStateOf(selected) }
    val painter = if (select) selectedPainter else unselectedPainter
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.size(size).clickable {
                // With no login token the tap opens the login-code route and returns early, so the
                // state stays the same and onClick is not called.
                if (UserCache.token.isNullOrEmpty()) {
                    ActivityManager.router("/User/LoginCode")
                    return@clickable
                }
                select = !select
                onClick?.invoke(select)
            }
        )
        // When content is null, only the icon is shown.
        content?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 5.dp),
                color = HelmetTheme.colors.textContent,
                fontSize = 12.sp
            )
        }
    }
}


/**
 * @description 选择状态Icon+num
 */
@Composable
fun HelmetImageSelectWithTextNum(
    selected: Boolean,
    selectedPainter: Painter,
    unselectedPainter: Painter,
    modifier: Modifier = Modifier,
    size: DpSize = DpSize(16.dp, 16.dp),
    content: Int = 0,
    onClick: ((selected: Boolean) -> Unit)? = null
) {
    var select by remember { mutableStateOf(selected) }
    // The count is taken from content once, like select, and is then kept locally.
    var likeNum by remember { mutableStateOf(content) }
    val painter = if (select) selectedPainter else unselectedPainter
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.size(size).clickable {
                if (UserCache.token.isNullOrEmpty()) {
                    ActivityManager.router("/User/LoginCode")
                    return@clickable
                }
                // The count changes before select flips. For example, starting unselected at 12,
                // one tap gives 13 and selected, and a second tap gives 12 and unselected again.
                likeNum = if (select) likeNum - 1 else likeNum + 1
                select = !select
                onClick?.invoke(select)
            }
        )
        Text(
            text = likeNum.toString(),
            modifier = Modifier.padding(start = 5.dp),
            color = HelmetTheme.colors.textContent,
            fontSize = 10.sp
        )
    }
}


/**
 * @description 选择状态独立Icon+文本+点击折叠状态切换
 */
@Composable
fun HelmetImageSelectWithTextFold(
    selected: Boolean,
    selectedPainter: Painter,
    unselectedPainter: Painter,
    modifier: Modifier = Modifier,
    size: DpSize = DpSize(20.dp, 20.dp),
    imgPosition: UnitPosition = UnitPosition.BEFORE,
    fold: String = "展开",
    expand: String = "收起",
    onClick: (() -> Unit)? = null
) {
    var select by remember { mutableStateOf(selected) }
    // The painter is picked crosswise: when select is true, unselectedPainter and the fold label
    // are shown together.
    val image = if (select) unselectedPainter else selectedPainter
    val tvText = if (select) fold else expand
    Row(
        modifier = modifier.run {
            // The row is clickable only when onClick is given; otherwise the modifier is used
            // unchanged and select can never change.
            onClick?.let {
                clickable {
                    select = !select
                    onClick()
                }
            } ?: this
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // If imgPosition is neither BEFORE nor AFTER, the row has no children.
        if (imgPosition == UnitPosition.BEFORE) {
            Image(
                painter = image,
                contentDescription = "",
                modifier = Modifier.size(size)
            )
            Text(
                text = tvText,
                modifier = Modifier.padding(start = 5.dp),
                color = HelmetTheme.colors.textContent,
                fontSize = 12.sp
            )
        } else if (imgPosition == UnitPosition.AFTER) {
            Text(
                text = tvText,
                color = HelmetTheme.colors.textContent,
                fontSize = 12.sp
            )
            // The padding comes after size, so it sits inside the 20dp box: the icon is drawn 15dp
            // wide with the gap on its left.
            Image(
                painter = image,
                contentDescription = "",
                modifier = Modifier.size(size).padding(start = 5.dp)
            )
        }
    }
}

/**
 * This is a capsule sort chip: selected picks the background, the text color and the down or up
 * sort icon. It holds no state, so the caller must flip selected from onClick.
 */
@Composable
fun HelmetImageSelectWithTextSort(
    selected: Boolean,
    shape: Shape = HelmetTheme.shapes.bgBtCapsule,
    modifier: Modifier = Modifier.padding(start = 15.dp),
    size: DpSize = DpSize(16.dp, 16.dp),
    content: String? = null,
    onClick: (() -> Unit)? = null
) {
    // This local modifier shadows the parameter. Background comes before clickable, and the
    // 18dp/6dp padding added later lies inside both, so the whole capsule is the tap target.
    val modifier = modifier.background(
        if (selected) HelmetTheme.colors.bgSelected else HelmetTheme.colors.bgUnselected,
        shape
    ).run {
        clickable { onClick?.invoke() }
    }

    val tvColor = if (selected) HelmetTheme.colors.textPrimary else HelmetTheme.colors.textContent
    val painter = if (selected) ResourceUtils.getPainter(R.drawable.icon_sort_down)
    else ResourceUtils.getPainter(R.drawable.icon_sort_up)
    Row(
        modifier = modifier.padding(start = 18.dp, top = 6.dp, end = 18.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        content?.let {
            Text(
                text = it,
                color = tvColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        // The 4dp start padding lies inside the 16dp size, which leaves a 12dp-wide icon.
        Image(
            painter,
            contentDescription = "",
            modifier = Modifier.size(size).padding(start = 4.dp)
        )
    }
}

@Composable
fun HelmetImageEditTrailing(painter: Painter, onClick: (() -> Unit)? = null) {
    // The 48dp box is clipped to a circle before clickable so the tap ripple stays round, and the
    // 14dp padding after clickable leaves a 20dp icon inside the tappable area.
    Image(
        modifier = Modifier
            .size(48.dp)
            .clip(HelmetTheme.shapes.clipCircle)
            .clickable { onClick?.invoke() }
            .padding(14.dp),
        painter = painter,
        contentDescription = "close"
    )
}
