/*
 * Base activity with toast helpers that pass text to ToastUtils.
 */
package com.velrarix.core_common.base

import androidx.activity.ComponentActivity
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.utils.AppUtils

/**
 *     desc   : activity基类
 */
open class BaseActivity : ComponentActivity() {
    fun showToast(text:String){
        // Needs AppUtils to be initialized first for its context; BaseApp.onCreate does this, so
        // any activity can use it.
        ToastUtils.showShort(AppUtils.getContext(),text);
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
}
