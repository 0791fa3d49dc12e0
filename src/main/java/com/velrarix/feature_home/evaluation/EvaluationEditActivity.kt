/*
 * Renders one order line as a horizontal row: a square product thumbnail on the left, then a
 * column with the product title and a line of specifications and quantity. The row's height
 * follows its tallest child, so the text column is centered vertically beside the image.
 */
package com.velrarix.feature_home.evaluation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.evaluation.model.OrderItem
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle

import unnamed.HelmetTheme

@Composable
internal fun ProductItemInfoCompose(item: OrderItem, modifier: Modifier = Modifier) {
    // IntrinsicSize.Min lets the inner column's fillMaxHeight match the tallest child, normally
    // the 80dp image.
    Row(
        modifier
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {

        HelmetImageSquare(ImageManager.loadImageDefaultPlaceholder(item.thumbnail), 80.dp)
        // weight(1f) gives the column all width left after the image and its 10dp gap.
        Column(
            Modifier
                .weight(1f)
                .padding(start = 10.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // With a null productName no title is drawn and only the specification row remains.
            item.productName?.let { HelmetTextProductTitle(it) }
            Row(
                Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                // Specifications are joined with dashes, e.g. ["Red", "L"] becomes "Red-L"; an
                // empty list yields empty text.
                Text(
                    text = item.specificationList.joinToString("-"),
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 10.sp
                )
                // A quantity of 2 shows "x2"; SpaceBetween pushes it to the right edge.
                Text(
                    text = "x${item.quantity}",
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 12.sp
                )
            }
        }

    }
}
