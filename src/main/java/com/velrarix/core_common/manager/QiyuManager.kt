package com.velrarix.core_common.manager

import android.content.Context
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.velrarix.core_common.custom.CoilImageLoader

/**
 * 七鱼客服: one set of options for the whole app; screens change its UI customization.
 */
object QiyuManager {

    private const val APP_KEY = "YOUR_QIYU_APP_KEY"

    private val options = YSFOptions()

    fun ysfOptions(): YSFOptions = options

    fun init(context: Context) {
        Unicorn.init(context.applicationContext, APP_KEY, options, CoilImageLoader(context))
    }
}
