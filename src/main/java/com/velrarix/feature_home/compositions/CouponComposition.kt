/*
 * Renders one coupon card as a row: a tinted ticket image on the left, overlaid with the discount
 * amount, a spending condition and an action button, and a column on the right with the scope
 * label, coupon name, rule text and validity. The status string sets both the button text and the
 * tint colour, and the tint is shared by the image and the scope label. Every callback is
 * optional. A null item handler leaves the card unclickable, while the button and rule text still
 * take taps and do nothing.
 */
package com.velrarix.feature_home.compositions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetBorderButton
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextLabel
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.coupon.CouponItemData
import com.velrarix.feature_home.product.compositions.TextPrice

import unnamed.HelmetTheme

/**
 * Status matching is exact and case-sensitive. For example, "unused" gives an empty tag, which
 * hides the button, and it also gets the unavailable tint.
 */
@Composable
fun CouponItemCompose(
    data:CouponItemData,
    status: String,
    modifier: Modifier = Modifier,
    onClickButton: (() -> Unit)? = null,
    onClickItem: (() -> Unit)? = null,
    onClickRule: (() -> Unit)? = null
){
    // status { UnUsed、Used、expire }
    val tag = when (status) {
        "UnUsed" -> "立即使用"
        "expire" -> "已过期"
        "Used" -> "已使用"
        else -> ""
    }
    // "ALL" builds a spending threshold from couponFullPrice, so 100 gives "满100可用". "ASSIGN"
    // gives fixed text for designated products. Any other value leaves the text blank, but the
    // Text still keeps its top padding.
    val typeText = when (data.suitType) {
        "ALL" -> { "满${data.couponFullPrice}可用" }
        "ASSIGN" -> { "指定商品可用" }
        else -> {""}
    }
    // Only "UnUsed" gets the label colour. Used, expired and unknown statuses all share the
    // unavailable colour.
    val bgColor = if (status=="UnUsed") HelmetTheme.colors.bgLabel else HelmetTheme.colors.bgUnavailable

    // With height(IntrinsicSize.Min), the row is as tall as its tallest child needs. The
    // fillMaxHeight children then stretch to that height instead of unbounded space. The click
    // modifier is chained in only when onClickItem is non-null, so otherwise the card has no click
    // ripple or click semantics.
    Row (
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
            .then(onClickItem?.let { Modifier.clickable { it() } } ?: Modifier ),
        verticalAlignment = Alignment.Top
    ){
        // 优惠券左边
        Box(
            modifier = Modifier.height(IntrinsicSize.Min).width(IntrinsicSize.Min),
            contentAlignment = Alignment.TopStart
        ){
            // Width is derived from the filled height at 5:4 because the height constraint is
            // matched first. For example, a height of 80dp gives a width of 100dp. FillBounds
            // stretches the drawable to that box, and the tint recolours it by status.
            Image(
                painter = ResourceUtils.getPainter(id = R.drawable.coupon_bg_item),
                contentDescription = "",
                modifier  = Modifier
                    .clip(HelmetTheme.shapes.bgCard)
                    .fillMaxHeight()
                    .aspectRatio(5f / 4f,true),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(bgColor)
            )
            // fillMaxSize stacks this column over the image inside the Box, so the price,
            // condition and button are centred on the ticket. The 5dp top padding pushes them
            // slightly down.
            Column(
                modifier = Modifier.fillMaxSize().padding(top = 5.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                TextPrice(
                    data.couponSubtractPrice,
                    fontSize = 18.sp,
                    color = HelmetTheme.colors.textWhite
                )
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = typeText,
                    color = HelmetTheme.colors.textWhite,
                    fontSize = 12.sp,
                )
                // An unrecognised status gives an empty tag, and the button is then left out
                // entirely rather than shown blank.
                if (tag.isNotEmpty()) {
                    HelmetBorderButton(
                        text = tag,
                        textColor = HelmetTheme.colors.textWhite,
                        borderColor = HelmetTheme.colors.borderWhite,
                        contentPadding = PaddingValues(start = 12.dp,end = 12.dp,top = 4.dp,bottom = 4.dp),
                        onClick = {
                            onClickButton?.invoke()
                        }
                    )
                }
            }
        }
        Column(
            modifier = Modifier.fillMaxHeight().padding(end = 10.dp, start = 18.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row (
                verticalAlignment = Alignment.CenterVertically
            ){
                HelmetTextLabel(
                    text = data.suitTypeName,
                    color = HelmetTheme.colors.textWhite,
                    backgroundColor = bgColor,
                    fontSize = 10.sp,
                    shape = HelmetTheme.shapes.bgLabel,
                    contentPadding = PaddingValues(4.dp)
                )
                Text(
                    data.couponName,
                    color = HelmetTheme.colors.textContent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.padding(start = 6.dp)
                )
            }
            // The click modifier is always attached, so the rule line is tappable even with an
            // empty introduction. The callback runs only when the introduction has text and
            // onClickRule is non-null.
            Text(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .clickable {
                        if (data.couponIntroduction.isNotEmpty()) {
                            onClickRule?.invoke()
                        }
                    },
                text = "使用规则：${data.couponIntroduction}",
                color = HelmetTheme.colors.textHint,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The validity text comes from data.validity(), placed after the fixed prefix.
            HelmetTextAffiliated(
                text = "有效期：${data.validity()}",
                modifier = Modifier.padding(top = 10.dp),
                fontSize = 10.sp)
        }
    }
}
