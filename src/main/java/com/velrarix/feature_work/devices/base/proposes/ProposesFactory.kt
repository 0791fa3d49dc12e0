/*
 * Maps a device type code to the repository and view model for its proposal screens. Repositories
 * are referenced as objects, so each call returns the same shared instance. View models come from
 * ViewModelProvider, so they are scoped to the given owner. Unknown codes throw
 * ClassNotFoundException in both methods.
 */
package com.velrarix.feature_work.devices.base.proposes

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.velrarix.feature_work.devices.base.proposes.alopecia.ProposesAlopeciaViewModel
import com.velrarix.feature_work.devices.comb.proposes.alopecia.ProposesAlopeciaCombRepository
import com.velrarix.feature_work.devices.comb.proposes.alopecia.ProposesAlopeciaCombViewModel
import com.velrarix.feature_work.devices.comb.proposes.white.ProposesWhiteRepository
import com.velrarix.feature_work.devices.helmet.proposes.ProposesAlopeciaHelmetRepository
import com.velrarix.feature_work.devices.helmet.proposes.ProposesAlopeciaHelmetViewModel

object ProposesFactory {
    const val TYPE_ALOPECIA_HELMET: Int = 1
    const val TYPE_ALOPECIA_COMB: Int = 2

    const val TYPE_WHITE_COMB = 3
    fun createRepositoryByType(type: Int): ProposesBaseRepository {
        return when (type) {
            TYPE_ALOPECIA_HELMET -> {
                ProposesAlopeciaHelmetRepository
            }

            TYPE_WHITE_COMB -> {
                ProposesWhiteRepository
            }

            TYPE_ALOPECIA_COMB -> {
                ProposesAlopeciaCombRepository
            }

            else -> {
                throw ClassNotFoundException("没有这样的类型，请检查参数是否异常")
            }
        }
    }

    /**
     * For example, type 3 yields ProposesAlopeciaCombViewModel, cached in the owner's store, so
     * repeated calls with the same owner and class return one instance.
     */
    fun createViewModelByType(
        owner: ViewModelStoreOwner,
        type: Int
    ): ProposesAlopeciaViewModel {
        return ViewModelProvider(owner).get(
            when (type) {
                TYPE_ALOPECIA_HELMET -> {
                    ProposesAlopeciaHelmetViewModel::class.java
                }

                // Both comb types share one view model; only their repositories differ.
                TYPE_ALOPECIA_COMB, TYPE_WHITE_COMB -> {
                    ProposesAlopeciaCombViewModel::class.java
                }

                else -> {
                    throw ClassNotFoundException("没有这样的类型，请检查参数是否异常")
                }
            }
        )
    }
}
