package com.velrarix.feature_home.reseller

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.HelmetText
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.reseller.model.DistributionGoodsData
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData
import unnamed.HelmetTheme

// The overview's (MyResellerActivity) building blocks.

/** One figure of the reseller card: its icon, the figure shown while none has come, and its label. */
data class ReferralInfo(val resId: Int, val title1: String, val title2: String)

/** A row of the reseller card: icon and label at the start, the figure (content1, else item.title1) at the end. */
@Composable
fun ResellerInfoItem(item: ReferralInfo, content1: String?) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Image(painter = ResourceUtils.getPainter(item.resId), contentDescription = null, modifier = Modifier.size(20.dp))
        HelmetTextContent(item.title2, modifier = Modifier.padding(start = 8.dp).weight(1f))
        HelmetText(content1 ?: item.title1, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** A text over its value, at least minHeight dp high (empty, it is a gap). */
@Composable
fun TextComposeVerticalSuffix(text: String, value: String, minHeight: Int) {
    Column(Modifier.defaultMinSize(minHeight = minHeight.dp)) {
        if (text.isNotEmpty()) HelmetTextContent(text)
        if (value.isNotEmpty()) HelmetTextContent(value)
    }
}

/** A text with its suffix beside it, at least minWidth dp wide. */
@Composable
fun TextComposeHorizontalSuffix(modifier: Modifier, minWidth: Int, textSize: Int, text: String, suffix: String) {
    Row(modifier.defaultMinSize(minWidth = minWidth.dp)) {
        HelmetTextContent(text, fontSize = textSize.sp)
        HelmetTextContent(suffix, fontSize = textSize.sp, color = HelmetTheme.colors.textHint)
    }
}

/** An icon of containsSize in a box placed by modifier2. */
@Composable
fun ImageComposeContent(modifier2: Modifier, mPainter: Painter, containsSize: Dp, modifier1: Modifier) {
    Box(modifier2, contentAlignment = Alignment.Center) {
        Image(painter = mPainter, contentDescription = null, modifier = modifier1.size(containsSize))
    }
}

/** An icon of containsSize with a text over its centre. */
@Composable
fun TextComposeContent(
    text: String, modifier2: Modifier, mPainter: Painter, modifier1: Modifier, containsSize: Dp, textSize: TextUnit,
    textColor: Color,
) {
    Box(modifier2, contentAlignment = Alignment.Center) {
        Image(painter = mPainter, contentDescription = null, modifier = modifier1.size(containsSize))
        HelmetTextContent(text, fontSize = textSize, color = textColor)
    }
}

/** The level bar: progress of color over trackColor, clipped by superModifier. */
@Composable
fun LinearProgressIndicator(progress: Float, modifier: Modifier, color: Color, trackColor: Color, superModifier: Modifier) {
    androidx.compose.material3.LinearProgressIndicator(
        progress = { progress }, modifier = modifier.then(superModifier), color = color, trackColor = trackColor,
    )
}

/** A section title. */
@Composable
fun TitleCompose(title: String) {
    HelmetText(title, modifier = Modifier.padding(horizontal = 14.dp), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
}

/** The distributable products sent with the overview; a tap opens the product. */
@Composable
fun ProductListLose(lod: List<DistributionGoodsData>?) {
    Column(Modifier.fillMaxWidth().background(HelmetTheme.colors.bgCard)) {
        lod.orEmpty().forEach { goods ->
            Row(Modifier.fillMaxWidth().clickable(onClick = ResellerProductItemClick(goods)).padding(14.dp)) {
                HelmetTextContent(goods.name, modifier = Modifier.weight(1f))
                HelmetTextContent("¥${goods.price}  +¥${goods.profit}")
            }
        }
    }
}

/** The overview's entries: products, records, users, withdrawal records, withdraw, rules, the invite page. */
@Composable
fun LazyItemScope.InviteCompose(data: UserDistributionInfoData?) {
    Column {
        productsEntry()
        productsEntryDivider()
        recordsEntry()
        recordsEntryDivider()
        DistributionUserItem(data)
        if (data != null) EntryRow("提现记录", onClick = OpenResellerListAction(data))
        EntryRow("提现", onClick = ResellerWithdrawAction)
        RulesItem(data)
        if (data != null) {
            EntryRow("邀请好友", Modifier.padding(top = 10.dp)) {
                ActivityManager.router(ActivityManager.ACTIVITY_RESELLER_INVITE, Bundle().apply {
                    putString(ActivityManager.PARAM_RESELLER_INVITE_LINK, data.inviteLink)
                })
            }
        }
    }
}

/** An entry of the overview, in the form of its other entries (productsEntry, RulesItem). */
@Composable
private fun EntryRow(title: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    HelmetItem(
        modifier = modifier.background(HelmetTheme.colors.bgCard),
        content = { HelmetTextContent(title, fontSize = 14.sp, fontWeight = FontWeight.SemiBold) },
        showArrow = true, contentPadding = PaddingValues(14.dp), onClick = onClick,
    )
}

/** Opens a page (the level privileges) in the app's web page screen. */
fun gotoWebViewUrl(context: Context, url: String?) {
    ActivityManager.router(ActivityManager.ACTIVITY_REGULATION, Bundle().apply {
        putString("param_type", "等级权益")
        putString("param_string", url.orEmpty())
    })
}
