/*
 * Loads the user's distribution data and profile through HomeRepository and exposes each through
 * its own LiveData; before the profile is posted, it is also copied into UserCache and into the
 * UICustomization options reached through QiyuManager.
 */
package com.velrarix.feature_home.main

import androidx.lifecycle.MutableLiveData
import com.qiyukf.unicorn.api.UICustomization
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.QiyuManager
import com.velrarix.feature_home.main.model.MeInfoData
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData
import javax.inject.Inject

class MeViewModel @Inject constructor(var repository: HomeRepository) : BaseViewModel() {

    val mMyResellerInfo = MutableLiveData<UserDistributionInfoData>()
    val meInfoData = MutableLiveData<MeInfoData>()

    fun fetchUserDistributionInfoData() {
        launch {
            mMyResellerInfo.postValue(repository.queryDistributionInfoData())
        }
    }

    fun queryUserInfoData() {
        launch {
            val data = repository.queryUserInfo()
            // The profile is cached before it is posted, so observers of meInfoData already find
            // UserCache up to date.
            savePersonInfo(data)
            meInfoData.postValue(data)
        }
    }

    private fun savePersonInfo(meInfoData: MeInfoData) {
        // A new UICustomization replaces the previous one, so it carries only the right avatar.
        val options = UICustomization()
        options.rightAvatar = meInfoData.avatarUrl
        QiyuManager.ysfOptions().uiCustomization = options
        UserCache.saveIcon(meInfoData.avatarUrl)
        UserCache.savePhone(meInfoData.phone)
        UserCache.saveUsername(meInfoData.nickName)
        // Matching is case-sensitive: "MALE" gives 1, "FEMALE" gives 2, and anything else, such as
        // "male" or null, gives 0.
        UserCache.saveGender(
            when (meInfoData.gender) {
                "MALE" -> 1
                "FEMALE" -> 2
                else -> 0
            }
        )
        // A missing birth date is stored as an empty string.
        UserCache.saveBirthday(meInfoData.birthDate ?: "")
    }
}
