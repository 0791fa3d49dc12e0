/*
 * Phone field handler that stores text and passes it to the view model only when it is shorter
 * than 12 characters.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

internal class ReceiveElectricPhoneChange(private val activity: ConfirmOrderActivity,private val phone: MutableState<String>):(String) -> Unit{
    override fun invoke(it: String) {
        // For example, a pasted 12-character number is ignored rather than cut down, so the field
        // keeps its previous value.
        if (it.length<12){
            phone.value=it
            activity.viewModel.onElectPhoneChange(it)

        }
    }

}
