/*
 * Opens the "/Home/MyOrder" route with a fresh Bundle whose "param_tab_index" is 2.
 */
package com.velrarix.feature_home.main.compositions

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager

internal val OpenMyOrderTab2: () -> Unit = {
    ActivityManager.router("/Home/MyOrder", Bundle().apply {
        putInt("param_tab_index", 2)
    })
}
