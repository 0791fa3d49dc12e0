/*
 * Reusable Compose pieces for the home feature, styled from HelmetTheme colours and shapes. They
 * cover a tap-only search bar, a quantity stepper, a bottom navigation row, entry tiles and
 * several countdown texts. The countdowns take remaining milliseconds, clamp negative values to
 * zero and split whole seconds into days, hours, minutes and seconds. None of these composables
 * remember state: values come in as parameters and taps leave through callbacks, so a change shows
 * only when the caller recomposes with new values.
 */
package com.velrarix.feature_home.compositions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.DotSubscriptCompose
import com.velrarix.core_common.utils.ResourceUtils
import unnamed.HelmetTheme

/**
 * 搜索框：只展示提示文字，点击交给[onClick]（一般跳转到搜索页）
 */
@Composable
fun HelmetSearchBar(
    modifier: Modifier = Modifier,
    text: String = "搜索",
    backgroundColor: Color = HelmetTheme.colors.bgCard,
    onClick: () -> Unit = {},
) {
    // clip comes before background and clickable, so both the fill and the touch ripple follow the
    // capsule shape. padding comes last, so the padded area is still clickable.
    Row(
        modifier
            .fillMaxWidth()
            .height(36.dp)
            .clip(HelmetTheme.shapes.bgBtCapsule)
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, color = HelmetTheme.colors.textHint, fontSize = 14.sp)
    }
}

/**
 * 倒计时：[timeDownValue]为剩余毫秒数，显示为 时:分:秒，负数按0显示
 */
@Composable
fun TimeDownCompose(timeDownValue: Long, modifier: Modifier = Modifier) {
    // Whole seconds, floored, and coerceAtLeast keeps a negative remainder at 00:00:00. Example:
    // 3,723,999 ms gives 3723 s, shown as "01:02:03".
    val seconds = (timeDownValue / 1000).coerceAtLeast(0)
    // Hours do not wrap at 24, so 90,000 s shows as "25:00:00".
    val text = "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    Text(
        text = text,
        modifier = modifier.padding(start = 8.dp, bottom = 2.dp),
        color = HelmetTheme.colors.textProductLabel,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * 数量加减按钮：回调新的数量和操作类型（"add" 或 "subtract"）
 */
@Composable
fun AddSubButtonCompose(
    num: Int,
    modifier: Modifier = Modifier,
    onChange: (count: Int, algorithmType: String) -> Unit = { _, _ -> },
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The minus button reports num - 1 with no lower bound, for example -1 when num is 0, so
        // the caller decides whether to accept it.
        Text(
            text = "-",
            modifier = Modifier
                .size(22.dp)
                .clickable { onChange(num - 1, "subtract") },
            color = HelmetTheme.colors.textContent,
            textAlign = TextAlign.Center
        )
        // The count is shown exactly as passed in; it changes only when the caller supplies a new
        // num.
        Text(
            text = num.toString(),
            modifier = Modifier.width(30.dp),
            color = HelmetTheme.colors.textContent,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = "+",
            modifier = Modifier
                .size(22.dp)
                .clickable { onChange(num + 1, "add") },
            color = HelmetTheme.colors.textContent,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * 底部导航条容器，各个Tab在[content]中按权重排列
 */
@Composable
fun HelmetNavigationBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    content: @Composable RowScope.() -> Unit,
) {
    // content is the RowScope lambda itself, so tabs can use Modifier.weight; SpaceEvenly only
    // matters when the tabs do not fill the row.
    Row(
        modifier.background(backgroundColor),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * 图标+文字入口，[count]不为空且不为"0"时在图标上显示角标
 */
@Composable
fun ImagePieceCompose(
    text: String,
    icon: Int,
    modifier: Modifier = Modifier,
    count: String? = null,
    stringImage: String? = null,
    onClick: () -> Unit = {},
) {
    Column(
        modifier.clickable(onClick = onClick).padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 40 by 24 dp box is wider than the 24 dp icon. count is passed to DotSubscriptCompose
        // untouched, and stringImage, when given, replaces text as the content description.
        DotSubscriptCompose(Modifier.size(40.dp, 24.dp), count) {
            Image(painter = ResourceUtils.getPainter(icon), contentDescription = stringImage ?: text, modifier = Modifier.size(24.dp))
        }
        Text(text = text, modifier = Modifier.padding(top = 4.dp), color = HelmetTheme.colors.textContent, fontSize = 12.sp)
    }
}

/**
 * 数值在上、标题在下的统计入口
 */
@Composable
fun TextPieceCompose(title: String, value: String, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // The value is drawn above the title, and the whole column is the tap target.
    Column(modifier.clickable(onClick = onClick).padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = value, color = HelmetTheme.colors.textContent, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Text(text = title, modifier = Modifier.padding(top = 4.dp), color = HelmetTheme.colors.textAffiliated, fontSize = 12.sp)
    }
}

/** 倒计时 时:分:秒 ([time] 为剩余毫秒数). */
@Composable
fun HMSCountDownCompose(time: Long, modifier: Modifier = Modifier) = TimeDownCompose(time, modifier)

/** 倒计时 天 时:分:秒 ([module] 为剩余毫秒数，负数按0显示), in [color]. */
@Composable
fun DHMSCountDownCompose(module: Long, color: Color, modifier: Modifier = Modifier) {
    // Days come first, then hours wrapped at 24. Example: 90,061,000 ms is 90,061 s, shown as "1天
    // 01:01:01".
    val s = (module / 1000).coerceAtLeast(0)
    Text("%d天 %02d:%02d:%02d".format(s / 86400, s / 3600 % 24, s / 60 % 60, s % 60), modifier, color = color, fontSize = 12.sp)
}

/** 倒计时：时、分、秒（[showDay] 时先显示天）各在 [unitDayColor] 的块中以 [timeTvColor] 显示，以 [unitColonColor] 的冒号分开. */
@Composable
fun TimeDownUnitCompose(time: Long, showDay: Boolean, modifier: Modifier = Modifier, timeTvColor: Color, unitDayColor: Color, unitColonColor: Color) {
    val s = (time / 1000).coerceAtLeast(0)
    // With showDay the parts are days, hours mod 24, minutes and seconds; without it listOfNotNull
    // drops the day part and hours are total hours. Example: 90,061 s gives 01:01:01:01 or
    // 25:01:01.
    val parts = listOfNotNull(if (showDay) s / 86400 else null, if (showDay) s / 3600 % 24 else s / 3600, s / 60 % 60, s % 60)
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // A colon goes before every block except the first, so four parts show three colons.
        parts.forEachIndexed { i, v ->
            if (i > 0) Text(":", color = unitColonColor, fontSize = 12.sp)
            // Each value, days included, is padded to two digits in its own coloured block.
            Text("%02d".format(v), Modifier.background(unitDayColor).padding(horizontal = 2.dp), color = timeTvColor, fontSize = 12.sp)
        }
    }
}
