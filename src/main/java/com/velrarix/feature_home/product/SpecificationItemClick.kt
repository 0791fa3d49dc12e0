/*
 * Click handler for one specification option: the view model records the selection, then
 * onChangeQuantity is called with 0.
 */
package com.velrarix.feature_home.product

import com.velrarix.feature_home.product.model.Specification
import com.velrarix.feature_home.product.model.SpecificationItem

class SpecificationItemClick(private val activity: GroupBookingSucActivity,private val specification:Specification,private val item:SpecificationItem): () -> Unit{
    override fun invoke() {
        activity.viewModel.onClickSpecificationItem(specification,item)
        activity.viewModel.onChangeQuantity(0)
    }

}
