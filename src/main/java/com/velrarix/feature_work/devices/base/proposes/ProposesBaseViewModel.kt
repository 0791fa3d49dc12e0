/*
 * Base view model whose lateinit repository must be assigned before first use.
 */
package com.velrarix.feature_work.devices.base.proposes

import com.velrarix.core_common.base.BaseViewModel

abstract class ProposesBaseViewModel : BaseViewModel() {
    lateinit var repository: ProposesBaseRepository
}
