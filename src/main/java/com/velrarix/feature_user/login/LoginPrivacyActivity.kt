/*
 * Shows either the agreement or the privacy text in a web view, chosen by the param_type intent
 * extra, which also serves as the screen title. onCreateBefore stores the extra, initTitle returns
 * it, and InitScreen fetches the matching document once through LoginViewModel and renders
 * whichever LiveData matches the title.
 */
package com.velrarix.feature_user.login

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velrarix.core_common.compose.WebViewCompose
import com.velrarix.feature_user.login.viewModel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginPrivacyActivity : Hilt_LoginPrivacyActivity() {

    lateinit var title: String

    override fun onCreateBefore() {
        super.onCreateBefore()
        // A missing param_type extra throws here, and initTitle and InitScreen both read title, so
        // they depend on this having run.
        title = intent.getStringExtra("param_type")!!
    }

    override fun initTitle(): String {
        return title
    }

    @Composable
    override fun InitScreen() {
        val viewModel: LoginViewModel by viewModels()
        val agreement by viewModel.agreement.observeAsState()
        val privacy by viewModel.privacy.observeAsState()
        // Keyed on Unit, so the fetch runs once when the composable enters and not on each
        // recomposition.
        LaunchedEffect(Unit) {
            if (title=="用户服务协议") {
                viewModel.getAgreement()
            }else{
                viewModel.getPrivacy()
            }
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uses the same title test as the fetch. Until the LiveData emits, an empty page is passed.
            WebViewCompose((if (title=="用户服务协议") agreement else privacy) ?: "")
        }
    }


}
