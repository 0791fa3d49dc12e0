/*
 * Shows a titled screen whose body is a web view of text taken from the launching intent: both
 * strings are read in onCreateBefore, then used for the title and the composed content.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.WebViewCompose

class RegulationActivity : BaseComponentActivity() {

    lateinit var title: String
    lateinit var content: String

    override fun onCreateBefore() {
        super.onCreateBefore()
        // Throws if the extra is absent, because the !! rejects null.
        title = intent.getStringExtra("param_type")!!
        content = intent.getStringExtra("param_string")!!
    }

    override fun initTitle(): String {
        return title
    }

    @Composable
    override fun InitScreen() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            WebViewCompose(content)
        }
    }
}
