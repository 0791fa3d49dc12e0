package com.velrarix.feature_home.presell

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.velrarix.core_common.compose.HelmetEditCompose
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * Hilt needs this annotation for viewModels() to build the injected ConfirmOrderViewModel.
 */
@AndroidEntryPoint
class PreSellConfirmOrderActivity : BaseComposeHideNavActivity<ConfirmOrderViewModel>() {

    companion object {
        /**
         * The extra keys here must match the ones read in pareTime and goodsId, or both silently
         * become empty.
         */
        fun startActivity(context: Context, pareTime: String, id: String) {
            val intent = Intent(context, PreSellConfirmOrderActivity::class.java).apply {
                putExtra("backPareTime", pareTime)
                putExtra("goodsId", id)
            }
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra yields an empty string rather than null, so callers cannot tell "absent"
     * from "blank".
     */
    private val pareTime: String by lazy { intent.getStringExtra("backPareTime") ?: "" }
    private val goodsId: String by lazy { intent.getStringExtra("goodsId") ?: "" }

    /**
     * Scoped to this activity, so the typed invoice fields held by the view model survive
     * configuration changes.
     */
    override val viewModel: ConfirmOrderViewModel by viewModels()

    // Unit invoice form: six labelled inputs whose edits are kept locally and forwarded to the view model.
    @Composable
    private fun unitInvoiceCompose() {
        // observeAsState() with no initial value starts from the LiveData's current value, which
        // is null if nothing was set yet; the fields below fall back to an empty string in that
        // case.
        val taxNameState by viewModel.taxNameLiveData.observeAsState()
        val taxNumberState by viewModel.taxNumberLiveData.observeAsState()
        val registerAddressState by viewModel.registerAddressLiveData.observeAsState()
        val registerTelState by viewModel.registerTelLiveData.observeAsState()
        val bankState by viewModel.bankLiveData.observeAsState()
        val bankNoState by viewModel.bankNoLiveData.observeAsState()
        // Each local field is seeded once from the view model's value at first composition.
        // remember has no key, so later LiveData emissions never overwrite what the user has
        // typed.
        var taxName by remember { mutableStateOf(taxNameState ?: "") }
        var registerAddress by remember { mutableStateOf(registerAddressState ?: "") }
        var bank by remember { mutableStateOf(bankState ?: "") }
        var taxNumber by remember { mutableStateOf(taxNumberState ?: "") }
        var registerTel by remember { mutableStateOf(registerTelState ?: "") }
        var bankNo by remember { mutableStateOf(bankNoState ?: "") }

        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The asterisk marks the field as required only visually; nothing in this form
                // enforces it.
                Text(text = "单位名称*", color = HelmetTheme.colors.textHint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                // Local state is updated before the view model so the field shows the keystroke at
                // once. The view model receives every intermediate value, not just the final one.
                HelmetEditCompose(value = taxName, onValueChange = {
                    taxName = it
                    viewModel.taxNameChange(it)
                }, modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f), textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    { Text(text = "请输入单位名称", fontSize = 13.sp) })
            }
            // Spacer between rows; the six rows share the same padding and label style, so changes
            // should be applied to all of them.
            GapVertical()
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "纳税人识别码*", color = HelmetTheme.colors.textHint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                // KeyboardType.Number only picks the soft keyboard layout; it does not filter
                // input, so pasted or hardware-keyed non-digits still reach taxNumberChange.
                HelmetEditCompose(value = taxNumber, onValueChange = {
                    taxNumber = it
                    viewModel.taxNumberChange(it)
                }, modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f), textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    { Text(text = "请输入纳税人识别码", fontSize = 13.sp) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
            }
            GapVertical()
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "注册地址*", color = HelmetTheme.colors.textHint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                HelmetEditCompose(value = registerAddress, onValueChange = {
                    registerAddress = it
                    viewModel.registerAddressChange(it)
                }, modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f), textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    { Text(text = "请输入注册地址", fontSize = 13.sp) })
            }
            GapVertical()
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "注册电话*", color = HelmetTheme.colors.textHint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                // The Phone layout is likewise a keyboard hint, not a format check on registerTel.
                HelmetEditCompose(value = registerTel, onValueChange = {
                    registerTel = it
                    viewModel.registerTelChange(it)
                }, modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f), textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    { Text(text = "请输入注册电话", fontSize = 13.sp) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
            }
            GapVertical()
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "开户银行*", color = HelmetTheme.colors.textHint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                HelmetEditCompose(value = bank, onValueChange = {
                    bank = it
                    viewModel.bankChange(it)
                }, modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f), textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    { Text(text = "请输入开户银行", fontSize = 13.sp) })
            }
            GapVertical()
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "银行账户*", color = HelmetTheme.colors.textHint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                HelmetEditCompose(value = bankNo, onValueChange = {
                    bankNo = it
                    viewModel.bankNoChange(it)
                }, modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f), textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    { Text(text = "请输入银行账户", fontSize = 13.sp) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
            }
        }
    }
}
