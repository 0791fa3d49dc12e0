/*
 * Shows a phone-number verification screen as one top-down, horizontally centred column: an
 * illustration, a masked number, a hint asking the user to confirm the number is used on this
 * device, and a verify button. Every text is a fixed literal, and no state or view model is read.
 * initTitle supplies the title string to the base activity.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetBottomButton
import com.velrarix.core_common.compose.HelmetText
import com.velrarix.feature_home.R

import unnamed.HelmetTheme

class ResellerPhoneVerifyActivity : BaseComponentActivity() {
    /**
     * Only forwards to the base hook and adds no setup of its own.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
    }

    @Composable
    override fun InitScreen() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.reseller_phone_verify),
                contentDescription = null,
                modifier = Modifier.padding(top=44.dp)
            )
            // The number is a literal string, not read from any state.
            HelmetText(
                text = "138****0000",
                modifier = Modifier.padding(top=39.dp),
                color = HelmetTheme.colors.textTitle,
                fontSize = 18.sp
            )
            HelmetText(
                text = "请确认此号码在当前设备使用",
                modifier = Modifier.padding(top=14.dp),
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 14.sp
            )
            // Padding is applied before fillMaxWidth, so the button spans the full width minus
            // 19dp on each side.
            HelmetBottomButton(
                text = "本机号码验证",
                modifier = Modifier
                    .padding(start = 19.dp, top = 39.dp, end = 19.dp)
                    .fillMaxWidth(),
                onClick = {}
            )
        }

    }

    /**
     * Returns the screen title, "phone number verification".
     */
    override fun initTitle() = "手机号码验证"
}
