/*
 * Validation extensions for view models. Each returns false and shows a fixed tip toast when its
 * regex check fails, and returns true otherwise.
 */
@file:JvmName("CheckUtilsKt")

package com.velrarix.feature_user.utils

import com.blankj.utilcode.util.RegexUtils
import com.velrarix.core_common.base.BaseViewModel

fun BaseViewModel.checkPhone(phone: String): Boolean {
    val tips: String
    if (!RegexUtils.isMobileSimple(phone)) {
        tips = "请输入正确的手机号"
        showEstToast(tips)
        return false
    }
    return true
}

fun BaseViewModel.checkPassword(password: String): Boolean {
    val tips: String
    // Fully qualified because the imported RegexUtils from the other library has the same simple
    // name.
    if (!com.example.common_tools.utils.RegexUtils.checkPassword(password)) {
        tips = "密码须为8-16位数字+大小写字母组合"
        showEstToast(tips)
        return false
    }
    return true
}
