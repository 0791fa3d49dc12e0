/*
 * Holds a user's editable profile fields as LiveData, uploads a new avatar image, and submits
 * profile changes to the server. Screens push edits through the on*Change setters. An avatar
 * upload replaces the avatar value with the returned URL. updatePersonInfo sends the four values,
 * caches them locally and then posts true to finish. Gender goes through two mappings:
 * getGenderType turns the shown label into "MALE" or "FEMALE", and savePersonInfo turns that into
 * the integer stored in UserCache.
 */
package com.velrarix.feature_user.setting.viewModel

import androidx.lifecycle.MutableLiveData
import com.qiyukf.unicorn.api.UICustomization
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.QiyuManager
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.feature_user.network.UserNetwork
import com.velrarix.feature_user.setting.model.UserInfoData
import java.io.File
import javax.inject.Inject

class UserInfoViewModel @Inject constructor(
    val userNetwork: UserNetwork
) : BaseViewModel() {
    val nameLiveData = MutableLiveData<String>()
    val avatarLiveData = MutableLiveData<String>()
    val birthDayLiveData = MutableLiveData<String>()
    val genderLiveData = MutableLiveData<String>()

    /**
     * Starts false and is only set to true after a profile update has been sent and cached.
     */
    val finish = MutableLiveData<Boolean>(false)

    fun onNameChange(value: String) {
        // postValue applies the value later on the main thread, so reading the value straight
        // after a setter can still return the old one.
        nameLiveData.postValue(value)
    }

    fun onAvatarChange(value: String) {
        avatarLiveData.postValue(value)
    }

    fun onBirthDayChange(value: String) {
        birthDayLiveData.postValue(value)
    }

    fun onGenderChange(value: String) {
        genderLiveData.postValue(value)
    }

    fun getGenderType(): String {
        // Gives "" when no gender has been set yet, and also for any label other than the two
        // mapped ones.
        val value = genderLiveData.value ?: return ""
        return when (value) {
            "男" -> "MALE"
            "女" -> "FEMALE"
            else -> ""
        }
    }

    // 上传头像
    fun upLoadFile(file: File) {
        launch {
            // Only the first returned URL is used. A null or empty result leaves the current
            // avatar unchanged.
            val urls = CommonRepository.upLoadFile(file, "image/jpeg")
            if (!urls.isNullOrEmpty()) {
                val url = urls[0]
                avatarLiveData.postValue(url)
            }
        }
    }

    fun updatePersonInfo(avatarUrl: String, birthDate: String, gender: String, nickName: String) {
        launch {
            // The save and the finish signal come after this call in the same coroutine, so if it
            // throws they are skipped and nothing is cached.
            userNetwork.updatePersonInfo(avatarUrl, birthDate, gender, nickName)
            //修改成功后保存
            savePersonInfo(avatarUrl, birthDate, gender, nickName)
            finish.postValue(true)
        }
    }

    val userInfoLiveData = MutableLiveData<UserInfoData>()
    fun onUserInfoDataChange(value: UserInfoData) {
        userInfoLiveData.postValue(value)
    }

    fun savePersonInfo(
        avatarUrl: String,
        birthDate: String,
        gender: String,
        nickName: String
    ) {
        // A new UICustomization replaces the whole existing object, so it carries only
        // rightAvatar.
        QiyuManager.ysfOptions().uiCustomization = UICustomization().apply {
            rightAvatar = avatarUrl
        }
        UserCache.saveIcon(avatarUrl)
        UserCache.saveBirthday(birthDate)
        // For example, "FEMALE" maps to 2. Anything unrecognised, including the "" from
        // getGenderType, maps to 0.
        val intGender = when (gender) {
            "MALE" -> {
                1
            }
            "FEMALE" -> {
                2
            }
            else -> {
                0
            }
        }
        UserCache.saveGender(intGender)
        UserCache.saveUsername(nickName)
    }
}
