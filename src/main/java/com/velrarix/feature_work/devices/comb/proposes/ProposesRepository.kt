/*
 * Declares callback-based queries for proposes, paged proposes lists and a user's status, each
 * wrapped in RepositoryResult. The id-less queryProposes is fixed to Any, not T.
 */
package com.velrarix.feature_work.devices.comb.proposes

import com.velrarix.core_data.network.RepositoryResult

interface ProposesRepository<T> {

    fun queryProposes(id: Int, result: (RepositoryResult<ProposesBean<T>>) -> Unit)

    fun queryProposes(result: (RepositoryResult<ProposesBean<Any>>) -> Unit)

    fun queryProposesList(page: Int, result: (RepositoryResult<ProposesListBean<T>>) -> Unit)

    fun queryPatientStatus(userId: Int, result: (RepositoryResult<UserStatus>) -> Unit)

}
