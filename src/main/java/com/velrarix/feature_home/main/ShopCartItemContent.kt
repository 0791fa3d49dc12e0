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

@Composable
fun ShopCartItemContent(onCollectClick: (CartItemData) -> Unit, data: CartItemData, drawState: MutableState<Boolean>, onDeleteClick: (CartItemData) -> Unit) {
    Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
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
        // The delete panel mirrors the collect panel, so any change to one should be made to both.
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
