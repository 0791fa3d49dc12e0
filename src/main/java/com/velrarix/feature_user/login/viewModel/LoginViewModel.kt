/*
 * Drives a login screen: it holds the form state (phone, password, agreement checkbox, countdown)
 * in a state flow and runs password, SMS-code and one-key logins through the user repository. All
 * three login paths and the code request share one click timestamp, and all three logins end in
 * onLoginSuccess or onLoginError. A success caches the returned account fields, registers the user
 * id with Unicorn, starts an archival-info query and sets finish to true. Agreement and privacy
 * text are loaded on demand into LiveData.
 */
package com.velrarix.feature_user.login.viewModel

import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.ToastUtils
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.handleRequest
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.TimeManager
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.core_data.model.LoginBean
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_user.login.LoginManager
import com.velrarix.feature_user.login.LoginUiState
import com.velrarix.feature_user.network.UserNetwork
import com.velrarix.feature_user.repository.UserRepository
import com.velrarix.feature_user.utils.checkPhone
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val userRepository: UserRepository
) : BaseStateViewModel<LoginUiState>() {
    /**
     * Shared by onClickLogin, smsLogin, oneKeyLogin and onClickRequestVerification, so a call
     * within 1000 ms of any of them is dropped. For example, a login at 5000 ms makes a code
     * request at 5600 ms return silently, because 600 is less than 1000.
     */
    var preClickTimeMil: Long = 0
    companion object {
        /**
         * Starting value for countDown, which startCountDown lowers by one on each TimeManager
         * callback.
         */
        const val COUNT_DOWN_MAX = 60
    }

    override val _uiState: MutableStateFlow<LoginUiState> = MutableStateFlow(LoginUiState())
    val agreement = MutableLiveData<String>()
    val privacy=MutableLiveData<String>()
    @Suppress("unused")
    val isAgreement: StateFlow<Boolean> = MutableStateFlow(true)

    val codeData = MutableLiveData<String>()

    fun updateMsgCode(code: String) {
        // An empty code is ignored, so codeData keeps its last non-empty value.
        if (code.isNotEmpty()) {
            codeData.postValue(code)
        }
    }

    fun onClickLogin() {
        // The validations run before the click check, so a rejected tap does not move
        // preClickTimeMil and the next valid tap goes through at once.
        if (!checkPhone(uiState.value.phone)) return
        if (!checkPassword()) return
        if (!checkAgreement()) return
        // 防重复点击
        val nowMil = System.currentTimeMillis()
        if (nowMil - preClickTimeMil < 1000) return
        preClickTimeMil = nowMil
        launch {
            // Both flags are reset before the request, so a dialog or finish left over from an
            // earlier attempt does not fire again.
            update(data.copy(isShowForgetDialog = false))
            update(data.copy(finish = false))
            // The repository call is made as an argument, so the request runs before handleRequest
            // picks the success or error branch.
            handleRequest(
                userRepository.login(
                    uiState.value.phone,
                    uiState.value.password
                ),
                successBlock = { onLoginSuccess(it) },
                errorBlock = {
                    if (it.code == 501) {
                        // Only code 501 raises isShowForgetDialog; other error codes leave it false here.
                        update(data.copy(isShowForgetDialog = true))
                    } else {
                        // A null message falls back to the generic failure toast in onLoginError.
                        onLoginError(it.msg)
                    }
                    true
                }
            )
        }
    }

    /*
    * 校验密码
    */
    private fun checkPassword(): Boolean {
        if (uiState.value.password.isEmpty()) {
            showFailToast("请输入密码")
            return false
        }
        return true
    }

    /*
    * 短信登入
    */
    fun smsLogin(phone: String, verificationCode: String) {
        // 防重复点击
        val nowMil = System.currentTimeMillis()
        if (nowMil - preClickTimeMil < 1000) return
        preClickTimeMil = nowMil
        // This path has no agreement check of its own; onVerificationCodeCompleted, which calls
        // it, checks only the phone.
        launch {
            // Unlike onClickLogin, isShowForgetDialog is not cleared here.
            update(data.copy(finish = false))
            handleRequest(
                userRepository.smsLogin(
                    phone,
                    verificationCode
                ),
                successBlock = { onLoginSuccess(it) },
                errorBlock = {
                    onLoginError(it.msg)
                    true
                }
            )
        }
    }

    /*
    * 一键登录
    */
    fun oneKeyLogin(token: String) {
        // 防重复点击
        val nowMil = System.currentTimeMillis()
        if (nowMil - preClickTimeMil < 1000) return
        preClickTimeMil = nowMil
        launch {
            // finishOneKeyLogin runs on both outcomes; on success it runs after onLoginSuccess has
            // cached the login data.
            handleRequest(
                userRepository.oneKeyLogin(token),
                successBlock = {
                    onLoginSuccess(it)
                    //关闭一键登录界面
                    LoginManager.finishOneKeyLogin()
                },
                errorBlock = {
                    onLoginError(it.msg)
                    LoginManager.finishOneKeyLogin()
                    true
                }
            )
        }
    }

    /*
    * 登录成功
    */
    fun onLoginSuccess(response: NetworkResponse<LoginBean>) {
        // With null data nothing is cached and no user info is set, yet the archival query still
        // runs and finish still becomes true.
        response.data?.let {
            qiyuConnectUserId(it)
            saveLoginInfo(it)
        }
        // The query runs in its own coroutine and is not awaited, so finish is already true before
        // it completes.
        launch {
            CommonRepository.queryUserArchivalInfo()
        }
        update(data.copy(finish = true))
    }

    private fun qiyuConnectUserId(it: LoginBean) {
        val info = YSFUserInfo()
        // id is turned into a string and used as the Unicorn user id; saveLoginInfo stores the
        // same string as the cached user id.
        info.userId = it.id.toString()
        Unicorn.setUserInfo(info)
    }

    /*
    * 登录失败
    */
    fun onLoginError(message: String?) {
        showFailToast(message ?: "登录失败")
    }

    private fun saveLoginInfo(bean: LoginBean) {
        UserCache.saveToken(bean.loginToken)
        UserCache.saveAlialias(bean.aliPushAlias)
        UserCache.saveUsername(bean.nickName)
        UserCache.savePhone(bean.phone)
        UserCache.saveIcon(bean.avatarUrl)
        UserCache.saveUserId(bean.id.toString())
        // Gender maps to an int: "MALE" gives 1, "FEMALE" gives 2, and any other value, including
        // null, gives 0.
        val gender =  if(bean.gender=="MALE") {1} else {if(bean.gender=="FEMALE") {2} else {0} }
        UserCache.saveGender(gender)
        // A null birth date is stored as an empty string.
        UserCache.saveBirthday(bean.birthDate ?: "")
    }

    /*
    * 点击请求验证码
    */
    fun onClickRequestVerification() {
        val phoneNumber = uiState.value.phone
        if (!checkPhone(phoneNumber)) return
        if (!checkAgreement()) return
        // 防重复点击
        val nowMil = System.currentTimeMillis()
        if (nowMil - preClickTimeMil < 1000) return
        preClickTimeMil = nowMil
        launch {
            handleRequest(
                userRepository.requestVerificationCode(phoneNumber),
                successBlock = {
                    _uiState.value = uiState.value.copy(verificationCode = it.data ?: "")
                    showSuccessToast("发送成功")
                    startCountDown()
                },
                errorBlock = {
                    showFailToast(it.msg ?: "获取验证码失败")
                    true
                }
            )
        }
    }

    private fun checkAgreement(): Boolean {
        return if (!uiState.value.isAgreement) {
            // Both onClickLogin and onClickRequestVerification use this check; it shows a short
            // toast and returns false while the checkbox is unchecked.
            ToastUtils.showESTToastShort("请先勾选同意i黑密《服务协议》和《隐私协议》")
            false
        } else {
            true
        }
    }

    /*
     * 验证码输完触发登录
     */
    fun onVerificationCodeCompleted(text: String) {
        val phone = uiState.value.phone
        if (!checkPhone(phone)) return
        if (!checkVerificationCode(text)) return
        smsLogin(phone, text)
    }

    fun startCountDown() {
        _uiState.value = uiState.value.copy(countDown = COUNT_DOWN_MAX)
        // Removing any earlier registration first keeps a second request from adding another
        // callback on top of the one already running.
        TimeManager.removeCountDown(this)
        TimeManager.addCountDown(this) {
            // After 60 decrements countDown is 0, and the next callback unregisters instead of
            // going negative.
            if (uiState.value.countDown <= 0) {
                TimeManager.removeCountDown(this)
                return@addCountDown
            }
            _uiState.value = uiState.value.copy(countDown = uiState.value.countDown - 1)
        }
    }

    fun onPasswordChange(password: String) {
        _uiState.value = uiState.value.copy(password = password)
    }

    // 当前输入的手机号
    fun inputName(name: String) {
        _uiState.value = uiState.value.copy(phone = name)
    }

    fun onAgreementChange(isChecked: Boolean) {
        _uiState.update {
            it.copy(isAgreement = isChecked)
        }
    }

    fun onPhoneChange(phone: String) {
        update(data.copy(phone = phone))
    }


    /**
     * Without the renamed JVM name, this function's getAgreement signature would clash with the
     * getter generated for the agreement property; getPrivacy below has the same clash with
     * privacy.
     */
    @JvmName("getAgreement_2")
    fun getAgreement(){
            launch{
                // A new UserNetwork is made for each call; the result is posted because the
                // coroutine may not be on the main thread.
                val httpApi =  UserNetwork()
                val protocol = httpApi.userAgreement()
                agreement.postValue(protocol.user_agreement)
            }
    }

    @JvmName("getPrivacy_2")
    fun getPrivacy(){
        launch{
            val httpApi =  UserNetwork()
            val prava = httpApi.userPrivacy()
            privacy.postValue(prava.privacy_policy)
        }
    }

    // 验证码目前不做校验
    private fun checkVerificationCode(verificationCode: String): Boolean {
        return true
    }
}
