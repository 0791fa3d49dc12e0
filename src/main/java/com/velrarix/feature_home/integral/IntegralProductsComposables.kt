/*
 * Supplies the product renderer for the full points-products list: it forwards each ProductData to
 * IntegralProductItemCompose and appends a 12dp end padding to the caller's modifier, exactly as
 * IntegralCenterComposables.productItem does.
 */
@file:Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")

package com.velrarix.feature_home.integral

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.feature_home.integral.model.ProductData

object IntegralProductsComposables {

    internal val productItem: @Composable (ProductData, Modifier) -> Unit =
        { productData: ProductData,
            modifier: Modifier,
            ->
            IntegralProductItemCompose(
                productData,
                modifier.padding(end = 12.dp),
            )
        }
}
