/*
 * Holds the forgot-password screen's inputs and flags as immutable values with defaults; the code
 * button's default label is fetched through ResourcesUtils whenever an instance is built without
 * one.
 */
package com.velrarix.feature_user.login.viewModel

import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.feature_user.R

data class ForgetPasswordUiState(     //忘记密码 页面
    val phone: String = "",
    val newPassword: String = "",
    val verificationCode: String = "",
    val inputCode: String = "",
    // 根据不同输入框做不同检查
    val isInput: String = "",
    val isCommitSuccess: Boolean = false,
    val verificationCodeBtn: String = ResourcesUtils.getString(R.string.get_verificaiton_code),
    val finish: Boolean = false
)
