/*
 * Supplies creation extras for building a ViewModel, using the given producer's result when it
 * yields non-null and the activity's default extras otherwise.
 */
package com.velrarix.feature_user.setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 自定义创建ViewModel时使用的CreationExtras
 */
class UserInfoActivityExtrasProducer(val extrasProducer: (() -> CreationExtras?)?, val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
