/*
 * Keeps one application-wide Context. initialize stores the applicationContext, and mContext must
 * not be read before that call.
 */
package com.example.library_common.init

import android.annotation.SuppressLint
import android.content.Context

object Common {
    @SuppressLint("StaticFieldLeak") //此处已关联application的上下文，不会有内存泄漏
    lateinit var mContext: Context

    @JvmStatic
    fun initialize(context: Context) {
        mContext = context.applicationContext
    }

}
