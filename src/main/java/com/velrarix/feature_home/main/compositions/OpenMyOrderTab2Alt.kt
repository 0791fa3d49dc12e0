/*
 * Same route and extras as OpenMyOrderTab2: "/Home/MyOrder" with "param_tab_index" 2.
 */
package com.velrarix.feature_home.main.compositions

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager

internal val OpenMyOrderTab2Alt: () -> Unit = {
    ActivityManager.router("/Home/MyOrder", Bundle().apply { putInt("param_tab_index", 2) })
}
