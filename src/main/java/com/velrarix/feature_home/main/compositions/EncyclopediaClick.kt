/*
 * Click handler for an encyclopedia entry: puts the entry's id under "param_index" in a Bundle and
 * routes to "/Home/HariEncyclopediaDetail" with it.
 */
package com.velrarix.feature_home.main.compositions

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.main.model.EncyclopediaData

internal object EncyclopediaClick : (EncyclopediaData) -> Unit {
    override fun invoke(it: EncyclopediaData) {
        val param = Bundle()
        param.putInt("param_index", it.id)
        ActivityManager.router("/Home/HariEncyclopediaDetail", param)
    }
}
