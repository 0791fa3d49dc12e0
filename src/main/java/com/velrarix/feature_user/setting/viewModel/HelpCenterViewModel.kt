/*
 * Loads help-center content through UserNetwork in launched coroutines and stores each result in a
 * new copy of HelpCenterUiState held by a StateFlow. Each list loader passes the current page
 * object to the network call and replaces only that list with the returned one. Agreement and
 * privacy text skip the state and go out through separate LiveData fields, and feedback is sent
 * without changing any state.
 */
package com.velrarix.feature_user.setting.viewModel

import androidx.lifecycle.MutableLiveData

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_user.network.UserNetwork

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class HelpCenterViewModel @Inject constructor(val userNetwork: UserNetwork) :
    BaseStateViewModel<HelpCenterUiState>() {
    override val _uiState: MutableStateFlow<HelpCenterUiState> =
        MutableStateFlow(HelpCenterUiState())

    fun getProblemList() {
        launch {
            val dto = userNetwork.commonProblemsList(1, data.problemList)
            update(data.copy(problemList = dto))
        }
    }

    fun loadMoreProblemList() {
        launch {
            // This is the same call as getProblemList except for 2 as the first argument; the copy
            // is made after the call returns, so other fields changed meanwhile are kept.
            val dto = userNetwork.commonProblemsList(2, data.problemList)
            update(data.copy(problemList = dto))
        }
    }

    fun userManualList() {
        launch {
            val dto = userNetwork.userManualList(1, data.manualList)
            update(data.copy(manualList = dto))
        }
    }

    fun loadMoreUserManualList() {
        launch {
            val dto = userNetwork.userManualList(2, data.manualList)
            update(data.copy(manualList = dto))
        }
    }

    fun commonProblemFeedback(
        commonProblemsId: Int,
        isResolve: Boolean,
        describes: String = ""
    ) {
        launch {
            userNetwork.commonProblemFeedback(commonProblemsId, isResolve, describes)
        }
    }

    fun getRegulation() {
        launch {
            val response = userNetwork.getRegulation()
            update(
                data.copy(
                    regulationData = response
                )
            )
        }
    }

    val agreement = MutableLiveData<String>()
    val privacy = MutableLiveData<String>()

    // Renamed on the JVM to avoid clashing with the agreement property getter
    @JvmName("getAgreement_2")
    fun getAgreement() {
        launch {
            // postValue lets the coroutine set the value off the main thread; if several posts
            // land before it runs, observers see only the latest.
            agreement.postValue(userNetwork.userAgreement().user_agreement)
        }
    }

    // Renamed on the JVM to avoid clashing with the privacy property getter
    @JvmName("getPrivacy_2")
    fun getPrivacy() {
        launch {
            privacy.postValue(userNetwork.userPrivacy().privacy_policy)
        }
    }
}
