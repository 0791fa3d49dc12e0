/*
 * Starts the Hilt-enabled application and passes three activity classes to ShareManager before the
 * superclass startup runs.
 */
package com.velrarix.ihelmetmarketing

import com.velrarix.core_common.manager.ShareManager
import com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaDetailActivity
import com.velrarix.feature_home.main.MainActivity
import com.velrarix.feature_home.product.BaseProductDetailActivity
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {




    override fun onCreate() {
        // This call comes before super.onCreate, so it runs before the Hilt-generated base class
        // does its own startup, including injection.
        ShareManager.jumpClazz(
            MainActivity::class.java,
            BaseProductDetailActivity::class.java,
            HariEncyclopediaDetailActivity::class.java,
        )
        super.onCreate()

    }
}
