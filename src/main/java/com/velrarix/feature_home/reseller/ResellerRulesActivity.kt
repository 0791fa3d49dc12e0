/*
 * Displays rule text handed over by the launching intent: the text is read into a field, then
 * rendered as padded content inside a Compose column under a fixed title.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetTextContent

class ResellerRulesActivity : BaseComponentActivity() {
    var distributionRuleStr: String? = null
    
    override fun onCreateBefore() {
        super.onCreateBefore()
        // Stays null when the launching intent carries no such extra.
        distributionRuleStr = intent.getStringExtra("param_distribution_rule")
    }
    
    @Composable
    override fun InitScreen() {
        Column(modifier = Modifier.padding(horizontal = 14.dp)) {
            // A missing rule string renders as empty text instead of failing.
            HelmetTextContent(distributionRuleStr ?: "", Modifier.padding(top = 27.dp), fontSize = 14.sp)
        }
    }
    
    override fun initTitle(): String {
        return "分销规则协议"
    }
}
