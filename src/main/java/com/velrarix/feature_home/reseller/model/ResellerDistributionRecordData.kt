/*
 * One distribution record for a member; createDate is a Long, price a String.
 */
package com.velrarix.feature_home.reseller.model

data class ResellerDistributionRecordData(
    val createDate: Long,
    val distributionStatus: String,
    val distributionType: String,
    val id: String,
    val memberId: String,
    val memberName: String,
    val price: String
)
