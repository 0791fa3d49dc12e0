/*
 * Fills a lazy list with the product's parameters for the parameters drawer. The function object
 * is applied to a LazyListScope and reads the product from the captured UI state. It emits one
 * lazy item per element of the parameter list, and each item draws every name/value entry as a
 * two-column row followed by a vertical gap. Nothing is emitted while the state holds no product.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.GapVertical
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState

import unnamed.HelmetTheme

/**
 * The state is captured once at construction, so a changed state is only shown through a new
 * instance.
 */
internal class DrawerParamsLazyContent(private val state: ProductDetailUiState) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        val product = state.productDetailData
        if (product != null) {
            // Each element of this list becomes one lazy item, and an empty list yields no items.
            val params = product.product.getParameters_2()
            lazyColumn.items(params.size) { index ->
                val item = params[index]
                // One lazy item can emit several rows, one per entry, so the number of lazy items
                // and the number of drawn rows differ when an element has more than one entry.
                for (data in item.entries) {
                    // Inside the inner row, the name and value texts split the width 1:2 by
                    // weight. With 300 dp available, the name gets 100 dp and the value gets 200
                    // dp, and each then gives up 10 dp of padding on the side facing the other.
                    // Both texts are cut to two lines with an ellipsis.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        content = {
                            Row(
                                modifier = Modifier.padding(vertical = 10.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                                content = {
                                    Text(
                                        modifier = Modifier.weight(1f)
                                            .padding(end = 10.dp),
                                        text = data.name,
                                        fontWeight = FontWeight.Medium,
                                        fontSize = 14.sp,
                                        color = HelmetTheme.colors.textAffiliated,
                                        maxLines = 2,
                                        overflow = TextOverflow.Ellipsis
                                    )

                                    Text(
                                        modifier = Modifier.weight(2f)
                                            .padding(start = 10.dp),
                                        text = data.value,
                                        fontWeight = FontWeight.SemiBold,
                                        fontSize = 14.sp,
                                        color = HelmetTheme.colors.textContent,
                                        maxLines = 2,
                                        overflow = TextOverflow.Ellipsis
                                    )
                                }
                            )
                        }
                    )

                    // The gap follows every row, including the last row of the last item.
                    GapVertical()
                }
            }
        }

    }

}
