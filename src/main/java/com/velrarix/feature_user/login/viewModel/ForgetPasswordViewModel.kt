/*
 * Backs a password form for two flows: changing a password and retrieving a forgotten one, each
 * keeping phone, typed code, new password and button text in one state flow. Each flow first
 * requests a verification code, then commits the phone, code and new password. Both request
 * methods share verificationCodeInterval, so a code sent in either flow blocks further requests
 * until the countdown ends. A commit sets finish once its network call returns.
 */
package com.velrarix.feature_user.login.viewModel

import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_user.R
import com.velrarix.feature_user.network.UserNetwork
import com.velrarix.feature_user.utils.checkPassword
import com.velrarix.feature_user.utils.checkPhone
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ForgetPasswordViewModel @Inject constructor(
    private val userRepository: UserNetwork
): BaseStateViewModel<ForgetPasswordUiState>() {
    /**
     * Starts from a default ForgetPasswordUiState; every handler below replaces it with a modified
     * copy.
     */
    override val _uiState: MutableStateFlow<ForgetPasswordUiState> = MutableStateFlow(ForgetPasswordUiState())

    /**
     * Seconds left before another code may be requested; 0 means a request is allowed.
     */
    private var verificationCodeInterval = 0

    fun onClickRequestVerification() {
        // An invalid phone returns here with no network call and no toast from this method.
        if (!checkPhone(uiState.value.phone)) {
            return
        }
        // For example, a second tap 15 seconds after a request sees 45 here and is rejected with a
        // failure toast.
        if (verificationCodeInterval > 0) {
            showFailToast("请求太频繁")
            return
        }
        launch {
            val vid = userRepository.requestVerificationCodeChangePassword(uiState.value.phone)
            update(
                data.copy(
                    verificationCode = vid
                )
            )
            // Set before the countdown starts, so taps before its first tick are still rejected.
            verificationCodeInterval = 60
            // Counts down the resend interval, showing the remaining seconds on the button
            startCountDownSecond(60) {
                verificationCodeInterval = it
                update(
                    data.copy(
                        verificationCodeBtn = when(it) {
                            // At 0 the button reverts to its resource label; otherwise it reads,
                            // for example, "42s".
                            0 -> ResourcesUtils.getString(R.string.get_verificaiton_code)
                            else -> "${it}s"
                        }
                    )
                )

            }
        }
    }
    /**
     * Same guards, state update and 60-second countdown as onClickRequestVerification, but it
     * calls the retrieve-password endpoint.
     */
    fun requestVerificationCoderetrievePassword() {
        if (!checkPhone(uiState.value.phone)) {
            return
        }
        if (verificationCodeInterval > 0) {
            showFailToast("请求太频繁")
            return
        }
        launch {

            val vid = userRepository.requestVerificationCoderetrievePassword(uiState.value.phone)
            update(
                data.copy(
                    verificationCode = vid
                )
            )
            verificationCodeInterval = 60
            startCountDownSecond(60) {
                verificationCodeInterval = it
                update(
                    data.copy(
                        verificationCodeBtn = when(it) {
                            0 -> ResourcesUtils.getString(R.string.get_verificaiton_code)
                            else -> "${it}s"
                        }
                    )
                )

            }
        }
    }

    fun onChangePhone(phone: String) {
        update(
            data.copy(
                phone = phone
            )
        )
    }
    fun onChangeVerificationCode(verificationCode: String) {
        update(
            data.copy(
                inputCode = verificationCode
            )
        )
    }
    fun onChangeNewPassword(password: String) {
        // Writes through _uiState.update, reading uiState.value, rather than the
        // update(data.copy(...)) helper used elsewhere.
        _uiState.update {
            uiState.value.copy(
                newPassword = password
            )
        }
    }

    fun onClickCommit() {
        // Phone, password and a non-empty code are checked in that order; any failure returns
        // silently.
        if (!checkPhone(data.phone)) return
        if (!checkPassword(data.newPassword)) return
        if (data.inputCode.isEmpty()) return

        launch {
            userRepository.changePassword(data.phone, data.inputCode, data.newPassword)
            // These lines run only after changePassword returns without throwing.
            showSuccessToast("修改成功")
            update(
                data.copy(
                    finish = true
                )
            )
        }
    }

    /**
     * Mirrors onClickCommit, but submits through retrievePassword.
     */
    fun onClickRetrieveCommit() {
        if (!checkPhone(data.phone)) return
        if (!checkPassword(data.newPassword)) return
        if (data.inputCode.isEmpty()) return

        launch {
            userRepository.retrievePassword(data.phone, data.inputCode, data.newPassword)
            showSuccessToast("修改成功")
            update(
                data.copy(
                    finish = true
                )
            )
        }
    }
}
