package com.velrarix.feature_home.presell

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.compositions.AddSubButtonCompose
import com.velrarix.feature_home.presell.model.PreSellCalculateData
import com.velrarix.feature_home.product.compositions.TextPrice
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class PreSellConfirmOrderActivity : BaseComponentActivity() {

    companion object

    /**
     * Pre-sale product card: image, name, specifications, quantity control and pre-sale price.
     */
    @Composable
    fun ProductCompose(data: PreSellCalculateData, modifier: Modifier = Modifier) {
        // The 120dp height minus 14dp top and bottom padding leaves 92dp, which fits the 90dp
        // image.
        return Row(
            modifier = modifier.height(120.dp)
                .fillMaxWidth()
                .background(
                    color = HelmetTheme.colors.bgCard,
                    shape = HelmetTheme.shapes.bgCard,
                )
                .padding(top = 14.dp, end = 14.dp, bottom = 14.dp, start = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // FillBounds stretches the image to the 90dp square without keeping its aspect ratio.
            Image(
                painter = ImageManager.loadImageDefaultPlaceholder(data.skuImage),
                contentDescription = "",
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.size(90.dp)
                    .clip(HelmetTheme.shapes.clipRoundedCorner),
            )
            // weight(1f) gives this column all the width left after the 90dp image. SpaceBetween
            // pins the name to the top and the price to the bottom, with specs in between.
            Column(
                modifier = Modifier.fillMaxHeight()
                    .weight(1f)
                    .padding(start = 10.dp, top = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // A long name stays on a single line and ends in an ellipsis, so the three-row
                // layout keeps its spacing.
                Text(
                    text = data.name,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 13.sp,
                    softWrap = false,
                    color = HelmetTheme.colors.textContent,
                    maxLines = 1,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the quantity control keep its own width while a long spec
                    // list shrinks and ellipsizes on one line.
                    Text(
                        data.specificationList.joinToString("-"),
                        softWrap = false,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                        color = HelmetTheme.colors.textHint
                    )
                    // The card displays data.quantity, so the new count appears only once fresh
                    // data arrives. The callback's second argument is ignored.
                    AddSubButtonCompose(num = data.quantity, modifier = Modifier) { newCount, _ ->
                        viewModel.onChangeQuantity(newCount)
                    }
                }
                // The label and price are bottom-aligned so their differently sized texts share a
                // common bottom edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = "预售价",
                        fontSize = 13.sp,
                        color = HelmetTheme.colors.textPrice,
                        fontWeight = FontWeight.SemiBold,
                    )
                    TextPrice(price = data.preSalePrice)
                }
            }
        }
    }
}
