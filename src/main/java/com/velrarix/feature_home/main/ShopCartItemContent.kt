/*
 * Draws a shopping-cart row in two parts: the function builds a pair of 72dp action buttons, and
 * the class draws the item card at a fixed width. Both read a CartItemData and report user actions
 * only through the callbacks they are given. They never change the data themselves. Each action
 * button sets the shared drawState flag to true before it calls its callback, so whoever holds
 * that state already sees it set while the callback runs.
 */
package com.velrarix.feature_home.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.feature_home.main.model.CartItemData
import unnamed.HelmetTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.velrarix.core_common.compose.HelmetTextLabel
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.AddSubButtonCompose
import com.velrarix.feature_home.product.compositions.TextPrice

/**
 * The two buttons sit side by side from the left, each filling the row's height: the first saves
 * the item as a favourite and the second deletes it.
 */
@Composable
fun ShopCartItemContent(onCollectClick: (CartItemData) -> Unit, data: CartItemData, drawState: MutableState<Boolean>, onDeleteClick: (CartItemData) -> Unit) {
    Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Setting drawState before calling onCollectClick lets the callback read or reset the
        // flag. The delete button keeps the same order.
        Box(
            modifier = Modifier
                .width(72.dp)
                .fillMaxHeight()
                .background(HelmetTheme.colors.bgCollect)
                .clickable(
                    onClick = {
                        drawState.value = true
                        onCollectClick(data)
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "收藏",
                color = HelmetTheme.colors.textWhite,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
        Box(
            modifier = Modifier
                .width(72.dp)
                .fillMaxHeight()
                .background(HelmetTheme.colors.bgDelete)
                .clickable(
                    onClick = {
                        drawState.value = true
                        onDeleteClick(data)
                    }
                ),
            contentAlignment = Alignment.Center) {
            Text(
                text = "删除",
                color = HelmetTheme.colors.textWhite,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Holds one item and its callbacks for a card. viewWidth fixes the card's full width instead of
 * letting it fill its parent.
 */
class ShopCartItemContent(private val viewWidth: Dp, private val data: CartItemData,
                          private val onOptionClick: (CartItemData) -> Unit,
                          private val onQuantityChange: (Int, String) -> Unit
) {
    @Composable
    fun Content() {
        Row(modifier = Modifier.width(viewWidth).fillMaxHeight().background(HelmetTheme.colors.bgCard), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The icon follows data.selected only. A click reports the item through onOptionClick
            // and leaves selected unchanged, so the icon flips only when a recomposition sees a
            // new selected value.
            val selectedImg = if(data.selected) R.drawable.ic_selected else R.drawable.ic_unselected
            // size comes before padding, so the 36dp box holds a 16dp icon with 10dp of padding on
            // each side.
            Image(painter = ResourceUtils.getPainter(selectedImg), contentDescription = "", modifier = Modifier.size(36.dp).padding(10.dp).clickable {
                onOptionClick(data)
            })
            // The product image is cropped to fill a 70dp square and clipped to the theme's
            // rounded shape.
            Image(painter = ImageManager.loadImageDefaultPlaceholder(data.skuImage),
                contentDescription = "", modifier = Modifier.size(70.dp).clip(HelmetTheme.shapes.clipRoundedCorner), contentScale = ContentScale.Crop)
            // weight(1f) gives this column whatever width the two images leave. With viewWidth
            // 360dp that is 360 - 36 - 70 = 254dp, and the 10dp start padding leaves 244dp for
            // text.
            Column(modifier = Modifier.weight(1f).padding(start = 10.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // Only the first coupon's suitType is shown, and only when the list has at
                    // least one entry. With no coupons, the name starts at the column's left edge.
                    if(data.coupons.isNotEmpty()) HelmetTextLabel(data.coupons[0].suitType, Modifier.padding(end = 5.dp), HelmetTheme.colors.textWhite, 8.sp, HelmetTheme.colors.bgBtRed, HelmetTheme.shapes.bgLabel, contentPadding = PaddingValues(horizontal = 2.dp, vertical = 1.dp)) // 优惠券标识
                    Text(text = data.name, modifier = Modifier.fillMaxWidth(), color = HelmetTheme.colors.textContent , fontSize = 12.sp, fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 1) // 描述
                }
                // Two specs, Red and L, give "Red-L". An empty list gives an empty string, but the
                // line still keeps its top padding.
                val specs = data.specificationList.joinToString("-", transform = SpecificationValueText)
                Text(text = specs, modifier = Modifier.padding(top = 4.dp), color = HelmetTheme.colors.textAffiliated, fontSize = 10.sp) // 规格选择
                // SpaceBetween keeps the price at the left and the quantity control at the right,
                // 10dp in from the card's edge. Quantity changes are forwarded unchanged along
                // with their action string.
                Row(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    // 价格
                    TextPrice(data.price, fontSize = 16.sp)
                    // 商品数量 Action
                    AddSubButtonCompose(data.quantity, Modifier.padding(end = 10.dp)) { quantity, action ->
                        onQuantityChange(quantity, action)
                    }
                }
            }

        }
    }
}
