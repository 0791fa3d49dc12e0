/*
 * Pairs an after-sale status string with its creation time.
 */
package com.velrarix.feature_home.order.model

data class AfterSaleRecord(val createDate: Long, val status: String)
