/*
 * Implements a phone-number change screen as a Compose activity whose state is split between local
 * `remember` fields and `ChangePhoneViewModel`. The old number and the countdown flag come from
 * view-model LiveData, and the countdown seconds come from `uiState`. The new-number and code
 * fields keep their text locally and forward each accepted edit to the view model. The code button
 * asks the view model to send a code, and a countdown button covers it while `mShowCount` is true.
 * Submitting passes both local strings to `changePhone`, and the activity closes once the `finish`
 * LiveData emits true.
 */
package com.velrarix.feature_user.setting

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetItemEdit
import com.velrarix.core_common.compose.HelmetNormalButton
import com.velrarix.core_common.compose.HelmetPrimaryEnabledButton
import com.velrarix.feature_user.setting.viewModel.ChangePhoneViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class ChangePhoneActivity : Hilt_ChangePhoneActivity() {
    @Composable
    override fun InitScreen() {
        // The `viewModels` delegate is scoped to the activity, so every recomposition reads the
        // same view-model instance and its state survives recomposition.
        val viewModel by viewModels<ChangePhoneViewModel>()
        val uiState by viewModel.uiState.collectAsState()
        // `observeAsState` yields null until the LiveData holds a value, which is why the old
        // number falls back to an empty string and the countdown flag is compared with `== true`.
        val oldTel by viewModel.mOldTel.observeAsState()
        val showCount by viewModel.mShowCount.observeAsState()
        // The field text lives here, and the view model only receives copies through the change
        // callbacks, so the submit call passes these values and not view-model state.
        var newTelValue by remember { mutableStateOf("") }
        var verifyValue by remember { mutableStateOf("") }

        // Only a true emission closes the activity; false emissions are ignored.
        viewModel.finish.observe(this) {
            if (it) finish()
        }

        HelmetColumnCard(
            modifier = Modifier
                .padding(top = 14.dp)
                .fillMaxWidth(),
            contentPadding = PaddingValues(14.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth().padding(vertical = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "旧手机号码",
                    color = HelmetTheme.colors.textHint,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = oldTel ?: "",
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp
                )
            }
            GapVertical()

            HelmetItemEdit(
                title = "新手机号码",
                value = newTelValue,
                onValueChange = {
                    // phone numbers have at most 11 digits
                    if (it.length < 12) {
                        newTelValue = it
                        viewModel.onNewTelChange(it)
                    }
                },
                modifier = Modifier
                    .padding(vertical = 14.dp).fillMaxWidth(),
                titleColor = HelmetTheme.colors.textHint,
                titleFontWeight = FontWeight.SemiBold,
                hint = "请输入您的新的手机号码",
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                spacing = 16.dp,
            )
            GapVertical()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unlike the phone field, the code field has no length limit. `weight(1f)` gives
                // it the row width left over beside the fixed 100dp button box.
                HelmetItemEdit(
                    title = "验证码　　",
                    value = verifyValue,
                    onValueChange = {
                        verifyValue = it
                        viewModel.onVerificationChange(it)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 10.dp),
                    titleColor = HelmetTheme.colors.textHint,
                    titleFontWeight = FontWeight.SemiBold,
                    hint = "请输入您的验证码",
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    spacing = 16.dp,
                )

                // `Box` stacks its children, so the countdown button is drawn over the send button
                // with the same width and shape, hiding it while shown.
                Box(contentAlignment = Alignment.Center) {
                    HelmetNormalButton(
                        text = "发送验证码",
                        shape = HelmetTheme.shapes.bgBtRoundedCorner,
                        modifier = Modifier.width(100.dp),
                        onClick = {
                            viewModel.requestVerificationCodeChangePhone()
                        },
                    )
                    // countdown overlay while the code can't be requested again
                    if (showCount == true) {
                        // The empty click handler makes taps during the countdown do nothing.
                        // Because this button sits on top, those taps do not reach the send button
                        // underneath.
                        HelmetNormalButton(
                            text = "${uiState?.countDown}s",
                            modifier = Modifier.width(100.dp),
                            shape = HelmetTheme.shapes.bgBtRoundedCorner,
                            textColor = HelmetTheme.colors.textPrimary,
                            bgColor = HelmetTheme.colors.bgCountDownVerify
                        ) {

                        }
                    }
                }
            }
        }

        // This is recomputed on every recomposition from the local field values. For example,
        // ("13800000000", "") gives false, and the submit button stays disabled until both fields
        // have text.
        val enable = checkInput(newTelValue, verifyValue)

        HelmetPrimaryEnabledButton(
            text = "确认提交",
            enabled = enable,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 50.dp, top = 80.dp, end = 50.dp),
            onClick = {
                viewModel.changePhone(newTelValue, verifyValue)
            }
        )
    }

    /**
     * The result is true only when both strings are non-null and non-empty. Whitespace counts as
     * content, so " " passes.
     */
    private fun checkInput(newTel: String?, verification: String?) =
        !(newTel.isNullOrEmpty() || verification.isNullOrEmpty())

    /**
     * This supplies the screen title text to the base activity.
     */
    override fun initTitle(): String = "修改手机号码"
}
