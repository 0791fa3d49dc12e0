package com.velrarix.feature_home.integral

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.integral.model.ExchangeRecordItemData

import unnamed.HelmetTheme

/**
 * Card row for one redeemed product: thumbnail on the left, name, specs and the two prices stacked
 * on the right.
 */
@Composable
fun OrderProductItemCompose(
    data: ExchangeRecordItemData,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.background(HelmetTheme.colors.bgCard),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // FillBounds stretches the thumbnail to the 90dp square, so images that are not square are
        // distorted rather than cropped.
        Image(
            painter = ImageManager.loadImageDefaultPlaceholder(data.thumbnail),
            modifier = Modifier
                .size(90.dp)
                .clip(HelmetTheme.shapes.clipRoundedCorner),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )
        // weight(1f) gives the column whatever width is left after the 90dp image, so long names
        // wrap and ellipsize at two lines instead of pushing the row wider.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = data.productName,
                modifier = Modifier.fillMaxWidth(),
                color = HelmetTheme.colors.textContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Specification values are joined with hyphens, e.g. ["Red", "L"] shows "Red-L"; an
            // empty list shows an empty line that still takes its top padding.
            Text(
                text = data.specificationList.joinToString("-") ,
                modifier = Modifier.padding(top = 4.dp),
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 10.sp,
            )

            Row(
                modifier = Modifier
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The cash price is struck through to set it against the point cost shown beside
                // it.
                Text(
                    text = "￥" + data.price,
                    color = HelmetTheme.colors.textOldPrice,
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.LineThrough
                )
                Text(
                    text = "${data.exchangePoint}黑豆",
                    modifier = Modifier.padding(start = 10.dp),
                    color = HelmetTheme.colors.textPrimary,
                    fontSize = 12.sp,
                )
            }
        }
    }
}
