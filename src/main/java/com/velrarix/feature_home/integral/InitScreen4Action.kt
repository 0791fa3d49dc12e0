/*
 * Click action that opens the rule screen, handing it the sign-in rule text, rule image URL and a
 * fixed title.
 */
package com.velrarix.feature_home.integral

import android.os.Bundle
import androidx.compose.runtime.State
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.integral.model.IntegralSignData

class InitScreen4Action(private val signData: State<IntegralSignData?>) : () -> Unit {

    override fun invoke() {
        val bundle = Bundle()
        // The state is read at click time, not at construction. When it is null, the bundle stays
        // empty and the screen still opens.
        val signDataEntity = signData.value
        signDataEntity?.apply {
            bundle.putString("rule", rule)
            bundle.putString("ruleImage", imgUrl)
            bundle.putString("title", "签到规则")
        }
        ActivityManager.router("/Home/IntegralRule", bundle)
    }
}
