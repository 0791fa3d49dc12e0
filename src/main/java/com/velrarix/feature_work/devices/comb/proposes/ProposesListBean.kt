/*
 * Carries a list of ProposesBean items with count, position, limit and sort values; it has no
 * logic of its own.
 */
package com.velrarix.feature_work.devices.comb.proposes

import com.velrarix.feature_work.common.proposes.ProposesBean

/**
 * Generated equals and hashCode compare all thirteen fields, including the Any-typed example and
 * query.
 */
data class ProposesListBean<out T>(
    val count: Int,
    val example: Any,
    val index: Int,
    val isHospital: Boolean,
    val limit: Int,
    val list: List<ProposesBean>,
    val query: Any,
    val sort: String,
    val sortUp: String,
    val start: Int,
    val sz: Int,
    val total: Int,
    val wz: Int
)
