/*
 * Top-level shortcuts that forward a message to the matching ToastUtils toast, the plain one using
 * the application context.
 */
package com.velrarix.core_common.manager

import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.utils.AppUtils

fun showToast(text:String){
    ToastUtils.showShort(AppUtils.getContext(),text)
}

fun showEstToast(s: String) {
    ToastUtils.showESTToastShort(s)
}

fun showSuccessToast(s: String) {
    ToastUtils.showSuccessToast(s)
}

fun showFailToast(s: String) {
    ToastUtils.showFailToast(s)
}
