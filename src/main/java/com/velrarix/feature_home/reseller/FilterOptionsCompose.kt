/*
 * Renders one clickable option chip for each entry in a filter's option list, labelled with that
 * entry's text, in list order.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.feature_home.product.compositions.OptionCompose
import com.velrarix.feature_home.reseller.model.ProductFilterData

@Composable
fun FilterOptionsCompose(data: ProductFilterData,
                         ) {
    // An empty options list draws nothing. The end padding comes before the minimum size, so it
    // adds an 8dp gap after each chip rather than growing it. Each chip stays at least 80dp wide
    // and 14dp tall.
    data.options.forEachIndexed { index, _ ->
        OptionCompose(
            title = data.options[index].text,
            modifier = Modifier
                .padding(end = 8.dp)
                .defaultMinSize(minWidth = 80.dp,
                    minHeight = 14.dp)
            ,
            textPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
            onClick = {

            },
        )
    }
}
