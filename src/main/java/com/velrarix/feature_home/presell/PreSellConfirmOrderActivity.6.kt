package com.velrarix.feature_home.presell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.feature_home.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreSellConfirmOrderActivity : SCBaseVMActivity<ConfirmOrderViewModel>() {

    @Composable
    private fun receiveElectricCompose() {
        // Without an initial value these states are null until the LiveData emits, hence the
        // empty-string fallback below. They are read only once, so a value emitted after the first
        // composition never reaches the fields.
        val elcPhoneState = viewModel.elcPhoneLiveData.observeAsState()
        val emailState = viewModel.emailLiveData.observeAsState()

        // Editable copies seeded once from the current view model values
        val elcPhone = remember { mutableStateOf(elcPhoneState.value ?: "") }
        val email = remember { mutableStateOf(emailState.value ?: "") }

        HelmetColumnCard(
            modifier = Modifier.padding(vertical = 10.dp), contentPadding = PaddingValues(0.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The field shows the local copy, and every edit is also passed to the view model
                // so it holds the value typed in.
                UnitInvoice(title = stringResource(id = R.string.order_elc_mobile),
                    value = elcPhone.value,
                    onValueChange = {
                        elcPhone.value = it
                        viewModel.setElcPhone(it)
                    })
                Spacer(Modifier.weight(1f))
                // Same pattern as the phone field: local state drives the text, and the view model
                // receives each edit.
                UnitInvoice(title = stringResource(id = R.string.order_elc_email),
                    value = email.value,
                    onValueChange = {
                        email.value = it
                        viewModel.setEmail(it)
                    })
            }
        }
    }
}
