/*
 * Holds an order's serial number, review status and items, plus string constants naming
 * review-status values.
 */
package com.velrarix.feature_home.evaluation.model

data class EvaluationItemModel(
    val orderItems: List<OrderItem>?, val ordersReviewStatus: String?,
    val sn: String?
) {
    companion object{
        const val AFTER_EVALUATE = "afterEvaluate" //追评
        const val BEFORE_EVALUATE = "beforeEvaluate" //点评
        const val APPEND_EVALUATE = "appendEvaluate" //追评
    }
}
