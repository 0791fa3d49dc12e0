/*
 * Composable that renders a product's tags as labels, each with 2dp start padding; a null tag list
 * renders nothing.
 */
package com.velrarix.feature_home.product.compositions

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.feature_home.product.model.ProductItemData

private class ProductItemTags(private val data: ProductItemData) {
    @Composable
    operator fun invoke() {
        data.productTags?.let {
            // 最多显示前三个标签
            val list = if (it.size > 3) {
                // subList gives the first three entries, so five tags show tags 0 to 2; lists of
                // three or fewer are used whole.
                it.subList(0, 3)
            } else {
                it
            }
            list.forEach { item ->
                ProductLabelCompose(item, modifier = Modifier.padding(start = 2.dp))
            }
        }
    }
}
