/*
 * Handles picking an item within a specification by forwarding both to the activity's viewModel,
 * then resetting the quantity.
 */
package com.velrarix.feature_home.product

import com.velrarix.feature_home.product.model.Specification
import com.velrarix.feature_home.product.model.SpecificationItem

private class SpecificationClickAction(
    private val activity: ProductDetailActivity,
    private val specification: Specification,
    private val item: SpecificationItem
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.onClickSpecificationItem(specification, item)
        // Quantity is set to 0 after every selection, whichever item was chosen.
        activity.viewModel.onChangeQuantity(0)
    }
}
