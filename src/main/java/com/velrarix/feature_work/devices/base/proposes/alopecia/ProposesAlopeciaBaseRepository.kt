/*
 * Abstract base repository for the alopecia advice screens that adds nothing to
 * ProposesBaseRepository.
 */
package com.velrarix.feature_work.devices.base.proposes.alopecia

import com.velrarix.feature_work.devices.base.proposes.ProposesBaseRepository

abstract class ProposesAlopeciaBaseRepository : ProposesBaseRepository()
